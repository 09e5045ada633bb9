/*
 * Lists call records in a RecyclerView with dividers; a tap on any row opens
 * CallHenJiDetailActivity. The rows come from getData, which fills local placeholder strings
 * rather than loading anything.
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

import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.adapter.CallHenJiAdapter;
import manage.breathe.com.base.BaseActivity;

public class CallHenJiActivity extends BaseActivity {
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyBanks)
    RecyclerView recyBanks;

    /**
     * Shared with the adapter built in init, so it must hold its rows before the list is first
     * drawn.
     */
    private List<String> datas = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {

        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallHenJiActivity.this.finish();
            }
        });
        tvTitle.setText("呼叫痕迹");

        // Filled before the adapter is created; rows added afterwards would need a notify call to
        // appear.
        getData();
        CallHenJiAdapter adapter = new CallHenJiAdapter(context, datas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyBanks.setLayoutManager(linearLayoutManager);
        recyBanks.setAdapter(adapter);

        DividerItemDecoration deco = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        deco.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyBanks.addItemDecoration(deco);

        adapter.setOnItemClickListener(new CallHenJiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Every row opens the same detail screen with no extras, so the position is not
                // used.
                Intent intent = new Intent(context,CallHenJiDetailActivity.class);
                startActivity(intent);

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_hen_ji;
    }

    private void getData() {
        // Adds twenty strings, "0" through "19"; called once from init, so the list is not
        // refilled.
        for (int i = 0; i < 20; i++) {
            datas.add("" + i);
        }
    }
}
