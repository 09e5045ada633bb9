/*
 * Lists staff whose work awaits review, loaded with RequestUtils.work_no_check_user using the user
 * id and token. Tapping a row opens MustWorkUserListActivity for that user. The screen registers
 * on EventBus in init and unregisters in onDestroy; a "工作审核成功" event reloads the list. Leaving
 * through the back arrow or the back button posts a "隐藏小红点" event to other subscribers.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import manage.breathe.com.adapter.BranchBankMustWorkCheckAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.WorkNoCheckUserBean;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @描述 待审核工作的员工列表
 */
public class BranchBankMustWorkCheckActivity extends BaseActivity{

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;

    BranchBankMustWorkCheckAdapter workCheckAdapter;
    /**
     * maps is rebuilt on every getData call, so each request carries only user_id and token.
     */
    Map<String, String> maps;
    /**
     * userDatas is the list object the adapter renders; getData replaces its contents in place.
     */
    List<WorkNoCheckUserBean.WorkNoCheckUserInfo> userDatas;
    String token, userId, bank_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_branch_bank_must_work_check;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is posted before finish() so subscribers get it while this screen is
                // closing.
                EventBus.getDefault().post(new ReturnResult("隐藏小红点"));
                finish();
            }
        });
        tvTitle.setText("员工选择");
        token = getToken();
        userId = getUserId_2();
        bank_id = getBankId();
        userDatas = new ArrayList<>();

        // ebRegister here pairs with ebUnRegister in onDestroy.
        ebRegister();
        initView();

        // The progress dialog is shown only for this first load; reloads from onEvent show none,
        // though onNext and onError still dismiss it.
        cloudProgressDialog.show();
        getData();

    }

    private void initView() {
        workCheckAdapter = new BranchBankMustWorkCheckAdapter(context,userDatas);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(manager);
        recyItems.setAdapter(workCheckAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyItems.addItemDecoration(decoration);

        workCheckAdapter.setOnItemClickListener(new BranchBankMustWorkCheckAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes userDatas, the same list the adapter shows.
                String user_id = userDatas.get(position).user_id;
                Intent intent = new Intent(context,MustWorkUserListActivity.class);
                intent.putExtra("look_user_id",user_id);
                startActivity(intent);
            }
        });
    }

    private void getData(){
        maps = new HashMap<>();
        maps.put("user_id",userId);
        maps.put("token",token);
        RequestUtils.work_no_check_user(maps, new Observer<WorkNoCheckUserBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WorkNoCheckUserBean noCheckUserBean) {
                cloudProgressDialog.dismiss();
                // On code 200 a non-null list replaces the rows; null data leaves the old rows,
                // and any other code only shows msg.
                if (noCheckUserBean.code == 200){
                    List<WorkNoCheckUserBean.WorkNoCheckUserInfo> data = noCheckUserBean.data;
                    if (data != null){
                        userDatas.clear();
                        userDatas.addAll(data);
                        workCheckAdapter.notifyDataSetChanged();
                    }
                }else{
                    ToastUtils.showRoundRectToast(noCheckUserBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                cloudProgressDialog.dismiss();
                // Network or parse errors end here and show the throwable's message.
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * With no thread mode given, EventBus delivers on the posting thread.
     */
    @Subscribe
    public void onEvent(ReturnResult event) {
        //审核完成后刷新数据
        if (event.getStatus().equals("工作审核成功")){
            // Reloads the whole list, so a reviewed user drops out if the server no longer returns
            // them.
            getData();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts the same event as the back arrow, so both ways out behave alike.
        EventBus.getDefault().post(new ReturnResult("隐藏小红点"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops onEvent from reaching a destroyed screen.
        super.onDestroy();
        ebUnRegister();
    }
}
