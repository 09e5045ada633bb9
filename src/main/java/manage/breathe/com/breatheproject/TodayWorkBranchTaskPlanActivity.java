/*
 * Lets a user write a task with a start and end date and submit it as a type "2" work item. On
 * success it opens ChooseUserListActivity with the returned work id. init wires the back button,
 * registers the screen with ActivityCollector, reads the token and user id, then initView prefills
 * both date labels and attaches the click handlers. The date rows open a picker through
 * chooseTime, which writes back into the labels. The submit button reads those labels and the text
 * box, validates them and calls addTask, which copies the token and user id set in init into the
 * request.
 */
package manage.breathe.com.breatheproject;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ActivityCollector;
import manage.breathe.com.utils.DensityUtil;
import manage.breathe.com.utils.TimePickerUtils;
import manage.breathe.com.utils.TimeUtils;
import manage.breathe.com.utils.ToastUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

// 个人添加任务安排(构建)
public class TodayWorkBranchTaskPlanActivity extends BaseActivity {
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rl_start_time)
    RelativeLayout rl_start_time;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.rl_end_time)
    RelativeLayout rl_end_time;
    @BindView(R.id.tv_over_time)
    TextView tv_over_time;
    @BindView(R.id.etPost)
    EditText etPost;
    @BindView(R.id.add_post)
    LinearLayout add_post;
    /**
     * Read once in init; addTask puts both into every request.
     */
    String token;
    String user_id;
    /**
     * Request parameters; addTask builds a fresh map on every call, so no key from an earlier
     * submit carries over.
     */
    Map<String, String> maps;
    /**
     * Replaced on each chooseTime call by the picker built for that tap.
     */
    private TimePickerView pvTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_today_work_branch_task_plan;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Adds this screen to the shared ActivityCollector registry.
        ActivityCollector.addActivity(this);
        tvTitle.setText("添加任务");
        token = getToken();
        user_id = getUserId_2();
        initView();
    }

    private void initView() {
        // Both labels start with the same value, so the empty checks in the submit handler only
        // fail if getCurrentTime yields empty text.
        String currentTime = TimeUtils.getCurrentTime();
        tv_start_time.setText(currentTime);
        tv_over_time.setText(currentTime);

        rl_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard left open by etPost before the picker appears; 0 tells
                // chooseTime to write into the start label.
                DensityUtil.hideSoftInput(context, rl_start_time);
                chooseTime(0);
            }
        });
        rl_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DensityUtil.hideSoftInput(context, rl_start_time);
                // Any non-zero type, here 1, makes chooseTime write into the end label.
                chooseTime(1);
            }
        });


        // 添加安排
        add_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order start, end, text and stop at the first failure with a
                // toast, so the progress dialog is shown only once all three are present.
                String start_time = tv_start_time.getText().toString().trim();
                if (TextUtils.isEmpty(start_time)) {
                    ToastUtils.showRoundRectToast("请选择开始时间");
                    return;
                }
                String over_time = tv_over_time.getText().toString().trim();
                if (TextUtils.isEmpty(over_time)) {
                    ToastUtils.showRoundRectToast("请选择结束时间");
                    return;
                }

                String task_text = etPost.getText().toString().trim();
                if (TextUtils.isEmpty(task_text)) {
                    ToastUtils.showRoundRectToast("请输入您要发布的内容");
                    return;
                }
                // Shown here and dismissed only in the request callbacks, so every outcome of
                // addTask must dismiss it.
                cloudProgressDialog.show();
                addTask(task_text, start_time, over_time);
            }
        });

    }

    // 选择时间
    private void chooseTime(final int type) {
        // Each call builds a new picker through TimePickerUtils, passing the previous pvTime in,
        // and keeps the value initDate returns as the new pvTime before showing it.
        pvTime = new TimePickerUtils(pvTime, context, new OnTimeSelectListener() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onTimeSelect(Date date, View v) {
                // A null date leaves both labels unchanged. Otherwise the date is formatted as a
                // four-digit year, two-digit month and two-digit day joined by hyphens, and type
                // picks the label: 0 writes the start label, any other value the end label.
                if (date != null) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String time = formatter.format(date);
                    if (type == 0) {
                        tv_start_time.setText(time);
                    } else {
                        tv_over_time.setText(time);
                    }
                }
            }
        }).initDate();
        pvTime.show();
    }

    // 添加任务
    private void addTask(String task_text, String start_time, String over_time) {
        maps = new HashMap<>();
        maps.put("user_id", user_id);
        // The type is fixed at 2 for tasks added from this screen.
        maps.put("type", "2");
        maps.put("token", token);
        maps.put("work", task_text);
        // Date keys are added only when non-empty. The click handler already rejects empty values,
        // so both dates are always sent from that path.
        if (!TextUtils.isEmpty(start_time)) {
            maps.put("start_date", start_time);
        }
        if (!TextUtils.isEmpty(over_time)) {
            maps.put("end_date", over_time);
        }

        RequestUtils.add_work_must(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Dismissed before parsing, so the dialog closes whether the body parses or
                // throws.
                cloudProgressDialog.dismiss();
                try {
                    // A body that is not JSON, or lacks the code or msg key, throws and ends in
                    // the catch below, which shows the exception message.
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        // On code 200 the data field is read as a string and forwarded as the
                        // mwork_id extra. This screen is not finished, so returning from the user
                        // list shows the form still filled.
                        String mWork_id = jsonObject.getString("data");
                        // 跳转人员选择界面
                        Intent intent = new Intent(context, ChooseUserListActivity.class);
                        intent.putExtra("mwork_id", mWork_id);
                        startActivity(intent);
                    } else {
                        // Any non-200 code shows the server msg and keeps the form for another
                        // try.
                        ToastUtils.showRoundRectToast(msg);
                    }
                } catch (Exception e) {
                    ToastUtils.showRoundRectToast(e.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                // Network and stream errors arrive here; dismissing the dialog keeps the screen
                // usable.
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
