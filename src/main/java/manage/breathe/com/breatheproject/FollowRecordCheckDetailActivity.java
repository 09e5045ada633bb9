/*
 * Shows a single maintenance record, identified by the "log_id" extra, and lets a reviewer pass or
 * reject it. init wires the two checkboxes as an exclusive pair held in the check field and starts
 * getData. getData fills the name, times, remark, photo strip and any leader comment and reply.
 * Pressing tvcheck sends check_work straight away for a pass; a rejection first needs a written
 * reason from a dialog. A successful review posts ReturnResult("审核成功") on EventBus and closes the
 * screen.
 */
package manage.breathe.com.breatheproject;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.adapter.FollowRecordDetailImgAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.KehuFollowDetailBean;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.DiglogUtils;
import manage.breathe.com.utils.ToastUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FollowRecordCheckDetailActivity extends BaseActivity {

    /**
     * Extra keys ShowPhotosActivity is opened with, the same strings FollowRecordActivity uses.
     */
    public static final String EXTRA_PHOTOS = "extra_photos";
    public static final String EXTRA_CURRENT_ITEM = "extra_current_item";

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.etNetTime)
    TextView etNetTime;
    @BindView(R.id.recyImgs)
    RecyclerView recyImgs;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.comment_user)
    TextView comment_user;
    @BindView(R.id.ll_huifu)
    LinearLayout ll_huifu;
    //领导点评
    @BindView(R.id.comment_text)
    TextView comment_text;
    //员工回复
    @BindView(R.id.other_comment_user)
    TextView other_comment_user;
    @BindView(R.id.other_comment_text)
    TextView other_comment_text;
    @BindView(R.id.tvcheck)
    TextView tvcheck;
    /**
     * The pass and reject boxes behave like a radio pair through their click handlers, not through
     * a group.
     */
    @BindView(R.id.check_pass)
    CheckBox check_pass;
    @BindView(R.id.check_no_pass)
    CheckBox check_no_pass;


    //是否通过：1通过，0未通过
    private int check = 1;
    String userId;
    String log_id;
    String token;
    /**
     * A new map is assigned for each request, so fields from the detail query never leak into the
     * review request.
     */
    Map<String, String> maps;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_record_check_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("维护工作审核");
        token = getToken();
        userId = getUserId_2();
        log_id = getIntent().getStringExtra("log_id");
        // Each click sets check and forces both boxes into exclusive states, so re-clicking an
        // already ticked box keeps it ticked instead of clearing it.
        check_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check = 1;
                check_pass.setChecked(true);
                check_no_pass.setChecked(false);
            }
        });
        check_no_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check = 0;
                check_pass.setChecked(false);
                check_no_pass.setChecked(true);
            }
        });
        tvcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断选中状态-1是通过-0是未通过
                //如果是未通过的情况需要弹出一个框填写不通过意见
                if (check == 0) {
                    showNoPassDiglog();
                } else {
                    // A pass sends an empty reason, which checkout drops, so no check_info field
                    // is sent.
                    cloudProgressDialog.show();
                    checkout("");
                }
            }
        });
        // The dialog shown here stays up until getData's onNext or onError dismisses it.
        cloudProgressDialog.show();
        getData(log_id);
    }

    /**
     * Cancel only closes the dialog and sends nothing. Submit refuses a blank trimmed reason;
     * otherwise it closes the dialog, shows progress and sends a rejection with that reason.
     */
    private void showNoPassDiglog() {
        View view = LayoutInflater.from(context).inflate(R.layout.customer_no_pass_layout, null);
        final AlertDialog dialogs = DiglogUtils.showDiglogs(context, view);
        final EditText etReson = view.findViewById(R.id.etReson);
        Button btnSubmit = view.findViewById(R.id.btnSubmit);
        Button btnCacel = view.findViewById(R.id.btnCacel);
        btnCacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs.dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = etReson.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showRoundRectToast("请输入原因");
                    return;
                }
                dialogs.dismiss();
                cloudProgressDialog.show();
                checkout(s);
            }
        });
    }

    /**
     * Posts user_id, token and log_id to kehu_follow_detail_info. The views are filled only when
     * the reply code is 200; any other code shows the reply's msg.
     */
    private void getData(String log_id) {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        maps.put("log_id", log_id);
        RequestUtils.kehu_follow_detail_info(maps, new Observer<KehuFollowDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(KehuFollowDetailBean kehuFollowDetailBean) {
                cloudProgressDialog.dismiss();
                if (kehuFollowDetailBean.code == 200) {
                    //展示基本数据
                    tvName.setText(kehuFollowDetailBean.data.user_name);
                    tvTime.setText(kehuFollowDetailBean.data.finish_time);
                    etNetTime.setText(kehuFollowDetailBean.data.next_date);
                    tv_content.setText(kehuFollowDetailBean.data.remark);
                    //展示图片--展示领导点评
                    final ArrayList<String> images = kehuFollowDetailBean.data.images;
                    FollowRecordDetailImgAdapter followRecordDetailImgAdapter = new FollowRecordDetailImgAdapter(context, images);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyImgs.setLayoutManager(linearLayoutManager);
                    recyImgs.setAdapter(followRecordDetailImgAdapter);
                    followRecordDetailImgAdapter.setOnItemClickListener(new FollowRecordDetailImgAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(context, ShowPhotosActivity.class);
                            intent.putStringArrayListExtra(EXTRA_PHOTOS, images);
                            intent.putExtra(EXTRA_CURRENT_ITEM, position);
                            startActivity(intent);
                        }
                    });
                    //判断有没有领导点评
                    if (kehuFollowDetailBean.data.is_comment == 1) {
                        ll_comment.setVisibility(View.VISIBLE);
                        KehuFollowDetailBean.KehuFollowDetailCommentInfo commentInfo = kehuFollowDetailBean.data.comment;
                        // For a leader named X this reads "领导X 留言：".
                        comment_user.setText("领导" + commentInfo.user_name + " 留言：");
                        comment_text.setText(commentInfo.comment);
                        if (commentInfo.status == 1) {
                            other_comment_user.setVisibility(View.VISIBLE);
                            other_comment_text.setVisibility(View.VISIBLE);
                            other_comment_user.setText(commentInfo.cuser_name + "回复");
                            other_comment_text.setText(commentInfo.answer);
                        }
                    }
                } else {
                    ToastUtils.showRoundRectToast(kehuFollowDetailBean.msg);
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

    /**
     * @param check_text 如果审核不通过填写意见
     */
    private void checkout(String check_text) {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("id", log_id);
        maps.put("is_pass", check + "");
        maps.put("token", token);
        maps.put("type", "2");
        if (!TextUtils.isEmpty(check_text)) {
            maps.put("check_info", check_text);
        }
        RequestUtils.check_work(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Same reply handling as the detail load: code 200 broadcasts the result and
                // finishes, any other code shows msg, and a parse failure shows the exception
                // message.
                cloudProgressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        ReturnResult returnResult = new ReturnResult("审核成功");
                        EventBus.getDefault().post(returnResult);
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
