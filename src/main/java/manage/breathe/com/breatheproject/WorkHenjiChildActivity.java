/*
 * Shows a titled list whose rows come from WorkHenjiChildAdapter, which is built from the context
 * alone, so this screen supplies no row data itself. init wires the back button to finish, gives
 * the list a vertical layout, a custom divider and the adapter, and opens
 * WorkHenjiChildDetailActivity when any row is tapped.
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

import manage.breathe.com.adapter.WorkHenjiChildAdapter;
import manage.breathe.com.base.BaseActivity;

public class WorkHenjiChildActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.recyBanks)
    RecyclerView recyBanks;

    @Override
    protected void init(Bundle savedInstanceState) {

        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("工作痕迹");

        // The adapter is given no list, so the rows that appear are decided inside the adapter.
        WorkHenjiChildAdapter adapter = new WorkHenjiChildAdapter(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyBanks.setLayoutManager(manager);
        recyBanks.setAdapter(adapter);

        //设置分割线
        DividerItemDecoration decoration = new DividerItemDecoration(context,DividerItemDecoration.VERTICAL);
        // Replaces the default divider drawable with custom_divider, which is drawn between the
        // rows of the vertical list.
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyBanks.addItemDecoration(decoration);

        adapter.setOnItemClickListener(new WorkHenjiChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position is not used and no extras are added, so the detail screen
                // reads null for name and look_user_id.
                Intent intent = new Intent(context, WorkHenjiChildDetailActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_henji_child;
    }
}
