/*
 * Lets a user write a work item and submit it through RequestUtils.add_work_must, and the request
 * depends on the rank from getUrank. Rank 1 gets the title 工作任务布置 and sends the start and end
 * dates from the intent. Any other rank gets 工作安排写入 and sends the mwork_id extra instead. The
 * range label is filled from the same extras, and on success a ReturnResult is posted on the
 * default EventBus before the screen closes. chooseTime holds a two-date dialog that, once a range
 * is picked, overwrites start_time and end_time.
 */
package manage.breathe.com.breatheproject;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fantasy.doubledatepicker.DoubleDateSelectDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.TimeUtils;
import manage.breathe.com.utils.ToastUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

// 工作安排写入
public class TotalBankTaskActivity extends BaseActivity {
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rl_time)
    RelativeLayout rl_time;
    @BindView(R.id.tv_time_diantance)
    TextView tv_time_diantance;
    @BindView(R.id.etPost)
    EditText etPost;
    @BindView(R.id.add_post)
    LinearLayout add_post;
    String token;
    String user_id;
    Map<String, String> maps;
    /**
     * Taken from the start_date, end_date and mwork_id intent extras in initView. addTask reads
     * them, and chooseTime may replace the two dates.
     */
    String start_time, end_time, mwork_id;
    /**
     * Read once in init; it picks the title, is sent as type, and decides which extra fields
     * addTask adds.
     */
    int urank;
    /**
     * Built on the first chooseTime call and reused after that.
     */
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_total_bank_task;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        urank = getUrank();
        if (urank == 1) {
            tvTitle.setText("工作任务布置");
        } else {
            tvTitle.setText("工作安排写入");
        }
        token = getToken();
        user_id = getUserId_2();
        initView();
    }

    private void initView() {
        start_time = getIntent().getStringExtra("start_date");
        end_time = getIntent().getStringExtra("end_date");
        mwork_id = getIntent().getStringExtra("mwork_id");
        // With a start date the label reads start~end. Without one it shows the current time and
        // start_time stays empty, so rank 1 then sends no dates.
        if (!TextUtils.isEmpty(start_time)) {
            tv_time_diantance.setText(start_time + "~" + end_time);
        } else {
            String currentTime = TimeUtils.getCurrentTime();
            tv_time_diantance.setText(currentTime);
        }
        rl_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // 添加安排
        add_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the text is validated here; the dates come from the extras.
                String task_text = etPost.getText().toString().trim();
                if (TextUtils.isEmpty(task_text)) {
                    ToastUtils.showRoundRectToast("请输入您要发布的内容");
                    return;
                }
                cloudProgressDialog.show();
                addTask(task_text);
            }
        });

    }

    // 添加任务
    private void addTask(String task_text) {
        maps = new HashMap<>();
        maps.put("user_id", user_id);
        // The rank is sent as text, so rank 1 goes out as "1".
        maps.put("type", urank + "");
        maps.put("token", getToken());
        maps.put("work", task_text);
        // Rank 1 sends only non-empty dates, and other ranks send only a non-empty mwork_id. A
        // missing value is left out rather than sent blank.
        if (urank == 1) {
            if (!TextUtils.isEmpty(start_time)) {
                maps.put("start_date", start_time);
            }
            if (!TextUtils.isEmpty(end_time)) {
                maps.put("end_date", end_time);
            }
        } else {
            if (!TextUtils.isEmpty(mwork_id)) {
                maps.put("mwork_id", mwork_id);
            }
        }

        RequestUtils.add_work_must(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                cloudProgressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        // Subscribers receive the status 安排工作成功; after that the server msg is
                        // shown and the screen closes.
                        EventBus.getDefault().post(new ReturnResult("安排工作成功"));
                        ToastUtils.showRoundRectToast(msg);
                        finish();
                    } else {
                        // A non-200 code keeps the screen open and shows msg.
                        ToastUtils.showRoundRectToast(msg);
                    }
                } catch (Exception e) {
                    // A body that is not JSON, or lacks code or msg, ends here.
                    ToastUtils.showRoundRectToast(e.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                // Dismissing the dialog on error keeps the screen usable.
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    // 选择时间(当前未调用)
    private void chooseTime() {
        String currentTime = TimeUtils.getCurrentTime();
        String doubleEndTime = TimeUtils.getDoubleEndTime();
        // Built once with currentTime, doubleEndTime and currentTime as its three values, and the
        // finish listener is attached only then. Later calls reuse the same dialog.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(this, currentTime, doubleEndTime, currentTime);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String startTime, String endTime) {
                    // The stored dates keep the picker's hyphenated form for the request, while
                    // the label swaps every hyphen for a dot. For example, a picked pair Y-M-D and
                    // Y-M-D shows as Y.M.D~Y.M.D.
                    start_time = startTime;
                    end_time = endTime;
                    tv_time_diantance.setText(startTime.replace("-", ".") + "~" + endTime.replace("-", "."));
                }
            });
            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
        // The isShowing check stops an already visible dialog from being shown a second time.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }
}
