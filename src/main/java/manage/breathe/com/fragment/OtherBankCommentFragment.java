/*
 * Shows a vertical list in recyItems backed by an OtherBranchBnakCommentdapter built from the
 * context alone. No data is loaded or passed in here, so the adapter decides the rows.
 */
package manage.breathe.com.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import manage.breathe.com.adapter.OtherBranchBnakCommentdapter;
import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.breatheproject.R;

public class OtherBankCommentFragment extends BaseFragment {

    @BindView(R.id.recyItems)
    RecyclerView recyItems;

    @Override
    public void initUI() {
        initView();
    }
    private void initView() {
        // A new adapter and layout manager are set on the bound RecyclerView each time initUI
        // runs.
        OtherBranchBnakCommentdapter dapter=new OtherBranchBnakCommentdapter(context);
        LinearLayoutManager llManager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(llManager);
        recyItems.setAdapter(dapter);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_other_bank_comment;
    }

    @Override
    public void initData() {

    }
}
