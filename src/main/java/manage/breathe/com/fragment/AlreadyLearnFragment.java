/*
 * A fragment that shows a list of study records in a vertical list with dividers. The list and a
 * bank name are passed in through newInstance, which stores them in the fragment's arguments.
 * initUI reads them back and hands both to the adapter. initData does nothing.
 */
package manage.breathe.com.fragment;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;

import manage.breathe.com.adapter.AleadyLearnAdapter;
import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.bean.LearnDataDetailBean;
import manage.breathe.com.breatheproject.R;

public class AlreadyLearnFragment extends BaseFragment {
    ArrayList<LearnDataDetailBean.LearnDataDetailStudyListInfo> contentLists;
    String bank_name;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;

    /**
     * Stores the data in the arguments Bundle rather than in fields, so it is kept if the fragment
     * is recreated. The list elements go in as Parcelables under the key "list_data".
     */
    public static AlreadyLearnFragment newInstance(ArrayList<LearnDataDetailBean.LearnDataDetailStudyListInfo> contentLists, String bank_name) {
        AlreadyLearnFragment fragment = new AlreadyLearnFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("list_data", contentLists);
        args.putString("bank_name", bank_name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        // Without arguments, contentLists and bank_name stay null and are passed to the adapter as
        // null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            contentLists = bundle.getParcelableArrayList("list_data");
            bank_name = bundle.getString("bank_name");
        }
        AleadyLearnAdapter learnAdapter = new AleadyLearnAdapter(context, contentLists, bank_name);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(layoutManager);
        recyItems.setAdapter(learnAdapter);
        // Draws the custom_divider drawable between vertical rows.
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyItems.addItemDecoration(divider);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_already_learn;
    }

    @Override
    public void initData() {

    }
}
