/*
 * Shows one day's call arrangements as a list with summary counts. The data is loaded through
 * ManagerToDayCallPresenter for the day and viewed user passed in the starting Intent. The
 * presenter answers through onStartLoading, onLoadSuccess and onLoadFailed. These toggle the
 * shared progress dialog and refill listData, the same list object the adapter was built with. Row
 * callbacks open a popup that leads to a follow-up record or an SMS, or ask to delete an
 * arrangement. A delete goes through RequestUtils.work_del_user, and on code 200 the original load
 * runs again so the rows and counts refresh.
 */
package manage.breathe.com.breatheproject;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import manage.breathe.com.presenter.ManagerToDayCallPresenter;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.AnimUtil;
import manage.breathe.com.utils.ContentUtil;
import manage.breathe.com.utils.DialogShowUtils;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.utils.Tools;
import manage.breathe.com.widgt.SlideRecyclerView;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ManagerCallPlanReviewActivity extends BaseActivity implements ManagerToDayCallContract.View{


    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_call_phone_count)
    TextView tv_call_phone_count;
    @BindView(R.id.tv_finish_count)
    TextView tv_finish_count;
    @BindView(R.id.tv_no_finish_ount)
    TextView tv_no_finish_ount;
    @BindView(R.id.recyItems)
    SlideRecyclerView recyItems;
    /**
     * Created once in initView and reused; each showPopWindow call replaces its content view and
     * its click listeners.
     */
    private PopupWindow mPopupWindow;
    /**
     * Start value, end value and length in milliseconds that toggleBright hands to AnimUtil after
     * the popup closes.
     */
    private static final long DURATION = 500L;
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1f;
    private AnimUtil animUtil;
    /**
     * token and userId come from BaseActivity; data_time is the day string from the Intent, sent
     * with every load and shown in the heading.
     */
    String token, userId,data_time;
    ManagerToDayAdapter toDayAdapter;
    /**
     * Owned by the activity and shared with toDayAdapter; it is changed in place with clear and
     * addAll and never replaced, so the adapter keeps seeing it.
     */
    List<ToDayCallManagerBean.ToDayCallManagerListInfo> listData;
    ManagerToDayCallPresenter callPresenter;
    /**
     * Request parameters for a delete, rebuilt on every delete call.
     */
    Map<String, String> maps;
    /**
     * Viewed user sent with every load; ManagerCallReviewActivity starts this screen with only the
     * datetime extra, so on that path this is null.
     */
    String look_user_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_call_plan_review;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("呼叫回顾");
        initView();
    }

    private void initView() {
        mPopupWindow = new PopupWindow(this);
        animUtil = new AnimUtil();
        // Both extras are read before the first getData call below, which sends them; either is
        // null if the sender did not put it.
        data_time = getIntent().getStringExtra("datetime");
        look_user_id = getIntent().getStringExtra("look_user_id");
        listData = new ArrayList<>();
        token = getToken();
        userId = getUserId_2();
        // The adapter gets listData itself, so rows change only through edits to that list
        // followed by notifyDataSetChanged.
        toDayAdapter = new ManagerToDayAdapter(context, listData);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(manager);
        recyItems.setAdapter(toDayAdapter);
        recyItems.setNestedScrollingEnabled(false);
        DividerItemDecoration decor = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        //先从drawable中获取高度
        decor.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyItems.addItemDecoration(decor);
        callPresenter = new ManagerToDayCallPresenter(this);
        // First load; its result arrives in onLoadSuccess or onLoadFailed.
        callPresenter.getData(token, userId, look_user_id,data_time);

        toDayAdapter.setOnItemCallListener(new ManagerToDayAdapter.OnItemCallListener() {
            @Override
            public void onItemCallClick(int position, String phone, String name) {
            }
        });

        toDayAdapter.setOnShowPopListener(new ManagerToDayAdapter.OnItemShowPopListener() {
            @Override
            public void onItemShowPopClick(ImageView view, int position) {
                showPopWindow(view, position);
            }
        });
        toDayAdapter.setOnDelListener(new ManagerToDayAdapter.OnItemDelListener() {
            @Override
            public void onItemDelClick(View view, int position) {
                // position indexes listData as it stands at tap time, so the log_id comes from the
                // row shown there after any reload.
                String log_id = listData.get(position).log_id;
                showDelDiglog(log_id);
            }
        });
    }

    /**
     * Asks before dialing: the button labelled to call runs Tools.callPhone with phone, and the
     * other button only closes the dialog.
     */
    private void showCalDiglog(String phone, String name) {
        DialogShowUtils.showMyAlertDialog(context)
                .builder()
                .setTitle("温馨提示")
                .setMsg("拨打 " + name + " ？")
                .setNegativeButton("呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tools.callPhone(phone, context);
                    }
                })
                .setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }

    /**
     * Anchors the row's action popup below the tapped image, shifted 100 pixels left, and binds
     * its two entries to the row at position.
     */
    public void showPopWindow(ImageView imageView, final int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_add, null);

        mPopupWindow.setContentView(view);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // A non-null background together with outside touch lets a tap outside the popup close it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);

        // The dismiss listener is set right after showing but before any close can happen, so
        // every dismissal runs toggleBright.
        mPopupWindow.showAsDropDown(imageView, -100, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleBright();
            }
        });
        // Looked up in the content inflated above, so each show gets listeners tied to its own
        // position.
        TextView tv_1 = mPopupWindow.getContentView().findViewById(R.id.tv_1);

        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // Opens FollowRecordActivity for the row's customer, passing kh_id under the key
                // kehu_id and kehu_name under name.
                String kehu_name = listData.get(position).kehu_name;
                String kh_id = listData.get(position).kh_id;
                Intent intent = new Intent(context, FollowRecordActivity.class);
                intent.putExtra("kehu_id", kh_id);
                intent.putExtra("name", kehu_name);
                startActivity(intent);

            }
        });

        TextView tv_2 = mPopupWindow.getContentView().findViewById(R.id.tv_2);

        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the row's phone, closes the popup, then hands the number to
                // ContentUtil.sendSmsWithBody.
                String phone = listData.get(position).phone;
                mPopupWindow.dismiss();
                ContentUtil.sendSmsWithBody(context, phone);
            }
        });
    }

    /**
     * Runs AnimUtil from START_ALPHA to END_ALPHA over DURATION. Both listeners registered here
     * have empty bodies, so only the animator itself runs.
     */
    private void toggleBright() {
        //三个参数,分别为:起始值 结束值 时长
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
        //最后,别忘了,启动动画
        animUtil.startAnimator();
    }

    /**
     * Confirms a delete. Only the button labelled delete shows the progress dialog and calls
     * delete; the other button just closes the dialog.
     */
    private void showDelDiglog(final String log_id) {
        DialogShowUtils.showMyAlertDialog(context)
                .builder()
                .setTitle("温馨提示")
                .setMsg("删除安排？")
                .setNegativeButton("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cloudProgressDialog.show();
                        delete(log_id);
                    }
                })
                .setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }

    /**
     * Sends a delete for one arrangement by its log id, with the user id, the token and type fixed
     * to call.
     */
    private void delete(String log_id) {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("id", log_id);
        maps.put("token", token);
        maps.put("type", "call");
        RequestUtils.work_del_user(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Dismissed before parsing, so the dialog closes even when the body cannot be
                // read.
                cloudProgressDialog.dismiss();
                try {
                    // The body must be JSON with an int code and a string msg. Bad JSON or a
                    // missing key lands in the catch, which shows the exception message instead.
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        // On success the same load as in initView runs again with the same user,
                        // viewed user and day, so the counts and list show the removal.
                        callPresenter.getData(token, userId,look_user_id, data_time);
                        ToastUtils.showRoundRectToast(msg);
                    } else {
                        ToastUtils.showRoundRectToast( msg);
                    }
                } catch (Exception e) {
                    ToastUtils.showRoundRectToast( e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network and stream errors also close the dialog before the error text is shown.
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast( e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onStartLoading() {
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(ToDayCallManagerBean managerBean) {
        cloudProgressDialog.dismiss();
        // Only code 200 counts as success; any other code keeps the current rows and counts and
        // shows the server msg.
        if (managerBean.code == 200) {
            ToDayCallManagerBean.ToDayCallManagerInfo data = managerBean.data;
            // Example: with data.count 5 the heading is data_time, the day label and (5);
            // finish_count and no_count are shown as plain numbers.
            tv_call_phone_count.setText(data_time+"日电话拜访 (" + data.count + ")");
            tv_finish_count.setText(data.finish_count + "");
            tv_no_finish_ount.setText(data.no_count + "");
            List<ToDayCallManagerBean.ToDayCallManagerListInfo> list = data.list;
            // A null list keeps the previous rows, though notifyDataSetChanged still runs; an
            // empty list clears them.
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
    public void onLoadFailed(String message) {
        // A failed load leaves the list and counts as they were.
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(message);
    }
}
