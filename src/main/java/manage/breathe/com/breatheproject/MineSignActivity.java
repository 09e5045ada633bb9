/*
 * Lets the user edit a personal signature and send it to the server. init fills the text box from
 * an optional "sentence" intent extra, then initView adds a live character counter and the submit
 * handler. Submitting non-empty trimmed text calls alterOneSentence. On code 200 it posts a
 * ReturnResult "修改签名" event, shows the reply message and closes the screen.
 */
package manage.breathe.com.breatheproject;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ToastUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MineSignActivity extends BaseActivity {


    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etSign)
    EditText etSign;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_text_count)
    TextView tv_text_count;

    /**
     * Set in init, but alterOneSentence reads getUserId_2() and getToken() again rather than using
     * these fields.
     */
    String token, userId;

    Map<String, String> maps;

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("签名");
        token = getToken();
        userId = getUserId_2();
        // The text watcher is only added later in initView, so for a prefilled sentence the
        // counter is set here by hand. For example, a 12-character sentence shows 12, with the
        // cursor placed after the last character.
        String sentence = getIntent().getStringExtra("sentence");
        if (!TextUtils.isEmpty(sentence)) {
            etSign.setText(sentence);
            etSign.setSelection(etSign.getText().length());
            tv_text_count.setText(etSign.getText().length() + "");
        }


        initView();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_sign;
    }


    private void initView() {
        etSign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Counts the untrimmed text, spaces included, so the counter can differ from the
                // length actually sent.
                tv_text_count.setText(editable.length() + "");

            }
        });


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the trim, input made only of spaces counts as empty and just shows
                // the prompt.
                String sentence = etSign.getText().toString().trim();
                if (TextUtils.isEmpty(sentence)) {
                    ToastUtils.showRoundRectToast("请输入您的签名");
                } else {
                    cloudProgressDialog.show();
                    alterOneSentence(sentence);
                }

            }
        });


    }


    private void alterOneSentence(String sentence) {
        maps = new HashMap<>();
        maps.put("user_id", getUserId_2());
        maps.put("token", getToken());
        maps.put("sentence", sentence);
        RequestUtils.user_set_sentence(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                cloudProgressDialog.dismiss();
                try {
                    // The body is read as JSON with an integer code and a string msg. A missing
                    // key, bad JSON or a read failure lands in the catch, which shows the
                    // exception message and leaves the screen open.
                    JSONObject result = new JSONObject(responseBody.string());
                    int code = result.getInt("code");
                    String msg = result.getString("msg");
                    if (code == 200) {
                        // Listeners are told of the change before the screen finishes.
                        EventBus.getDefault().post(new ReturnResult("修改签名"));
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
