/*
 * Shows one day's call schedule for a chosen user, taken from the "datetime" and "look_user_id"
 * intent extras, as a total label, finished and unfinished counts, and a swipeable list.
 * ManagerToDayCallPresenter loads all of it in a single request with no paging, and onLoadSuccess
 * fills both the labels and the list shared with the adapter. Deleting a row asks for
 * confirmation, posts a "call"-type delete through RequestUtils.work_del_user, and on code 200
 * fetches the whole day again from the server instead of removing the row locally. The popup menu
 * leads to the follow-up record screen or sends an SMS, reading the row from listData at the
 * moment of the tap.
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

import manage.breathe.com.adapter.ManagerCallReviewLookFinishAdapter;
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

/**
 * 管理员跟完成详情
 */
public class ManagerCallReviewFinishActivity extends BaseActivity implements ManagerToDayCallContract.View {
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

    private PopupWindow mPopupWindow;
    private AnimUtil animUtil;
    private static final long DURATION = 500;
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1f;

    ManagerToDayCallPresenter callPresenter;
    /**
     * This is the adapter's own backing list, so it is updated in place with clear and addAll
     * before notifyDataSetChanged.
     */
    List<ToDayCallManagerBean.ToDayCallManagerListInfo> listData;
    ManagerCallReviewLookFinishAdapter toDayAdapter;
    /**
     * look_user_id and data_time come from the intent and are reused for the first load and for
     * each reload after a delete. data_time is also placed straight into the header label.
     */
    String token, userId, look_user_id, data_time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_call_review_finish;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("呼叫回顾");
        initView();
    }

    private void initView() {
        mPopupWindow = new PopupWindow(this);
        animUtil = new AnimUtil();

        // The extras must be read before the getData call below, since the request and the label
        // both use them.
        data_time = getIntent().getStringExtra("datetime");
        look_user_id = getIntent().getStringExtra("look_user_id");
        listData = new ArrayList<>();
        token = getToken();
        userId = getUserId_2();
        toDayAdapter = new ManagerCallReviewLookFinishAdapter(context, listData);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(manager);
        recyItems.setAdapter(toDayAdapter);
        // Nested scrolling is turned off so this list scrolls together with its parent and does
        // not take over the scroll gesture.
        recyItems.setNestedScrollingEnabled(false);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // R.drawable.custom_divider replaces the default divider drawn between the vertical rows.
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyItems.addItemDecoration(decoration);
        callPresenter = new ManagerToDayCallPresenter(this);
        callPresenter.getData(token, userId, look_user_id, data_time);
        toDayAdapter.setOnDelListener(new ManagerCallReviewLookFinishAdapter.OnItemDelListener() {
            @Override
            public void onItemDelClick(View v, int pos) {
                // log_id is read at tap time and captured for the dialog, so the delete targets
                // this row even if the list reloads while the dialog is open.
                final String log_id = listData.get(pos).log_id;
                showDelDiglog(log_id);
            }


        });

    }

    //拨打电话
    private void showCalDiglog(final String phone, String name) {
        DialogShowUtils.showMyAlertDialog(context)
                .builder()
                .setTitle("温馨提示")
                .setMsg("拨打 " + name + " ？")
                .setNegativeButton("呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Tools.callPhone(phone, context);
                    }
                })
                .setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .show();
    }




    //弹窗
    public void showPopWindow(ImageView ivButton, final int position) {
        // Works like the detail screen's popup: the content is re-inflated and the one shared
        // PopupWindow is reconfigured. The position is looked up in listData only when a menu item
        // is tapped, so it relies on the list not having changed since the popup opened.
        mPopupWindow.setContentView(LayoutInflater.from(this).inflate(R.layout.pop_add, null));
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(ivButton, -100, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleBright();
            }
        });

        TextView tv1 = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_1);
        TextView tv2 = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_2);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                String kehu_name = listData.get(position).kehu_name;
                String kh_id = listData.get(position).kh_id;
                Intent intent = new Intent(context, FollowRecordActivity.class);
                // The follow-up screen receives the customer id under the key "kehu_id", together
                // with the display name under "name".
                intent.putExtra("kehu_id", kh_id);
                intent.putExtra("name", kehu_name);
                startActivity(intent);
            }
        });

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String phone = listData.get(position).phone;
                mPopupWindow.dismiss();
                // The row's phone number is passed to ContentUtil, which opens an SMS to that
                // number.
                ContentUtil.sendSmsWithBody(context, phone);

            }
        });
    }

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

    //删除弹窗
    private void showDelDiglog(final String log_id) {
        DialogShowUtils.showMyAlertDialog(context)
                .builder()
                .setTitle("温馨提示")
                .setMsg("删除安排？")
                .setNegativeButton("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The progress dialog opens before the request is sent and is closed in
                        // onNext or onError.
                        cloudProgressDialog.show();
                        delete(log_id);
                    }
                })
                .setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .show();
    }

    /**
     * Replaced with a new map on each delete, so parameters never carry over from an earlier
     * request.
     */
    Map<String, String> maps;

    private void delete(String log_id) {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("id", log_id);
        maps.put("token", token);
        // type "call" is sent next to the row's log_id as "id", marking the record being deleted
        // as a call entry.
        maps.put("type", "call");
        RequestUtils.work_del_user(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // The dialog is dismissed before parsing, so it closes even when the body is not
                // valid JSON.
                cloudProgressDialog.dismiss();
                try {
                    // responseBody.string() reads the whole body. A JSON error, a missing "code"
                    // or "msg", or a read failure all land in the catch block and appear as a
                    // toast.
                    JSONObject object = new JSONObject(responseBody.string());
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 200) {
                        // On success the full day is requested again, so the counts and the list
                        // both reflect the server after the delete.
                        callPresenter.getData(token, userId, look_user_id, data_time);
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
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(ToDayCallManagerBean managerBean) {
        cloudProgressDialog.dismiss();
        if (managerBean.code == 200) {
            ToDayCallManagerBean.ToDayCallManagerInfo info = managerBean.data;
            // The total label is data_time followed by "日电话拜访" and the count in brackets; with a
            // count of 8 it ends in " (8)". Appending "" to each count turns it into a String, so
            // a numeric field is never passed to setText(int), which would treat it as a resource
            // id.
            tv_call_phone_count.setText(data_time + "日电话拜访" + " (" + info.count + ")");
            tv_finish_count.setText(info.finish_count + "");
            tv_no_finish_ount.setText(info.no_count + "");

            List<ToDayCallManagerBean.ToDayCallManagerListInfo> listInfo = info.list;
            // A null list leaves the previous rows on screen even though the counts above have
            // already been updated.
            if (listInfo != null) {
                listData.clear();
                listData.addAll(listInfo);
            }
            toDayAdapter.notifyDataSetChanged();
        } else {
            // On a non-200 code the server's msg is shown and the labels and list keep their
            // previous contents.
            ToastUtils.showRoundRectToast(managerBean.msg);
        }

    }

    @Override
    public void onLoadFailed(String message) {
        // Only the progress dialog and a toast are handled on failure; the labels and rows stay as
        // they were.
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(message);
    }
}
