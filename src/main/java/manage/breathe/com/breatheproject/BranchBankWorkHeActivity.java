/*
 * Shows a reviewer two pending-approval lists, new maintenance records and new customers, fetched
 * in one request, and opens a detail screen when a row is tapped. init wires the back button,
 * reads the token and user id, registers for EventBus, builds both RecyclerViews over the shared
 * weihuList and kehuList, then shows the progress dialog and calls getData. getData refills those
 * same list objects in place and notifies the adapters, so the adapters must keep the list
 * references given to them in initView. A "审核成功" event posted elsewhere runs getData again, and
 * both ways back post "隐藏小红点" for other subscribers.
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

import manage.breathe.com.adapter.WorkCustomerStayHeAdapter;
import manage.breathe.com.adapter.WorkRecordHeAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.TwoManagerCheckBean;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BranchBankWorkHeActivity extends BaseActivity{
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    String token;
    String userId;
    @BindView(R.id.tv_record_count)
    TextView tv_record_count;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;
    @BindView(R.id.tv_customer_count)
    TextView tv_customer_count;
    @BindView(R.id.recyCustomerItems)
    RecyclerView recyCustomerItems;

    /**
     * Both lists are handed to their adapters by reference, then cleared and refilled but never
     * replaced, so each adapter sees every reload.
     */
    List<TwoManagerCheckBean.TwoManagerCheckWeiHuInfo> weihuList;
    List<TwoManagerCheckBean.TwoManagerCheckKeHuInfo> kehuList;

    WorkRecordHeAdapter heAdapter;
    WorkCustomerStayHeAdapter stayHeAdapter;
    /**
     * Request parameters, rebuilt on every getData call from the token and user id read once in
     * init.
     */
    Map<String,String> maps;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_branch_bank_work_he;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posted before finish so subscribers get the status while this screen still
                // exists; onBackPressed posts the same status for the system back key.
                EventBus.getDefault().post(new ReturnResult("隐藏小红点"));
                BranchBankWorkHeActivity.this.finish();
            }
        });
        tvTitle.setText("每日工作审核");

        token = getToken();
        userId = getUserId_2();

        kehuList = new ArrayList<>();
        weihuList = new ArrayList<>();

        // Registered before the first request, so a "审核成功" event arriving during loading already
        // triggers a refresh; ebUnRegister in onDestroy balances it.
        ebRegister();

        initView();

        // Closed again in onNext or onError, whichever the request reaches.
        cloudProgressDialog.show();
        getData();
    }

    private void initView() {

        heAdapter = new WorkRecordHeAdapter(context,weihuList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(manager);
        recyItems.setAdapter(heAdapter);
        //加分割线
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyItems.addItemDecoration(decoration);
        // Turns off the list's own nested scrolling so scroll gestures are handled by its parent.
        recyItems.setNestedScrollingEnabled(false);

        heAdapter.setOnItemClickListener(new WorkRecordHeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes weihuList directly, which matches the rows because the
                // adapter was built on this same list object.
                String log_id = weihuList.get(position).log_id;
                Intent intent = new Intent(context,FollowRecordCheckDetailActivity.class);
                intent.putExtra("log_id",log_id);
                startActivity(intent);
            }
        });

        stayHeAdapter = new WorkCustomerStayHeAdapter(context,kehuList);
        LinearLayoutManager manager1 = new LinearLayoutManager(context);
        recyCustomerItems.setLayoutManager(manager1);
        recyCustomerItems.setAdapter(stayHeAdapter);
        //加分割线
        DividerItemDecoration decoration1 = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration1.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyCustomerItems.addItemDecoration(decoration1);
        recyCustomerItems.setNestedScrollingEnabled(false);

        stayHeAdapter.setOnItemClickListener(new WorkCustomerStayHeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes kehuList the same way, and the customer id goes to
                // CustomerCheckActivity under "kh_id".
                String kh_id = kehuList.get(position).kh_id;
                Intent intent = new Intent(context,CustomerCheckActivity.class);
                intent.putExtra("kh_id",kh_id);
                startActivity(intent);
            }
        });

    }

    private void getData() {
        maps = new HashMap<>();
        maps.put("token",token);
        maps.put("user_id",userId);
        RequestUtils.two_manager_check(maps, new Observer<TwoManagerCheckBean>() {
            @Override
            public void onSubscribe(Disposable d) {}
            @Override
            public void onNext(TwoManagerCheckBean twoManagerCheckBean) {
                cloudProgressDialog.dismiss();
                // Only code 200 updates the screen; any other code shows the server's msg and
                // leaves the counts and rows as they were.
                if(twoManagerCheckBean.code == 200){
                    if(twoManagerCheckBean.data!=null){
                        // Each count is appended straight to its label, so a kehu_count of 3 reads
                        // "新增客户待审核3".
                        tv_customer_count.setText("新增客户待审核"+twoManagerCheckBean.data.kehu_count);
                        tv_record_count.setText("新增维护记录待审核"+twoManagerCheckBean.data.weihu_count);
                        List<TwoManagerCheckBean.TwoManagerCheckWeiHuInfo> weihu_list = twoManagerCheckBean.data.weihu_list;
                        // A null list keeps the previous rows, because notifyDataSetChanged still
                        // runs on unchanged data, while an empty list clears them.
                        if(weihu_list!=null){
                            weihuList.clear();
                            weihuList.addAll(weihu_list);
                        }
                        heAdapter.notifyDataSetChanged();

                        List<TwoManagerCheckBean.TwoManagerCheckKeHuInfo> kehu_list = twoManagerCheckBean.data.kehu_list;
                        if(kehu_list!=null){
                            kehuList.clear();
                            kehuList.addAll(kehu_list);
                        }
                        stayHeAdapter.notifyDataSetChanged();

                    }
                }else{
                    ToastUtils.showRoundRectToast(twoManagerCheckBean.msg);
                }
            }
            @Override
            public void onError(Throwable e) {
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }
            @Override
            public void onComplete() {}
        });

    }

    @Subscribe
    public void onEvent(ReturnResult returnResult){
        String status = returnResult.getStatus();
        // Any other status is ignored, including "隐藏小红点" posted by this screen itself.
        if(status.equals("审核成功")){
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so a destroyed activity no longer receives refresh events.
        ebUnRegister();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Mirrors the toolbar back button, so either way out emits the same status.
        EventBus.getDefault().post(new ReturnResult("隐藏小红点"));
    }
}
