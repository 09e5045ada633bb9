/*
 * Shows a vertical list backed by CallManagerAdapter, which is given only a context and no data
 * from this fragment. initUI builds the layout manager and adapter, and initData does nothing.
 */
package manage.breathe.com.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import manage.breathe.com.adapter.CallManagerAdapter;
import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.breatheproject.R;

public class CallReviewFragment extends BaseFragment {
    @BindView(R.id.recyReview)
    RecyclerView recyReview;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_call_review;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        CallManagerAdapter adapter = new CallManagerAdapter(context);
        LinearLayoutManager lm = new LinearLayoutManager(context);
        recyReview.setLayoutManager(lm);
        recyReview.setAdapter(adapter);
        // Disabling nested scrolling stops the list from sending nested scroll events to a
        // scrolling parent, which matters when it sits inside one.
        recyReview.setNestedScrollingEnabled(false);
    }
}
