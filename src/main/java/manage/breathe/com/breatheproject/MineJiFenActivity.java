/*
 * A screen with only a fixed title and a back button that finishes the activity; it loads no data.
 */
package manage.breathe.com.breatheproject;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import manage.breathe.com.base.BaseActivity;

public class MineJiFenActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * The layout returned here must contain tvCallBack and tvTitle, since both are required
     * bindings and init uses them.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_ji_fen;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("我的积分");
    }
}
