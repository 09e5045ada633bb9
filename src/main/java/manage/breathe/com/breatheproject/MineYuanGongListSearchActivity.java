/*
 * Searches the users of the bank_id passed in the Intent as the user types, and offers the same
 * password-reset and account-cancel row actions as the full list. Each text change cancels any
 * pending search. A non-empty text then schedules one 500 ms later, and taskHandler runs it by
 * asking the presenter for page 1 with the trimmed keyword. Results arrive in the same callbacks
 * as the full list and refill userDatas, the list shared with the adapter. Successful changes and
 * ReturnResult events repeat the search with the current keyword.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
 * 员工列表 --- 支行 员工搜索
 */
public class MineYuanGongListSearchActivity extends BaseActivity implements MineYuanGongListContract.View {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recysearchs)
    RecyclerView recysearchs;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;

    MineYuanGongListPresenter presenter;
    MineYuanGongListAdapter searchAdapter;

    String token, userId, bank_id;
    /**
     * Set back to 1 before every search or reload and never advanced in this class.
     */
    int pageIndex = 1;
    /**
     * Shared with searchAdapter and refilled in place, so row positions index into it.
     */
    List<BranchBankerUserManagerBean.BranchBankerUserManagerUserInfo> userDatas;
    Map<String,String> maps;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_yuan_gong_list_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("员工搜索");
        userDatas = new ArrayList<>();
        token = getToken();
        userId = getUserId_2();

        Intent intent = getIntent();
        bank_id = intent.getStringExtra("bank_id");

        ebRegister();
        // Runs before presenter is created; this works because no load starts until typing
        // triggers the delayed handler message.
        initView();
        // Unlike the full list, no load happens on open; the list stays empty until the user
        // types.
        presenter = new MineYuanGongListPresenter(this);
    }

    private void initView() {
        searchAdapter = new MineYuanGongListAdapter(context, userDatas,getUrank());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recysearchs.setLayoutManager(layoutManager);
        recysearchs.setAdapter(searchAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(context,
                R.drawable.custom_divider));
        recysearchs.addItemDecoration(itemDecoration);

        searchAdapter.setOnResetPwdListener(new MineYuanGongListAdapter.OnItemResetPwdListener() {
            @Override
            public void onItemResetPwdClick(View view, int position) {
                String user_id = userDatas.get(position).user_id;
                showResetDiglog(user_id);
            }
        });

        searchAdapter.setOnExitListener(new MineYuanGongListAdapter.OnItemExitListener() {
            @Override
            public void onItemExitClick(View view, int position) {
                String user_id = userDatas.get(position).user_id;
                showExitDiglog(user_id);
            }
        });

        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // restart the delayed search on every change
                taskHandler.removeMessages(DO_SEARCH);
                // Clearing the field cancels any pending search and starts no new one, so the last
                // results stay on screen.
                if (s.length() <= 0)
                    return;
                taskHandler.sendEmptyMessageDelayed(DO_SEARCH, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The only message what-code this handler uses, shared by scheduling, cancelling and
     * onDestroy.
     */
    private static final int DO_SEARCH = 0x01;
    /**
     * Built without an explicit Looper during construction, so it runs on the thread that created
     * the activity. Returning false lets Handler's own handleMessage run as well; the default one
     * does nothing.
     */
    private Handler taskHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            pageIndex = 1;
            // Reads the field at run time rather than the text from the change event, so it uses
            // whatever the field holds when the delay ends.
            String keyword = etSearchContent.getText().toString().trim();
            presenter.getData(token, userId, bank_id, pageIndex, keyword, false);
            return false;
        }
    });

    private void showResetDiglog(String look_user_id) {
        DialogShowUtils.showMyAlertDialog(context).builder()
                .setTitle("温馨提示")
                .setMsg("确认重置密码？")
                .setNegativeButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shown before the request starts; onNext or onError dismisses it.
                        cloudProgressDialog.show();
                        resetPwd(look_user_id, "pwd");
                    }
                })
                .setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }

    /**
     * Sends user_id, token, set_user_id and type, where type is "pwd" or "account".
     */
    private void resetPwd(String look_user_id, String type) {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        maps.put("set_user_id", look_user_id);
        maps.put("type", type);
        RequestUtils.reset_user_manage(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Dismissed before parsing so it closes even when the body is not valid JSON.
                cloudProgressDialog.dismiss();
                try {
                    // A non-JSON body, or a missing code or msg key, throws; the catch shows the
                    // exception's message.
                    JSONObject object = new JSONObject(responseBody.string());
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 200) {
                        pageIndex = 1;
                        // Re-runs the search with the current keyword and true, so the changed
                        // user's row updates without retyping.
                        String keyword = etSearchContent.getText().toString().trim();
                        presenter.getData(token, userId, bank_id, pageIndex, keyword, true);
                        ToastUtils.showRoundRectToast(msg);
                    } else
                        ToastUtils.showRoundRectToast(msg);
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
     * This dialog wires confirm through setPositiveButton and cancel through setNegativeButton;
     * only confirm sends the "account" request.
     */
    private void showExitDiglog(String look_user_id) {
        DialogShowUtils.showMyAlertDialog(context).builder()
                .setTitle("温馨提示")
                .setMsg("确确认注销账号？")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cloudProgressDialog.show();
                        resetPwd(look_user_id, "account");
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }

    @Override
    public void onStartLoading() {

    }

    @Subscribe
    public void onEvent(ReturnResult returnResult) {
        pageIndex = 1;
        String keyword = etSearchContent.getText().toString().trim();
        presenter.getData(token, userId, bank_id, pageIndex, keyword, true);
    }

    @Override
    public void onLoadSuccess(BranchBankerUserManagerBean userManagerBean) {
        cloudProgressDialog.dismiss();
        // On a non-200 code, msg is toasted and the old results stay; a null user list on 200 also
        // leaves them unchanged.
        if (userManagerBean.code == 200) {
            List<BranchBankerUserManagerBean.BranchBankerUserManagerUserInfo> userInfos = userManagerBean.data.user;
            if (userInfos != null) {
                userDatas.clear();
                userDatas.addAll(userInfos);
                searchAdapter.notifyDataSetChanged();
            }
            System.out.println("asfffsfsafaff 11  " + userDatas.size());
        } else
            ToastUtils.showRoundRectToast(userManagerBean.msg);
    }

    @Override
    public void onLoadMoreSuccess(BranchBankerUserManagerBean userManagerBean) {
        if (userManagerBean.code == 200) {
            List<BranchBankerUserManagerBean.BranchBankerUserManagerUserInfo> userInfos = userManagerBean.data.user;
            if (userInfos != null) {
                // Appends to the current results without clearing them.
                userDatas.addAll(userInfos);
                searchAdapter.notifyDataSetChanged();
            }
        } else
            ToastUtils.showRoundRectToast(userManagerBean.msg);
    }

    @Override
    public void onLoadFailed(String message) {
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(message);
    }

    @Override
    protected void onDestroy() {
        // Removes any pending delayed search so it cannot run after the activity is gone.
        taskHandler.removeMessages(DO_SEARCH);
        super.onDestroy();
        ebUnRegister();
    }
}
