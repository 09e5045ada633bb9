/*
 * Shows a menu screen with a back arrow, a fixed title and two rows, each opening its own ranking
 * activity through ActivityJumpTool.change_activity. init sets the back and title handlers and
 * then calls initView, which attaches the two row click listeners.
 */
package manage.breathe.com.breatheproject;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.utils.ActivityJumpTool;

public class IntegrationQueryActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAll_bank_jifen_sort)
    RelativeLayout rlAll_bank_jifen_sort;
    @BindView(R.id.cv_branch_bank)
    CardView cv_branch_bank;
    @BindView(R.id.rl_branch_bank)
    RelativeLayout rl_branch_bank;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integration_query;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // The back arrow only finishes this activity; no result is passed back.
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("积分查询");
        initView();
    }

    /**
     * rlAll_bank_jifen_sort opens AllBankJiFenRankActivity and rl_branch_bank opens
     * BranchBankJiFenRankActivity; the card view bound as cv_branch_bank gets no listener here.
     */
    private void initView() {
        rlAll_bank_jifen_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpTool.change_activity(context, AllBankJiFenRankActivity.class);
            }
        });
        rl_branch_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpTool.change_activity(context,BranchBankJiFenRankActivity.class);
            }
        });
    }
}
