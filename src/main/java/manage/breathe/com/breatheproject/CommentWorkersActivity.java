/*
 * Lets the user write a comment about another user and sends it with
 * RequestUtils.work_add_comment. The target user and date come from the launching intent as
 * look_user_id and this_date. The text box shows a live character count, and the submit button
 * checks for non-empty text before calling comment. On code 200 a ReturnResult event is posted and
 * only this screen closes; other responses leave it open and show the message.
 */
package manage.breathe.com.breatheproject;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

public class CommentWorkersActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etComent)
    EditText etComent;
    @BindView(R.id.tv_text_count)
    TextView tv_text_count;
    @BindView(R.id.ll_choose_time)
    LinearLayout ll_choose_time;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_submit)
    LinearLayout ll_submit;

    String look_user_id;
    String this_date;

    String token;
    String userId;
    Map<String, String> maps;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_workers;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("员工点评");
        // Either extra may be absent. A missing this_date leaves tv_time blank and is left out of
        // the request.
        look_user_id = getIntent().getStringExtra("look_user_id");
        this_date = getIntent().getStringExtra("this_date");

        tv_time.setText(this_date);

        token = getToken();
        userId = getUserId_2();

        initView();
    }

    private void initView() {
        etComent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw text, spaces included, while submit sends the trimmed text: "  ab
                // " shows 5 but sends "ab".
                tv_text_count.setText(s.length() + "");
            }
        });

        ll_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputComent = etComent.getText().toString().trim();

                // Text made only of spaces trims to empty and is rejected without a request.
                if (TextUtils.isEmpty(inputComent)) {
                    ToastUtils.showRoundRectToast("请输入你要评论的内容");
                    return;
                }

                cloudProgressDialog.show();
                comment(this_date, inputComent);

            }
        });


    }

    /***
     * 点评员工工作
     */
    private void comment(String this_date, String comment) {
        // The this_date parameter shadows the field but is given the field's value. type is always
        // sent as "2", and this_date is added only when non-empty.
        maps = new HashMap<>();
        maps.put("token", token);
        maps.put("user_id", userId);
        maps.put("look_user_id", look_user_id);
        if (!TextUtils.isEmpty(this_date))
            maps.put("this_date", this_date);
        maps.put("type", "2");
        maps.put("comment", comment);
        RequestUtils.work_add_comment(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // The dialog is dismissed before parsing, so it closes whether or not the response
                // is good. Read or JSON errors fall to the catch and show as a toast.
                cloudProgressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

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
                // Network or stream errors also close the dialog and leave the entered text
                // untouched.
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
