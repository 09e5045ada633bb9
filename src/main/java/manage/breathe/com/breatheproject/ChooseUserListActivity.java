/*
 * Shows the users loaded by MineYuanGongListPresenter as a checkable list and sends the chosen
 * user_id values through RequestUtils.send_user_must. The load callbacks fill userDatas. The
 * adapter and the handlers here flip each row's isCheck flag. btnOperateList, the item handler,
 * btnSelectAllList and btnNoList keep user_ids in step with those flags. The text of tv_all also
 * serves as the select-all state: while it reads "取消全选" the submit step sends "all" instead of the
 * id list. A successful submit posts a ReturnResult event and finishes every activity tracked by
 * ActivityCollector.
 */
package manage.breathe.com.breatheproject;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import manage.breathe.com.adapter.UserChooseListAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.BranchBankerUserManagerBean;
import manage.breathe.com.contract.MineYuanGongListContract;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.presenter.MineYuanGongListPresenter;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ActivityCollector;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.utils.Tools;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ChooseUserListActivity extends BaseActivity implements
        MineYuanGongListContract.View {
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;
    @BindView(R.id.ll_submit)
    LinearLayout ll_submit;

    /**
     * The adapter gets this same list instance in initView. The load callbacks refill it in place
     * with clear and addAll so the adapter keeps showing the current rows.
     */
    List<BranchBankerUserManagerBean.BranchBankerUserManagerUserInfo> userDatas;
    UserChooseListAdapter addAdapter;

    MineYuanGongListPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_user_list;
    }

    String token;
    String userId;
    String bank_id;

    Map<String, String> maps;

    /**
     * Holds the user_id values of the checked rows, which Tools.listToString joins on submit.
     * Every add goes through a contains check, so each id appears at most once.
     */
    List<String> user_ids;
    /**
     * Optional mwork_id from the launching intent; addData sends it only when it is non-empty.
     */
    String input_mwork_id;

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("员工选择");

        input_mwork_id = getIntent().getStringExtra("mwork_id");

        userDatas = new ArrayList<>();
        user_ids = new ArrayList<>();

        // These session values come from BaseActivity. All three go to the list load, and addData
        // reuses token and userId for the submit request.
        token = getToken();
        userId = getUserId_2();
        bank_id = getBankId();

        presenter = new MineYuanGongListPresenter(this);
        presenter.getData(token, userId, bank_id, 1, "", false);

        initView();

    }

    private void initView() {
        addAdapter = new UserChooseListAdapter(context, userDatas);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(manager);
        recyItems.setAdapter(addAdapter);
        recyItems.setNestedScrollingEnabled(false);

        // Orientation 1 is vertical, which matches the LinearLayoutManager default, so the custom
        // divider is drawn between rows.
        DividerItemDecoration decoration = new DividerItemDecoration(context, 1);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyItems.addItemDecoration(decoration);

        addAdapter.setOnItemClickListener(new UserChooseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CheckBox slideSwitch, int position) {

                // btnOperateList also adds the user_id of every checked row to user_ids, so this
                // call both syncs additions and counts checks. With 3 rows all checked it returns
                // 3 and the label switches to "取消全选". With 2 of 3 checked it returns 2 and the
                // label stays "全选".
                if (userDatas.size() == btnOperateList()) {
                    tv_all.setText("取消全选");
                } else {
                    tv_all.setText("全选");
                }

                String user_id = userDatas.get(position).user_id;

                // Additions were handled by btnOperateList above, so only an unchecked box needs
                // work here: its user_id is taken out of user_ids.
                if (!slideSwitch.isChecked()) {
                    for (int i = 0; i < user_ids.size(); i++) {
                        if (user_id.equals(user_ids.get(i))) {
                            user_ids.remove(i);
                        }
                    }
                }
            }
        });

        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is the toggle state: "取消全选" means everything is selected, so the click
                // clears all. Any other text selects all.
                if ("取消全选".equals(tv_all.getText().toString())) {
                    btnNoList();
                    tv_all.setText("全选");
                } else {
                    btnSelectAllList();
                    tv_all.setText("取消全选");
                }
            }
        });

        ll_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = Tools.listToString(user_ids);

                // When everything is selected the empty check is skipped, because addData sends
                // "all" rather than the joined ids.
                if (tv_all.getText().toString().equals("取消全选")){
                    cloudProgressDialog.show();
                    addData(s);
                    return;
                }

                // Otherwise at least one id is required. With nothing checked the user is asked to
                // pick staff and no request is made.
                if (TextUtils.isEmpty(s)){
                    ToastUtils.showRoundRectToast("请选择您要分配的员工");
                    return;
                }
                cloudProgressDialog.show();
                addData(s);


            }
        });


    }

    /***
     * 分配所选员工
     */
    private void addData(String user_idss) {

        // Builds a fresh parameter map on each call. user_ids is "all" whenever tv_all reads
        // "取消全选", otherwise the joined string passed in. mwork_id is included only when the intent
        // supplied a non-empty value.
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        if (!TextUtils.isEmpty(input_mwork_id)) {
            maps.put("mwork_id", input_mwork_id);
        }

        if (tv_all.getText().toString().equals("取消全选")){
            maps.put("user_ids","all");
        }else {
            maps.put("user_ids", user_idss);
        }

            RequestUtils.send_user_must(maps, new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    // The dialog is dismissed before parsing, so it closes on both the success and
                    // failure paths.
                    cloudProgressDialog.dismiss();

                    try {
                        // Any failure to read the body, or to find code or msg in it, lands in the
                        // catch and is shown as a toast.
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 200) {
                            EventBus.getDefault().post(new ReturnResult(msg));
                            ToastUtils.showRoundRectToast(msg);

                            // On code 200 the result is broadcast to EventBus subscribers, then
                            // every activity tracked by ActivityCollector is finished along with
                            // this one. Other codes only show the server message.
                            ActivityCollector.finishAll();
                            finish();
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
    public void onLoadMoreSuccess(BranchBankerUserManagerBean userManagerBean) {
        cloudProgressDialog.dismiss();

        // Only code 200 updates the list; a null user list leaves the current rows as they are.
        if (userManagerBean.code == 200) {
            List<BranchBankerUserManagerBean.BranchBankerUserManagerUserInfo> user = userManagerBean.data.user;

            if (user != null) {
                userDatas.clear();
                userDatas.addAll(user);
                addAdapter.notifyDataSetChanged();
            }

        } else {
            ToastUtils.showRoundRectToast(userManagerBean.msg);
        }
    }

    /**
     * Handles a result the same way as onLoadMoreSuccess: it replaces the rows in place and
     * refreshes the adapter.
     */
    @Override
    public void onLoadSuccess(BranchBankerUserManagerBean userManagerBean) {
        cloudProgressDialog.dismiss();
        if (userManagerBean.code == 200) {
            List<BranchBankerUserManagerBean.BranchBankerUserManagerUserInfo> user = userManagerBean.data.user;

            if (user != null) {
                userDatas.clear();
                userDatas.addAll(user);
                addAdapter.notifyDataSetChanged();
            }

        } else {
            ToastUtils.showRoundRectToast(userManagerBean.msg);
        }
    }

    @Override
    public void onLoadFailed(String message) {
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(message);
    }


    /***
     * 批量操作全选列表
     */
    public int btnOperateList() {
        // Counts the checked rows and, as a side effect, adds each checked row's user_id to
        // user_ids if it is absent. stringList collects the id field only to be counted, so the
        // return value equals the number of rows with isCheck set.
        List<String> stringList = new ArrayList<>();

        for (int i = 0; i < userDatas.size(); i++) {
            if (userDatas.get(i).isCheck) {
                stringList.add(userDatas.get(i).id);

                if (!user_ids.contains(userDatas.get(i).user_id)) {
                    user_ids.add(userDatas.get(i).user_id);
                }

            }
        }
        return stringList.size();
    }

    /***
     * 全不选
     */
    public void btnNoList() {
        // Clears every check and empties user_ids, so the submit step sees no selection.
        for (int i = 0; i < userDatas.size(); i++) {
            userDatas.get(i).isCheck = false;
        }
        user_ids.clear();
        addAdapter.notifyDataSetChanged();
    }


    /***
     * 反选
     */
    public void btnfanxuanList() {
        // Inverts isCheck on every row and refreshes the list; user_ids is not changed here.
        for (int i = 0; i < userDatas.size(); i++) {
            if (userDatas.get(i).isCheck) {
                userDatas.get(i).isCheck = false;
            } else {
                userDatas.get(i).isCheck = true;
            }
        }
        addAdapter.notifyDataSetChanged();
    }


    /***
     * 全选
     */
    public void btnSelectAllList() {
        // Checks every row and appends any user_id not yet in user_ids, so ids already added by
        // single clicks are not duplicated.
        for (int i = 0; i < userDatas.size(); i++) {
            userDatas.get(i).isCheck = true;
            if (!user_ids.contains(userDatas.get(i).user_id)) {
                user_ids.add(userDatas.get(i).user_id);
            }
        }
        addAdapter.notifyDataSetChanged();
    }

}
