/*
 * Lists the user's required work items and lets the user add a task to an item, mark an item
 * finished or unfinished, or delete it. Each action calls a RequestUtils endpoint with token and
 * user_id. A success answer triggers getData, which reloads the whole list into the shared
 * dataList. The shared cloudProgressDialog is shown before each request and dismissed in onNext or
 * onError. A ReturnResult event from the EventBus also reloads the list while the page is
 * registered.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import manage.breathe.com.adapter.StaffNecessaryWorkAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.MustWorkDetailBean;
import manage.breathe.com.dialog.MyAlertDialog;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.DialogShowUtils;
import manage.breathe.com.utils.ToastUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 员工必要工作内容页面
 */
public class StaffNecessaryWorkActivity extends BaseActivity {


    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;
    String token;
    String userId;
    /**
     * Reassigned to a fresh map by every request method, so keys from an earlier request, such as
     * mwork_id, never carry into the next one.
     */
    Map<String, String> maps;
    /**
     * The adapter holds this same list instance, so it is refilled in place with clear and addAll
     * rather than replaced.
     */
    List<MustWorkDetailBean.MustWorkDetailInfo> dataList;
    StaffNecessaryWorkAdapter staffNecessaryWorkAdapter;


    @Override
    protected void init(Bundle savedInstanceState) {

        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("必要工作内容");
        // Paired with ebUnRegister in onDestroy; registration is what lets onEvent receive
        // ReturnResult events.
        ebRegister();
        token = getToken();
        userId = getUserId_2();
        // Must exist before initView, because the adapter is built around this list reference.
        dataList = new ArrayList<>();
        initView();
        cloudProgressDialog.show();
        getData();

    }


    /**
     * 初始化视图
     */
    private void initView() {
        // dataList is passed by reference, so later changes appear after notifyDataSetChanged.
        staffNecessaryWorkAdapter = new StaffNecessaryWorkAdapter(context, dataList,100000);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(linearLayoutManager);
        recyItems.setAdapter(staffNecessaryWorkAdapter);
        recyItems.setNestedScrollingEnabled(false);

        //添加任务
        staffNecessaryWorkAdapter.setOnItemAddTaskListener(new StaffNecessaryWorkAdapter.OnItemAddTaskListener() {
            @Override
            public void onItemAddTaskClick(View view, int position) {
                // The position indexes dataList directly; this is valid because the adapter shows
                // the same list.
                String id = dataList.get(position).mwork_id;
                Intent intent = new Intent(context, AddTaskWorkActivity.class);
                intent.putExtra("mwork_id", id);
                startActivity(intent);
            }
        });


        //完成工作
        staffNecessaryWorkAdapter.setOnItemFinishTaskListener(new StaffNecessaryWorkAdapter.OnItemFinishTaskListener() {
            @Override
            public void onItemFinishTaskClick(View view, int status, String mwork_id) {
                // Status 0 selects the "finish work?" message (type 1) and any other status
                // selects "cancel finish?" (type 2). Both confirm through goFinish with the same
                // endpoint; type only changes the text.
                if (status == 0) {
                    showFinishDiglog(mwork_id, 1);
                } else {
                    showFinishDiglog(mwork_id, 2);
                }
            }


        });

        //删除
        staffNecessaryWorkAdapter.setOnDelClickListener(new StaffNecessaryWorkAdapter.OnItemDelClickListener() {
            @Override
            public void onItemDelClick(View view, int position, String mwork_id) {
                showDeleteDiglog(mwork_id);
            }
        });
    }


    /**
     * 完成
     */
    private void showFinishDiglog(final String mwork_id, int type) {
        MyAlertDialog myAlertDialog = DialogShowUtils.showMyAlertDialog(context);
        myAlertDialog.builder().setTitle("温馨提示");
        if (type == 1) {
            myAlertDialog.setMsg("完成工作？");
        } else {
            myAlertDialog.setMsg("取消完成工作？");
        }
        // The negative button is labelled confirm and sends the request. The positive button is
        // labelled cancel and has an empty handler.
        myAlertDialog.setNegativeButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cloudProgressDialog.show();
                goFinish(mwork_id);
            }
        }).setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();

    }

    /**
     * 删除
     */
    private void showDeleteDiglog(final String mwork_id) {
        MyAlertDialog myAlertDialog = DialogShowUtils.showMyAlertDialog(context);
        myAlertDialog.builder().setTitle("温馨提示")
                .setMsg("删除工作？")
                .setNegativeButton("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cloudProgressDialog.show();
                        delete(mwork_id);
                    }
                }).setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * 获取数据
     */
    private void getData() {
        maps = new HashMap<>();
        maps.put("token", token);
        maps.put("user_id", userId);

        // On code 200 a null data field keeps the old rows but still notifies the adapter. Any
        // other code only shows the server message.
        RequestUtils.must_work_detail(maps, new Observer<MustWorkDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MustWorkDetailBean mustWorkDetailBean) {
                cloudProgressDialog.dismiss();
                if (mustWorkDetailBean.code == 200) {
                    List<MustWorkDetailBean.MustWorkDetailInfo> infoList = mustWorkDetailBean.data;
                    if (infoList != null) {
                        dataList.clear();
                        dataList.addAll(infoList);
                    }
                    staffNecessaryWorkAdapter.notifyDataSetChanged();

                } else {
                    ToastUtils.showRoundRectToast(mustWorkDetailBean.msg);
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
     * 完成
     */
    private void goFinish(String mwork_id) {
        maps = new HashMap<>();
        maps.put("token", token);
        maps.put("user_id", userId);
        maps.put("mwork_id", mwork_id);
        RequestUtils.finish_work_must(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                cloudProgressDialog.dismiss();
                try {
                    // string() reads the whole body. A malformed body or a missing "code" or "msg"
                    // throws into the catch, which shows the exception message.
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        // A success reloads the list from the server instead of patching one row
                        // locally, so the item's status shown is the server's.
                        getData();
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
     * 删除
     */
    private void delete(String mwork_id) {
        // Delete sends the item id under "id" instead of "mwork_id", with a fixed type of "call".
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("id", mwork_id);
        maps.put("token", token);
        maps.put("type", "call");
        RequestUtils.work_del_user(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                cloudProgressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        getData();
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
     * The tag's content is ignored, so any ReturnResult reloads the list without showing the
     * progress dialog. That includes the one TodayWorkBranchBankerPlanActivity posts when it
     * closes.
     */
    @Subscribe
    public void onEvent(ReturnResult tag) {
        getData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops later ReturnResult events from reaching a destroyed activity.
        ebUnRegister();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_necessary_work;
    }

}
