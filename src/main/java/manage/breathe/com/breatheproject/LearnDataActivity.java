/*
 * Shows a paged list of learning data through LearnDataPresenter, which calls back into the View
 * methods here. init asks for page 1, pull-to-refresh resets to page 1, and load-more increments
 * pageIndex before asking for the next page. onLoadSuccess replaces dataList and onLoadMoreSuccess
 * appends to it. The failure paths step pageIndex back, so the same page is asked for again.
 * Tapping a row opens a different screen depending on getUrank.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.adapter.LearnDataAdpter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.ManageLearnDataBean;
import manage.breathe.com.contract.LearnDataContract;
import manage.breathe.com.presenter.LearnDataPresenter;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.widgt.ArrowRefreshLayout;
import manage.breathe.com.widgt.BaseRefreshLayout;

public class LearnDataActivity extends BaseActivity implements LearnDataContract.View{

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyBanks)
    RecyclerView recyBanks;
    @BindView(R.id.mRefresh)
    ArrowRefreshLayout mRefresh;

    LearnDataAdpter learnDataAdpter;
    List<ManageLearnDataBean.ManageLearnDataInfo>dataList;
    String userId;
    String token;
    LearnDataPresenter presenter;
    /**
     * One-based number of the last page requested. The step-backs in the failure callbacks keep it
     * in line with the pages actually received.
     */
    int pageIndex=1;
    String bank_id;

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("学习数据");
        token=getToken();
        userId=getUserId_2();
        dataList=new ArrayList<>();
        presenter=new LearnDataPresenter(this);
        if(getUrank()==1){
            bank_id=getBankId();
        }else{
            bank_id=getBankId();
        }
        presenter.getData(token,userId,bank_id,pageIndex,false);

        mRefresh.setOnRefreshListener(new BaseRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, so later load-more calls continue from there.
                pageIndex=1;
                presenter.getData(token,userId,bank_id,pageIndex,true);
            }
        });
        mRefresh.setOnLoadMoreListener(new BaseRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request so the presenter gets the next page number. For
                // example, after page 2 this asks for 3, and a failure brings it back to 2.
                pageIndex++;
                presenter.getData(token,userId,bank_id,pageIndex,true);
            }
        });
        initView();
    }

    private void initView(){
        learnDataAdpter=new LearnDataAdpter(context,dataList);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        recyBanks.setLayoutManager(linearLayoutManager);
        recyBanks.setAdapter(learnDataAdpter);
        // Tells RecyclerView that item changes do not alter its own size, so it can skip
        // re-measuring itself.
        recyBanks.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(context,LinearLayout.VERTICAL);
        Drawable drawable= ContextCompat.getDrawable(context, R.drawable.custom_divider);
        dividerItemDecoration.setDrawable(drawable);
        recyBanks.addItemDecoration(dividerItemDecoration);
        learnDataAdpter.setOnItemClickListener(new LearnDataAdpter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A rank of 1 opens LearnRecordActivity with only the row's fid. Any other rank
                // opens LearnDataDetailActivity, which also receives bank_id from getBankId.
                if(getUrank()==1){
                    Intent intent=new Intent(context, LearnRecordActivity.class);
                    intent.putExtra("fid",dataList.get(position).fid);
                    startActivity(intent);
                }else{
                    Intent intent=new Intent(context, LearnDataDetailActivity.class);
                    intent.putExtra("bank_id",getBankId());
                    intent.putExtra("fid",dataList.get(position).fid);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_learn_data;
    }

    @Override
    public void onStartLoading() {
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(ManageLearnDataBean dataBean) {
        cloudProgressDialog.dismiss();
        mRefresh.setRefreshing(false);
        // A non-200 code keeps the old rows and shows the server message.
        if(dataBean.code==200){
            List<ManageLearnDataBean.ManageLearnDataInfo>data=dataBean.data;
            if(data!=null){
                // The list is replaced, not appended to. A null data field leaves the previous
                // rows in place.
                dataList.clear();
                dataList.addAll(data);
            }
            learnDataAdpter.notifyDataSetChanged();
        }else{
            ToastUtils.showRoundRectToast(dataBean.msg);
        }
    }

    @Override
    public void onLoadMoreSuccess(ManageLearnDataBean dataBean) {
        // Only the load-more spinner is stopped on this path; the progress dialog is not touched.
        mRefresh.setLoadMore(false);
        if(dataBean.code==200){
            List<ManageLearnDataBean.ManageLearnDataInfo>data=dataBean.data;
            if(data!=null){
                dataList.addAll(data);
            }
            learnDataAdpter.notifyDataSetChanged();
        }else{
            // The page was not received, so pageIndex steps back and the next load-more asks for
            // the same page again.
            pageIndex--;
            ToastUtils.showRoundRectToast(dataBean.msg);
        }
    }

    @Override
    public void onLoadFailed(String message) {
        cloudProgressDialog.dismiss();
        mRefresh.setRefreshing(false);
        mRefresh.setLoadMore(false);
        // The guard keeps pageIndex at 1 or above. A failed first load or refresh leaves it at 1,
        // while a failed load-more from 3 returns it to 2.
        if(pageIndex>1){
            pageIndex--;
        }
        ToastUtils.showRoundRectToast(message);
    }

}
