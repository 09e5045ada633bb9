/*
 * Lets the user write a work arrangement for a given time and post it to the server. init caches
 * the token and user id. initView then fills the time label from the intent, or from the current
 * time, and wires the post button. The button checks the text, shows the progress dialog and calls
 * postData. postData's callback dismisses the dialog and parses the JSON reply, and on code 200 it
 * posts a ReturnResult and finishes.
 */
package manage.breathe.com.breatheproject;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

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

public class AddWorkPlanWriteActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_choose_time)
    RelativeLayout ll_choose_time;
    @BindView(R.id.etText)
    EditText etText;
    @BindView(R.id.ll_post)
    LinearLayout ll_post;

    String userId;
    String token;

    Map<String, String> maps;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_work_plan_write;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("工作安排写入");

        token = getToken();
        userId = getUserId_2();
        initView();
    }

    private void initView() {
        // A missing or empty time extra falls back to TimeUtils.getCurrentTime, so the label holds
        // text from getCurrentTime or the extra before anything is posted.
        String time = getIntent().getStringExtra("time");
        if (!TextUtils.isEmpty(time)) {
            tv_time.setText(time);
        } else {
            tv_time.setText(TimeUtils.getCurrentTime());
        }
        ll_choose_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        ll_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The time sent is whatever text the label shows at click time, not a separately
                // stored value, so anything that changes the label also changes work_time.
                String time = tv_time.getText().toString();
                String post_text = etText.getText().toString().trim();
                if (TextUtils.isEmpty(post_text)) {
                    ToastUtils.showRoundRectToast("请输入您要发布的内容");
                    return;
                }
                cloudProgressDialog.show();
                postData(time, post_text);
            }
        });
    }

    /**
     * Each call builds a fresh map into the maps field, and userId and token are the values cached
     * in init.
     */
    private void postData(String time, String post_text) {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        maps.put("work_time", time);
        maps.put("work", post_text);
        RequestUtils.add_Work(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                cloudProgressDialog.dismiss();
                try {
                    // Reading the body consumes it. Malformed JSON, or a missing code or msg key,
                    // throws and is reported through the catch as a toast.
                    JSONObject json = new JSONObject(responseBody.string());
                    int code = json.getInt("code");
                    String msg = json.getString("msg");
                    if (code == 200) {
                        // On success the broadcast carries fixed text rather than the server msg,
                        // which is only toasted, whereas AddTaskWorkActivity passes msg itself to
                        // ReturnResult.
                        EventBus.getDefault().post(new ReturnResult("添加安排成功"));
                        ToastUtils.showRoundRectToast(msg);
                        finish();
                    } else {
                        ToastUtils.showRoundRectToast(msg);
                    }
                } catch (Exception e) {
                    ToastUtils.showRoundRectToast(e.getMessage());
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
}
