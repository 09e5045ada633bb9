/*
 * Shows the agent's call arrangements for today and lets them call, text, delete or follow up on
 * each customer. The list comes from ManagerToDayCallPresenter through the onStartLoading,
 * onLoadSuccess and onLoadFailed callbacks, and is reloaded after a delete or when an EventBus
 * status arrives. Placing a call registers MyPhoneListener. When the phone goes off-hook and then
 * idle again, getCallRecord reads the outgoing call log for that number, and sendData uploads the
 * newest duration before FollowRecordActivity opens. The kh_id and kehu_name fields carry the
 * customer chosen before the call through to that upload. An intent carrying call_duration and
 * kehu_id triggers the same upload when the activity starts.
 */
package manage.breathe.com.breatheproject;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import manage.breathe.com.adapter.ManagerToDayAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.ToDayCallManagerBean;
import manage.breathe.com.contract.ManagerToDayCallContract;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.presenter.ManagerToDayCallPresenter;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.AnimUtil;
import manage.breathe.com.utils.ContentUtil;
import manage.breathe.com.utils.DialogShowUtils;
import manage.breathe.com.utils.TimeUtils;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.widgt.SlideRecyclerView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/*
* 今日呼叫页面
* */
public class ManagerToDayCallActivity extends BaseActivity implements ManagerToDayCallContract.View {

    /**
     * Bound by ManagerToDayCallActivity_ViewBinding; these fields are null after unbind.
     */
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.tv_call_phone_count)
    TextView tv_call_phone_count;
    @BindView(R.id.tv_finish_count)
    TextView tv_finish_count;
    @BindView(R.id.tv_no_finish_ount)
    TextView tv_no_finish_ount;
    @BindView(R.id.recyItems)
    SlideRecyclerView recyItems;
    /**
     * The adapter shares this same list instance, and every adapter callback position indexes into
     * it. It must therefore be cleared and refilled in place, never replaced with a new list.
     */
    List<ToDayCallManagerBean.ToDayCallManagerListInfo> listData;

    private static final String TAG = "MyPhoneStateListener";
    /**
     * The listener and TelephonyManager are kept so the previous listener can be stopped before a
     * new call, after a call ends, and in onDestroy.
     */
    private MyPhoneListener myPhoneListener;
    private TelephonyManager tm;
    String userId;
    String token;

    ManagerToDayAdapter toDayAdapter;
    ManagerToDayCallPresenter callPresenter;
    /**
     * Rebuilt on each delete call; only the delete request reads it.
     */
    Map<String, String> maps;

    /**
     * Only used to size the multipart array passed by sendData.
     */
    private ArrayList<String> imgs = new ArrayList<>();
    private PopupWindow mPopupWindow;

    /**
     * Start and end values, and duration in milliseconds, for the animation run in toggleBright
     * when the popup closes.
     */
    private final static float START_ALPHA = 0.7f;
    private final static float END_ALPHA = 1f;
    private final static long DURATION = 500;
    private AnimUtil animUtil;
    private long firstCallTime;
    /**
     * Set on OFFHOOK and checked on IDLE. Android reports the current state, usually IDLE, as soon
     * as a listener is registered, so this flag keeps that first report from triggering a call-log
     * read.
     */
    private boolean isCall;

    /**
     * Call durations in seconds, newest first, filled by the background query in getCallRecord;
     * cleared at the start of each read.
     */
    private List<Integer> callRecordList;
    int costTime;
    /**
     * Customer of the call in progress. These are set in onGranted before dialing and read after
     * the call ends by sendData and getCallRecord, so a later tap before the call finishes would
     * redirect the record.
     */
    String kh_id;
    String kehu_name;

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a status before closing; onEvent here ignores it, and it is the same
                // status that onBackPressed posts.
                EventBus.getDefault().post(new ReturnResult("今日呼叫"));
                finish();
            }
        });
        tvTitle.setText("今日呼叫");
        // Both lists must exist before the adapter is built and before any call-log read.
        listData = new ArrayList<>();
        callRecordList = new ArrayList<>();
        // Paired with ebUnRegister in onDestroy so that onEvent receives reload statuses.
        ebRegister();
        token = getToken();
        userId = getUserId_2();
        mPopupWindow = new PopupWindow(this);
        animUtil = new AnimUtil();
        toDayAdapter = new ManagerToDayAdapter(context, listData);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(manager);
        recyItems.setAdapter(toDayAdapter);
        recyItems.setNestedScrollingEnabled(false);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyItems.addItemDecoration(decoration);
        callPresenter = new ManagerToDayCallPresenter(this);
        // First load with two empty arguments; the same call is repeated for every later reload.
        callPresenter.getData(token, userId, "", "");

        // A missing extra yields 0, which skips this block. For example, call_duration 45 with a
        // non-empty kehu_id uploads tel_time "45" and opens FollowRecordActivity with
        // call_tel_time "45" and is_call "1", just as getCallRecord does after a tracked call.
        int call_duration = getIntent().getIntExtra("call_duration", 0);
        kh_id = getIntent().getStringExtra("kehu_id");
        kehu_name = getIntent().getStringExtra("name");
        if (
                call_duration > 0
                        && !TextUtils.isEmpty(kh_id)) {
            sendData(call_duration);
            Intent intent3 = new Intent(context, FollowRecordActivity.class);
            intent3.putExtra("kehu_id", kh_id);
            intent3.putExtra("name", kehu_name);
            intent3.putExtra("is_call", "1");
            intent3.putExtra("call_tel_time", "" + call_duration);
            startActivity(intent3);
        }

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String time = TimeUtils.geYearMonthDay();
                Intent intent2 = new Intent(context, CallArrangeAddActivity.class);
                intent2.putExtra("time", time);
                startActivity(intent2);
            }
        });
        toDayAdapter.setOnItemCallListener(new ManagerToDayAdapter.OnItemCallListener() {
            @Override
            public void onItemCallClick(int position, String phone, String name) {
                // Dialing needs CALL_PHONE, the listener needs READ_PHONE_STATE, and the later
                // query needs READ_CALL_LOG, so all are requested together before the dialog
                // appears.
                Acp.getInstance(context).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.WRITE_CALL_LOG).build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                // The customer is captured from the list at tap time so the upload
                                // after the call is attributed to this row.
                                kh_id = listData.get(position).kh_id;
                                kehu_name = listData.get(position).kehu_name;
                                showCalDiglog(phone, name);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                ToastUtils.showRoundRectToast(getString(R.string.perssion_no_toast));
                            }
                        });

            }
        });
        toDayAdapter.setOnShowPopListener(new ManagerToDayAdapter.OnItemShowPopListener() {
            @Override
            public void onItemShowPopClick(ImageView view, int position) {
                // The phone number is fixed when the popup opens; its two actions reuse it.
                String phone = listData.get(position).phone;
                showPopWindow(view, position, phone);
            }
        });
        toDayAdapter.setOnDelListener(new ManagerToDayAdapter.OnItemDelListener() {
            @Override
            public void onItemDelClick(View view, int position) {
                // Rows are deleted by their log_id, not by their customer id.
                String log_id = listData.get(position).log_id;
                showDelDiglog(log_id);
            }
        });
    }

    /**
     * In this dialog the negative button places the call and the positive button only closes.
     */
    private void showCalDiglog(final String phone, final String name) {
        DialogShowUtils.showMyAlertDialog(ManagerToDayCallActivity.this.context)
                .builder()
                .setTitle("温馨提示")
                .setMsg("是否联系客户 ？")
                .setNegativeButton("呼叫",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Stops any earlier listener first, so that only one listener
                                // reacts to call states and each call reads the log once.
                                if ((tm != null) && (myPhoneListener != null)) {
                                    tm.listen(myPhoneListener, PhoneStateListener.LISTEN_NONE);
                                }
                                tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                                myPhoneListener = new MyPhoneListener();
                                tm.listen(myPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
                                // call_phone is read only when the state returns to IDLE after
                                // OFFHOOK, so it is set before that can happen.
                                myPhoneListener.setPhone(phone);
                                // ACTION_CALL dials straight away and relies on the CALL_PHONE
                                // grant obtained in onItemCallClick.
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + phone);
                                intent.setData(data);
                                ManagerToDayCallActivity.this.context.startActivity(intent);


                            }
                        }).setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }


    /**
     * The one PopupWindow is reused for each row. Its content is inflated again on every show, so
     * the tv_1 and tv_2 click handlers always capture the current position and phone. It drops
     * down from the row's icon, shifted 100 px to the left.
     */
    public void showPopWindow(ImageView view, int position, String phone) {

        mPopupWindow.setContentView(LayoutInflater.from(this).inflate(R.layout.pop_add, null));
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(view, -100, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Each dismissal, whether by an outside touch or by either action, runs the alpha
                // animation.
                toggleBright();
            }
        });
        TextView tv1 = mPopupWindow.getContentView().findViewById(R.id.tv_1);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // These local names shadow the fields, so opening the follow record from here
                // leaves the customer of a pending call untouched.
                String kehu_name = listData.get(position).kehu_name;
                String kh_id = listData.get(position).kh_id;
                Intent intent3 = new Intent(ManagerToDayCallActivity.this.context, FollowRecordActivity.class);
                intent3.putExtra("kehu_id", kh_id);
                intent3.putExtra("name", kehu_name);
                // Unlike the post-call path, no is_call or call_tel_time extras are sent.
                startActivity(intent3);
            }
        });
        TextView tv2 = mPopupWindow.getContentView().findViewById(R.id.tv_2);
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                messageDiglog(phone);
            }
        });
    }

    private void messageDiglog(final String phone) {
        DialogShowUtils.showMyAlertDialog(context).builder().setTitle("温馨提示")
                .setMsg("是否给客户发送短信？")
                .setNegativeButton("确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ContentUtil opens the SMS sending for this number after the user
                                // confirms.
                                ContentUtil.sendSmsWithBody(context, phone);
                            }
                        }).setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * Animates a value from 0.7 to 1 over 500 ms; the update and end callbacks here apply nothing
     * to any view.
     */
    private void toggleBright() {
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
            }
        });
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
            }
        });
        animUtil.startAnimator();
    }

    private void showDelDiglog(final String log_id) {
        DialogShowUtils.showMyAlertDialog(context).builder().setTitle("温馨提示")
                .setMsg("删除安排？")
                .setNegativeButton("删除",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The progress dialog shown here is dismissed by delete's onNext
                                // or onError.
                                cloudProgressDialog.show();
                                delete(log_id);
                            }
                        }).setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * Sends type "call" with the row id. A response code of 200 reloads the list; any other code
     * only shows the server message. A body that cannot be parsed as JSON with code and msg shows
     * the exception message instead.
     */
    private void delete(String id) {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("id", id);
        maps.put("token", token);
        maps.put("type", "call");
        RequestUtils.work_del_user(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                cloudProgressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(value.string());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        callPresenter.getData(token, userId, "", "");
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

    /**
     * Runs on a new thread and waits one second after the call goes idle before querying. Only
     * outgoing entries whose stored number equals call_phone exactly are matched. CallLog's
     * default sort is newest date first, so index 0 is this call. For example, durations [30, 0,
     * 12] upload 30. If the newest is 0, as with an unanswered call, nothing is sent even when
     * older entries are positive.
     */
    private void getCallRecord(final String call_phone) {
        // Cleared on the calling thread before the worker fills it, so durations from an earlier
        // call never mix in.
        callRecordList.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    String sql = CallLog.Calls.NUMBER + "=? AND " + CallLog.Calls.TYPE + "=?";
                    String selectionArgs[] = new String[]{call_phone, CallLog.Calls.OUTGOING_TYPE + ""};
                    String order = CallLog.Calls.DEFAULT_SORT_ORDER;
                    Cursor cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls.NUMBER, CallLog.Calls.DURATION}, sql, selectionArgs, order);
                    while (cursor.moveToNext()) {
                        //通话时长
                        int durationIndex = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.DURATION));
                        callRecordList.add(durationIndex);
                    }
                    // No matching entry means no upload and no follow-up screen.
                    if (callRecordList.size() > 0) {
                        int call_duration = callRecordList.get(0);
                        if (call_duration > 0) {
                            sendData(call_duration);
                            Intent intent3 = new Intent(ManagerToDayCallActivity.this.context, FollowRecordActivity.class);
                            intent3.putExtra("kehu_id", kh_id);
                            intent3.putExtra("name", kehu_name);
                            intent3.putExtra("is_call", "1");
                            intent3.putExtra("call_tel_time", "" + call_duration);
                            startActivity(intent3);
                        }
                    }
                    cursor.close();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Uploads the call as multipart text fields, with tel_time in seconds as given. The user id
     * and token are read again rather than taken from the fields. On code 200 it posts the status
     * that onEvent turns into a list reload, so the finished counts update.
     */
    private void sendData(int int_duration) {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("user_id", convertToRequestBody(this.getUserId_2()));
        params.put("token", convertToRequestBody(this.getToken()));
        params.put("is_call", convertToRequestBody("1"));
        params.put("kh_id", convertToRequestBody(kh_id));
        params.put("tel_time", convertToRequestBody(int_duration + ""));
        // The part array has one empty slot for each entry in imgs.
        RequestUtils.add_kehu_record(params, new MultipartBody.Part[imgs.size()], new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                cloudProgressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(value.string());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        EventBus.getDefault().post(new ReturnResult("拨打电话"));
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

    @Override
    public void onStartLoading() {
        // Shown for every presenter load and dismissed by both result callbacks.
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(ToDayCallManagerBean managerBean) {
        cloudProgressDialog.dismiss();
        // Counts update only on code 200; on any other code the old rows and counts stay and the
        // message is shown.
        if (managerBean.code == 200) {
            ToDayCallManagerBean.ToDayCallManagerInfo data = managerBean.data;
            tv_call_phone_count.setText("今日电话拜访 (" + data.count + ")");
            tv_finish_count.setText("" + data.finish_count);
            tv_no_finish_ount.setText("" + data.no_count);
            List<ToDayCallManagerBean.ToDayCallManagerListInfo> list = data.list;
            // A null list keeps the previous rows, but the adapter is still notified.
            if (list != null) {
                listData.clear();
                listData.addAll(list);
            }
            toDayAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showRoundRectToast(managerBean.msg);
        }
    }

    @Override
    public void onLoadFailed(String msg) {
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(msg);
    }

    @Subscribe
    public void onEvent(ReturnResult returnResult) {
        // Two statuses cause a reload: one posted by another screen and the one sendData posts
        // after a successful upload. Any other status is ignored.
        if (returnResult.getStatus().equals("添加成功")) {
            callPresenter.getData(token, userId, "", "");
        } else if (returnResult.getStatus().equals("拨打电话")) {
            callPresenter.getData(token, userId, "", "");
        }
    }

    /**
     * Drives the post-call flow as a small state machine: OFFHOOK marks a call in progress, and
     * the next IDLE ends it and starts the call-log read. RINGING does nothing.
     */
    class MyPhoneListener extends PhoneStateListener {
        private String call_phone;

        public void setPhone(String phone) {
            this.call_phone = phone;
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    //空闲状态 没有任何活动
                    if (isCall) {
                        isCall = false;
                        // Unregisters before reading the log, so that later IDLE reports from this
                        // listener cannot start a second read or upload.
                        if ((tm != null) && (myPhoneListener != null)) {
                            tm.listen(myPhoneListener, PhoneStateListener.LISTEN_NONE);
                        }
                        getCallRecord(call_phone);
                    }
                    break;

                case TelephonyManager.CALL_STATE_RINGING:
                    //电话铃声响起的那一刻

                    break;

                case TelephonyManager.CALL_STATE_OFFHOOK:
                    //初始化 成员变量
                    isCall = true;
                    // Resets the timing fields at the moment the call connects or starts dialing.
                    costTime = 0;
                    firstCallTime = System.currentTimeMillis();
                    //在通话前，我们需要拿到第一次拨打的时间
                    break;
            }
        }
    }

    private RequestBody convertToRequestBody(String param) {
        // Each value is sent as a plain-text multipart field.
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ebUnRegister();
        // Stops the telephony listener, which would otherwise keep reacting to call states and
        // start reads and activities for an activity that has been destroyed.
        if ((tm != null) && (myPhoneListener != null)) {
            tm.listen(myPhoneListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * 监听返回键
     */
    @Override
    public void onBackPressed() {
        // Posts the same status as the back icon, so a system back and a back-icon tap notify
        // listeners in the same way.
        super.onBackPressed();
        EventBus.getDefault().post(new ReturnResult("今日呼叫"));
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound in the ViewBinding class.
        return R.layout.activity_manager_to_day_call;
    }
}
