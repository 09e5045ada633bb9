/*
 * Collects a task text and a start and end date, then submits them as a work task and, on success,
 * opens ChooseBankActivity with the id the server returns. init sets the title, registers the
 * activity with ActivityCollector, reads the token and user id, and calls initView. initView seeds
 * both date labels with the current time, wires the two pickers and the submit button. Submitting
 * validates the labels and the text, shows the progress dialog and calls addTask, which sends type
 * "1" with the fields and parses the raw JSON body.
 */
package manage.breathe.com.breatheproject;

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

public class AllBankTaskPlanActivity extends BaseActivity {
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    String token, user_id;
    @BindView(R.id.etPost)
    EditText etPost;
    @BindView(R.id.add_post)
    LinearLayout add_post;
    @BindView(R.id.rl_start_time)
    RelativeLayout rl_start_time;
    @BindView(R.id.rl_end_time)
    RelativeLayout rl_end_time;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_over_time)
    TextView tv_over_time;
    private TimePickerView pvTime;
    Map<String, String> maps;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_bank_task_plan;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("工作任务布置");
        ActivityCollector.addActivity(this);
        token = getToken();
        user_id = getUserId_2();
        initView();
    }

    private void initView() {
        // Both labels start with the same current-time string, so submitting without using a
        // picker sends equal start and end dates.
        String currentTime = TimeUtils.getCurrentTime();
        tv_start_time.setText(currentTime);
        tv_over_time.setText(currentTime);
        rl_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both date rows hide the soft keyboard, measured against rl_start_time, before
                // opening the picker, so the keyboard from etPost does not cover it.
                DensityUtil.hideSoftInput(context, rl_start_time);
                chooseTime(0);
            }
        });
        rl_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DensityUtil.hideSoftInput(context, rl_start_time);
                chooseTime(1);
            }
        });
        add_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dates are read back from the labels, which are the only place picker results
                // are stored. Because the labels are seeded, the empty checks fire only if a
                // label's text is somehow empty.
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
                cloudProgressDialog.show();
                addTask(task_text, start_time, over_time);

            }
        });
    }

    /**
     * A type of 0 writes the start label and any other value writes the end label. No ordering
     * check is made between the two dates, and no request is sent until the user submits.
     */
    private void chooseTime(int type) {
        pvTime = new TimePickerUtils(pvTime, context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String str = sdf.format(date);
                    if (type == 0) {
                        tv_start_time.setText(str);
                    } else {
                        tv_over_time.setText(str);

                    }


                }


            }
        }).initDate();
        pvTime.show();
    }

    /**
     * addTask is called only from the submit handler after the empty checks, so start_date and
     * end_date are always included on that path.
     */
    private void addTask(String task_text, String start_time, String over_time) {
        maps = new HashMap<>();
        maps.put("user_id", user_id);
        maps.put("type", "1");
        maps.put("token", token);
        maps.put("work", task_text);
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
                cloudProgressDialog.dismiss();
                try {
                    // The body is read once into a JSONObject. A missing "code", "msg" or "data"
                    // key makes getInt or getString throw, which the catch below turns into a
                    // toast.
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        // On code 200 the "data" value, read as a string, is passed on as
                        // "mwork_id"; this activity stays open underneath.
                        String data = jsonObject.getString("data");

                        Intent intent = new Intent(context, ChooseBankActivity.class);
                        intent.putExtra("mwork_id", data);
                        startActivity(intent);
                    } else {
                        ToastUtils.showRoundRectToast(msg);
                    }
                } catch (Exception e) {
                    // This catch covers both reading the body and parsing the JSON, and shows the
                    // exception's message.
                    ToastUtils.showRoundRectToast(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures dismiss the dialog and show the throwable's message. The form
                // keeps what the user entered, so they can submit again.
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
