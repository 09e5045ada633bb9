/*
 * Shows one branch's work record for a chosen day: branch name, task and finished counts, a
 * completion-rate ring and a per-staff list. init reads the token, user id and "bank_id" extra,
 * starts on today's date from TimeUtils, builds the list and asks BranchBankWorkHenJiPresenter for
 * data. The presenter reports back through onStartLoading, onLoadSuccess, onLoadMoreSuccess and
 * onLoadFailed. Picking a date resets pageIndex to 1 and reloads. The finish_lv from the last
 * successful load is passed on when a staff row opens WorkersWorkMarkActivity.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import manage.breathe.com.adapter.BranchBankWorkHenJiAdapter;
import manage.breathe.com.adapter.HomeNewsAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.BranchBankWorkHenjiBean;
import manage.breathe.com.contract.BranchBankWorkHenJiContract;
import manage.breathe.com.presenter.BranchBankWorkHenJiPresenter;
import manage.breathe.com.utils.TimePickerUtils;
import manage.breathe.com.utils.TimeUtils;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.widgt.CirclePercentBar;

public class BranchBankWorkHenJiActivity extends BaseActivity implements BranchBankWorkHenJiContract.View{
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ll_choose_time)
    LinearLayout ll_choose_time;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.circle_bar)
    CirclePercentBar circle_bar;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;

    @BindView(R.id.tv_branch_bank)
    TextView tv_branch_bank;
    @BindView(R.id.tv_branch_work_count)
    TextView tv_branch_work_count;
    @BindView(R.id.tv_branch_work_finish_count)
    TextView tv_branch_work_finish_count;

    private TimePickerView pvTime;

    String token;
    String userId;
    String bank_id;
    String currentTime;
    /**
     * Page number sent to the presenter; set to 1 before each fresh load.
     */
    int pageIndex = 1;

    /**
     * Completion rate from the latest successful load, 0 until one arrives; the row click forwards
     * it to the detail screen.
     */
    int finish_lv;

    /**
     * Shared with the adapter by reference and refilled in place, so notifyDataSetChanged shows
     * the new rows.
     */
    List<BranchBankWorkHenjiBean.BranchBankWorkHenjiUserInfo> userList;
    BranchBankWorkHenJiAdapter workHenJiAdapter;

    BranchBankWorkHenJiPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_branch_bank_work_hen_ji;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BranchBankWorkHenJiActivity.this.finish();
            }
        });
        tvTitle.setText("支行工作痕迹");

        userList = new ArrayList<>();
        token = getToken();
        userId = getUserId_2();
        // getStringExtra gives null when the starting Intent has no "bank_id" extra, and that
        // value goes to the presenter unchanged.
        bank_id = getIntent().getStringExtra("bank_id");
        currentTime = TimeUtils.getCurrentTime();

        initView();

        presenter = new BranchBankWorkHenJiPresenter(this);
        presenter.getData(token,userId,bank_id,currentTime,pageIndex,false);

    }

    private void initView() {
        // Shows the same date string that the first request sends.
        tv_day.setText(currentTime);

        workHenJiAdapter = new BranchBankWorkHenJiAdapter(context,userList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(manager);
        recyItems.setAdapter(workHenJiAdapter);
        recyItems.setNestedScrollingEnabled(false);

        //加分割线
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyItems.addItemDecoration(decoration);
        workHenJiAdapter.setOnItemClickListener(new HomeNewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context,WorkersWorkMarkActivity.class);
                String look_user_id = userList.get(position).user_id;
                intent.putExtra("look_user_id",look_user_id);
                // Sends the rate as a string extra, so 85 becomes "85".
                intent.putExtra("finish_lv",finish_lv+"");
                startActivity(intent);
            }
        });

        //时间选择
        ll_choose_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseTime();
            }
        });

    }

    private void chooseTime() {
        // A new picker is built on every tap, with the previous pvTime passed in as its first
        // argument.
        pvTime = new TimePickerUtils(pvTime, context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date becomes both the label and the request date, formatted as a
                // four-digit year, two-digit month and two-digit day joined by hyphens.
                if(date!=null){
                    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                    String day = sf.format(date);
                    tv_day.setText(day);
                    // Reset so the new day's list starts from its first page and does not continue
                    // an earlier day's page count.
                    pageIndex = 1;
                    presenter.getData(token,userId,bank_id,day,pageIndex,false);
                }
            }
        }).initDate();
        pvTime.show();
    }

    @Override
    public void onStartLoading() {
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(BranchBankWorkHenjiBean henjiBean) {
        // Closes the dialog opened in onStartLoading; onLoadFailed closes it on the error path.
        cloudProgressDialog.dismiss();
        if(henjiBean.code == 200){
            if (henjiBean.data!=null){
                tv_branch_bank.setText(henjiBean.data.bank_name);
                tv_branch_work_count.setText(henjiBean.data.bank_work_count+"");
                tv_branch_work_finish_count.setText(henjiBean.data.bank_finish_work_count+"");

                // Kept in a field because the row click reads it later.
                finish_lv = henjiBean.data.finish_lv;

                // Animates the ring up to finish_lv, with a "%" suffix and a caption naming the
                // completion rate.
                circle_bar.setPercentIntData(finish_lv, "%", "工作完成率", new DecelerateInterpolator());
                circle_bar.isZheng(false);

                List<BranchBankWorkHenjiBean.BranchBankWorkHenjiUserInfo> user = henjiBean.data.user;
                // A null user list keeps the old rows, while an empty one clears them.
                if(user!=null){
                    userList.clear();
                    userList.addAll(user);
                }
                workHenJiAdapter.notifyDataSetChanged();
            }

        }else{
            ToastUtils.showRoundRectToast(henjiBean.msg);
        }
    }

    @Override
    public void onLoadMoreSuccess(BranchBankWorkHenjiBean henjiBean) {
        if(henjiBean.code == 200){
            List<BranchBankWorkHenjiBean.BranchBankWorkHenjiUserInfo> user = henjiBean.data.user;
            if(user!=null){
                userList.addAll(user);
            }
            workHenJiAdapter.notifyDataSetChanged();
        }else{
            ToastUtils.showRoundRectToast(henjiBean.msg);
        }
    }


    @Override
    public void onLoadFailed(String msg) {
        // Closes the dialog and shows the failure message, leaving the data from the previous load
        // on screen.
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(msg);
    }

}
