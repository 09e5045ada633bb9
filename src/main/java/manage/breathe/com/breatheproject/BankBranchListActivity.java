/*
 * Shows a list screen titled "员工列表" whose rows come from BankBranchListAdapter, laid out
 * vertically with custom_divider between them. Tapping any row opens BankWorkerCommentActivity
 * through ActivityJumpTool. The tapped position is not used, so every row leads to the same
 * screen.
 */
package manage.breathe.com.breatheproject;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import manage.breathe.com.adapter.BankBranchListAdapter;
import manage.breathe.com.adapter.HomeNewsAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.utils.ActivityJumpTool;

//支行列表
public class BankBranchListActivity extends BaseActivity {


    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyList)
    RecyclerView recyList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_branch_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("员工列表");

        // The adapter is built from the context alone; this screen passes it no data.
        BankBranchListAdapter listAdapter = new BankBranchListAdapter(context);
        RecyclerView.LayoutManager lm;
        lm = new LinearLayoutManager(context);
        recyList.setLayoutManager(lm);
        recyList.setAdapter(listAdapter);
        // Held as its own variable so custom_divider can replace the default divider drawable
        // before the decoration is added.
        RecyclerView.ItemDecoration idc = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) idc).setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyList.addItemDecoration(idc);

        // The adapter accepts a HomeNewsAdapter.OnItemClickListener, so that interface type is
        // used here.
        listAdapter.setOnItemClickListener(new HomeNewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ActivityJumpTool.change_activity(context,BankWorkerCommentActivity.class);
            }
        });

    }
}
