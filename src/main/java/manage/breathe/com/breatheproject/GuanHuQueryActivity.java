/*
 * Shows customer allocation and contact totals for the institution as a column chart, with a list
 * of branch banks below it. init starts GuanHuQueryPresenter with the token and user id, then
 * initView sets up the list. The presenter reports back through onStartLoading, onLoadSuccess and
 * onLoadFailed from GuanHuQueryContract.View. On success the chart is rebuilt from the response
 * and bankList is refilled in place; tapping a row opens BranchBankWeiHuDetailActivity with that
 * bank's id.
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

import manage.breathe.com.AAChartCoreLib.AAChartCreator.AAChartModel;
import manage.breathe.com.AAChartCoreLib.AAChartCreator.AAChartView;
import manage.breathe.com.AAChartCoreLib.AAChartCreator.AASeriesElement;
import manage.breathe.com.adapter.GuanHuQueryAdapter;
import manage.breathe.com.adapter.HomeNewsAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.AllBankQueryBean;
import manage.breathe.com.contract.GuanHuQueryContract;
import manage.breathe.com.presenter.GuanHuQueryPresenter;
import manage.breathe.com.utils.ToastUtils;

/**
 * 机构管护查询
 */
public class GuanHuQueryActivity extends BaseActivity implements GuanHuQueryContract.View{

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.chart_view)
    AAChartView chartView;
    @BindView(R.id.recyitems)
    RecyclerView recyitems;

    String token,userId;

    GuanHuQueryPresenter presenter;   //Presenter
    GuanHuQueryAdapter queryAdapter;

    /**
     * Backing list handed to the adapter in initView; it is cleared and refilled rather than
     * replaced, so row positions index straight into it.
     */
    List<AllBankQueryBean.AllBankQueryBankInfo> bankList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guan_hu_query;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("客户分配与维护");

        bankList = new ArrayList<>();

        token = getToken();
        userId = getUserId_2();
        presenter = new GuanHuQueryPresenter(this);
        // onLoadSuccess uses queryAdapter, so the result must arrive after initView below has
        // created the adapter.
        presenter.getData(token,userId);

        initView();
    }

    private void initView() {
        queryAdapter = new GuanHuQueryAdapter(context,bankList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyitems.setLayoutManager(manager);
        recyitems.setAdapter(queryAdapter);
        // Nested scrolling is turned off so the list scrolls with its parent instead of on its
        // own.
        recyitems.setNestedScrollingEnabled(false);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context,R.drawable.custom_divider));
        recyitems.addItemDecoration(dividerItemDecoration);

        queryAdapter.setOnItemClickListener(new HomeNewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, BranchBankWeiHuDetailActivity.class);
                // position indexes bankList, the list the adapter shows, so the tapped row's
                // bank_id is sent as the extra.
                intent.putExtra("bank_id", bankList.get(position).bank_id);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds five column series, each with one value for system customers and one for VIP
     * customers. The series follow the same order as the colors array, which gives one color per
     * series.
     */
    private AAChartModel configureDiscontinuousDataChart(AllBankQueryBean bankQueryInfo) {
        String[] color = {"#4091fd", "#f84771", "#f6cd71",  "#55d5a2","#2d547f"};
        AASeriesElement element1 = new AASeriesElement()
                .name("客户数")
                .size(10F)
                .innerSize(10F)
                .borderWidth(0F)
                .data(new Object[]{bankQueryInfo.data.bank_kehu_count, bankQueryInfo.data.bank_kehu_gb_count});

        AASeriesElement element2 = new AASeriesElement()
                .name("已分配")
                .size(10F)
                .innerSize(10F)
                .borderWidth(0F)
                .data(new Object[]{bankQueryInfo.data.bank_kehu_fp_count, bankQueryInfo.data.bank_kehu_gb_fp_count});

        // Unallocated is the total minus allocated; for example, 120 customers with 90 allocated
        // gives 30.
        int wfp = bankQueryInfo.data.bank_kehu_count-bankQueryInfo.data.bank_kehu_fp_count;
        int wfp_g = bankQueryInfo.data.bank_kehu_gb_count-bankQueryInfo.data.bank_kehu_gb_fp_count;
        AASeriesElement element3 = new AASeriesElement()
                .name("未分配")
                .size(10F)
                .innerSize(10F)
                .borderWidth(0F)
                .data(new Object[]{wfp, wfp_g});

        AASeriesElement element4 = new AASeriesElement()
                .name("已联系")
                .size(10F)
                .innerSize(10F)
                .borderWidth(0F)
                .data(new Object[]{bankQueryInfo.data.bank_kehu_call_count, bankQueryInfo.data.bank_kehu_gb_call_count});

        // Uncontacted is counted among allocated customers only: 90 allocated with 60 contacted
        // gives 30, so allocated equals contacted plus uncontacted.
        int wlx = bankQueryInfo.data.bank_kehu_fp_count-bankQueryInfo.data.bank_kehu_call_count;
        int wlx_g = bankQueryInfo.data.bank_kehu_gb_fp_count-bankQueryInfo.data.bank_kehu_gb_call_count;
        AASeriesElement element5 = new AASeriesElement()
                .name("未联系")
                .size(10F)
                .innerSize(10F)
                .borderWidth(0F)
                .data(new Object[]{wlx, wlx_g});

        // The two category labels line up with the two values in each series' data array: index 0
        // is the system count and index 1 the VIP count.
        return new AAChartModel()
                .chartType("column")
                .title("")
                .categories(new String[]{"系统客户数","贵宾客户数"})
                .colorsTheme(color)
                .yAxisTitle("人数（个）")
                .tooltipEnabled(true)
                .yAxisAllowDecimals(true)
                .backgroundColor("#F8F9FD")
                .yAxisVisible(true)
                .series(new AASeriesElement[]{element1,element2,element3,element4,element5});
    }

    @Override
    public void onStartLoading() {
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(AllBankQueryBean allBankQueryBean) {
        cloudProgressDialog.dismiss();
        // Only code 200 redraws; otherwise the server msg is toasted and the chart and list keep
        // their old content.
        if (allBankQueryBean.code == 200){
            int bank_kehu_count = allBankQueryBean.data.bank_kehu_count;
            int fp_lv = allBankQueryBean.data.fp_lv;
            int bank_kehu_fp_count = allBankQueryBean.data.bank_kehu_fp_count;
            int call_lv = allBankQueryBean.data.call_lv;
            int bank_kehu_call_count = allBankQueryBean.data.bank_kehu_call_count;

            AAChartModel chartModel = configureDiscontinuousDataChart(allBankQueryBean);
            chartView.aa_drawChartWithChartModel(chartModel);

            List<AllBankQueryBean.AllBankQueryBankInfo> bank = allBankQueryBean.data.bank;
            // A null bank list leaves the previous rows shown; an empty one clears them.
            if (bank != null) {
                bankList.clear();
                bankList.addAll(bank);
                queryAdapter.notifyDataSetChanged();
            }

        }else{
            ToastUtils.showRoundRectToast(allBankQueryBean.msg);
        }
    }

    @Override
    public void onLoadFailed(String errorMsg) {
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(errorMsg);
    }
}
