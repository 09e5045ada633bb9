/*
 * Shows two lists awaiting review, customers and maintenance records, with their counts, loaded
 * from RequestUtils.two_manager_check for the current token and user id. init creates the two
 * backing lists, calls ebRegister, reads the credentials, builds both RecyclerViews over those
 * lists in initView, then shows the progress dialog and loads data with getData. getData refills
 * the same list objects in place and notifies the adapters, so each adapter and the activity share
 * one list. Tapping a row opens the matching detail screen, and a ReturnResult with status 审核成功
 * triggers a reload.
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
import manage.breathe.com.adapter.TodayWorkStayExamineAdapter;
import manage.breathe.com.adapter.TodayWorkStayVocherAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.TwoManagerCheckBean;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

// 今日工作审核
public class TodayWorkExamineActivity extends BaseActivity {
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyShenHe)
    RecyclerView recyShenHe;    // 客户
    @BindView(R.id.tv_add_count)
    TextView tv_add_count;
    @BindView(R.id.recy_voucher)
    RecyclerView recy_voucher;  // 维护记录
    @BindView(R.id.tv_zheng_count)
    TextView tv_zheng_count;
    String token;
    String userId;
    Map<String, String> maps;
    /**
     * Created once in init and handed to stayExamineAdapter. Reassigning it would leave the
     * adapter showing the old list.
     */
    List<TwoManagerCheckBean.TwoManagerCheckKeHuInfo> kehuList;
    List<TwoManagerCheckBean.TwoManagerCheckWeiHuInfo> weihuList;
    TodayWorkStayExamineAdapter stayExamineAdapter;
    TodayWorkStayVocherAdapter vocherAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_today_work_examine;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("今日工作审核");
        // The lists must exist before initView, because the adapters are built with these exact
        // instances.
        kehuList = new ArrayList<>();
        weihuList = new ArrayList<>();
        ebRegister();
        token = getToken();
        userId = getUserId_2();
        initView();
        // getData dismisses the dialog in onNext or onError. Reloads started from onEvent do not
        // show it again.
        cloudProgressDialog.show();
        getData();
    }

    private void initView() {
        stayExamineAdapter = new TodayWorkStayExamineAdapter(context, kehuList);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        recyShenHe.setLayoutManager(linearLayoutManager1);
        recyShenHe.setAdapter(stayExamineAdapter);
        DividerItemDecoration divider1 = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider1.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyShenHe.addItemDecoration(divider1);
        recyShenHe.setNestedScrollingEnabled(false);
        // 客户点击
        stayExamineAdapter.setOnItemClickListener(new TodayWorkStayExamineAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes kehuList directly, which holds the items the adapter shows. It
                // stays in step because getData changes the list only just before notifying.
                String kh_id = kehuList.get(position).kh_id;
                Intent intent = new Intent(context, CustomerCheckActivity.class);
                intent.putExtra("kh_id", kh_id);
                startActivity(intent);
            }
        });

        vocherAdapter = new TodayWorkStayVocherAdapter(context, weihuList);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        recy_voucher.setLayoutManager(linearLayoutManager2);
        recy_voucher.setAdapter(vocherAdapter);
        DividerItemDecoration divider2 = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider2.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recy_voucher.addItemDecoration(divider2);
        recy_voucher.setNestedScrollingEnabled(false);
        // 维护记录点击
        vocherAdapter.setOnItemClickListener(new HomeNewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 打开维护记录
                String log_id = weihuList.get(position).log_id;
                // log_id from the tapped maintenance record is the only extra
                // FollowRecordCheckDetailActivity receives here.
                Intent intent = new Intent(context, FollowRecordCheckDetailActivity.class);
                intent.putExtra("log_id", log_id);
                startActivity(intent);
            }
        });
    }

    private void getData() {
        // A new parameter map per request, holding only token and user_id.
        maps = new HashMap<>();
        maps.put("token", token);
        maps.put("user_id", userId);
        RequestUtils.two_manager_check(maps, new Observer<TwoManagerCheckBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TwoManagerCheckBean twoManagerCheckBean) {
                cloudProgressDialog.dismiss();
                int code = twoManagerCheckBean.code;
                if (code == 200) {
                    // The counts come from kehu_count and weihu_count as sent by the server, not
                    // from the list sizes, so the two can differ. Appending them to text makes
                    // setText take a string, so a number is never treated as a resource id.
                    tv_add_count.setText(twoManagerCheckBean.data.kehu_count + "");
                    tv_zheng_count.setText(twoManagerCheckBean.data.weihu_count + "");
                    List<TwoManagerCheckBean.TwoManagerCheckKeHuInfo> kehu_list = twoManagerCheckBean.data.kehu_list;
                    // A null list leaves the previous items in place, yet the adapter is notified
                    // either way. A non-null list replaces the items in place with clear then
                    // addAll.
                    if (kehu_list != null) {
                        kehuList.clear();
                        kehuList.addAll(kehu_list);
                    }
                    stayExamineAdapter.notifyDataSetChanged();

                    List<TwoManagerCheckBean.TwoManagerCheckWeiHuInfo> weihu_list = twoManagerCheckBean.data.weihu_list;
                    if (weihu_list != null) {
                        weihuList.clear();
                        weihuList.addAll(weihu_list);
                    }
                    vocherAdapter.notifyDataSetChanged();
                } else {
                    // Non-200 codes show msg and leave both lists and counts as they were.
                    ToastUtils.showRoundRectToast(twoManagerCheckBean.msg);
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

    //订阅
    @Subscribe
    public void onEvent(ReturnResult returnResult) {
        // Only the status 审核成功 reloads; any other ReturnResult is ignored.
        String status = returnResult.getStatus();
        if (status.equals("审核成功")) {
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with ebRegister in init.
        ebUnRegister();
    }
}
