/*
 * Shows a titled screen with a back button and a divided vertical list of branch workers. It makes
 * no requests and keeps no state; init builds the adapter from the context alone and attaches it
 * to the list.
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

import manage.breathe.com.adapter.BranchBankWorkerListAdapter;
import manage.breathe.com.base.BaseActivity;

/**
 * 员工列表
 */
public class BranchBankWokerListActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_branch_bank_woker_list;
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

        // The adapter is given only the context, so whatever rows it shows come from the adapter
        // itself and not from this activity.
        BranchBankWorkerListAdapter adapter = new BranchBankWorkerListAdapter(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(manager);
        recyItems.setAdapter(adapter);
        // A vertical divider between rows, drawn with the custom_divider drawable, the same
        // divider the other branch screens use.
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context,R.drawable.custom_divider));
        recyItems.addItemDecoration(decoration);
    }
}
