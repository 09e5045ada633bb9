/*
 * Lists a customer's follow-up records, passed in through fragment arguments. Tapping a row opens
 * that record's detail by log_id. add_record opens the form for a new record for kehu_id and name.
 * When an isLook value is supplied, the ll_record section is hidden. initUI reads the arguments
 * before initView, because the adapter and the click handlers use those fields.
 */
package manage.breathe.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;

import manage.breathe.com.adapter.UserRecordListAdapter;
import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.bean.KehuDetailWeiHuInfo;
import manage.breathe.com.breatheproject.FollowRecordActivity;
import manage.breathe.com.breatheproject.FollowRecordDetailActivity;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.utils.ActivityJumpTool;

public class UserRecordFragment extends BaseFragment {
    @BindView(R.id.ll_record)
    LinearLayout ll_record;
    @BindView(R.id.add_record)
    LinearLayout add_record;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;
    /**
     * These four fields are filled only from the arguments in initUI and stay null if none were
     * set.
     */
    String kehu_id;
    String name;
    String isLook;
    ArrayList<KehuDetailWeiHuInfo> kehu_weihu_list;

    /**
     * Stores the list as a parcelable array list and the three strings under the keys that initUI
     * reads back.
     */
    public static UserRecordFragment newInstance(ArrayList<KehuDetailWeiHuInfo> kehu_weihu_list, String kehu_id, String name, String isLook) {
        UserRecordFragment fragment = new UserRecordFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("list", kehu_weihu_list);
        args.putString("kehu_id", kehu_id);
        args.putString("name", name);
        args.putString("isLook", isLook);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_user_record;
    }

    @Override
    public void initUI() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            kehu_weihu_list = bundle.getParcelableArrayList("list");
            kehu_id = bundle.getString("kehu_id");
            name = bundle.getString("name");
            isLook = bundle.getString("isLook");
        }
        initView();
    }

    private void initView() {
        // The adapter receives the list from the arguments as is. The click handler indexes that
        // same list by adapter position.
        UserRecordListAdapter recordListAdapter = new UserRecordListAdapter(context, kehu_weihu_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(linearLayoutManager);
        recyItems.setAdapter(recordListAdapter);
        recordListAdapter.setOnItemClickListener(new UserRecordListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String log_id = kehu_weihu_list.get(position).log_id;

                Intent intent = new Intent(context, FollowRecordDetailActivity.class);
                intent.putExtra("log_id",log_id);
                startActivity(intent);
            }
        });
        // Any non-empty isLook hides the record section. Null or "" shows it.
        if (!TextUtils.isEmpty(isLook)){
            ll_record.setVisibility(View.GONE);
        }else{
            ll_record.setVisibility(View.VISIBLE);
        }
        add_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转添加回访记录
                Intent intent = new Intent(context, FollowRecordActivity.class);
                // The new-record screen receives the customer id and name from the arguments.
                intent.putExtra("kehu_id", kehu_id);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });

        ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//跳转详情
                // Opens the detail screen through ActivityJumpTool without a log_id extra, unlike
                // a row click.
                ActivityJumpTool.change_activity(context, FollowRecordDetailActivity.class);

            }
        });
    }

    @Override
    public void initData() {

    }
}
