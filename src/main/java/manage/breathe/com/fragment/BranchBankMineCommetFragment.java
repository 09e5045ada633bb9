/*
 * A fragment that shows a vertical list whose adapter is built from the context alone, so this
 * class passes in no row data. initData does nothing.
 */
package manage.breathe.com.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import manage.breathe.com.adapter.BranchBnakMineCommentdapter;
import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.breatheproject.R;

/**
 * 我的评价
 */
public class BranchBankMineCommetFragment extends BaseFragment {
    @BindView(R.id.recyViewItems)
    RecyclerView recyViewItems;

    @Override
    public void initUI() {
        initView();
    }

    private void initView() {
        // Only the context is passed, so whatever rows appear come from the adapter itself and not
        // from this fragment.
        BranchBnakMineCommentdapter commentdapter = new BranchBnakMineCommentdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyViewItems.setLayoutManager(layoutManager);
        recyViewItems.setAdapter(commentdapter);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_branch_bank_mine_commet;
    }

    @Override
    public void initData() {

    }
}
