/*
 * Shows a searchable, paged list of study files and opens the one the user taps. Typing in the
 * search box, pull-to-refresh and load-more each call the presenter's study_list with the trimmed
 * query and the page number in pangeIndex. The presenter reports back through the
 * StduyAreaContract.View callbacks, which fill listDatas, the list the adapter shares. A tap
 * fetches the file's details with RequestUtils.study_file_info. The file then opens in
 * TbsReaderActivity after a storage permission request, or in the web view screen.
 */
package manage.breathe.com.breatheproject;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import manage.breathe.com.adapter.StudyTabAllAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.StudyFileInfoBean;
import manage.breathe.com.bean.StudyListBean;
import manage.breathe.com.contract.StduyAreaContract;
import manage.breathe.com.presenter.StudyAreaListPresenter;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ActivityJumpTool;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.widgt.ArrowRefreshLayout;
import manage.breathe.com.widgt.BaseRefreshLayout;

/*
 *
 * Desc: 搜索的activity
 */
public class SearchActivity extends BaseActivity implements StduyAreaContract.View{
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recysearchs)
    RecyclerView recysearchs;
    @BindView(R.id.mRefresh)
    ArrowRefreshLayout mRefresh;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    /**
     * The adapter is built around listDatas itself, so the load callbacks change that list in
     * place and then notify the adapter rather than replacing it.
     */
    StudyTabAllAdapter tabAllAdapter;
    List<StudyListBean.StudyListBeanInfo> listDatas;
    String token;
    Map<String,String> maps;
    StudyAreaListPresenter listPresenter;
    /**
     * The page being requested, starting at 1. Refresh and search reset it to 1, load-more
     * increments it, and the failure paths roll it back by one.
     */
    int pangeIndex=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("搜索内容");
        // The list must exist before initView, because the adapter keeps this same instance.
        listDatas=new ArrayList();
        initView();
        token = getToken();
        listPresenter = new StudyAreaListPresenter(this);
    }

    private void initView() {
        tabAllAdapter = new StudyTabAllAdapter(context, listDatas);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recysearchs.setLayoutManager(manager);
        recysearchs.setAdapter(tabAllAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context,R.drawable.custom_divider));
        recysearchs.addItemDecoration(decoration);
        tabAllAdapter.setOnItemClickListener(new StudyTabAllAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions index straight into listDatas, which is what the adapter displays, so
                // fid and type come from the tapped row; the progress dialog shown here is
                // dismissed in getFile's callbacks.
                String file_type_name = listDatas.get(position).file_type_name;
                String fid = listDatas.get(position).fid;
                cloudProgressDialog.show();
                getFile(fid, file_type_name);
            }
        });

        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change queues its own DO_SEARCH message one second later; nothing here
                // cancels earlier ones, so a burst of typing can queue several searches, each
                // using the box's text at the moment it runs.
                mHandler.sendEmptyMessageDelayed(DO_SEARCH,1000);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mRefresh.setOnRefreshListener(new BaseRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging so the result replaces the list instead of appending
                // to it.
                pangeIndex =1;
                listPresenter.study_list("0",token,getUserId_2(), pangeIndex,etSearchContent.getText().toString().trim());
            }
        });
        mRefresh.setOnLoadMoreListener(new BaseRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is incremented before the request; onLoadMoreSuccess and onLoadFailed
                // step it back if the load does not succeed.
                pangeIndex++;
                listPresenter.study_list("0",token, getUserId_2(),pangeIndex,etSearchContent.getText().toString().trim());
            }
        });

    }

    private static final int DO_SEARCH = 1;

    /**
     * Runs on the main thread, so it can read the EditText directly; every message, whatever its
     * what, triggers a fresh page-1 search.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            pangeIndex =1;
            String trim = etSearchContent.getText().toString().trim();
            listPresenter.study_list("0",token, getUserId_2(), pangeIndex,trim);

        }
    };

    /**
     * desc:请求文件数据
     */
    private void getFile(String fid, String file_type_name) {
        // A new map is built for each request, so values from an earlier tap are never reused.
        maps = new HashMap<>();
        maps.put("user_id", getUserId_2());
        maps.put("token", token);
        maps.put("fid", fid);
        RequestUtils.study_file_info(maps, new Observer<StudyFileInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StudyFileInfoBean studyFileInfoBean) {
                cloudProgressDialog.dismiss();
                // Only code 200 opens anything; any other code shows the server's msg and leaves
                // the screen as it was.
                if (studyFileInfoBean.code==200){
                    // The document and PPT types go through openFile, which asks for storage
                    // permissions and then opens TbsReaderActivity. Every other type name goes to
                    // the web view, which also receives is_share as a string.
                    if(file_type_name.equals("文档")) {
                        String url = studyFileInfoBean.data.url;
                        String title = studyFileInfoBean.data.title;
                        openFile(url, title);
                    }else if (file_type_name.equals("PPT")) {
                        String url = studyFileInfoBean.data.url;
                        String title = studyFileInfoBean.data.title;
                        openFile(url, title);
                    }else if (file_type_name.equals("音频")){
                        String url = studyFileInfoBean.data.url;
                        String title = studyFileInfoBean.data.title;
                        int is_share = studyFileInfoBean.data.is_share;
                        ActivityJumpTool.startWebViewActivity(context, url, title,is_share+"");
                    }else {
                        String url = studyFileInfoBean.data.url;
                        String title = studyFileInfoBean.data.title;
                        int is_share = studyFileInfoBean.data.is_share;
                        ActivityJumpTool.startWebViewActivity(context, url, title,is_share+"");
                    }
                }else {
                    ToastUtils.showRoundRectToast(studyFileInfoBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is dismissed on error as well as in onNext, so a failed request does
                // not leave it showing.
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * desc:打开文件
     */
    private void openFile(final String file_url, final String title) {

        // The reader activity is started only from onGranted; if either storage permission is
        // refused, the user sees the refused list and nothing opens.
        Acp.getInstance(context).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        // The reader receives the URL under the key "URL" and the title under
                        // "file_title".
                        Intent intent = new Intent(context, TbsReaderActivity.class);
                        intent.putExtra("URL",file_url);
                        intent.putExtra("file_title",title);
                        startActivity(intent);

                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.showRoundRectToast(permissions.toString() + getString(R.string.perssion_no_toast));
                    }
                });
    }
    /**
     * desc:打开音频文件
     */
    private void openAudioAndVideo(final String file_url, final int type, final String title) {

        Acp.getInstance(context).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri url = Uri.parse(file_url);
                            intent.setDataAndType(url, "audio/*");
                        startActivity(intent);
                    }
                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.showRoundRectToast(permissions.toString() + getString(R.string.perssion_no_toast));
                    }
                });
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onLoadSuccess(StudyListBean listBean) {
        // Both the pull-to-refresh spinner and the progress dialog are cleared before the response
        // code is checked, so they stop on error codes too.
        mRefresh.setRefreshing(false);
        cloudProgressDialog.dismiss();
        if (listBean.code==200){
            List<StudyListBean.StudyListBeanInfo> data = listBean.data;
            // A null data list leaves the previous results in place; only a non-null list replaces
            // them.
            if (data!=null){
                listDatas.clear();
                listDatas.addAll(data);
            }
            tabAllAdapter.notifyDataSetChanged();
        }else {
            ToastUtils.showRoundRectToast(listBean.msg);
        }
    }

    @Override
    public void onLoadMoreSuccess(StudyListBean listBean) {
        mRefresh.setLoadMore(false);
        // Load-more appends to listDatas. For example, page 2 returning 10 rows after 20 shown
        // gives 30 rows.
        if (listBean.code==200){
            List<StudyListBean.StudyListBeanInfo> data = listBean.data;
            if (data!=null){
                listDatas.addAll(data);
            }
            tabAllAdapter.notifyDataSetChanged();
        }else {
            // On an error code the page is stepped back so the next load-more asks for the same
            // page again, for example 3 back to 2; the check keeps it from going below 1.
            if (pangeIndex>1) pangeIndex--;
            ToastUtils.showRoundRectToast(listBean.msg);
        }
    }

    @Override
    public void onLoadFailed(String message) {
        // Both refresh and load-more indicators are cleared because this callback does not say
        // which request failed.
        cloudProgressDialog.dismiss();
        mRefresh.setRefreshing(false);
        mRefresh.setLoadMore(false);
        // Refresh and search reset the page to 1, so a page above 1 means a load-more failed.
        if (pangeIndex>1) pangeIndex--;
        ToastUtils.showRoundRectToast(message);
    }

    @Override
    protected void onDestroy() {
        // Pending DO_SEARCH messages are dropped so no search runs after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
