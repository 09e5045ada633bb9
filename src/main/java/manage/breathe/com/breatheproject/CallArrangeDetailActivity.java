/*
 * Shows the "call_anpai" title and a back icon that finishes the activity; it loads no data and
 * reads no intent extras.
 */
package manage.breathe.com.breatheproject;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import manage.breathe.com.base.BaseActivity;

// 呼叫安排详情页面
public class CallArrangeDetailActivity extends BaseActivity {


    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;


    /**
     * Only defers to BaseActivity; the title and back icon are set up in init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CallArrangeDetailActivity.this.finish();
            }
        });
        tvTitle.setText(getString(R.string.call_anpai));


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_arrange_detail;
    }
}
