/*
 * Shows one customer's recorded details for review and submits a pass or reject decision for that
 * customer. init wires the back button, the two check boxes and the submit text, reads the
 * customer id from the "kh_id" intent extra and calls getData. The response of getData fills the
 * read-only fields and attaches the phone click handlers. The check field is shared by the check
 * boxes, the submit handler and checkout. It decides whether submitting goes straight to checkout
 * without a reason or first opens showNoPassDiglog to collect one. A successful checkout posts a
 * ReturnResult event and closes the screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.KehuDetailBean;
import manage.breathe.com.bean.KehuDetailKeHuInfo;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.DiglogUtils;
import manage.breathe.com.utils.ToastUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CustomerCheckActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvcheck)
    TextView tvcheck;
    @BindView(R.id.tv_Name)
    TextView tv_Name;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tv_Phone)
    TextView tv_Phone;
    @BindView(R.id.et_Phone_2)
    TextView et_Phone_2;
    @BindView(R.id.tProduce)
    TextView tProduce;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvWeiXin)
    TextView tvWeiXin;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.et_street)
    TextView et_street;
    @BindView(R.id.et_house)
    TextView et_house;
    @BindView(R.id.et_chengyuan)
    TextView et_chengyuan;
    @BindView(R.id.et_input_money)
    TextView et_input_money;
    @BindView(R.id.et_out_money)
    TextView et_out_money;
    @BindView(R.id.et_work_detail)
    TextView et_work_detail;
    @BindView(R.id.et_work_task)
    TextView et_work_task;
    @BindView(R.id.et_bank_money)
    TextView et_bank_money;
    @BindView(R.id.et_hobby)
    TextView et_hobby;
    @BindView(R.id.et_traffic_tool)
    TextView et_traffic_tool;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.et_other)
    TextView et_other;
    @BindView(R.id.et_Phone_3)
    TextView et_Phone_3;
    @BindView(R.id.et_Phone_4)
    TextView et_Phone_4;
    @BindView(R.id.rl_phone_2)
    RelativeLayout rl_phone_2;
    @BindView(R.id.rl_phone_3)
    RelativeLayout rl_phone_3;
    @BindView(R.id.rl_phone_4)
    RelativeLayout rl_phone_4;
    @BindView(R.id.rl_phone_1)
    RelativeLayout rl_phone_1;
    @BindView(R.id.tv_save_money)
    TextView tv_save_money;
    @BindView(R.id.tv_expire_money)
    TextView tv_expire_money;
    @BindView(R.id.check_pass)
    CheckBox check_pass;
    @BindView(R.id.check_no_pass)
    CheckBox check_no_pass;
    @BindView(R.id.line_phone_2)
    View line_phone_2;
    @BindView(R.id.line_phone_3)
    View line_phone_3;
    @BindView(R.id.line_phone_4)
    View line_phone_4;
    /**
     * Read once in init and sent with every request below.
     */
    String token;
    String userId;
    String kh_id;
    /**
     * Request parameters. getData and checkout each replace this with a new map, so keys from one
     * request never carry into the other.
     */
    Map<String, String> maps;
    /**
     * Review decision sent as is_pass: 1 for pass, 0 for not pass. Because 1 is the default,
     * submitting without touching the boxes passes the customer.
     */
    private int check = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_check;
    }


    @Override
    protected void init(Bundle savedInstanceState) {

        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        tvTitle.setText("审核信息");
        token = getToken();
        userId = getUserId_2();


        // The two boxes act as a mutually exclusive pair. Each click sets check and forces both
        // checked states, so clicking an already checked box keeps it checked instead of toggling
        // it off.
        check_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 1;
                check_pass.setChecked(true);
                check_no_pass.setChecked(false);
            }
        });
        check_no_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 0;
                check_pass.setChecked(false);
                check_no_pass.setChecked(true);
            }
        });


        tvcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejecting needs a reason, so check 0 defers the request to the dialog. Passing
                // sends at once with an empty reason, which checkout leaves out of the parameters.
                if (check == 0) {
                    showNoPassDiglog();
                } else {
                    cloudProgressDialog.show();
                    checkout("");
                }

            }
        });


        // Kept in the field because checkout later sends it as the id parameter. If the extra is
        // absent the field stays null.
        kh_id = getIntent().getStringExtra("kh_id");


        // This progress dialog is dismissed in onNext or onError of getData.
        cloudProgressDialog.show();
        getData(kh_id);
    }


    /**
     * Requests the customer's details with user_id, kh_id and token. On code 200 it copies each
     * customer attribute into its text view; any other code shows the server's msg, and a
     * transport error shows the exception message.
     */
    private void getData(String kehu_id) {
        maps = new HashMap<>();

        maps.put("user_id", userId);
        maps.put("kh_id", kehu_id);
        maps.put("token", token);

        RequestUtils.kehu_detail_info(maps, new Observer<KehuDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(KehuDetailBean kehuDetailBean) {
                // Dismissed before the code check so the dialog closes on success and on a
                // server-side failure alike.
                cloudProgressDialog.dismiss();
                if (kehuDetailBean.code == 200) {

                    final KehuDetailKeHuInfo kehu_info = kehuDetailBean.data.kehu_info;

                    tv_Name.setText(kehu_info.name);
                    // Appending "" hands setText a String whatever type age has, so the value is
                    // shown as text.
                    tvAge.setText(kehu_info.age + "");
                    // sex 1 shows male and 2 shows female. Any other value leaves tvSex with
                    // whatever text it already had.
                    if (kehu_info.sex == 1) {
                        tvSex.setText("男");
                    } else if (kehu_info.sex == 2) {
                        tvSex.setText("女");
                    }

                    tv_Phone.setText(kehu_info.phone);
                    final String phone2 = kehu_info.phone2;
                    // Only the second phone is filled, and only when non-empty. This method does
                    // not set the third and fourth phone fields or the phone rows and lines.
                    if (!TextUtils.isEmpty(phone2)) {
                        et_Phone_2.setText(phone2);
                    }

                    tProduce.setText(kehu_info.product);


                    tvEmail.setText(kehu_info.email);

                    tvWeiXin.setText(kehu_info.kehu_wx);

                    tvArea.setText(kehu_info.kehu_region);


                    address.setText(kehu_info.kehu_address);
                    et_chengyuan.setText(kehu_info.kehu_family);

                    et_input_money.setText(kehu_info.take_money);

                    et_out_money.setText(kehu_info.expend_money);


                    et_work_detail.setText(kehu_info.work_type);


                    et_work_task.setText(kehu_info.work_pos);

                    et_bank_money.setText(kehu_info.other_money);

                    et_hobby.setText(kehu_info.kehu_like);

                    et_traffic_tool.setText(kehu_info.drive_type);


                    tv_birthday.setText(kehu_info.birthday);

                    et_other.setText(kehu_info.other_info);

                    et_street.setText(kehu_info.kehu_street);
                    et_house.setText(kehu_info.kehu_house);


                    // Phone handlers are attached only after a successful load and capture
                    // kehu_info, so before that, or after a failed load, this class gives the
                    // phone no click action. The row and the number itself both open
                    // CheckLookPhoneActivity with the same phone and kh_id extras.
                    rl_phone_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, CheckLookPhoneActivity.class);
                            intent.putExtra("phone", kehu_info.phone);
                            intent.putExtra("kh_id", kehu_info.kh_id);
                            startActivity(intent);
                        }
                    });


                    tv_Phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, CheckLookPhoneActivity.class);
                            intent.putExtra("phone", kehu_info.phone);
                            intent.putExtra("kh_id", kehu_info.kh_id);
                            startActivity(intent);
                        }
                    });


                    tv_save_money.setText(kehu_info.money_exp_date);
                    tv_expire_money.setText(kehu_info.daikuan_exp_date);


                } else {
                    ToastUtils.showRoundRectToast(kehuDetailBean.msg);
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
     * Opens a dialog asking for a rejection reason. Cancel only closes it; Submit sends checkout
     * with the trimmed reason.
     */
    private void showNoPassDiglog() {
        View view = LayoutInflater.from(context).inflate(R.layout.customer_no_pass_layout, null);
        final AlertDialog dialogs = DiglogUtils.showDiglogs(context, view);

        final EditText etReson = (EditText) view.findViewById(R.id.etReson);

        Button btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        Button btnCacel = (Button) view.findViewById(R.id.btnCacel);

        btnCacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.dismiss();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = etReson.getText().toString().trim();
                // An empty or whitespace-only reason keeps the dialog open with a prompt, so a
                // rejection always reaches checkout with non-empty check_info.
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
     * Submits the review for kh_id with the current check value as is_pass and type fixed at "1",
     * adding check_info only when a reason is given. The reply is parsed by hand as JSON with code
     * and msg keys.
     */
    private void checkout(final String check_text) {

        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("id", kh_id);
        maps.put("is_pass", check + "");
        maps.put("token", token);
        maps.put("type", "1");
        // An empty check_text, as on the pass path, omits check_info entirely rather than sending
        // an empty value.
        if (!TextUtils.isEmpty(check_text)) {
            maps.put("check_info", check_text);
        }

        RequestUtils.check_work(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody body) {
                // Dismissed before parsing so a parse failure still closes the progress dialog.
                cloudProgressDialog.dismiss();
                try {
                    // A malformed body or a missing code or msg key throws JSONException, and
                    // reading the body may throw IOException. The catch below shows that
                    // exception's message instead.
                    JSONObject object = new JSONObject(body.string());
                    int code = object.getInt("code");
                    String msg = object.getString("msg");

                    if (code == 200) {
                        // On success a non-empty reason means a rejection, so a fixed rejection
                        // notice replaces the server's msg; a pass shows msg.
                        if (!TextUtils.isEmpty(check_text)) {
                            ToastUtils.showRoundRectToast("审核驳回");
                        }else {
                            ToastUtils.showRoundRectToast(msg);
                        }

                        // Posted before finish so ReturnResult subscribers learn the review is
                        // done. The event carries the same text for pass and reject.
                        EventBus.getDefault().post(new ReturnResult("审核成功"));
                        finish();
                    } else {
                        // Any code other than 200 leaves the screen open with the server's
                        // message, so the user can submit again.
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
