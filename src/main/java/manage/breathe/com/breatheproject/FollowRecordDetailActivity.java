/*
 * Shows one follow-up record, chosen by the log_id passed in the starting Intent, and lets the
 * user answer a leader's comment on it. init reads the token and user id, shows the progress
 * dialog and calls getData. The getData callback fills the text fields, the horizontal image strip
 * and the comment block. A reply typed into CommentDialog goes to sendReply, and a successful
 * reply calls getData again so the page is redrawn with the answer. Both requests share the maps
 * field, and each call replaces it with a fresh map.
 */
package manage.breathe.com.breatheproject;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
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
import manage.breathe.com.dialog.CommentDialog;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ToastUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 回访记录详情
 */
public class FollowRecordDetailActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    //填写人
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
    @BindView(R.id.ll_record)
    LinearLayout ll_record;
    @BindView(R.id.comment_text)
    TextView comment_text;
    @BindView(R.id.other_comment_user)
    TextView other_comment_user;
    @BindView(R.id.other_comment_text)
    TextView other_comment_text;

    /**
     * Holds the request parameters for the latest call; getData and sendReply each overwrite it
     * with a new map before sending.
     */
    Map<String, String> maps;
    /**
     * log_id comes from the Intent extra of the same name in init and is kept so sendReply can
     * reload the same record after a reply.
     */
    String userId, token, log_id;
    /**
     * commentDialog is the shared instance from CommentDialog.getInstance; commentDialogChild
     * holds the Dialog it builds and is only set once ll_huifu has been tapped.
     */
    CommentDialog commentDialog;
    Dialog commentDialogChild;
    /**
     * Extra keys for ShowPhotosActivity: the full image list and the index the user tapped.
     */
    public static final String EXTRA_PHOTOS = "extra_photos";
    public static final String EXTRA_CURRENT_ITEM = "extra_current_item";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_record_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("维护记录");
        commentDialog = CommentDialog.getInstance();

        token = getToken();
        userId = getUserId_2();

        log_id = getIntent().getStringExtra("log_id");

        // The progress dialog shown here is dismissed in both onNext and onError of getData.
        cloudProgressDialog.show();
        getData(log_id);
    }

    /**
     * Puts user_id, token and log_id into maps and requests the record. Every UI field is filled
     * in onNext, so sendReply calls this again after a reply to refresh the page.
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
                // Only code 200 fills the page; any other code shows the server msg as a toast and
                // leaves the views as they were.
                if (kehuFollowDetailBean.code == 200) {
                    tvName.setText(kehuFollowDetailBean.data.user_name);
                    tvTime.setText(kehuFollowDetailBean.data.finish_time);
                    etNetTime.setText(kehuFollowDetailBean.data.next_date);
                    tv_content.setText(kehuFollowDetailBean.data.remark);
                    // Final so the click listener below can pass the same list to
                    // ShowPhotosActivity.
                    final ArrayList<String> images = kehuFollowDetailBean.data.images;
                    FollowRecordDetailImgAdapter imgAdapter = new FollowRecordDetailImgAdapter(context, images);
                    LinearLayoutManager manager = new LinearLayoutManager(context);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyImgs.setLayoutManager(manager);
                    recyImgs.setAdapter(imgAdapter);

                    // With a null list the visibility of ll_record is left as laid out; an empty
                    // list hides it and a non-empty one shows it.
                    if (images!=null){
                        if(images.size() == 0){
                            ll_record.setVisibility(View.GONE);
                        }else{
                            ll_record.setVisibility(View.VISIBLE);
                        }
                    }

                    // position is the tapped index in images, so ShowPhotosActivity opens at that
                    // photo; tapping the third thumbnail, for example, sends 2.
                    imgAdapter.setOnItemClickListener(new FollowRecordDetailImgAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(context, ShowPhotosActivity.class);
                            intent.putStringArrayListExtra(EXTRA_PHOTOS,images);
                            intent.putExtra(EXTRA_CURRENT_ITEM,position);
                            startActivity(intent);
                        }
                    });

                    // The comment block is filled only when is_comment is 1; otherwise ll_comment
                    // keeps its layout visibility and no reply listener is attached.
                    if (kehuFollowDetailBean.data.is_comment == 1) {
                        ll_comment.setVisibility(View.VISIBLE);
                        final KehuFollowDetailBean.KehuFollowDetailCommentInfo comment = kehuFollowDetailBean.data.comment;
                        comment_user.setText("领导" + comment.user_name + " 留言：");
                        comment_text.setText(comment.comment);

                        // A status of 1 makes the responder name and answer visible and fills
                        // them; for other values these two views are not touched here.
                        if (comment.status == 1) {
                            other_comment_user.setVisibility(View.VISIBLE);
                            other_comment_text.setVisibility(View.VISIBLE);
                            other_comment_user.setText(comment.cuser_name + "回复");
                            other_comment_text.setText(comment.answer);
                        }

                        ll_huifu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commentDialogChild = commentDialog.onCreateDialog(context);
                                commentDialogChild.show();
                            }
                        });

                        // Each load replaces the send listener on the shared dialog, so after a
                        // reload replies use the cid of the freshly loaded comment.
                        commentDialog.setOnsendBackListener(new CommentDialog.SendBackListener() {
                            @Override
                            public void sendBack(String inputText) {
                                String reply = inputText.trim();
                                // Input is trimmed first, so whitespace-only text counts as empty,
                                // only shows the prompt toast and sends no request.
                                if (TextUtils.isEmpty(reply)) {
                                    ToastUtils.showRoundRectToast("请输入您要回复的内容");
                                    return;
                                }
                                cloudProgressDialog.show();

                                sendReply(reply, comment.cid);

                                // Closes the dialog after a fixed 2000 ms, whether or not the
                                // reply request has finished or succeeded by then.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        commentDialog.hideProgressdialog();
                                        commentDialogChild.dismiss();
                                    }
                                }, 2000);
                            }
                        });
                    }

                }else{
                    ToastUtils.showRoundRectToast(kehuFollowDetailBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Covers network or parse failure: drops the progress dialog and shows the
                // exception message.
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /** 回复领导留言 */
    private void sendReply(String reply, String cid) {
        // Sends cid and the trimmed answer along with user_id and token; the raw body is parsed
        // here as JSON with code and msg instead of through a bean.
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        maps.put("cid", cid);
        maps.put("answer", reply);

        RequestUtils.kehu_follow_reply(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                cloudProgressDialog.dismiss();
                try {
                    // responseBody.string() reads the body; a missing code or msg key, or text
                    // that is not JSON, throws into the catch, which toasts the exception message.
                    JSONObject object = new JSONObject(responseBody.string());
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // On 200 the record is reloaded with the stored log_id so the new answer
                    // appears; in either branch the server msg is shown.
                    if (code == 200) {
                        getData(log_id);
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
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
