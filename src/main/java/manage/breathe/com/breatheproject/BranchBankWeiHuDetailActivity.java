/*
 * Shows the customer maintenance figures for one branch, whose id comes from the "bank_id" intent
 * extra, as a column chart with a list of users below it. init sends the first page request
 * through BranchBankWeiHuDetailPresenter, which reports back through the contract callbacks:
 * onStartLoading shows the progress dialog, onLoadSuccess draws the chart and replaces userList,
 * onLoadMoreSuccess appends to userList, and onLoadFailed shows a toast. The chart has five series
 * over seven customer categories; two of them, 未分配 and 未联系, are differences between other counts
 * and are computed locally. Tapping a user opens CallCustomerListActivity for that user.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import manage.breathe.com.AAChartCoreLib.AAChartCreator.AAChartModel;
import manage.breathe.com.AAChartCoreLib.AAChartCreator.AAChartView;
import manage.breathe.com.AAChartCoreLib.AAChartCreator.AASeriesElement;
import manage.breathe.com.adapter.CallHenJiDetailAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.BranchBankerKehuDetailBean;
import manage.breathe.com.contract.BranchBankWeiHuDetailContract;
import manage.breathe.com.presenter.BranchBankWeiHuDetailPresenter;
import manage.breathe.com.utils.ToastUtils;

/**
 * 支行维护详情
 */
public class BranchBankWeiHuDetailActivity extends BaseActivity implements BranchBankWeiHuDetailContract.View{

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.chart_view)
    AAChartView chartView;
    @BindView(R.id.recyitems)
    RecyclerView recyitems;

    Map<String,String> map;
    String token;
    String userId;

    /**
     * Read from the "bank_id" extra and passed to the presenter as the branch whose figures are
     * requested.
     */
    String bank_id;//支行id
    /**
     * Page number sent with the request; it starts at 1 and nothing in this class changes it.
     */
    int pageIndex = 1;
    BranchBankWeiHuDetailPresenter presenter;
    /**
     * Shared with detailAdapter: the callbacks mutate this instance, and the adapter reads it on
     * notifyDataSetChanged.
     */
    List<BranchBankerKehuDetailBean.BranchBankerKehuDetailUserInfo> userList;
    CallHenJiDetailAdapter detailAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_branch_bank_wei_hu_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("支行维护详情");

        token = getToken();
        userId = getUserId_2();
        bank_id = getIntent().getStringExtra("bank_id");
        userList = new ArrayList<>();
        presenter = new BranchBankWeiHuDetailPresenter(this);
        // Requests page 1 with the last argument false; the reply arrives through onLoadSuccess or
        // onLoadFailed.
        presenter.getData(token,userId,bank_id,pageIndex,false);

        initView();
    }

    private void initView(){
        detailAdapter = new CallHenJiDetailAdapter(context,userList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyitems.setLayoutManager(manager);
        recyitems.setAdapter(detailAdapter);
        recyitems.setNestedScrollingEnabled(false);//禁止滑动
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context,R.drawable.custom_divider));
        recyitems.addItemDecoration(decoration);
        // The row's user_id goes out as "look_user_id", so the next screen opens for that user
        // rather than the signed-in one.
        detailAdapter.setOnItemClickListener(new CallHenJiDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //选择用户进去
                Intent intent = new Intent(context, CallCustomerListActivity.class);
                intent.putExtra("look_user_id",userList.get(position).user_id);
                startActivity(intent);
            }
        });
    }


    /**
     * 绘制柱状图
     */
    private AAChartModel configureDiscontinuousDataChart(BranchBankerKehuDetailBean kehuDetailBean) {

        // One colour per series, assigned in series order: element1 gets the first colour,
        // element5 the fifth.
        String colorArr[] = {"#3f91ff","#f14a75","#f6cd71","#56d5a0","#325180"};

        // Each series holds seven values in the same order as the categories array below: branch
        // customers, VIP customers, levels 5, 4 and 3, then grades A and B.
        AASeriesElement element1 = new AASeriesElement()
                .name("客户数")
                .size(10f)
                .innerSize(10f)
                .borderWidth(0f)
                .data(new Object[]{kehuDetailBean.data.kehu_count, kehuDetailBean.data.kehu_gb_count,
                        kehuDetailBean.data.bank_rank5_count, kehuDetailBean.data.bank_rank4_count,
                        kehuDetailBean.data.bank_rank3_count,kehuDetailBean.data.bank_dka_count,
                        kehuDetailBean.data.bank_dkb_count});


        AASeriesElement element2 = new AASeriesElement()
                .name("已分配")
                .size(10f)
                .innerSize(10f)
                .borderWidth(0f)
                .data(new Object[]{kehuDetailBean.data.kehu_fp_count,kehuDetailBean.data.kehu_gb_fp_count,
                        kehuDetailBean.data.bank_rank5_fp_count,kehuDetailBean.data.bank_rank4_fp_count,
                        kehuDetailBean.data.bank_rank3_fp_count,kehuDetailBean.data.bank_dka_fp_count,
                        kehuDetailBean.data.bank_dkb_fp_count});

        // Unassigned is total minus assigned in each category; for example kehu_count 50 and
        // kehu_fp_count 30 give 20 in the first column.
        int kehu_fp_count = kehuDetailBean.data.kehu_count - kehuDetailBean.data.kehu_fp_count;
        int kehu_gb_count = kehuDetailBean.data.kehu_gb_count - kehuDetailBean.data.kehu_gb_fp_count;
        int rank5 = kehuDetailBean.data.bank_rank5_count - kehuDetailBean.data.bank_rank5_fp_count;
        int rank4 = kehuDetailBean.data.bank_rank4_count - kehuDetailBean.data.bank_rank4_fp_count;
        int rank3 = kehuDetailBean.data.bank_rank3_count - kehuDetailBean.data.bank_rank3_fp_count;
        int dka = kehuDetailBean.data.bank_dka_count - kehuDetailBean.data.bank_dka_fp_count;
        int dkb = kehuDetailBean.data.bank_dkb_count - kehuDetailBean.data.bank_dkb_fp_count;

        AASeriesElement element3 = new AASeriesElement()
                .name("未分配")
                .size(10f)
                .innerSize(10f)
                .borderWidth(0f)
                .data(new Object[]{kehu_fp_count,kehu_gb_count,rank5,
                        rank4,rank3,dka,dkb});


        // Contacted counts, taken directly from the response in the same seven-category order.
        AASeriesElement element4 = new AASeriesElement()
                .name("已联系")
                .size(10f)
                .innerSize(10f)
                .borderWidth(0f)
                .data(new Object[]{kehuDetailBean.data.kehu_call_count,kehuDetailBean.data.kehu_gb_call_count,
                        kehuDetailBean.data.bank_rank5_call_count,kehuDetailBean.data.bank_rank4_call_count,
                        kehuDetailBean.data.bank_rank3_call_count,kehuDetailBean.data.bank_dka_call_count,
                        kehuDetailBean.data.bank_dkb_call_count});

        // Not yet contacted is assigned minus contacted; with kehu_fp_count 30 and kehu_call_count
        // 12 the first column shows 18.
        int kehu_fp_count1 = kehuDetailBean.data.kehu_fp_count - kehuDetailBean.data.kehu_call_count;
        int kehu_gb_count1 = kehuDetailBean.data.kehu_gb_fp_count - kehuDetailBean.data.kehu_gb_call_count;
        int rank51 = kehuDetailBean.data.bank_rank5_fp_count - kehuDetailBean.data.bank_rank5_call_count;
        int rank41 = kehuDetailBean.data.bank_rank4_fp_count - kehuDetailBean.data.bank_rank4_call_count;
        int rank31 = kehuDetailBean.data.bank_rank3_fp_count - kehuDetailBean.data.bank_rank3_call_count;
        int dka1 = kehuDetailBean.data.bank_dka_fp_count - kehuDetailBean.data.bank_dka_call_count;
        int dkb1 = kehuDetailBean.data.bank_dkb_fp_count - kehuDetailBean.data.bank_dkb_call_count;

        // Unlike the other four series, this one sets only its name and data, with no size,
        // innerSize or borderWidth.
        AASeriesElement element5 = new AASeriesElement()
                .name("未联系")
                .data(new Object[]{kehu_fp_count1,kehu_gb_count1,rank51,
                        rank41,rank31,dka1,dkb1});


        // The category labels must stay in step with the value order of every series, because each
        // value is drawn under the category at the same index.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType( "column")
                .title("")
                .categories( new String[]{"支行客户数","贵宾客户数",
                        "五级","四级","三级","A级","B级"})
                .colorsTheme(colorArr)
                .yAxisTitle( "人数（个）")
                .tooltipEnabled(true)
                .yAxisAllowDecimals(true)
                .backgroundColor( "#F8F9FD")
                .yAxisVisible(true)
                .series(new AASeriesElement[] {
                        element1,element2,element3,element4,element5,
                });
        return aaChartModel;
    }


    @Override
    public void onStartLoading() {
        cloudProgressDialog.show();
    }

    /**
     * Handles the first-page reply: it closes the dialog, draws the chart only when data is
     * present, and replaces userList rather than adding to it.
     */
    @Override
    public void onLoadSuccess(BranchBankerKehuDetailBean kehuDetailBean) {
        cloudProgressDialog.dismiss();
        if (kehuDetailBean.code == 200){
            if (kehuDetailBean.data != null){
                String bank_name = kehuDetailBean.data.bank_name;
                int call_lv = kehuDetailBean.data.call_lv;
                int fp_lv = kehuDetailBean.data.fp_lv;
                int kehu_call_count = kehuDetailBean.data.kehu_call_count;
                int kehu_count = kehuDetailBean.data.kehu_count;
                int kehu_fp_count = kehuDetailBean.data.kehu_fp_count;

                // The chart is rebuilt from the whole response each time, so every series reflects
                // only the latest reply.
                chartView.aa_drawChartWithChartModel(configureDiscontinuousDataChart(kehuDetailBean));

                List<BranchBankerKehuDetailBean.BranchBankerKehuDetailUserInfo> user = kehuDetailBean.data.user;
                // A null user list keeps the old rows and skips the adapter notify.
                if (user != null){
                    userList.clear();
                    userList.addAll(user);
                    detailAdapter.notifyDataSetChanged();

                }
            }
        }else {
            ToastUtils.showRoundRectToast(kehuDetailBean.msg);
        }
    }

    /**
     * Appends a later page to the rows already shown, and does not touch the progress dialog or
     * the chart.
     */
    @Override
    public void onLoadMoreSuccess(BranchBankerKehuDetailBean kehuDetailBean) {
        if (kehuDetailBean.code == 200){
            List<BranchBankerKehuDetailBean.BranchBankerKehuDetailUserInfo> user = kehuDetailBean.data.user;
            if (user != null){
                userList.addAll(user);
                detailAdapter.notifyDataSetChanged();
            }
        }else {
            ToastUtils.showRoundRectToast(kehuDetailBean.msg);
        }
    }


    /**
     * Closes the dialog opened by onStartLoading and shows the presenter's message.
     */
    @Override
    public void onLoadFailed(String message) {
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(message);
    }
}
