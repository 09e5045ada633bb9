/*
 * Shows a list of detail records, fetched by RequestUtils.user_jifen_none_detail for the user,
 * type and date range passed in the launching intent, and opens a dialog with an item's jifen_desc
 * when it is tapped. init reads the extras, then initView wires the refresh layout and adapter,
 * then initData shows the progress dialog and sends the first request. Pull-to-refresh resets
 * pageIndex to 1 and calls getData, which replaces dataList; load-more raises pageIndex and calls
 * getMore, which appends to it. The adapter holds the same dataList object, so both paths change
 * it in place and then call notifyDataSetChanged.
 */
package manage.breathe.com.breatheproject;

import android.os.Bundle;
import android.text.TextUtils;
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

import manage.breathe.com.adapter.IntegralDetailAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.UserJifenNoneDetailBean;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.DialogShowUtils;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.widgt.ArrowRefreshLayout;
import manage.breathe.com.widgt.BaseRefreshLayout;

public class IntegralDetailActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyViewItems)
    RecyclerView recyViewItems;
    IntegralDetailAdapter detailAdapter;
    List<UserJifenNoneDetailBean.UserJifenNoneDetailInfo> dataList;
    /**
     * Page number sent with each request, starting at 1; after two load-more calls it is 3 and
     * goes out as "3".
     */
    int pageIndex = 1;
    /**
     * Rebuilt as a new map at the start of every request, so keys from an earlier call never leak
     * into the next one.
     */
    Map<String, String> maps;
    @BindView(R.id.mRefresh)
    ArrowRefreshLayout mRefresh;
    /**
     * These four values come from intent extras in init and stay fixed for the activity's life; an
     * absent extra stays null and is still put into the map.
     */
    String type;
    String look_user_id;
    String start_date;
    String end_date;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Created before initView because the adapter built there keeps this same list; replacing
        // the field later would leave the adapter showing the old list.
        dataList = new ArrayList<>();
        type = getIntent().getStringExtra("type");
        look_user_id = getIntent().getStringExtra("look_user_id");
        start_date = getIntent().getStringExtra("start_date");
        end_date = getIntent().getStringExtra("end_date");
        tvTitle.setText("积分明细");
        initView();
        initData();
    }

    private void initView() {
        // Load-more is turned off here, so while this stays false only pull-to-refresh reaches the
        // server after the first load.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(new BaseRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1 so the replaced list matches the first page.
                pageIndex = 1;
                getData();
            }
        });
        mRefresh.setOnLoadMoreListener(new BaseRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                getMore();
            }
        });
        // Adapter and activity share dataList, so position in onItemClick indexes the same rows
        // the adapter draws.
        detailAdapter = new IntegralDetailAdapter(context, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyViewItems.setLayoutManager(manager);
        recyViewItems.setAdapter(detailAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyViewItems.addItemDecoration(decoration);
        detailAdapter.setOnItemClickListener(new IntegralDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the tapped row's jifen_desc straight from dataList and shows it in a
                // dialog with a single button.
                String jifen_desc = dataList.get(position).jifen_desc;
                DialogShowUtils.diglogNoTitle(context, jifen_desc)
                        .setNegativeButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
            }
        });
    }

    private void initData() {
        // The dialog is dismissed in both onNext and onError of getData, so each first load ends
        // with it hidden.
        cloudProgressDialog.show();
        getData();
    }

    private void getData() {
        maps = new HashMap<>();
        maps.put("user_id", getUserId_2());
        maps.put("type", type);
        // look_user_id is sent only when it is neither null nor empty; otherwise the key is left
        // out of the request.
        if (!TextUtils.isEmpty(look_user_id)) {
            maps.put("look_user_id", look_user_id);
        }
        maps.put("token", getToken());
        maps.put("start_date", start_date);
        maps.put("end_date", end_date);
        // Concatenation turns the int into a string, e.g. pageIndex 1 becomes "1".
        maps.put("page", pageIndex + "");
        RequestUtils.user_jifen_none_detail(maps, new Observer<UserJifenNoneDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserJifenNoneDetailBean userJifenNoneDetailBean) {
                // Dialog and refresh indicator are stopped before the code check, so they end on
                // both success and server-side failure.
                cloudProgressDialog.dismiss();
                mRefresh.setRefreshing(false);
                // Only code 200 updates the list; any other code shows the server's msg and leaves
                // the rows as they were.
                if (userJifenNoneDetailBean.code == 200) {
                    List<UserJifenNoneDetailBean.UserJifenNoneDetailInfo> data = userJifenNoneDetailBean.data;
                    // A null data field leaves the current rows in place, but the adapter is still
                    // notified below.
                    if (data != null) {
                        // Clear then addAll swaps the whole list for the returned page, keeping
                        // the same list object the adapter holds.
                        dataList.clear();
                        dataList.addAll(data);
                    }
                    detailAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showRoundRectToast(userJifenNoneDetailBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a network or parse error the indicators stop and the exception message is
                // shown; dataList is not touched.
                mRefresh.setRefreshing(false);
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void getMore() {
        // Builds the request map the same way as getData, except that look_user_id is put even
        // when empty and no token entry is added.
        maps = new HashMap<>();
        maps.put("user_id", getUserId_2());
        maps.put("type", type);
        maps.put("look_user_id", look_user_id);
        maps.put("start_date", start_date);
        maps.put("end_date", end_date);
        maps.put("page", pageIndex + "");
        RequestUtils.user_jifen_none_detail(maps, new Observer<UserJifenNoneDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserJifenNoneDetailBean userJifenNoneDetailBean) {
                cloudProgressDialog.dismiss();
                // Ends the load-more indicator instead of the refresh indicator, since this path
                // is started by onLoadMore.
                mRefresh.setLoadMore(false);
                if (userJifenNoneDetailBean.code == 200) {
                    List<UserJifenNoneDetailBean.UserJifenNoneDetailInfo> data = userJifenNoneDetailBean.data;
                    if (data != null) {
                        // Appends the new page after the rows already shown, so page 2 follows
                        // page 1 in dataList.
                        dataList.addAll(data);
                    }
                    detailAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showRoundRectToast(userJifenNoneDetailBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error the load-more indicator stops; pageIndex keeps its raised value.
                mRefresh.setLoadMore(false);
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
