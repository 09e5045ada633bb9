/*
 * Lists leader review entries for the current user. init reads the token and user id and builds
 * the RecyclerView. getData then requests the list through RequestUtils and copies the result into
 * the shared dataList that the adapter renders. Two row callbacks each open a detail screen for
 * that row's user and date. Both exit paths post the same ReturnResult event on the default
 * EventBus.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import manage.breathe.com.adapter.LeaderPingJiaAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.UserListCommetBean;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class LeaderPingJiaActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;

    /**
     * The adapter holds this list by reference. It is refilled in place with clear and addAll, so
     * the adapter keeps seeing the same instance.
     */
    List<UserListCommetBean.UserListCommetInfo>dataList;
    LeaderPingJiaAdapter pingJiaAdapter;
    String userId;
    String token;
    Map<String,String> maps;

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ReturnResult("隐藏小红点"));
                finish();
            }
        });
        tvTitle.setText("领导点评");
        // Must be created before initView, because the adapter is built around this exact list
        // instance.
        dataList=new ArrayList<>();
        token=getToken();
        userId=getUserId_2();
        initView();
        // The dialog shown here is dismissed in either onNext or onError of the request.
        cloudProgressDialog.show();
        getData();
    }

    private void initView() {
        pingJiaAdapter=new LeaderPingJiaAdapter(context,dataList);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        recyItems.setLayoutManager(linearLayoutManager);
        recyItems.setAdapter(pingJiaAdapter);
        pingJiaAdapter.setOnCallFinishListener(new LeaderPingJiaAdapter.OnItemCallFinishListener() {
            @Override
            public void onItemCallFinishClick(View view, int position) {
                // Position indexes dataList directly, so this relies on the adapter's rows
                // matching dataList one to one.
                String data_time=dataList.get(position).work_date;
                String user_id=dataList.get(position).user_id;
                // Every slash in the date is swapped for a dot. A value like a/b/c is passed on as
                // a.b.c under the datetime extra.
                String datetime=data_time.replace("/",".");
                Intent intent=new Intent(context, ManagerCallReviewFinishActivity.class);
                intent.putExtra("datetime",datetime);
                intent.putExtra("look_user_id",user_id);
                startActivity(intent);
            }
        });
        pingJiaAdapter.setOnWorkFinishListener(new LeaderPingJiaAdapter.OnItemWorkFinishListener() {
            @Override
            public void onItemWorkClick(View view, int position) {
                // Same date conversion and extras as the call-finish handler, but this one opens
                // WorkReviewActivity.
                String data_time=dataList.get(position).work_date;
                String datetime=data_time.replace("/",".");
                String user_id=dataList.get(position).user_id;
                Intent intent=new Intent(context, WorkReviewActivity.class);
                intent.putExtra("datetime",datetime);
                intent.putExtra("look_user_id",user_id);
                startActivity(intent);
            }
        });
    }

    /**
     * Sends user_id and token as request parameters. The map is rebuilt on each call, so earlier
     * entries do not carry over.
     */
    public void getData(){
        maps=new HashMap<>();
        maps.put("user_id",userId);
        maps.put("token",token);
        RequestUtils.get_user_list_commet(maps, new Observer<UserListCommetBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserListCommetBean leaderPingJiaBean) {
                cloudProgressDialog.dismiss();
                // Only code 200 updates the list. Any other code shows the server message and
                // leaves the current rows untouched.
                if(leaderPingJiaBean.code==200){
                    List<UserListCommetBean.UserListCommetInfo>data=leaderPingJiaBean.data;
                    // A null data field on success is ignored, so the previous rows stay on screen
                    // instead of being cleared.
                    if(data!=null){
                        dataList.clear();
                        dataList.addAll(data);
                        pingJiaAdapter.notifyDataSetChanged();
                    }
                }else{
                    ToastUtils.showRoundRectToast(leaderPingJiaBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                cloudProgressDialog.dismiss();
                // Request failures end here. The dialog is still dismissed, so the screen does not
                // stay blocked behind it.
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new ReturnResult("隐藏小红点"));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_leader_ping_jia;
    }
}
