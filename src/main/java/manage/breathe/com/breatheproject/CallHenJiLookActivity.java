/*
 * Lists one branch's call records for a day. init reads the token, the user id and the bank_id
 * extra, shows today's date and asks BranchBankCallHenJiPresenter for page 1. The presenter
 * answers through the contract callbacks: onLoadSuccess fills the header texts, the completion bar
 * and the shared userList, which the adapter renders in place. Picking a date in the time picker
 * reloads from page 1 for that date, and tapping a row opens WorkersCallMarkActivity with that
 * row's user_id and the last loaded finish_lv.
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

import manage.breathe.com.adapter.BranchBankCallHenJiAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.BranchBankWorkHenjiBean;
import manage.breathe.com.contract.BranchBankCallHenJiContract;
import manage.breathe.com.presenter.BranchBankCallHenJiPresenter;
import manage.breathe.com.utils.TimePickerUtils;
import manage.breathe.com.utils.TimeUtils;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.widgt.CirclePercentBar;

public class CallHenJiLookActivity extends BaseActivity implements BranchBankCallHenJiContract.View {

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
    BranchBankCallHenJiPresenter presenter;
    /**
     * currentTime holds only the start-up date; later date picks go straight to tv_day and the
     * presenter without updating this field.
     */
    String token, userId, bank_id, currentTime;

    @BindView(R.id.tv_branch_bank)
    TextView tv_branch_bank;
    @BindView(R.id.tv_branch_work_count)
    TextView tv_branch_work_count;
    @BindView(R.id.tv_branch_work_finish_count)
    TextView tv_branch_work_finish_count;


    /**
     * The adapter is built over this same list object, so the callbacks change it in place and
     * then call notifyDataSetChanged instead of handing the adapter a new list.
     */
    List<BranchBankWorkHenjiBean.BranchBankWorkHenjiUserInfo> userList;
    BranchBankCallHenJiAdapter workHenJiAdapter;
    /**
     * Page number sent with each request; it is set back to 1 whenever a new date is picked.
     */
    int pageIndex = 1;
    private TimePickerView pvTime;

    /**
     * Completion value from the last successful load. It stays 0, the int default, until a load
     * succeeds, and it is forwarded to the detail screen as text.
     */
    int finish_lv;

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("支行呼叫痕迹查阅");
        userList = new ArrayList<>();
        token = getToken();
        userId = getUserId_2();
        bank_id = getIntent().getStringExtra("bank_id");

        currentTime = TimeUtils.getCurrentTime();

        // initView runs before the presenter is created and called, so the adapter and list exist
        // before any callback can touch them.
        initView();
        presenter = new BranchBankCallHenJiPresenter(this);
        presenter.getData(token, userId, bank_id, currentTime, pageIndex, false);

    }

    private void initView() {
        tv_day.setText(currentTime);

        workHenJiAdapter = new BranchBankCallHenJiAdapter(context, userList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(linearLayoutManager);
        recyItems.setAdapter(workHenJiAdapter);
        // Nested scrolling is switched off for this list, so it does not pass its scrolling to a
        // nested-scrolling parent.
        recyItems.setNestedScrollingEnabled(false);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyItems.addItemDecoration(itemDecoration);


        workHenJiAdapter.setOnItemClickListener(new BranchBankCallHenJiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, WorkersCallMarkActivity.class);
                // position indexes userList directly, which matches the adapter's rows because
                // both use the same list.
                intent.putExtra("look_user_id", userList.get(position).user_id);
                // finish_lv is sent as a String extra, so 75 becomes "75", and the receiving
                // screen has to read it as a string.
                intent.putExtra("finish_lv", "" + finish_lv);
                startActivity(intent);

            }
        });


        ll_choose_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTime();

            }
        });


    }


    private void chooseTime() {
        // A new TimePickerUtils is built on each tap and given the previous pvTime, which is null
        // on the first tap; its initDate result replaces pvTime and is shown.
        TimePickerUtils timerPicloader = new TimePickerUtils(pvTime, context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    // The yyyy-MM-dd text is both what tv_day shows and the date sent with the
                    // request.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String createDate = format.format(date);
                    tv_day.setText(createDate);
                    pageIndex = 1;
                    presenter.getData(token, userId, bank_id, createDate, pageIndex, false);

                }
            }
        });
        pvTime = timerPicloader.initDate();
        pvTime.show();
    }


    @Override
    public void onStartLoading() {
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(BranchBankWorkHenjiBean henjiBean) {
        cloudProgressDialog.dismiss();
        // Only code 200 counts as success; any other code shows the server's msg and leaves the
        // screen unchanged. The dialog is dismissed in either case.
        if (henjiBean.code == 200) {

            if (henjiBean.data != null) {
                tv_branch_bank.setText(henjiBean.data.bank_name);
                tv_branch_work_count.setText(henjiBean.data.bank_work_count + "");
                tv_branch_work_finish_count.setText(henjiBean.data.bank_finish_work_count + "");

                this.finish_lv = henjiBean.data.finish_lv;
                circle_bar.setPercentIntData(finish_lv, "%", "安排完成率", new DecelerateInterpolator());
                circle_bar.isZheng(false);


                List<BranchBankWorkHenjiBean.BranchBankWorkHenjiUserInfo> user = henjiBean.data.user;
                // A null user list keeps the previous rows, while an empty list clears them; the
                // adapter is notified either way.
                if (user != null) {
                    userList.clear();
                    userList.addAll(user);
                }
                workHenJiAdapter.notifyDataSetChanged();

            }
        } else {
            ToastUtils.showRoundRectToast(henjiBean.msg);
        }
    }

    @Override
    public void onLoadMoreSuccess(BranchBankWorkHenjiBean henjiBean) {
        if (henjiBean.code == 200) {

            // Unlike onLoadSuccess, this appends to the rows already shown instead of replacing
            // them, and the header texts and bar stay as they are.
            List<BranchBankWorkHenjiBean.BranchBankWorkHenjiUserInfo> user = henjiBean.data.user;
            if (user != null) {
                userList.addAll(user);
            }
            workHenJiAdapter.notifyDataSetChanged();

        } else {
            ToastUtils.showRoundRectToast(henjiBean.msg);
        }
    }

    @Override
    public void onLoadFailed(String message) {
        // A failure closes the progress dialog and shows the message, and the rows already shown
        // stay on screen.
        cloudProgressDialog.dismiss();

        ToastUtils.showRoundRectToast(message);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_hen_ji_look;
    }
}
