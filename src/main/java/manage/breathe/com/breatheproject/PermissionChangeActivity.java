/*
 * Loads a user's profile, current rank, bank and the list of selectable banks, shows them, and
 * submits a changed rank and bank. getData fills the views, sets getBank_id and appends to the
 * parallel lists ListBankId and ListBankString. changeBank reads those lists to offer a bank
 * picker and overwrites getBank_id. The rank is kept only as the label text in tv_permission_text;
 * showBottomDiglog sets it, and alterData maps it back to a number for the update request. On a
 * 200 reply the screen posts a ReturnResult event and finishes.
 */
package manage.breathe.com.breatheproject;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.GetResetUserManageBean;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.DialogShowUtils;
import manage.breathe.com.utils.GlideUtil;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.widgt.RoundImageView;

import okhttp3.ResponseBody;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PermissionChangeActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
   @BindView(R.id.ll_permission)
   LinearLayout ll_permission;
    @BindView(R.id.tv_permission_text)
    TextView tv_permission_text;

    @BindView(R.id.iv_img)
    RoundImageView iv_img;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.ll_company)
    LinearLayout ll_company;
    @BindView(R.id.tv_bank_text)
    TextView tv_bank_text;
    @BindView(R.id.ll_submit)
    LinearLayout ll_submit;
    /**
     * Rebuilt in each request method, so a request never carries keys left over from the previous
     * one, such as bank_id.
     */
    Map<String, String> maps;

    String token,userId;
    String look_user_id;

    /**
     * Bank id sent on submit. It starts as the loaded user's bank and is replaced when a bank is
     * picked; alterData leaves it out of the request when it is empty.
     */
    String getBank_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission_change;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("权限异动");

        // Both lists must exist before getData runs, because its onNext appends to them and
        // changeBank reads them.
        ListBankId = new ArrayList<>();
        ListBankString = new ArrayList<>();

        token = getToken();
        userId = getUserId_2();
        look_user_id = getIntent().getStringExtra("look_user_id");
        // The progress dialog is dismissed in getData's onNext or onError, whichever arrives.
        cloudProgressDialog.show();
        getData("urank", look_user_id);
        initView();

    }

    private void initView() {

        ll_permission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomDiglog();
            }
        });


        ll_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBank();
            }
        });

        ll_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cloudProgressDialog.show();
                alterData();
            }
        });
    }


    /**
     * Parallel lists: index i in both refers to the same bank. The picker shows the names, and the
     * chosen index is looked up in the ids.
     */
    ArrayList<String> ListBankId;
    ArrayList<String> ListBankString;
    /**
     * Builds a new single-wheel picker over the bank names each time it is opened, so banks loaded
     * after an earlier opening are included.
     */
    private void changeBank() {

        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(PermissionChangeActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Skips indexes outside the names list; for example, when the bank list has not
                // loaded, its size is 0, so index 0 is rejected.
                if (options1 < 0 || options1 >= ListBankString.size()) return;
                String bank_name = ListBankString.get(options1);
                getBank_id = ListBankId.get(options1);
                tv_bank_text.setText(bank_name);
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("")// 标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setContentTextSize(20)//滚轮文字大小
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(1, 1, 1)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {//选择监听
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
        // Only the first-level list is set, so the selection arrives in options1 and options2 and
        // options3 are not used.
        pvOptions.setPicker(ListBankString);//一级选择器
        pvOptions.show();
    }


    /**
     * Opens a bottom dialog with permission_layout and wires two option views. A tap copies that
     * view's text into tv_permission_text and closes the dialog; nothing is sent until submit.
     */
    private void showBottomDiglog() {


        View view = View.inflate(context, R.layout.permission_layout, null);
        Dialog dialog = DialogShowUtils.showBottomDiglog(context, view);

        TextView textView = view.findViewById(R.id.tv_two_permission);
        TextView textView_2 = view.findViewById(R.id.tv_three_permission);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is copied as-is because alterData compares it with exact label strings;
                // layout text that matches neither of its first two labels is submitted as rank 3.
                tv_permission_text.setText(textView.getText().toString());
                dialog.dismiss();
            }
        });

        textView_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_permission_text.setText(textView_2.getText().toString());
                dialog.dismiss();
            }
        });
    }



    /**
     * Requests the user's details for the given type. In this screen it is called only from init,
     * with "urank", so the bank lists are filled once.
     */
    private void getData(String type,String look_user_id) {

        maps = new HashMap<>();
        maps.put("token", token);
        maps.put("user_id", userId);
        maps.put("set_user_id", look_user_id);
        maps.put("type",type);
        RequestUtils.get_reset_user_manage(maps,new Observer<GetResetUserManageBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetResetUserManageBean userInfoBean) {

                // Dismissed before the code is checked, so the dialog closes for both success and
                // error replies.
                cloudProgressDialog.dismiss();
                int code = userInfoBean.code;
                if (code==200){

                    GetResetUserManageBean.GetResetUserManageUserInfo getResetUserManageUserInfo =userInfoBean.data.user;
                    String headimg = getResetUserManageUserInfo.headimg;


                    GlideUtil.getInstance().setImageCrop(context, headimg, iv_img);
                    String name = getResetUserManageUserInfo.name;
                    tv_title.setText(name);
                    String job_number = getResetUserManageUserInfo.job_number;
                    tv_order.setText(job_number);
                    int urank = getResetUserManageUserInfo.urank;

                    getBank_id = getResetUserManageUserInfo.bank_id;

                    String bank_name = getResetUserManageUserInfo.bank_name;

                    // Maps the numeric rank to its label: 1 is level one, 2 is level two, and any
                    // other value, such as 0 or 5, shows level three.
                    if (urank ==1){
                        tv_permission_text.setText("一级使用者");
                    }else if (urank==2){
                        tv_permission_text.setText("二级使用者");
                    }else {
                        tv_permission_text.setText("三级使用者");
                    }

                    tv_bank_text.setText(bank_name);


                   // When the reply has no bank list, both lists stay empty and the picker has
                   // nothing to choose from.
                   List<GetResetUserManageBean.GetResetUserManageBankInfo> getResetUserManageBankInfo =userInfoBean.data.bank;
                   if (getResetUserManageBankInfo!=null){
                       for (int i =0;i<getResetUserManageBankInfo.size();i++){

                           ListBankId.add(getResetUserManageBankInfo.get(i).bank_id);
                           ListBankString.add(getResetUserManageBankInfo.get(i).bank_name);

                       }

                   }



                }else {
                    // Any code other than 200 shows the server's message and leaves the views
                    // unchanged.
                    ToastUtils.showRoundRectToast(userInfoBean.msg);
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
     * Builds and sends the rank update. The token is read again here rather than taken from the
     * field.
     */
    private void alterData() {

        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("set_user_id", look_user_id);
        maps.put("type", "set_urank");
        maps.put("token", getToken());
        // bank_id is sent only when a bank is known, from either the loaded data or the picker.
        if (!TextUtil.isEmpty(getBank_id)){
            maps.put("bank_id", getBank_id);
        }

        // Reverses the label mapping from getData: the level-one label gives "1", level two gives
        // "2", and any other text, including the level-three label, gives "3".
        String permission = tv_permission_text.getText().toString().trim();
        if ("一级使用者".equals(permission)){
            maps.put("urank", "1");
        }else if ("二级使用者".equals(permission)){
            maps.put("urank", "2");
        }else {
            maps.put("urank", "3");
        }


        RequestUtils.reset_user_manage(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                cloudProgressDialog.dismiss();
                try {
                    // The body is read as JSON with "code" and "msg". Unreadable JSON, a missing
                    // key or a failed body read throws, and the catch below shows it as a toast.
                    JSONObject object = new JSONObject(responseBody.string());
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code==200){
                        // Posted before finishing, so any EventBus subscriber to ReturnResult
                        // receives the server message for the change.
                        EventBus.getDefault().post(new ReturnResult(msg));

                        ToastUtils.showRoundRectToast(msg);

                        // Closes the screen only on success; on a failure code the screen stays
                        // open with the user's choices so they can retry.
                        finish();
                    }else {
                        ToastUtils.showRoundRectToast(msg);
                    }

                }catch (Exception e){

                    ToastUtils.showRoundRectToast(e.getMessage());

                }



            }

            @Override
            public void onError(Throwable e) {

                // Network or stream errors also close the progress dialog and show the error text.
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());

            }

            @Override
            public void onComplete() {

            }
        });

    }





}
