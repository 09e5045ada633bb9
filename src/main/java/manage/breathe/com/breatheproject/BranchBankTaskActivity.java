/*
 * Shows a task list in a RecyclerView through BranchBankTaskAddAdapter, filled with five generated
 * strings. The adapter's add callback inserts a fixed text at the tapped position through addItem.
 * A row tap opens BranchBankWokerListActivity through ActivityJumpTool.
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

import java.util.ArrayList;

import manage.breathe.com.adapter.BranchBankTaskAddAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.utils.ActivityJumpTool;

/**
 * @描述 网点任务安排
 */
public class BranchBankTaskActivity extends BaseActivity{

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;

    /**
     * datas is handed to the adapter at construction and is filled before that.
     */
    private ArrayList<String> datas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_branch_bank_task;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("工作任务安排");

        // Yields five rows, "Testasdf 0" through "Testasdf 4".
        for (int i = 0; i < 5; i++){
            datas.add("Test" + "asdf" + " " + i);
        }

        // Declared final so the anonymous add listener can call addItem; the third argument is
        // passed to the adapter as given.
        final BranchBankTaskAddAdapter taskAddAdapter = new BranchBankTaskAddAdapter(context,datas,1000000);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(manager);
        recyItems.setAdapter(taskAddAdapter);
        recyItems.setNestedScrollingEnabled(false);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyItems.addItemDecoration(decoration);

        taskAddAdapter.setOnItemAddClickListener(new BranchBankTaskAddAdapter.OnItemAddClickListener() {
            @Override
            public void onItemAddClick(View view, int position) {
                // Inserts the fixed text at the tapped position; how the list shifts is up to
                // addItem.
                taskAddAdapter.addItem(position,"这是新增一条数据");
            }
        });

        taskAddAdapter.setOnItemClickListener(new BranchBankTaskAddAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is not used, so every row opens the same screen with no extras.
                ActivityJumpTool.change_activity(context,BranchBankWokerListActivity.class);
            }
        });
    }
}
