/*
 * Collects one line of required-work text, submits it to the server and closes on success. init
 * caches the rank, token and user id and wires the post button. The button checks the text, shows
 * the progress dialog and calls addTask. addTask's response callback dismisses the dialog and
 * parses the JSON reply, and on code 200 it broadcasts a ReturnResult over EventBus before
 * finishing.
 */
package manage.breathe.com.breatheproject;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ToastUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AddTaskWorkActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etPost)
    EditText etPost;
    @BindView(R.id.ll_post)
    LinearLayout ll_post;

    String start_date;
    String end_date;
    Map<String, String> maps;
    int urank;
    String token;
    String user_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_task_work;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("必要工作创建");
        // mwork_id stays a local that the click listener captures, and getStringExtra gives null
        // when the extra is absent, so that null is what addTask receives.
        String mwork_id = getIntent().getStringExtra("mwork_id");
        start_date = getIntent().getStringExtra("start_date");
        end_date = getIntent().getStringExtra("end_date");
        urank = getUrank();
        token = getToken();
        user_id = getUserId_2();
        ll_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tast_text = etPost.getText().toString().trim();
                if (TextUtils.isEmpty(tast_text)) {
                    ToastUtils.showRoundRectToast("请输入你要工作的内容");
                    return;
                }
                // The dialog is shown before the request and dismissed in both onNext and onError,
                // so any new path that ends the request must dismiss it too.
                cloudProgressDialog.show();
                addTask(tast_text, mwork_id);
            }
        });
    }

    private void addTask(String tast_text, String mwork_id) {
        maps = new HashMap<>();
        maps.put("user_id", user_id);
        // The token is read again through getToken here, while user_id uses the value cached in
        // init.
        maps.put("token", getToken());
        maps.put("type", "3");
        maps.put("work", tast_text);
        // Rank 1 sends only the date range, adding each date only when it is non-empty, so missing
        // dates are left out rather than sent blank. Every other rank sends mwork_id instead and
        // no dates.
        if (urank == 1) {
            if (!TextUtils.isEmpty(start_date)) {
                maps.put("start_date", start_date);
            }
            if (!TextUtils.isEmpty(end_date)) {
                maps.put("end_date", end_date);
            }
        } else {
            maps.put("mwork_id", mwork_id);
        }
        RequestUtils.add_work_must(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                cloudProgressDialog.dismiss();
                try {
                    // string() consumes the response body, so it is read only once. A body that is
                    // not JSON, or one missing the code or msg key, throws and lands in the catch,
                    // which toasts the exception message.
                    JSONObject json = new JSONObject(responseBody.string());
                    int code = json.getInt("code");
                    String msg = json.getString("msg");
                    if (code == 200) {
                        EventBus.getDefault().post(new ReturnResult(msg));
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
