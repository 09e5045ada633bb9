/*
 * Shows a bare screen with a fixed title and a back button that finishes the activity; init does
 * no loading or other wiring.
 */
package manage.breathe.com.breatheproject;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import manage.breathe.com.base.BaseActivity;

public class WorkMarkActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void init(Bundle savedInstanceState) {

        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only the title is set here; any other content comes from activity_work_mark.
        tvTitle.setText("分管户查询");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_mark;
    }
}
