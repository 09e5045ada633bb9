/*
 * Shows a supervisor's own must-do work as an expandable list grouped by month, loaded through the
 * user_work_must_month request. init wires the back button, registers on EventBus, reads the token
 * and user id, builds the list and pull-to-refresh in initView, then shows the progress dialog and
 * calls getData. getData rebuilds the request map and, on a 200 response, refills dataList in
 * place; the adapter holds that same list, so notifyDataSetChanged shows the new rows. Tapping a
 * child row opens either the in-progress detail screen or the history detail screen. A '刷新列表'
 * event posted elsewhere reloads the list.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.adapter.UserMustWorkExtendableListViewAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.MustWorkMonthBean;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.pullrefresh.CustomHeaderView;
import manage.breathe.com.pullrefresh.NoDataFooterView;
import manage.breathe.com.pullrefresh.PullRefreshLayout;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.widgt.HolderView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//主管 - "必要工作"
public class ManagerMustWorkActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.holdView)
    HolderView holderView;
    @BindView(R.id.mRefresh)
    PullRefreshLayout mRefresh;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    /**
     * Sent as the "page" parameter; nothing here changes it, so each request asks for page 1.
     */
    private int pageIndex=1;
   /**
    * The adapter holds this instance by reference, so getData clears and refills it instead of
    * assigning a new list; a new list would leave the adapter showing the old rows.
    */
   ArrayList<MustWorkMonthBean.MustWorkMonthBeanInfo> dataList;
   UserMustWorkExtendableListViewAdapter listViewAdapter;
    String token,userId;
    Map<String,String> maps;


    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posted before finish so subscribers are told to hide the red dot; onBackPressed
                // posts the same status for the system back key.
                EventBus.getDefault().post(new ReturnResult("隐藏必要小红点"));//关闭小红点
                finish();
            }
        });
        // Must run before the detail screen can post '刷新列表', and is undone in onDestroy.
        ebRegister();
        tvTitle.setText("必要工作");
         token = getToken();
         userId = getUserId_2();
        // Created before initView because the adapter built there keeps this list.
        dataList = new ArrayList<>();
        initView();
        // The retry button on the holder view repeats the same request.
        holderView.setOnRetryButtonClickListener(new HolderView.OnRetryButtonClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
        // onNext and onError both dismiss this dialog, so it closes whether or not the request
        // succeeds.
        cloudProgressDialog.show();
        getData();
    }

    private void initView() {
        mRefresh.setAutoLoadEnable(true);
        mRefresh.setHeaderView(new CustomHeaderView(context), 2);
        mRefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullRefreshLayout pullRefreshLayout) {
                getData();
            }

            // Load-more sends no request: it ends the load at once and swaps in the no-data
            // footer, so only pull-down refresh reloads.
            @Override
            public void onLoadMore(PullRefreshLayout pullRefreshLayout) {


                    mRefresh.finishLoadMore(true);
                    mRefresh.setFooterView(new NoDataFooterView(context));


            }
        });
        listViewAdapter = new UserMustWorkExtendableListViewAdapter(context, dataList);
        expandableListView.setAdapter(listViewAdapter);
        listViewAdapter.setOnClickListener(new UserMustWorkExtendableListViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int groupPosition, int childPosition) {
                // A group whose addmonth equals '进行中' opens ManagerMustWorkDetailActivity and any
                // other group opens UserMustWorkHistoryDetailActivity. Both get the child's
                // mwork_id and work_content as the "mwork_id" and "content" extras. For example, a
                // tap on child 2 of group 0 reads dataList.get(0).list.get(2).
                if (dataList.get(groupPosition).addmonth.equals("进行中")){
                    String mwork_id = dataList.get(groupPosition).list.get(childPosition).mwork_id;
                    String work_content = dataList.get(groupPosition).list.get(childPosition).work_content;
                    Intent intent=new Intent(context,ManagerMustWorkDetailActivity.class);
                    intent.putExtra("mwork_id",mwork_id);
                    intent.putExtra("content",work_content);
                    startActivity(intent);
                }else{
                   String mwork_id = dataList.get(groupPosition).list.get(childPosition).mwork_id;
                   String work_content = dataList.get(groupPosition).list.get(childPosition).work_content;
                   Intent intent=new Intent(context,UserMustWorkHistoryDetailActivity.class);
                   intent.putExtra("mwork_id",mwork_id);
                   intent.putExtra("content",work_content);
                   startActivity(intent);
               }
            }
        });
    }
    //获取主管自己的数据
    private void getData(){
        // A fresh map for each call, so values from an earlier request never linger; with
        // pageIndex 1 it sends user_id, token and page "1".
        maps=new HashMap<>();
        maps.put("user_id",userId);
        maps.put("token",token);
        maps.put("page",""+pageIndex);
        RequestUtils.user_work_must_month(maps, new Observer<MustWorkMonthBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MustWorkMonthBean monthBean) {
                cloudProgressDialog.dismiss();
                // Stops the pull-refresh spinner for every response code, including the first
                // load.
                mRefresh.finishRefresh();
                if (monthBean.code==200){
                    ArrayList<MustWorkMonthBean.MustWorkMonthBeanInfo> list = monthBean.data;

                    // A null data field leaves the previous rows in place; an empty list clears
                    // them and leads to the empty view below.
                    if (list!=null){
                        dataList.clear();
                        dataList.addAll(list);
                    }
                    listViewAdapter.notifyDataSetChanged();
                    if (dataList.size()==0){
                        holderView.showEmpty();
                    }else{
                        holderView.showSuccess();
                    }
                }else{
                    // A non-200 code only shows the server message and leaves the holder view's
                    // state unchanged.
                    ToastUtils.showRoundRectToast(monthBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                cloudProgressDialog.dismiss();
                mRefresh.finishRefresh();
                // Switches the holder to its bad-network state, whose retry button calls getData
                // again.
                holderView.showBadNet();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
    //eventSuscrible
    @Subscribe
    public void onEvent(ReturnResult status){
        // Only the '刷新列表' status reloads; other statuses, such as '隐藏必要小红点', are ignored here.
        String stuuus = status.getStatus();
        if (stuuus.equals("刷新列表")) {
            getData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_must_work;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new ReturnResult("隐藏必要小红点"));//关闭小红点
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus so events posted after destruction no longer reach this
        // activity.
        ebUnRegister();
    }
}
