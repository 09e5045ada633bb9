/*
 * Lets the user type feedback and send it to the server. init wires the back icon to close the
 * screen, and the button to check the trimmed text, show the progress dialog and call sendText.
 * sendText builds the request map and passes an observer that dismisses the dialog and parses the
 * JSON reply. The screen closes only when the reply's code is 200.
 */
package manage.breathe.com.breatheproject;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ToastUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class IdeaBackActivity extends BaseActivity {
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.et_idea)
    EditText et_idea;
    @BindView(R.id.btn_idea)
    Button btn_idea;

    /**
     * Request parameters; a new map is built on every submit, so no values from an earlier attempt
     * carry over.
     */
    Map<String,String>maps;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_idea_back;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IdeaBackActivity.this.finish();
            }
        });

        tvTitle.setText("意见反馈");
        btn_idea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input made only of spaces counts as empty, so it is rejected with
                // a prompt before the dialog shows or any request starts.
                String text = et_idea.getText().toString().trim();
                if (TextUtils.isEmpty(text)){
                    ToastUtils.showRoundRectToast("请输入您要反馈的内容");
                    return;
                }
                // Shown here and dismissed in both onNext and onError, so either outcome of the
                // request hides it.
                cloudProgressDialog.show();
                sendText(text);
            }
        });
    }

    /**
     * Sends user_id, token and the feedback text through RequestUtils.idea_kui; the outcome
     * arrives in the observer below.
     */
    private void sendText(String text) {
        maps = new HashMap<>();
        maps.put("user_id", getUserId_2());
        maps.put("token", getToken());
        maps.put("text", text);
        RequestUtils.idea_kui(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Dismissed before parsing, so a malformed reply still hides the dialog.
                cloudProgressDialog.dismiss();
                JSONObject object = null;
                try {
                    // A failure reading the body, invalid JSON, or a missing code or msg key all
                    // land in the catch, which shows the exception message.
                    object = new JSONObject(responseBody.string());
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // Only code 200 closes the screen; any other code keeps the typed text so the
                    // user can retry, and msg is shown in both cases.
                    if (code == 200) {
                        IdeaBackActivity.this.finish();
                        ToastUtils.showRoundRectToast(msg);
                    } else {
                        ToastUtils.showRoundRectToast(msg);
                    }

                } catch (Exception e) {
                    ToastUtils.showRoundRectToast(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures end here and leave the screen open with its text.
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
