/*
 * Shows one customer's profile and lets the user phone that customer, then hands the length of the
 * call to a follow-up screen. Most fields come from SPUtils, while the id, serial number and
 * expiry-date lists come from the customer object packed into the fragment arguments by
 * newInstance. Tapping the call row requests phone and call-log permissions, asks for
 * confirmation, registers MyPhoneListener on the TelephonyManager and dials. When the call returns
 * to idle after being off-hook, getCallRecord reads the call log on a background thread. If the
 * newest matching entry has a positive duration, it opens ManagerToDayCallActivity and posts a
 * ReturnResult event.
 */
package manage.breathe.com.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.bean.KehuDetailKeHuInfo;
import manage.breathe.com.breatheproject.ManagerToDayCallActivity;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.utils.DialogShowUtils;
import manage.breathe.com.utils.SPUtils;
import manage.breathe.com.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class UserZiLiaoFragment extends BaseFragment {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_order_sn)
    TextView tv_order_sn;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_save_money)
    TextView tv_save_money;
    @BindView(R.id.rl_call)
    RelativeLayout rl_call;
    @BindView(R.id.rl_save_money)
    RelativeLayout rl_save_money;

    @BindView(R.id.tv_expire_money)
    TextView tv_expire_money;
    @BindView(R.id.rl_expire_money)
    RelativeLayout rl_expire_money;


    /**
     * Obtained again on each confirmed call; the dialog, the listener and onDestroy all use it to
     * stop listening.
     */
    private TelephonyManager tm;//管理类
    private MyPhoneListener myPhoneListener;//要注册的内容
    /**
     * Set on off-hook and cleared on idle, so an idle state reported when no call has been picked
     * up never triggers a call-log lookup.
     */
    private boolean isCall;//电话是否在通话中
    private long firstCallTime;//接起电话时间
    /**
     * Cleared before each lookup and filled by the background thread; only its first element, the
     * newest log entry, is used.
     */
    private List<Integer> callRecordList;//通话时长记录
    KehuDetailKeHuInfo kehu_info;
    /**
     * Any non-empty value hides the call row, so this screen is view-only.
     */
    String isLook;
    String kh_id;
    String kehu_name;
    String kehu_phone;
    /**
     * Reset to 0 on each off-hook.
     */
    int costTime;//通话时长


    /**
     * initUI reads these back under the same "data" and "isLook" keys; use this factory, because
     * initUI reads kh_id from the customer object straight away.
     */
    public static UserZiLiaoFragment newInstance(KehuDetailKeHuInfo kehu_info, String isLook) {
        UserZiLiaoFragment fragment = new UserZiLiaoFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", kehu_info);
        args.putString("isLook", isLook);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_user_zi_liao;
    }

    @Override
    public void initData() {

    }

    /**
     * Name, sex, age, email, birthday and phone are read from SPUtils, not from the parcel; only
     * the id, serial number and date lists come from kehu_info.
     */
    @Override
    public void initUI() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            kehu_info = arguments.getParcelable("data");
            isLook = arguments.getString("isLook");
        }
        callRecordList = new ArrayList<>();
        kh_id = kehu_info.kh_id;
        String kehu_birthday = SPUtils.getInstance().getString("kehu_birthday");
        kehu_name = SPUtils.getInstance().getString("kehu_name");
        kehu_phone = SPUtils.getInstance().getString("kehu_phone");
        String kehu_sex = SPUtils.getInstance().getString("kehu_sex");
        String kehu_age = SPUtils.getInstance().getString("kehu_age");
        String kehu_email = SPUtils.getInstance().getString("kehu_email");
        String kehu_money_exp_date = SPUtils.getInstance().getString("money_exp_date");
        String kehu_daikuan = SPUtils.getInstance().getString("daikuan_exp_date");
        tv_name.setText(kehu_name);
        // Only the value "1" shows 男; any other value, including an empty one, shows 女.
        if (kehu_sex.equals("1")) {
            tv_sex.setText("男");
        } else {
            tv_sex.setText("女");
        }
        tv_age.setText(kehu_age + "岁");
        tv_order_sn.setText(kehu_info.kehu_sn);
        tv_email.setText(kehu_email);
        tv_birthday.setText(kehu_birthday);
        List<String> money_exp_date_array = kehu_info.money_exp_date_array;
        List<String> daikuan_exp_date_array = kehu_info.daikuan_exp_date_array;
        // Only the first date of each list is shown in the row; tapping the row opens a picker
        // over the whole list.
        if (money_exp_date_array != null && money_exp_date_array.size() > 0) {
            tv_save_money.setText(money_exp_date_array.get(0));
        }
        if (daikuan_exp_date_array!=null&&daikuan_exp_date_array.size() > 0) {
            tv_expire_money.setText(daikuan_exp_date_array.get(0));
        }
        String phone = SPUtils.getInstance().getString("kehu_phone");
        if (!TextUtils.isEmpty(phone)) {
            // Masks the middle digits: "12345678901" keeps substring(0,3) "123" and substring(7)
            // "8901", giving "123****8901".
            phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
            tv_phone.setText(phone);
        }
        if (!TextUtils.isEmpty(isLook)) {
            rl_call.setVisibility(View.GONE);
        } else {
            rl_call.setVisibility(View.VISIBLE);
        }
        rl_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialing happens only if all four permissions are granted; if any is denied, a
                // toast is shown and nothing is dialed.
                Acp.getInstance(context).request(new AcpOptions.Builder().setPermissions(
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.WRITE_CALL_LOG).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        showCalDiglog(kehu_phone);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.showRoundRectToast(getString(R.string.perssion_no_toast));
                    }
                });
            }
        });
        rl_save_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kehu_info.money_exp_date_array != null && kehu_info.money_exp_date_array.size() > 0) {
                    // An empty or null list gives a toast instead of an empty picker.
                    showChooseDiglog(kehu_info.money_exp_date_array, 1, "定期存款到期");
                } else {
                    ToastUtils.showRoundRectToast("暂无存款数据");
                }

            }
        });
        rl_expire_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the deposit row, but for the loan expiry dates.
                if (kehu_info.daikuan_exp_date_array != null && kehu_info.daikuan_exp_date_array.size() > 0) {
                    //显示贷款的到期时间
                    showChooseDiglog(kehu_info.daikuan_exp_date_array, 2, "贷款到期");
                } else {
                    ToastUtils.showRoundRectToast("暂无贷款数据");
                }
            }
        });
    }

    /**
     * Builds a one-column wheel picker over datas with black text and the given title, then shows
     * it as a full picker rather than a dialog.
     */
    private void showChooseDiglog(final List<String> datas, final int type, String title) {
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = datas.get(options1);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText(title)//标题
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setContentTextSize(15)//滚轮文字大小
                .isCenterLabel(false)
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(1, 1, 1)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss
                .isDialog(false)//设置dialog模式
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {

                    }
                })
                .build();
        // Loads the list into the wheel before show(); one list fills the only column.
        pvCustomOptions.setPicker(datas);
        pvCustomOptions.show();
    }


    /**
     * 显示呼叫客户的提示框
     */
    private void showCalDiglog(final String kehu_phone) {
        // In this dialog the call button is attached as the negative button and 取消 as the positive
        // one, which does nothing.
        DialogShowUtils.showMyAlertDialog(context).builder().setTitle("温馨提示").setMsg("是否联系客户 ？")
                .setNegativeButton("呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unregisters any listener from an earlier tap first, so repeated calls do
                        // not leave several listeners that each react to a hang-up.
                        if (tm != null && myPhoneListener != null) {
                            tm.listen(myPhoneListener, PhoneStateListener.LISTEN_NONE);
                        }
                        tm = (TelephonyManager) getActivity().getSystemService(getActivity().TELEPHONY_SERVICE);
                        myPhoneListener = new MyPhoneListener();
                        //开始监听
                        tm.listen(myPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
                        //传入电话号码
                        myPhoneListener.setPhone(kehu_phone);
                        //直接拨号
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + kehu_phone);
                        intent.setData(data);
                        context.startActivity(intent);
                    }
                }).setPositiveButton("取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops call-state callbacks once the fragment is destroyed.
        if (tm != null && myPhoneListener != null) {
            tm.listen(myPhoneListener, PhoneStateListener.LISTEN_NONE);
        }
    }


    /**
     * Tracks off-hook and idle transitions for one dialed number and starts the call-log lookup on
     * hang-up.
     */
    class MyPhoneListener extends PhoneStateListener {
        private String call_phone;

        public void setPhone(String kehu_phone) {
            call_phone = kehu_phone;
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE: // 无任何状态时（挂断）
                    // Only an idle state that follows an off-hook state counts as a finished call.
                    if (isCall) {
                        isCall = false;
                        if (tm != null && myPhoneListener != null) {
                            // Unregisters before the lookup, so one call produces one query and
                            // one follow-up screen.
                            tm.listen(myPhoneListener, PhoneStateListener.LISTEN_NONE);// 取消电话监听
                        }
                        getCallRecord(call_phone);

                    }
                    break;

                // Marks the call as active and resets costTime and firstCallTime for this call.
                case TelephonyManager.CALL_STATE_OFFHOOK: // 接起电话时
                    isCall = true;
                    costTime = 0;// 初始化通在时长
                    firstCallTime = System.currentTimeMillis();// 接起电话时的系统时间
                    break;
            }
        }
    }

    /**
     * 根据电话记录，获取通话时长
     *
     * @param call_phone
     */
    private void getCallRecord(final String call_phone) {
        // Cleared on the calling thread before the worker starts, so results from an earlier call
        // cannot be read as this one.
        callRecordList.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits one second before reading the call log.
                    Thread.sleep(1000);
                    // Selects number and duration for log rows whose number equals call_phone and
                    // whose type is "2", ordered by date, newest first.
                    @SuppressLint("WrongConstant") Cursor cursor = getActivity().getContentResolver()
                            .query(CallLog.Calls.CONTENT_URI, new String[]{
                                            CallLog.Calls.NUMBER, CallLog.Calls.DURATION},
                                    CallLog.Calls.NUMBER + "=? AND " + CallLog.Calls.TYPE + "=?",
                                    new String[]{call_phone, "2"},
                                    CallLog.Calls.DATE + " DESC");
                    while (cursor.moveToNext()) {
                        int duration = cursor.getInt(cursor
                                .getColumnIndex(CallLog.Calls.DURATION));
                        callRecordList.add(duration);
                    }
                    // Uses the newest row only: durations [45, 12] pass 45, while a newest
                    // duration of 0 opens nothing and posts no event.
                    if (callRecordList.size() > 0) {
                        int call_duration = callRecordList.get(0);
                        if (call_duration > 0) {
                            // The follow-up screen receives the duration, the customer id from the
                            // parcel and the name from SPUtils.
                            Intent intent = new Intent(context, ManagerToDayCallActivity.class);
                            intent.putExtra("call_duration", call_duration);
                            intent.putExtra("kehu_id", kh_id);
                            intent.putExtra("name",  kehu_name);
                            startActivity(intent);
                            // The event is posted only after the follow-up activity has been
                            // started, and only for a positive duration.
                            EventBus.getDefault().post(new ReturnResult("拨打电话成功"));
                        }
                    }
                    // Closed after the loop, on both the zero-duration path and the success path.
                    cursor.close();

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
