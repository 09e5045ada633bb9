/*
 * Loads the user list for the bank_id passed in the Intent, shows it in a RecyclerView, and lets
 * the user reset a row's password, cancel a row's account, or open the search screen. init reads
 * the token and user id, registers for events and asks the presenter for page 1. The presenter
 * reports back through onStartLoading, onLoadSuccess, onLoadMoreSuccess and onLoadFailed, which
 * fill userDatas, the list shared with the adapter. Row actions go through a confirm dialog and
 * then resetPwd. A successful change, or any ReturnResult event, reloads page 1.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import manage.breathe.com.adapter.MineYuanGongListAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.BranchBankerUserManagerBean;
import manage.breathe.com.contract.MineYuanGongListContract;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.presenter.MineYuanGongListPresenter;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.DialogShowUtils;
import manage.breathe.com.utils.ToastUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 员工列表
 */
public class MineYuanGongListActivity extends BaseActivity implements MineYuanGongListContract.View {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;
    @BindView(R.id.rlSearch)
    RelativeLayout rlSearch;

    MineYuanGongListPresenter presenter;
    MineYuanGongListAdapter listAdapter;

    String bank_id;
    /**
     * Every load in this class asks for page 1, and pageIndex is set back to 1 before each reload;
     * nothing here advances it.
     */
    int pageIndex = 1;
    String token, userId;
    /**
     * The same list object is handed to the adapter and is refilled in place, never reassigned, so
     * adapter positions index straight into it.
     */
    List<BranchBankerUserManagerBean.BranchBankerUserManagerUserInfo> userDatas;
    /**
     * Rebuilt on every resetPwd call, so entries from an earlier request never carry over.
     */
    Map<String,String> maps;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_yuan_gong_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must exist before initView hands it to the adapter.
        userDatas = new ArrayList<>();
        token = getToken();
        userId = getUserId_2();

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and a null bank_id is then sent as
        // is with every load and passed on to the search screen.
        bank_id = intent.getStringExtra("bank_id");
        String bank_name = intent.getStringExtra("bank_name");
        // A missing or empty bank_name leaves whatever title the layout already has.
        if (!TextUtils.isEmpty(bank_name))
            tvTitle.setText(bank_name);

        // Paired with ebUnRegister in onDestroy, so onEvent can only be reached while the activity
        // is alive.
        ebRegister();

        presenter = new MineYuanGongListPresenter(this);
        // The first load uses an empty keyword and false as the last argument; the reloads after a
        // change pass true.
        presenter.getData(token,userId,bank_id,pageIndex,"",false);
        initView();
    }

    private void initView() {
        listAdapter = new MineYuanGongListAdapter(context, userDatas,getUrank());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(layoutManager);
        recyItems.setAdapter(listAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(context,
                R.drawable.custom_divider));
        recyItems.addItemDecoration(itemDecoration);

        listAdapter.setOnResetPwdListener(new MineYuanGongListAdapter.OnItemResetPwdListener() {
            @Override
            public void onItemResetPwdClick(View view, int position) {
                // The position comes from the adapter built over userDatas, so it picks the
                // matching user's user_id.
                String user_id = userDatas.get(position).user_id;
                showResetDiglog(user_id);
            }
        });

        listAdapter.setOnExitListener(new MineYuanGongListAdapter.OnItemExitListener() {
            @Override
            public void onItemExitClick(View view, int position) {
                String user_id = userDatas.get(position).user_id;
                showExitDiglog(user_id);
            }
        });

        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,MineYuanGongListSearchActivity.class);
                intent.putExtra("bank_id",bank_id);
                startActivity(intent);
            }
        });
    }

    /**
     * The confirm button is wired through setNegativeButton and cancel through setPositiveButton;
     * cancel only closes the dialog.
     */
    private void showResetDiglog(String look_user_id) {
        DialogShowUtils.showMyAlertDialog(context).builder()
                .setTitle("温馨提示")
                .setMsg("确认重置密码？")
                .setNegativeButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shown before the request starts; onNext or onError in resetPwd dismisses
                        // it.
                        cloudProgressDialog.show();
                        resetPwd(look_user_id,"pwd");
                    }
                })
                .setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }

    /**
     * Serves both row actions: the password dialog passes type "pwd" and the account dialog passes
     * "account". It sends the signed-in user_id and token, plus the target as set_user_id.
     */
    private void resetPwd(String look_user_id,String type) {
        maps = new HashMap<>();
        maps.put("user_id",userId); maps.put("token",token);
        maps.put("set_user_id",look_user_id);
        maps.put("type",type);

        RequestUtils.reset_user_manage(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Dismissed before parsing so it closes even when the body turns out to be bad.
                cloudProgressDialog.dismiss();
                try {
                    // Expects JSON with an int code and a string msg; a body that is not JSON, or
                    // lacks either key, throws a JSONException that the catch below turns into a
                    // toast.
                    JSONObject object = new JSONObject(responseBody.string());
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // Only code 200 triggers a reload from page 1 with true, so the changed row
                    // shows up; msg is toasted in both branches.
                    if (code == 200) {
                        pageIndex = 1;
                        presenter.getData(token,userId,bank_id,pageIndex,"",true);
                        ToastUtils.showRoundRectToast(msg);
                    }else
                        ToastUtils.showRoundRectToast(msg);
                } catch (Exception e) {
                    ToastUtils.showRoundRectToast(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or transport failures land here, so the progress dialog still closes.
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the same request as the password reset, but with type "account".
     */
    private void showExitDiglog(String look_user_id) {
        DialogShowUtils.showMyAlertDialog(context).builder()
                .setTitle("温馨提示")
                .setMsg("确认注销账号？")
                .setNegativeButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cloudProgressDialog.show();
                        resetPwd(look_user_id,"account");
                    }
                })
                .setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }

    /**
     * Any ReturnResult posted while registered reloads page 1 with the current empty keyword and
     * true.
     */
    @Subscribe
    public void onEvent(ReturnResult returnResult){
        pageIndex = 1;
        presenter.getData(token,userId,bank_id,pageIndex,"",true);
    }

    @Override
    public void onStartLoading() {
        // Closed again in onLoadSuccess or onLoadFailed; onLoadMoreSuccess does not touch it.
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(BranchBankerUserManagerBean userManagerBean) {
        cloudProgressDialog.dismiss();
        // On a non-200 code, msg is toasted and the list is kept; a 200 with a null user list also
        // leaves the current rows untouched.
        if (userManagerBean.code == 200){
            List<BranchBankerUserManagerBean.BranchBankerUserManagerUserInfo> userInfos = userManagerBean.data.user;
            if (userInfos != null){
                userDatas.clear();
                userDatas.addAll(userInfos);
                listAdapter.notifyDataSetChanged();
            }
        }else
            ToastUtils.showRoundRectToast(userManagerBean.msg);
    }

    @Override
    public void onLoadMoreSuccess(BranchBankerUserManagerBean userManagerBean) {
        if (userManagerBean.code == 200){
            List<BranchBankerUserManagerBean.BranchBankerUserManagerUserInfo> userInfos = userManagerBean.data.user;
            if (userInfos != null){
                // Appends to the rows already shown instead of clearing them first.
                userDatas.addAll(userInfos);
                listAdapter.notifyDataSetChanged();
            }
        }else
            ToastUtils.showRoundRectToast(userManagerBean.msg);
    }

    @Override
    public void onLoadFailed(String message) {
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }
}
