/*
 * Shows a review of one user's work for a given day: a completion percentage, a total, finished
 * and unfinished counts, and a list of work items. init reads datetime, look_user_id and finish_lv
 * from the intent, builds the list, and then asks ManagerToDayWorkPresenter for that user and
 * date. The result comes back through onLoadSuccess or onLoadFailed. listData is shared with
 * WorkReviewAdapter and refilled in place.
 */
package manage.breathe.com.breatheproject;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.adapter.WorkReviewAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.TodayWorkArrangeBean;
import manage.breathe.com.contract.ManagerToDayWorkContract;
import manage.breathe.com.presenter.ManagerToDayWorkPresenter;
import manage.breathe.com.utils.ToastUtils;

public class WorkReviewActivity extends BaseActivity implements ManagerToDayWorkContract.View {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.recyReviewItems)
    RecyclerView recyReviewItems;

    @BindView(R.id.rl_yuan_gong_loading)
    RelativeLayout rl_yuan_gong_loading;

    @BindView(R.id.tv_finish_loading)
    TextView tv_finish_loading;

    @BindView(R.id.tv_today_work_count)
    TextView tv_today_work_count;

    @BindView(R.id.tv_finish_count)
    TextView tv_finish_count;

    @BindView(R.id.tv_no_finish_count)
    TextView tv_no_finish_count;

    String token;
    String userId;

    WorkReviewAdapter reviewAdapter;
    ManagerToDayWorkPresenter reviewPresenter;

    List<TodayWorkArrangeBean.TodayWorkArrangeListInfo> listData;

    String datetime;
    String look_user_id;
    String finish_lv;

    @Override
    protected void init(Bundle savedInstanceState) {

        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("工作回顾");

        listData = new ArrayList<>();

        token = getToken();
        userId = getUserId_2();
        datetime = getIntent().getStringExtra("datetime");
        look_user_id = getIntent().getStringExtra("look_user_id");
        finish_lv = getIntent().getStringExtra("finish_lv");
        // finish_lv is shown straight away as a percentage, so "80" becomes "80%". It stays until
        // a successful response replaces it with bank_work_lv.
        if (!TextUtils.isEmpty(finish_lv)){
            tv_finish_loading.setText(finish_lv+"%");
        }

        // The adapter is attached before the request starts, so reviewAdapter is already set when
        // a response calls notifyDataSetChanged.
        initView();

        reviewPresenter = new ManagerToDayWorkPresenter(this);
        reviewPresenter.getData(token,userId,look_user_id,datetime);

    }

    private void initView() {
        reviewAdapter = new WorkReviewAdapter(context,listData);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyReviewItems.setLayoutManager(manager);
        recyReviewItems.setAdapter(reviewAdapter);
        recyReviewItems.setNestedScrollingEnabled(false);
    }

    @Override
    public void onStartLoading() {
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(TodayWorkArrangeBean arrangeBean) {
        cloudProgressDialog.dismiss();
        if (arrangeBean.code == 200){
            int bank_work_lv = arrangeBean.data.bank_work_lv;
            // bank_work_lv is an int, so 65 is shown as "65%"; count is placed in the heading's
            // parentheses, so 12 becomes "(12)".
            tv_finish_loading.setText(bank_work_lv+"%");
            tv_today_work_count.setText("工作内容 ("+arrangeBean.data.count+")");
            // Concatenating with "" turns the int into text; passing the int to setText directly
            // would be read as a string resource id.
            tv_finish_count.setText(""+arrangeBean.data.finish_count);
            tv_no_finish_count.setText(""+arrangeBean.data.no_count);

            List<TodayWorkArrangeBean.TodayWorkArrangeListInfo> list = arrangeBean.data.list;
            if (list != null){
                listData.clear();
                listData.addAll(list);
            }
            // This runs even when list is null, and then it only redraws the previous rows.
            reviewAdapter.notifyDataSetChanged();

        }else {
            ToastUtils.showRoundRectToast(arrangeBean.msg);
        }
    }

    @Override
    public void onLoadFailed(String message) {
        // On failure the percentage, counts and list keep their earlier values, and only the
        // message is toasted.
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_review;
    }
}
