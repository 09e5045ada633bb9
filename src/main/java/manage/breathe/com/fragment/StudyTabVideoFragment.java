/*
 * Shows a paged list of study items with pull-to-refresh and automatic load-more, and opens a
 * tapped item's file in a web view. initUI creates listDatas and videoAdapter, which the presenter
 * callbacks onLoadSuccess, onLoadMoreSuccess and onLoadFailed rely on; initData then requests page
 * 1. pangeIndex is shared by refresh, load-more, retry and the event handler: refresh and retry
 * set it to 1, load-more increments it before asking, and a failed load-more steps it back. A tap
 * shows the progress dialog and calls getFile, whose response callbacks dismiss it and either open
 * the web view or show the server message.
 */
package manage.breathe.com.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import manage.breathe.com.adapter.StudyTabVideoAdapter;
import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.bean.StudyFileInfoBean;
import manage.breathe.com.bean.StudyListBean;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.breatheproject.VideoMyJzvdStdActivity;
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

public class StudyTabVideoFragment extends BaseFragment implements StduyAreaContract.View {
    @BindView(R.id.holdView)
    HolderView holderView;
    @BindView(R.id.recyWrods)
    RecyclerView mRecyWrods;
    @BindView(R.id.mRefresh)
    PullRefreshLayout mRefresh;
    /**
     * Handed to the adapter in initView; the callbacks change this list in place and then call
     * notifyDataSetChanged, so they must not replace the reference.
     */
    List<StudyListBean.StudyListBeanInfo> listDatas;
    StudyTabVideoAdapter videoAdapter;
    /**
     * One-based number of the page most recently requested.
     */
    int pangeIndex = 1;
    StudyAreaListPresenter listPresenter;
    String token;
    /**
     * Request parameters, rebuilt on every getFile call.
     */
    Map<String, String> maps;

    @Override
    public void initData() {
        token = getToken();
        listPresenter = new StudyAreaListPresenter(this);
        listPresenter.study_list("3", token, getUserId(), pangeIndex, "");
    }

    @Override
    public void initUI() {
        listDatas = new ArrayList<>();
        // Registers for EventBus so onEvent receives ReturnResult posts; onDestroy unregisters.
        ebRegister();
        initView();
    }

    private void initView() {
        videoAdapter = new StudyTabVideoAdapter(context, listDatas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRecyWrods.setLayoutManager(linearLayoutManager);
        mRecyWrods.setAdapter(videoAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.custom_divider);
        dividerItemDecoration.setDrawable(drawable);
        mRecyWrods.addItemDecoration(dividerItemDecoration);
        videoAdapter.setOnItemClickListener(new StudyTabVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos indexes listDatas directly, so adapter positions must match the order of
                // this list.
                String fid = listDatas.get(pos).fid;
                // The dialog shown here is dismissed in getFile's onNext or onError.
                cloudProgressDialog.show();
                getFile(fid);
            }
        });

        mRefresh.setAutoLoadEnable(true);
        CustomHeaderView customHeaderView = new CustomHeaderView(context);
        mRefresh.setHeaderView(customHeaderView, 2);
        mRefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullRefreshLayout pullRefreshLayout) {
                // Starts again from the first page, so a refresh after several load-mores asks for
                // page 1, not the current page.
                pangeIndex = 1;
                listPresenter.study_list("3", getToken(), getUserId(), pangeIndex, "");
            }

            @Override
            public void onLoadMore(PullRefreshLayout pullRefreshLayout) {
                // Incremented before the request: from page 2 this asks for page 3, and if that
                // fails onLoadFailed steps back to 2 so the next load-more asks for page 3 again.
                pangeIndex++;
                listPresenter.study_list("3", getToken(), getUserId(), pangeIndex, "");
            }
        });
        holderView.setOnRetryButtonClickListener(new HolderView.OnRetryButtonClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the holder view reloads the first page.
                pangeIndex = 1;
                listPresenter.study_list("3", getToken(), getUserId(), pangeIndex, "");
            }
        });
    }

    private void getFile(String fid) {
        maps = new HashMap<>();
        maps.put("user_id", getUserId());
        maps.put("token", getToken());
        maps.put("fid", fid);

        RequestUtils.study_file_info(maps, new Observer<StudyFileInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StudyFileInfoBean studyFileInfoBean) {
                // The dialog is dismissed before the code check, so it closes for both success and
                // server errors.
                cloudProgressDialog.dismiss();
                if (studyFileInfoBean.code == 200) {
                    String url = studyFileInfoBean.data.url;
                    String title = studyFileInfoBean.data.title;
                    // is_share is turned into a string by concatenation, so a value of 1 is passed
                    // as "1".
                    ActivityJumpTool.startWebViewActivity(context, url, title, studyFileInfoBean.data.is_share + "");
                } else {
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
    public void onStartLoading() {

    }

    @Override
    public void onLoadSuccess(StudyListBean listBean) {
        // Stopped before the code check so the refresh header ends in every outcome.
        mRefresh.finishRefresh();
        if (listBean.code == 200) {
            List<StudyListBean.StudyListBeanInfo> data = listBean.data;
            // A null data list keeps the items already shown; a non-null list, even an empty one,
            // replaces them.
            if (data != null) {
                listDatas.clear();
                listDatas.addAll(data);
            }
            videoAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showRoundRectToast(listBean.msg);
        }
        // Decided from the list after the update: a 200 response with an empty list clears it and
        // shows the empty view, while a non-200 response leaves earlier items and shows success.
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
            if (data != null) {
                // Load-more appends instead of clearing, so earlier pages stay on screen.
                listDatas.addAll(data);
            }
            // Only a non-null empty page installs the no-data footer; a null list adds nothing and
            // sets no footer.
            if (data != null && data.size() == 0) {
                mRefresh.setFooterView(new NoDataFooterView(context));
            }
            videoAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showRoundRectToast(listBean.msg);
        }
    }

    @Override
    public void onLoadFailed(String str) {
        mRefresh.finishRefresh();
        // Only a failure while on page 1 swaps the list for the bad-network view. A failed
        // load-more ends, steps the page back and shows a toast; the shown items stay.
        if (pangeIndex == 1) {
            holderView.showBadNet();
        } else {
            mRefresh.finishLoadMore(true);
            pangeIndex--;
        }
        ToastUtils.showRoundRectToast(str);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_study_tab_video;
    }

    @Subscribe
    public void onEvent(ReturnResult returnResult) {
        // Only a ReturnResult with this exact status reloads, and it asks for the current
        // pangeIndex rather than resetting to page 1.
        if (returnResult.getStatus().equals("登录成功")) {
            listPresenter.study_list("3", getToken(), getUserId(), pangeIndex,"");
        }
    }

    /**
     * 打开视频文件
     *
     * @param file_url
     */
    private void openAudioAndVideo(String file_url, int tyep, String title) {
        // Asks for storage, audio and camera permissions through Acp; when all are granted it
        // starts the video activity with the url and title extras, otherwise it toasts the denied
        // permission list.
        Acp.getInstance(context).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Intent mIntent = new Intent(context, VideoMyJzvdStdActivity.class);
                        mIntent.putExtra("url", file_url);
                        mIntent.putExtra("title", title);
                        context.startActivity(mIntent);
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
        // Unregisters from EventBus after the parent teardown, pairing with ebRegister in initUI.
        ebUnRegister();
    }
}
