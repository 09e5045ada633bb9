/*
 * Shows a screen with a back button that closes it, a fixed title and two CirclePercentBar widgets
 * filled from hard-coded arguments rather than from loaded data. The views arrive through the
 * @BindView fields, which the matching binding class fills from the layout named by getLayoutId.
 */
package manage.breathe.com.breatheproject;

import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.widgt.CirclePercentBar;

public class CallHenJiDetailActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.circle_bar_1)
    CirclePercentBar circle_bar_1;
    @BindView(R.id.circle_bar_2)
    CirclePercentBar circle_bar_2;

    @BindView(R.id.recyitems)
    RecyclerView recyitems;

    @Override
    protected void init(Bundle savedInstanceState) {

        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("呼叫痕迹详情");
        // Both bars get the same "%" suffix, the same label string and a DecelerateInterpolator;
        // only the first argument differs, 50 here and 90 on the next line.
        circle_bar_1.setPercentIntData(50, "%", "45544", new DecelerateInterpolator());
        circle_bar_2.setPercentIntData(90, "%", "45544", new DecelerateInterpolator());


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_hen_ji_detail;
    }
}
