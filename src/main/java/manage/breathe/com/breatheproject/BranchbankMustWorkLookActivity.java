/*
 * Fetches one user's required-work list directly through RequestUtils with an RxJava Observer, and
 * shows it with a placeholder view that has empty, success and network-error states. The user to
 * view arrives as the look_user_id intent extra, and the caller's own id and token are sent along
 * with it. The screen listens on EventBus for a refresh status that reloads the list, and posts a
 * status of its own when back is pressed. Tapping a row opens that row's detail screen with the
 * work id and text.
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

import manage.breathe.com.adapter.HomeNewsAdapter;
import manage.breathe.com.adapter.ManagerMustWorkAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.TwoMustWorkBean;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.widgt.HolderView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 查看指定用户的必要工作
 */

public class BranchbankMustWorkLookActivity extends BaseActivity {
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    String token;
    String userId;
    /**
     * Rebuilt on every getData call, so each request sends the current field values.
     */
    Map<String, String> maps;
    String look_user_id;
    @BindView(R.id.holdView)
    HolderView holderView;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;

    List<TwoMustWorkBean.TwoMustWorkInfo> dataList;
    ManagerMustWorkAdapter mustWorkAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_branchbank_must_work_look;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registered here and unregistered in onDestroy, so refresh events arrive for the whole
        // life of the screen.
        ebRegister();
        tvTitle.setText("必要工作");
        token = getToken();
        userId = getUserId_2();

        // Null if the extra is absent; it goes into the request map unchanged.
        look_user_id = getIntent().getStringExtra("look_user_id");

        dataList = new ArrayList<>();
        mustWorkAdapter = new ManagerMustWorkAdapter(context, dataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(linearLayoutManager);
        recyItems.setAdapter(mustWorkAdapter);

        DividerItemDecoration d_month = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        d_month.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyItems.addItemDecoration(d_month);

        mustWorkAdapter.setOnItemClickListener(new HomeNewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Both extras come from the row at the click position, which relies on dataList
                // matching the adapter's rows.
                String mworkId = dataList.get(position).mwork_id;
                String content = dataList.get(position).work_content;
                Intent intent = new Intent(context, ManagerMustWorkLookDetailActivity.class);
                intent.putExtra("mwork_id", mworkId);
                intent.putExtra("content", content);
                startActivity(intent);

            }
        });

        //处理重试按钮的点击事件
        holderView.setOnRetryButtonClickListener(new HolderView.OnRetryButtonClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads without showing the progress dialog, and the placeholder view then
                // reports the result.
                getData();
            }
        });

        // The dialog is shown only for the first load; onNext and onError both dismiss it.
        cloudProgressDialog.show();
        getData();
    }

    private void getData() {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        maps.put("look_user_id", look_user_id);
        maps.put("type", "list");

        RequestUtils.work_must_look_run(maps, new Observer<TwoMustWorkBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(TwoMustWorkBean twoMustWorkBean) {
                cloudProgressDialog.dismiss();
                // A non-200 code only shows the server message, and the placeholder state and rows
                // stay as they were.
                if (twoMustWorkBean.code == 200) {
                    List<TwoMustWorkBean.TwoMustWorkInfo> list = twoMustWorkBean.data;
                    if (list != null) {
                        dataList.clear();
                        dataList.addAll(list);
                    }
                    mustWorkAdapter.notifyDataSetChanged();
                    // Emptiness is judged on dataList after the update, so a 200 with null data
                    // keeps the old rows and shows success if any remain.
                    if(dataList.size() == 0){
                        holderView.showEmpty();
                    }else{
                        holderView.showSuccess();
                    }
                } else {
                    ToastUtils.showRoundRectToast(twoMustWorkBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                cloudProgressDialog.dismiss();
                // Switches the placeholder to its network-error state, whose retry button calls
                // getData.
                holderView.showBadNet();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    // EventBus接收消息
    @Subscribe
    public void onEvent(ReturnResult result) {
        // Only the list-refresh status triggers a reload; any other status posted on the bus is
        // ignored here.
        if (result.getStatus().equals("刷新列表")) {
            getData();
        }
    }


    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        // The screen finishes first, and then the status is posted for other subscribers to act
        // on.
        super.onBackPressed();
        EventBus.getDefault().post(new ReturnResult("隐藏必要小红点"));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with ebRegister in init, so the finished activity stops receiving events.
        ebUnRegister();
    }
}
