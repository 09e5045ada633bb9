/*
 * Shows a searchable list screen: a RecyclerView of strings backed by datas, a search box, a
 * pull-to-refresh layout and a HolderView status area. Typing in the box is debounced through
 * mHandler, whose handler appends placeholder entries and refreshes the adapter. Refresh,
 * load-more and retry only run timed Handler posts that reset the layout or switch the HolderView
 * state. init wires listeners on the bound views, and onDestroy clears mHandler's queue so no
 * pending search reaches the adapter after the screen is gone.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.adapter.ZhangHaoManagerSearchAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.widgt.ArrowRefreshLayout;
import manage.breathe.com.widgt.BaseRefreshLayout;
import manage.breathe.com.widgt.HolderView;

public class ZhangHaoManagerSearchActivity extends BaseActivity {
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.holdView)
    HolderView holderView;
    @BindView(R.id.recysearchs)
    RecyclerView recysearchs;
    @BindView(R.id.mRefresh)
    ArrowRefreshLayout mRefresh;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    /**
     * The what value the debounce uses; it is the only message sent to mHandler, so
     * removeMessages(DO_SEARCH) clears every pending search.
     */
    private static final int DO_SEARCH=1;
    ZhangHaoManagerSearchAdapter searchAdapter;
    /**
     * Passed to the adapter in initView; the handler appends to it and then calls
     * notifyDataSetChanged, and nothing in this class ever clears it.
     */
    private List<String> datas = new ArrayList<>();
    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("账户管理搜索");
        initView();
    }

    private void initView() {
        searchAdapter = new ZhangHaoManagerSearchAdapter(context, datas);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recysearchs.setLayoutManager(manager);
        recysearchs.setAdapter(searchAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recysearchs.addItemDecoration(decoration);
        // Every row opens MineYuanGongListActivity; position is not used, so no row data travels
        // in the Intent.
        searchAdapter.setOnItemClickListener(new ZhangHaoManagerSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(context,MineYuanGongListActivity.class);
                startActivity(intent);
            }
        });
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change replaces any pending message with one for 1000 ms later.
                mHandler.removeMessages(DO_SEARCH);
                mHandler.sendEmptyMessageDelayed(DO_SEARCH,1000);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Refresh loads nothing: after 2000 ms it stops the spinner and switches holderView to its
        // bad-network state, whose retry button is wired below.
        mRefresh.setOnRefreshListener(new BaseRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefresh.setRefreshing(false);
                        holderView.showBadNet();
                    }
                }, 2000);
            }
        });
        // Load-more likewise only stops the footer after 3000 ms without adding rows.
        mRefresh.setOnLoadMoreListener(new BaseRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefresh.setLoadMore(false);
                    }
                }, 3000);
            }
        });
        holderView.setOnRetryButtonClickListener(new HolderView.OnRetryButtonClickListener() {
            @Override
            public void onClick(View v) {
                hidden();
            }
        });
    }
    /**
     * Called from the retry button; waits 2000 ms, then switches holderView back to its success
     * state.
     */
    private void hidden() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                holderView.showSuccess();
            }
        }, 2000);
    }

    /**
     * Built at field initialization with the no-argument constructor, so it is tied to the looper
     * of the thread constructing the activity and exists before init attaches the text watcher
     * that posts to it. Each message appends ten entries, 测试数据0 through 测试数据9, so two searches
     * leave twenty rows with the same ten labels twice.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            for (int i=0;i<10;i++){
                datas.add("测试数据"+i);
            }
            searchAdapter.notifyDataSetChanged();
        }
    };
    @Override
    protected void onDestroy() {
        // Drops any queued DO_SEARCH so handleMessage cannot touch the adapter after the activity
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    @Override
    protected int getLayoutId() {
        // Layout whose ids the @BindView fields refer to.
        return R.layout.activity_zhang_hao_manager_search;
    }
}
