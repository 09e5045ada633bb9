/*
 * Shows the signed-in user's profile page (avatar, name, masked phone, branch, signature and rank)
 * and rows that open password, phone, feedback, rating, points and agreement screens. Profile data
 * comes from RefreshMinePresenter, which calls back onRefreshSuccess or onRefreshError. A
 * successful refresh writes every field to SPLoginUtils before updating the views. Badge dots come
 * from a separate work_red_point request in getPointData. Tapping the avatar asks for permissions
 * and opens a camera or gallery sheet; onActivityResult saves the picture and uploads it through
 * changeHead, which refreshes the profile on success. EventBus events rerun the profile and badge
 * requests between ebRegister in initUI and ebUnRegister in onDestroy.
 */
package manage.breathe.com.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.bean.LoginBean;
import manage.breathe.com.bean.WorkRedPointBean;
import manage.breathe.com.breatheproject.AllBankJiFenRankDetailActivity;
import manage.breathe.com.breatheproject.AlterPhoneActivity;
import manage.breathe.com.breatheproject.AlterPwdActivity;
import manage.breathe.com.breatheproject.IdeaBackActivity;
import manage.breathe.com.breatheproject.LeaderCommentActivity;
import manage.breathe.com.breatheproject.LeaderPingJiaActivity;
import manage.breathe.com.breatheproject.LoginActivity;
import manage.breathe.com.breatheproject.MineManagerActivity;
import manage.breathe.com.breatheproject.MineSignActivity;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.contract.ReFreshMineContract;
import manage.breathe.com.dialog.ActionSheetDialog;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.presenter.RefreshMinePresenter;
import manage.breathe.com.pullrefresh.PullRefreshLayout;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ActivityJumpTool;
import manage.breathe.com.utils.BitmapUtils;
import manage.breathe.com.utils.DialogShowUtils;
import manage.breathe.com.utils.DiglogUtils;
import manage.breathe.com.utils.GlideUtil;
import manage.breathe.com.utils.SPLoginUtils;
import manage.breathe.com.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class MineFragment extends BaseFragment implements View.OnClickListener, ReFreshMineContract.View {
    @BindView(R.id.rlManager)
    RelativeLayout rlManager;
    @BindView(R.id.rlPwd)
    RelativeLayout rlPwd;
    @BindView(R.id.rlPwdFind)
    RelativeLayout rlPwdFind;
    @BindView(R.id.rlExit)
    RelativeLayout rlExit;
    @BindView(R.id.rlPhone)
    RelativeLayout rlPhone;
    @BindView(R.id.rlIdea)
    RelativeLayout rlIdea;
    @BindView(R.id.rlLeaderComment)
    RelativeLayout rlLeaderComment;
    @BindView(R.id.rlLeader_kui)
    RelativeLayout rlLeader_kui;
    @BindView(R.id.rlJiFen)
    RelativeLayout rlJiFen;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.civIcon)
    CircleImageView civIcon;
    @BindView(R.id.conLeaderComment)
    ConstraintLayout conLeaderComment;
    @BindView(R.id.conLeader_kui)
    ConstraintLayout conLeader_kui;
    @BindView(R.id.conJiFen)
    ConstraintLayout conJiFen;
    @BindView(R.id.rlPolicy)
    RelativeLayout rlPolicy;
    @BindView(R.id.rlAgreement)
    RelativeLayout rlAgreement;
    //工作提醒小红点
    @BindView(R.id.iv_mine_manger_point)
    ImageView mIvPoint;
    //领导评语小红点
    @BindView(R.id.iv_Leader_comment_point)
    ImageView iv_Leader_comment_point;
    //审核小红点
    @BindView(R.id.iv_shenhe_point)
    ImageView iv_shenhe_point;
    //用户名字
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    //支行名字
    @BindView(R.id.tv_address)
    TextView tv_address;
    //等级图标
    @BindView(R.id.iv_level)
    ImageView iv_level;
    @BindView(R.id.iv_edit)
    ImageView iv_editSign;
    @BindView(R.id.tv_one_text)
    TextView tv_one_text;

    @BindView(R.id.refreshLayout)
    PullRefreshLayout mRefresh;

    /**
     * Created in initUI. Every profile reload goes through this one presenter, including
     * pull-to-refresh, a finished avatar upload and EventBus events, so onEvent relies on initUI
     * having run first.
     */
    RefreshMinePresenter minePresenter;

    //获取小红点
    Map<String, String> maps;
    @Override
    public int getRootViewId() {
        return R.layout.fragment_mine;
    }

    /**
     * Wires every row and the avatar to this fragment's onClick switch, registers for EventBus,
     * then starts the first profile refresh with the stored user id and token.
     */
    @Override
    public void initUI() {
        rlManager.setOnClickListener(this);
        civIcon.setOnClickListener(this);
        rlPwd.setOnClickListener(this);
        rlPwdFind.setOnClickListener(this);
        rlExit.setOnClickListener(this);
        rlPhone.setOnClickListener(this);
        rlLeaderComment.setOnClickListener(this);
        rlLeader_kui.setOnClickListener(this);
        rlJiFen.setOnClickListener(this);
        rlIdea.setOnClickListener(this);
        rlPolicy.setOnClickListener(this);
        rlAgreement.setOnClickListener(this);
        // Undone in onDestroy; onEvent uses minePresenter, which is created on the next line.
        ebRegister();
        minePresenter = new RefreshMinePresenter(this);
        minePresenter.refresh(getUserId(), getToken());

        //刷新
        mRefresh.setLoadMoreEnable(false);
        // Pull-down reloads the profile, and onRefreshSuccess or onRefreshError must call
        // finishRefresh to stop the spinner. Load-more is disabled, and if it fires anyway it is
        // closed at once with false.
        mRefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullRefreshLayout pullRefreshLayout) {
                minePresenter.refresh(getUserId(), getToken());
            }

            @Override
            public void onLoadMore(PullRefreshLayout pullRefreshLayout) {
                mRefresh.finishLoadMore(false);
            }
        });

        //修改我的签名
        iv_editSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The signature is read from the value saved by the last successful refresh,
                // falling back to an empty string, and passed under the key sentence. onEvent
                // reloads the profile when a 修改签名 event arrives.
                String sentence = SPLoginUtils.getString("sentence", "");
                Intent intent=new Intent(context,MineSignActivity.class);
                intent.putExtra("sentence", sentence);
                startActivity(intent);
            }
        });
    }
    /**
     * 修改我的签名
     */
    private void showAleterDiglog(String text) {
        // Inflates the one-line edit layout, shows it through DiglogUtils and pre-fills the field
        // with the given text. The cursor is placed after the last character.
        View view= LayoutInflater.from(context).inflate(R.layout.show_one_text_layout,null);
        final AlertDialog diglogs = DiglogUtils.showDiglogs(context, view);
        TextView tv_title = view.findViewById(R.id.tv_title);
        EditText et_group = view.findViewById(R.id.etGroup);
        Button btnSubmit = view.findViewById(R.id.btnSubmit);
        Button btnCacel = view.findViewById(R.id.btnCacel);
        tv_title.setText("修改我的一句话");
        btnSubmit.setText("修改");
        et_group.setText(text);
        et_group.setSelection(et_group.getText().length());
        //取消
        btnCacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diglogs.dismiss();
            }
        });
        //修改
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed first, so spaces alone count as empty. Empty input shows a
                // toast and keeps the dialog open; non-empty input only closes it.
                String textEdit = et_group.getText().toString().trim();
                if (TextUtils.isEmpty(textEdit)) {
                    ToastUtils.showRoundRectToast("请设置您的一句话吧！");
                    return;
                }
                diglogs.dismiss();
             }
        });
    }

    /**
     * Loads the badge state when the fragment sets up its data. After this, only onEvent reloads
     * the badges.
     */
    @Override
    public void initData() {
        //获取小红点
        maps = new HashMap<>();
        getPointData(getUserId(), getToken());
    }

    /**
     * Sends user_id and token to the work_red_point endpoint and sets the three badge dots from
     * the reply. A fresh map is built on each call, so the shared field holds only the latest
     * parameters.
     */
    private void getPointData(String user_id, String token) {
        maps = new HashMap<>();
        maps.put("user_id", user_id);
        maps.put("token", token);
        RequestUtils.work_red_point(maps, new Observer<WorkRedPointBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WorkRedPointBean workRedPointBean) {
                cloudProgressDialog.dismiss();
                if (workRedPointBean.code == 200) {
                    // The work badge count is the sum of two flags. For example, is_check_work 0
                    // and is_work_must 2 give 2, so the dot shows. The count is used only for
                    // ranks other than 3.
                    int allPoint = workRedPointBean.data.is_check_work + workRedPointBean.data.is_work_must;
                    // Rank 3 never sees the work dot. Instead it gets the leader-comment dot when
                    // is_user_comment is above zero and the review dot when is_check_back is above
                    // zero. Every other rank gets the reverse: those two dots are hidden and only
                    // the work dot follows allPoint.
                    if (getUrank() == 3) {
                        mIvPoint.setVisibility(View.GONE);
                        if (workRedPointBean.data.is_user_comment > 0) {
                            iv_Leader_comment_point.setVisibility(View.VISIBLE);
                        } else {
                            iv_Leader_comment_point.setVisibility(View.GONE);
                        }
                        if (workRedPointBean.data.is_check_back > 0) {
                            iv_shenhe_point.setVisibility(View.VISIBLE);
                        } else {
                            iv_shenhe_point.setVisibility(View.GONE);
                        }
                    } else {
                        iv_Leader_comment_point.setVisibility(View.GONE);
                        iv_shenhe_point.setVisibility(View.GONE);
                        if (allPoint > 0) {
                            mIvPoint.setVisibility(View.VISIBLE);
                        } else {
                            mIvPoint.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A non-200 code shows the server message and leaves all dots as they were.
                    ToastUtils.showRoundRectToast(workRedPointBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure shows the throwable's message and also leaves the dots
                // unchanged.
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * One handler for every view bound in initUI, dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlManager: {
                // Rank is read from the value saved by onRefreshSuccess, defaulting to 0. Rank 3
                // gets a permission toast and the manager screen is not opened.
                int urank = SPLoginUtils.getInt("urank", 0);
                if (urank == 3) {
                    ToastUtils.showRoundRectToast(getString(R.string.perssion_no));
                    return;
                }
                startActivity(new Intent(context, MineManagerActivity.class));
                break;
            }
            case R.id.rlPwd:
                ActivityJumpTool.change_activity(context, AlterPwdActivity.class);
                break;
            case R.id.rlPwdFind:
                // Password recovery is not done in the app. A notice tells the user to contact the
                // head-office administrator, and its confirm button has an empty handler.
                DialogShowUtils.diglogsetTitle(context, "温馨提示", "内部系统，为安全起见，请直接联系总行管理员进行密码重置，谢谢！")
                        .setNegativeButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                break;
            case R.id.rlExit:
                exitLogin();
                break;
            case R.id.rlPhone:
                ActivityJumpTool.change_activity(context, AlterPhoneActivity.class);
                break;
            case R.id.civIcon:
                // All four permissions must be granted before the camera and gallery sheet
                // appears. If any is denied, the denied names are listed in a toast and nothing
                // else happens.
                Acp.getInstance(context).request(new AcpOptions.Builder().setPermissions(Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA
                ).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        showDiglog();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.showRoundRectToast(permissions.toString()+getString(R.string.perssion_no_toast));
                    }
                });
                break;
            case R.id.rlLeaderComment:
                startActivity(new Intent(context, LeaderPingJiaActivity.class));
                break;
            case R.id.rlLeader_kui:
                startActivity(new Intent(context, LeaderCommentActivity.class));
                break;
            //积分排名
            case R.id.rlJiFen: {
                // Opens the points ranking for the user's own bank and user id, with the label
                // text 我的积分 passed as mine_jifen.
                Intent intent = new Intent(context, AllBankJiFenRankDetailActivity.class);
                intent.putExtra("bank_id", getBankId());
                intent.putExtra("look_user_id", getUserId());
                intent.putExtra("mine_jifen", "我的积分");
                startActivity(intent);
                break;
            }
            case R.id.rlIdea:
                //意见反馈
                startActivity(new Intent(context, IdeaBackActivity.class));
                break;
            case R.id.rlPolicy:
                //这里是跳转到隐私政策
                ActivityJumpTool.startWebViewActivity(context,"http://app-host.example/index.php/index/Agreement/ysxy","隐私政策","");
                break;
            case R.id.rlAgreement:
                //这里是跳转到用户协议
                ActivityJumpTool.startWebViewActivity(context,"http://app-host.example/index.php/index/agreement/fwxy","用户协议","");
                break;
            default:
                break;
        }
    }
    /**
     * The sheet uses setCancelable(false) together with setCanceledOnTouchOutside(true). Each item
     * starts an activity for result, and the picture comes back in onActivityResult.
     */
    private void showDiglog() {
        new ActionSheetDialog(context)
                .builder()
                .setTitle("选择方式")
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                //拍照
                                camera();
                            }
                        })
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                //相册选择
                                chooseCe();
                            }
                        }).show();
    }

    /**
     * In this confirmation dialog, 确定 clears the Login_data preferences and opens LoginActivity
     * without finishing anything here, and 取消 has an empty handler.
     */
    private void exitLogin() {
        DialogShowUtils.showMyAlertDialog(context).builder()
                .setTitle("温馨提示")
                .setMsg("是否退出登录？")
                .setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SPLoginUtils.clearData(context, "Login_data");
                        startActivity(new Intent(context, LoginActivity.class));
                    }
                }).setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }
    /**
     * Request codes that onActivityResult compares to tell which picker returned: gallery is 1,
     * camera 2 and cutting 3.
     */
    private static final int IMAGE = 1;
    /**
     * 请求相册
     */
    private static final int PHOTO_REQUEST_GALLERY = 1;
    /**
     * 请求相机
     */
    private static final int PHOTO_REQUEST_CAREMA = 2;
    /**
     * 请求截图
     */
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 3;
    /**
     * 拍照
     **/
    public void camera() {
        // Without EXTRA_OUTPUT the camera app returns only a small thumbnail Bitmap in the result
        // extras under data, which onActivityResult reads. The capture starts only when external
        // storage is mounted, because the result is later written there.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            startActivityForResult(intent, PHOTO_REQUEST_CAREMA);// 采用ForResult打开
        } else {
            Toast.makeText(
                    context,
                    "未找到存储卡，无法存储照片！",
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * 相册
     */
    private void chooseCe() {
        // Picks from the shared image collection. The result carries a content Uri that
        // onActivityResult resolves to a file path.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }
    /**
     * Stops the pull spinner first in every case. On code 200 it saves all profile fields to
     * SPLoginUtils and then updates the header; otherwise it shows the server message.
     */
    @Override
    public void onRefreshSuccess(LoginBean bean) {
        mRefresh.finishRefresh();
        if (bean.code == 200) {
            String headimg = bean.data.headimg;
            String name = bean.data.name;
            String phone = bean.data.phone;
            String bankname = bean.data.bankname;
            String rankname = bean.data.rankname;
            int urank = bean.data.urank;
            String bankid = bean.data.bankid;
            String user_token = bean.data.user_token;
            String user_id = bean.data.user_id;
            String last_login_time = bean.data.last_login_time;
            String user_state = bean.data.user_state;
            //个性签名
            String sentence = bean.data.sentence;
            int is_pwd = bean.data.is_pwd;
            //存到sp
            SPLoginUtils.setString("name", name);
            SPLoginUtils.setString("headimg", headimg);
            SPLoginUtils.setString("phone", phone);
            SPLoginUtils.setString("bankname", bankname);
            SPLoginUtils.setString("rankname", rankname);
            SPLoginUtils.setInt("urank", urank);
            SPLoginUtils.setString("bankid", bankid);
            SPLoginUtils.setString("user_id", user_id);
            SPLoginUtils.setString("user_token", user_token);
            SPLoginUtils.setString("last_login_time", last_login_time);
            SPLoginUtils.setString("user_state", user_state);
            //个性签名
            SPLoginUtils.setString("sentence", sentence);
            //是否绑定密码
            SPLoginUtils.setInt("is_pwd", is_pwd);
            // Each view is updated only when its value is non-empty, so an empty field keeps the
            // previous text or image instead of clearing it.
            if (!TextUtils.isEmpty(headimg)) {
                GlideUtil.getInstance().setImageCircle(context, headimg, true, civIcon);
            }
            if (!TextUtils.isEmpty(name)) {
                tv_user_name.setText(name);
            }
            if (!TextUtils.isEmpty(phone)) {
                // Masks the phone by keeping its first three characters and everything from index
                // 7 on, so 12345678901 becomes 123****8901. Both substrings need the number to
                // have at least seven characters.
                String pre = phone.substring(0, 3);
                String last = phone.substring(7, phone.length());
                String xingxing = pre + "****" + last;
                tvPhone.setText(xingxing);
            }
            if (!TextUtils.isEmpty(bankname)) {
                tv_address.setText(bankname);
            }
            if (!TextUtils.isEmpty(sentence)) {
                tv_one_text.setText(sentence);
            }
            // Rank 1 gets the level-one icon and loses the leader-comment, leader-feedback and
            // points sections. Rank 2 and any other value show all three sections and differ only
            // in the icon.
            if (urank == 1) {
                iv_level.setImageResource(R.drawable.one_manager_level);
                //隐藏三个功能
                conLeaderComment.setVisibility(View.GONE);
                conLeader_kui.setVisibility(View.GONE);
                conJiFen.setVisibility(View.GONE);
            } else if (urank == 2) {
                iv_level.setImageResource(R.drawable.two_manager_level);
                //显示三个功能
                conLeaderComment.setVisibility(View.VISIBLE);
                conLeader_kui.setVisibility(View.VISIBLE);
                conJiFen.setVisibility(View.VISIBLE);
            } else {
                iv_level.setImageResource(R.drawable.mine_user_level);
                //显示三个功能
                conLeaderComment.setVisibility(View.VISIBLE);
                conLeader_kui.setVisibility(View.VISIBLE);
                conJiFen.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtils.showRoundRectToast(bean.msg);
        }

    }

    @Override
    public void onRefreshError() {
        // Also stops the spinner, so a failed pull does not leave it running.
        mRefresh.finishRefresh();
        ToastUtils.showRoundRectToast(getResources().getString(R.string.load_failed));
    }

    /**
     * Reused by each upload. Both lists are cleared before being filled, so after changeHead they
     * hold only the latest image path and File.
     */
    List<String> datasImg = new ArrayList<>();
    List<File> files = new ArrayList<>();
    /**
     * Uploads one image as the new avatar in a multipart request, with user_id and token as text
     * parts and the file as part headimg of type image/jpeg. The progress dialog shown here is
     * closed on every outcome: success, non-200 code, parse failure and network error.
     */
    private void changeHead(String postImagePath){
        String userId = getUserId();
        String token = getToken();
        cloudProgressDialog.show();
        datasImg.clear();
        datasImg.add(postImagePath);
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("user_id", convertToRequestBody(userId));
        map.put("token", convertToRequestBody(token));
        // parts is sized to datasImg, which holds exactly one path here, so the loop fills only
        // index 0.
        MultipartBody.Part[] parts = new MultipartBody.Part[datasImg.size()];
        int i = 0;
        files.clear();
        for (String photo : datasImg) {
            File file = new File(photo);
            files.add(file);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            MultipartBody.Part multiBody = MultipartBody.Part.createFormData("headimg", file.getName(), requestBody);
            parts[i] = multiBody;
            i++;
        }
        RequestUtils.uploadImages(map, parts, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // The reply is parsed as JSON with code, msg and, on success, the new image
                    // address in data. A missing key or an unreadable body goes to the catch
                    // block.
                    JSONObject object = new JSONObject(responseBody.string());
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 200) {
                        final String headimg = object.getString("data");
                        // UI changes are posted through the activity's runOnUiThread, so views are
                        // touched on the main thread whichever thread delivers onNext.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cloudProgressDialog.dismiss();
                                //上传成功修改SP
                                SPLoginUtils.setString("headimg", headimg);
                                // The new address is stored and shown at once, and the refresh
                                // below then reloads the rest of the profile.
                                GlideUtil.getInstance().setImageCircle(context, headimg, true, civIcon);
                                ToastUtils.showRoundRectToast(msg);
                                //刷新MineFragment界面
                                minePresenter.refresh(userId, getToken());
                            }
                        });
                    } else {
                        //上传失败
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showRoundRectToast(msg);
                                cloudProgressDialog.dismiss();
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cloudProgressDialog.dismiss();
                            ToastUtils.showRoundRectToast(getString(R.string.data_error));
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(getString(R.string.data_error));
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Wraps a plain string as a text/plain part for the multipart map.
     */
    private RequestBody convertToRequestBody(String param) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), param);
        return requestBody;
    }
    /**
     * Handles three status strings. 登录成功 reloads the profile and the badges, 隐藏小红点 reloads only
     * the badges, and 修改签名 reloads only the profile; any other status is ignored. getStatus must
     * not return null, because equals is called on its result.
     */
    @Subscribe
    public void onEvent(ReturnResult returnResult) {
        if (returnResult.getStatus().equals("登录成功")) {
            minePresenter.refresh(getUserId(), getToken());
            getPointData(getUserId(),getToken());
        }else if (returnResult.getStatus().equals("隐藏小红点")){
            getPointData(getUserId(),getToken());
        }else if (returnResult.getStatus().equals("修改签名")){
            minePresenter.refresh(getUserId(), getToken());
        }
    }
    /**
     * Routes the picker result by request code. Each branch ignores cancelled results and null
     * data, and each accepted picture ends in changeHead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册选择
        if (requestCode == PHOTO_REQUEST_GALLERY) {//相册返回的图片
            if (requestCode == PHOTO_REQUEST_GALLERY && resultCode == getActivity().RESULT_OK && null != data) {
                // The gallery Uri is turned into a real file path, and the file at that path is
                // compressed through compressBySize with 1000 and 800.
                Uri selectedImage = data.getData();
                Bitmap bitmap = null;
                //根据URI获取真实的路径，再根据路径获取压缩的Bitmap
                String realFilePath = BitmapUtils.getRealFilePath(context, selectedImage);
                //压缩图片
                bitmap = BitmapUtils.compressBySize(realFilePath, 1000, 800);
                // The file name is the current time in milliseconds plus .jpg, so each pick gets a
                // new name.
                String fileName = System.currentTimeMillis() + ".jpg";
                if (bitmap != null) {
                    //输入要保存的文件名
                    BitmapUtils.saveImageToBenDi(context, bitmap, fileName, "photos");
                }
                // The upload path is rebuilt from the external storage root, the photos folder and
                // the same name, so it must match the place where saveImageToBenDi writes the
                // file.
                String bendiPath = Environment.getExternalStorageDirectory().getPath() + "/photos/" + fileName;
                //上传头像
                changeHead(bendiPath);
            }
        }
        //拍照返回
        else if (requestCode == PHOTO_REQUEST_CAREMA) {//相机返回的图片
            if (resultCode == getActivity().RESULT_OK && null != data) {
                // Storage is checked again here because it may have been unmounted while the
                // camera was open. In that case the method returns before saving or uploading.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    ToastUtils.showRoundRectToast("SD卡不可用");
                    return;
                }
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                String fileName = System.currentTimeMillis() + ".jpg";
                if (bitmap != null) {
                    //输入要保存的文件名
                    BitmapUtils.saveImageToBenDiAll(context, bitmap, fileName, "cameraImg");
                }
                // Follows the same rule as the gallery branch: the path must match where
                // saveImageToBenDiAll writes into the cameraImg folder.
                String bendiPath = Environment.getExternalStorageDirectory().getPath() + "/cameraImg/" + fileName;
                //上传头像
                changeHead(bendiPath);

            }
        }
        //图片截取
        else if (requestCode == REQUEST_SMALL_IMAGE_CUTTING) {
            if (resultCode == getActivity().RESULT_OK && null != data) {
                // The cropped result is uploaded from its resolved path without compression or a
                // local copy.
                Uri selectedImage = data.getData();
                //根据URI获取真实的路径
                String realFilePath = BitmapUtils.getRealFilePath(context, selectedImage);
                //上传头像
                changeHead(realFilePath);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with ebRegister in initUI, so no events reach this fragment after it is destroyed.
        ebUnRegister();
    }
}
