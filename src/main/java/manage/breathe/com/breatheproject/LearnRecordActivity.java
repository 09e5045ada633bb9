/*
 * Shows the learning record for one item: it reads "fid" from the launching intent, asks
 * LearnRecordPresenter for data using the stored token and user id, then fills a header and a list
 * from the result. The presenter answers through onStartLoading, then onLoadSuccess or
 * onLoadFailed, which show and dismiss the shared progress dialog. A successful response refills
 * studylist in place, and the adapter holds that same list. Tapping a row opens
 * LearnDataDetailActivity with that row's bank_id and the fid taken from the response.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.adapter.LearnRecordAdpter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.BranchBankManageLearnDataBean;
import manage.breathe.com.contract.LearnRecordContract;
import manage.breathe.com.presenter.LearnRecordPresenter;
import manage.breathe.com.utils.GlideUtil;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.widgt.RoundImageView;

public class LearnRecordActivity extends BaseActivity implements LearnRecordContract.View {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.iv_Img)
    RoundImageView iv_Img;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_study_count)
    TextView tv_study_count;

    @BindView(R.id.tv_stay_study_count)
    TextView tv_stay_study_count;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.recyItems)
    RecyclerView recyItems;

    LearnRecordPresenter presenter;

    LearnRecordAdpter recordAdpter;

    /**
     * The adapter is given this list object, so onLoadSuccess clears and refills it rather than
     * assigning a new list; otherwise the adapter would keep showing the old rows.
     */
    List<BranchBankManageLearnDataBean.BranchBankManageLearnDataStudyInfo> studylist;

    String token;

    String userId;

    /**
     * This is the fid echoed in the response and is set only for a code 200 reply. Rows exist only
     * after such a reply, so a click always finds it set. It is separate from the intent's fid,
     * which is used only for the request.
     */
    String get_fid;

    @Override
    protected void init(Bundle savedInstanceState) {

        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("学习记录");

        // The list must exist before initView passes it to the adapter.
        studylist = new ArrayList<>();
        String fid = getIntent().getStringExtra("fid");
        token = getToken();
        userId = getUserId_2();

        presenter = new LearnRecordPresenter(this);

        // The request is started before initView runs, so recordAdpter has to be created before
        // onLoadSuccess reaches notifyDataSetChanged.
        presenter.getData(token, userId, fid);

        initView();
    }

    private void initView() {
        recordAdpter = new LearnRecordAdpter(context, studylist);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(manager);
        recyItems.setAdapter(recordAdpter);
        recyItems.setNestedScrollingEnabled(false);

        //分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                context, DividerItemDecoration.VERTICAL);
        // This replaces the default divider drawable with the custom one, which is drawn between
        // vertical items.
        itemDecoration.setDrawable(ContextCompat.getDrawable(
                context, R.drawable.custom_divider));
        recyItems.addItemDecoration(itemDecoration);

        recordAdpter.setOnItemClickListener(new LearnRecordAdpter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos indexes studylist directly, because the adapter renders that same list.
                String bank_id = studylist.get(pos).bank_id;
                Intent intent = new Intent(context, LearnDataDetailActivity.class);
                intent.putExtra("bank_id", bank_id);
                intent.putExtra("fid", get_fid);
                startActivity(intent);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_learn_record;
    }

    @Override
    public void onStartLoading() {
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(BranchBankManageLearnDataBean kehuDetailBean) {
        cloudProgressDialog.dismiss();
        // Only code 200 counts as success. Any other code shows the server's msg and leaves the
        // header and list unchanged.
        if (kehuDetailBean.code == 200) {
            String title = kehuDetailBean.data.title;
            String addtime = kehuDetailBean.data.addtime;
            String icon = kehuDetailBean.data.icon;
            int study_count = kehuDetailBean.data.study_count;
            int study_no_count = kehuDetailBean.data.study_no_count;
             get_fid = kehuDetailBean.data.fid;
            GlideUtil.getInstance().setImageCrop(context, icon, iv_Img);
            tv_name.setText(title);
            // Appending "" turns the count into text; passing the int directly would make setText
            // treat it as a string resource id.
            tv_study_count.setText(study_count + "");
            tv_stay_study_count.setText(study_no_count + "");
            tv_time.setText(addtime);

            List<BranchBankManageLearnDataBean.BranchBankManageLearnDataStudyInfo> study = kehuDetailBean.data.study;

            // A null study keeps the previous rows, while an empty list clears them.
            if (study != null) {
                studylist.clear();
                studylist.addAll(study);
            }

            recordAdpter.notifyDataSetChanged();

        } else {
            ToastUtils.showRoundRectToast(kehuDetailBean.msg);
        }
    }

    /**
     * Nothing loads further pages here, so this callback has no work to do.
     */
    @Override
    public void onLoadMoreSuccess(BranchBankManageLearnDataBean kehuDetailBean) {

    }

    @Override
    public void onLoadFailed(String message) {
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(message);
    }
}
