/*
 * Shows the logged-in user's call-review list page by page, with pull-to-refresh and automatic
 * load-more, and lets the user phone a listed contact or open that customer's detail screen. The
 * presenter is asked for a page using the token, user id and pageIndex, and the results come back
 * through the contract callbacks below. onLoadSuccess replaces the rows, onLoadMoreSuccess appends
 * them, and onLoadFailed steps pageIndex back. The adapter holds the same dataList object that
 * these callbacks mutate, so each change is followed by notifyDataSetChanged. Row clicks go first
 * through a CALL_PHONE permission request and a confirm dialog, or through a popup menu that
 * carries the row's kh_id.
 */
package manage.breathe.com.breatheproject;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.adapter.ManagerCallReviewDetailAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.CallManagerReviewDetailBean;
import manage.breathe.com.contract.ManagerCallReviewDetailContract;
import manage.breathe.com.presenter.ManagerCallReviewDetailPresenter;
import manage.breathe.com.pullrefresh.CustomHeaderView;
import manage.breathe.com.pullrefresh.PullRefreshLayout;
import manage.breathe.com.utils.AnimUtil;
import manage.breathe.com.utils.DialogShowUtils;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.utils.Tools;

/**
 * 管理员拨打电话回顾详情
 */
public class ManagerCallReviewDetailActivity extends BaseActivity implements ManagerCallReviewDetailContract.View {
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyReviews)
    RecyclerView recyReviews;
    @BindView(R.id.refreshLayout)
    PullRefreshLayout mRefresh;

    /**
     * Built once in init and reused for every row; showPopWindow only swaps in fresh content and
     * settings each time it opens.
     */
    private PopupWindow mPopupWindow;
    private AnimUtil animUtil;
    /**
     * DURATION, START_ALPHA and END_ALPHA are handed to AnimUtil by toggleBright, giving a 500 ms
     * run of values from 0.7 to 1 after the popup closes.
     */
    private static final long DURATION = 500;
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1f;
    ManagerCallReviewDetailAdapter detailAdapter;
    /**
     * This is the same list object the adapter was built with, so it must be changed in place with
     * clear and addAll; assigning a new list here would leave the adapter showing the old rows.
     */
    List<CallManagerReviewDetailBean.CallManagerReviewDetailInfo> dataList;
    //第几页
    int pageIndex = 1;
    ManagerCallReviewDetailPresenter detailPresenter;
    String token, userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_call_review_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("呼叫回顾");
        dataList = new ArrayList<>();
        token = getToken();
        userId = getUserId_2();
        detailPresenter = new ManagerCallReviewDetailPresenter(this);

        // Lets the layout fire onLoadMore by itself when the user scrolls to the end, with no
        // explicit pull-up needed.
        mRefresh.setAutoLoadEnable(true);
        mRefresh.setHeaderView(new CustomHeaderView(context), 2);
        mRefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullRefreshLayout mRefresh) {
                // Resetting to page 1 makes the next result start the list over instead of
                // continuing from the last page loaded.
                pageIndex = 1;
                detailPresenter.getData(token, userId, pageIndex, true);
            }

            @Override
            public void onLoadMore(PullRefreshLayout mRefresh) {
                // The page number is raised before the request is sent. If the request fails,
                // onLoadFailed lowers it again, so a failure on page 3 sets it back to 2 and the
                // next load-more asks for page 3 again.
                pageIndex++;
                detailPresenter.getData(token, userId, pageIndex, true);
            }
        });
        // A single PopupWindow is created here, so showPopWindow only reconfigures it and never
        // allocates a new one.
        mPopupWindow = new PopupWindow(this);
        animUtil = new AnimUtil();
        initView();

    }

    private void initView() {
        pageIndex = 1;
        // The first load passes false while the pull actions pass true; what the flag changes is
        // decided inside the presenter.
        detailPresenter.getData(token, userId, pageIndex, false);
        detailAdapter = new ManagerCallReviewDetailAdapter(context, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyReviews.setLayoutManager(manager);
        recyReviews.setAdapter(detailAdapter);
        detailAdapter.setmOnItemCallListener(new ManagerCallReviewDetailAdapter.OnItemCallListener() {
            @Override
            public void onItemCallClick(int pos, final String phone, final String name) {
                // The confirm dialog is shown only after CALL_PHONE is granted; on denial a toast
                // appears and nothing is dialled. The row position is not used.
                Acp.getInstance(context).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CALL_PHONE).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        showCalDiglog(phone, name);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.showRoundRectToast(getString(R.string.perssion_no_toast));
                    }
                });


            }
        });

        detailAdapter.setOnShowPopListener(new ManagerCallReviewDetailAdapter.OnItemShowPopListener() {
            @Override
            public void onItemShowPopClick(ImageView iv, int pos, String kh_id) {
                showPopWindow(iv, kh_id);
            }
        });
    }

    //拨打电话
    private void showCalDiglog(final String phone, String name) {
        // The dialog's negative button is the one that dials and the positive button only closes
        // it, so the button roles are the reverse of their usual meaning.
        DialogShowUtils.showMyAlertDialog(context)
                .builder()
                .setTitle("温馨提示")
                .setMsg("拨打 " + name + " ？")
                .setNegativeButton("呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Tools.callPhone(phone, context);
                    }
                })
                .setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .show();
    }

    //弹窗
    public void showPopWindow(ImageView ivButton, final String kh_id) {
        // The pop_add layout is inflated again on every call, so the click listener set below goes
        // onto new views and holds this row's kh_id instead of an earlier one.
        mPopupWindow.setContentView(LayoutInflater.from(this).inflate(R.layout.pop_add, null));
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // The -100 x offset places the popup to the left of the tapped icon, directly below it.
        mPopupWindow.showAsDropDown(ivButton, -100, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleBright();
            }
        });

        // Only tv_1 gets a handler here; it closes the popup and then opens the customer detail
        // screen with the captured kh_id.
        TextView tv1 = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_1);

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                Intent intent = new Intent(context, MineCustomerDetailActivity.class);
                intent.putExtra("kh_id", kh_id);
                startActivity(intent);

            }
        });


    }



    /**
     * Runs AnimUtil's animator from START_ALPHA to END_ALPHA over DURATION. The update and end
     * listeners registered here do nothing with the values they receive.
     */
    private void toggleBright() {
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
            }
        });
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {

            }
        });
        animUtil.startAnimator();
    }

    @Override
    public void onStartLoading() {
        // cloudProgressDialog belongs to BaseActivity; it is closed again in onLoadSuccess and
        // onLoadFailed.
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(CallManagerReviewDetailBean detailBean) {
        // The dialog and the refresh header are always closed. The rows are replaced only when
        // code is 200 and data is not null, so a null data leaves the old rows on screen, and a
        // non-200 response changes nothing and shows no message.
        cloudProgressDialog.dismiss();
        mRefresh.finishRefresh();
        if (detailBean.code == 200) {
            List<CallManagerReviewDetailBean.CallManagerReviewDetailInfo> listInfo = detailBean.data;
            if (listInfo != null) {
                dataList.clear();
                dataList.addAll(listInfo);
            }
            detailAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onLoadMoreSuccess(CallManagerReviewDetailBean detailBean) {
        // Unlike onLoadSuccess, this ignores the response code and does not close the progress
        // dialog. Non-null data is appended after the rows already shown.
        mRefresh.finishLoadMore(true);
        List<CallManagerReviewDetailBean.CallManagerReviewDetailInfo> listInfo = detailBean.data;
        if (listInfo != null) {
            dataList.addAll(listInfo);
        }
        detailAdapter.notifyDataSetChanged();

    }

    @Override
    public void onLoadFailed(String message) {
        // Both the refresh state and the load-more state are closed, because this one callback
        // serves the first load, a refresh and a load-more alike.
        cloudProgressDialog.dismiss();
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore(false);
        if (pageIndex > 1) {
            pageIndex--;
        }
        ToastUtils.showRoundRectToast(message);
    }
}
