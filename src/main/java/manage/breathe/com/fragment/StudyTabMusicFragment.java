/*
 * Shows a paged, pull-to-refresh list of study items fetched by StudyAreaListPresenter with the
 * fixed argument "4", and opens a tapped item in a web view. initUI creates the list, registers
 * for bus events and wires the adapter and listeners; initData builds the presenter and asks for
 * the first page. The presenter answers through the contract callbacks, which replace or extend
 * listDatas, the list the adapter renders. pangeIndex is shared by refresh, load-more, retry, the
 * login event and failure handling, and every list request is sent with its current value.
 */
package manage.breathe.com.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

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

import manage.breathe.com.adapter.StudyTabMusicAdapter;
import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.bean.StudyFileInfoBean;
import manage.breathe.com.bean.StudyListBean;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.contract.StduyAreaContract;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.presenter.StudyAreaListPresenter;
import manage.breathe.com.pullrefresh.CustomHeaderView;
import manage.breathe.com.pullrefresh.NoDataFooterView;
import manage.breathe.com.pullrefresh.PullRefreshLayout;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ActivityJumpTool;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.widgt.HolderView;

import org.greenrobot.eventbus.Subscribe;

public class StudyTabMusicFragment extends BaseFragment implements StduyAreaContract.View {
    @BindView(R.id.holdView)
    HolderView holderView;
    @BindView(R.id.recyWrods)
    RecyclerView mRecyWrods;
    @BindView(R.id.mRefresh)
    PullRefreshLayout mRefresh;

    StudyAreaListPresenter listPresenter;
    StudyTabMusicAdapter musicAdapter;
    /**
     * Page sent with each list request: refresh and retry reset it to 1, load-more increments it,
     * and a failed later page steps it back, so a failed load-more from page 3 asks for 4 and
     * leaves the counter at 3 again.
     */
    int pangeIndex = 1;
    List<StudyListBean.StudyListBeanInfo> listDatas;
    /**
     * Used only for the first request; every later request calls getToken() again, so it gets
     * whatever value that returns at the time.
     */
    String token;
    Map<String, String> maps;

    @Override
    public void initData() {
        token = getToken();
        listPresenter = new StudyAreaListPresenter(this);
        listPresenter.study_list("4", token, getUserId(), pangeIndex, "");
    }

    @Override
    public void initUI() {
        // The list must exist before initView, because the adapter is built around this same
        // instance and the callbacks change it in place.
        listDatas = new ArrayList<>();
        // Paired with ebUnRegister in onDestroy, so onEvent receives events from here until the
        // fragment is destroyed.
        ebRegister();
        initView();
    }

    private void initView() {
        musicAdapter = new StudyTabMusicAdapter(context, listDatas);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        mRecyWrods.setLayoutManager(manager);
        mRecyWrods.setAdapter(musicAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        mRecyWrods.addItemDecoration(decoration);

        musicAdapter.setOnItemClickListener(new StudyTabMusicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes listDatas directly, which matches the adapter's rows because
                // the adapter holds this same list and each change to it is followed by
                // notifyDataSetChanged.
                String fid = listDatas.get(position).fid;
                // The dialog is shown before the request starts and dismissed in both onNext and
                // onError of getFile.
                cloudProgressDialog.show();
                getFile(fid);
            }
        });

        mRefresh.setAutoLoadEnable(true);
        mRefresh.setHeaderView(new CustomHeaderView(context), 2);
        mRefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullRefreshLayout pullRefreshLayout) {
                // A pull-down always restarts from page 1, however far paging has gone.
                pangeIndex = 1;
                listPresenter.study_list("4", getToken(), getUserId(), pangeIndex, "");
            }

            @Override
            public void onLoadMore(PullRefreshLayout pullRefreshLayout) {
                // The counter moves before the request is sent, so onLoadFailed has to undo it
                // when this page fails.
                pangeIndex++;
                listPresenter.study_list("4", getToken(), getUserId(), pangeIndex, "");
            }
        });

        holderView.setOnRetryButtonClickListener(new HolderView.OnRetryButtonClickListener() {
            @Override
            public void onClick(View v) {
                pangeIndex = 1;
                listPresenter.study_list("4", getToken(), getUserId(), pangeIndex, "");
            }
        });
    }

    private void getFile(final String fid) {
        maps = new HashMap<>();
        maps.put("user_id",getUserId());
        maps.put("token", getToken());
        maps.put("fid",fid);
        RequestUtils.study_file_info(maps, new Observer<StudyFileInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StudyFileInfoBean studyFileInfoBean) {
                cloudProgressDialog.dismiss();
                 // Only code 200 opens the file; any other code shows the server's msg, and the
                 // dialog is already dismissed either way.
                 if (studyFileInfoBean.code==200) {
                     String url=studyFileInfoBean.data.url;
                     String title=studyFileInfoBean.data.title;
                     // is_share is turned into a string by concatenation before it is passed on
                     // with the URL and title.
                     ActivityJumpTool.startWebViewActivity(context,url,title,studyFileInfoBean.data.is_share+"");

                 }else {
                     ToastUtils.showRoundRectToast(studyFileInfoBean.msg);
                 }
            }

            @Override
            public void onError(Throwable e) {
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_study_tab_music;
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onLoadSuccess(StudyListBean listBean) {
        mRefresh.finishRefresh();
        if (listBean.code == 200) {
            List<StudyListBean.StudyListBeanInfo> data = listBean.data;
            if (data!=null)
            {
                // A null data list leaves the current items in place; a non-null one, even an
                // empty one, replaces them entirely.
                listDatas.clear();
                listDatas.addAll(data);
            }
            musicAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showRoundRectToast(listBean.msg);
        }
        // Checked after every response, including non-200 ones, so a failed reload over 10
        // existing items still shows the list rather than the empty view.
        if (listDatas.size() == 0) {
            holderView.showEmpty();
        } else {
            holderView.showSuccess();
        }
    }

    @Override
    public void onLoadMoreSuccess(StudyListBean listBean) {
        mRefresh.finishLoadMore(true);
        if (listBean.code == 200) {
            List<StudyListBean.StudyListBeanInfo> data = listBean.data;
            if (data!=null)
            {
                listDatas.addAll(data);
            }
            // An empty page marks the end by switching to the no-data footer; a null page adds
            // nothing and leaves the footer as it was.
            if (data!=null&&data.size() == 0) {
                mRefresh.setFooterView(new NoDataFooterView(context));
            }

            musicAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showRoundRectToast(listBean.msg);
        }
    }

    @Override
    public void onLoadFailed(String message) {
        // Both indicators are stopped, since the failed request may have come from a refresh or
        // from a load-more.
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore(true);
        // Only a failed first page switches to the bad-network view. A failed later page steps the
        // page back and shows the toast.
        if (pangeIndex == 1) {
            holderView.showBadNet();
        } else {
            pangeIndex--;
        }
        ToastUtils.showRoundRectToast(message);
    }



    @Subscribe
    public void onEvent(ReturnResult returnResult) {
        // Only this one status string triggers a reload, which asks again for the current
        // pangeIndex with a freshly read token and user id.
        switch (returnResult.getStatus()) {
            case "登录成功":
                listPresenter.study_list("4", getToken(), getUserId(), pangeIndex, "");
                break;
        }
    }

    private void openAudioAndVideo(String file_url, int type, String title) {
        Acp.getInstance(context).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                Intent intent = new Intent();
                intent.setAction(android.content.Intent.ACTION_VIEW);
                Uri uri = Uri.parse(file_url);
                intent.setDataAndType(uri, "audio/*");
                startActivity(intent);
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtils.showRoundRectToast(permissions.toString() + getString(R.string.perssion_no_toast));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances ebRegister from initUI, so the bus stops delivering onEvent to a destroyed
        // fragment.
        ebUnRegister();
    }
}
