/*
 * Lists study items still to be learned, taking the item list and a bank name from the fragment
 * arguments. Both are handed to a StayLearnAdapter shown in a vertical RecyclerView with custom
 * dividers. newInstance stores them under the "list_data" and "bank_name" keys that initUI reads
 * back, and no request is made here.
 */
package manage.breathe.com.fragment;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;

import manage.breathe.com.adapter.StayLearnAdapter;
import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.bean.LearnDataDetailBean;
import manage.breathe.com.breatheproject.R;

/**
 * 待学习列表
 */
public class StayLearnFragment extends BaseFragment {
    @BindView(R.id.recyItems)
    RecyclerView recyItems;

    ArrayList<LearnDataDetailBean.LearnDataDetailStudyNoListInfo> contentLists;
    String bank_name;

    public static StayLearnFragment newInstance(ArrayList<LearnDataDetailBean.LearnDataDetailStudyNoListInfo> contentLists,String bank_name){
        StayLearnFragment fragment=new StayLearnFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelableArrayList("list_data",contentLists);
        bundle.putString("bank_name",bank_name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        Bundle bundle=getArguments();
        if (bundle!=null){
            contentLists=bundle.getParcelableArrayList("list_data");
            bank_name=bundle.getString("bank_name");
        }
        // The adapter receives whatever was read above, so a fragment created without arguments
        // passes a null list and a null bank name.
        StayLearnAdapter learnAdapter=new StayLearnAdapter(context,contentLists,bank_name);
        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        recyItems.setLayoutManager(layoutManager);
        recyItems.setAdapter(learnAdapter);
        // Rows are separated by the custom_divider drawable in place of the default divider.
        DividerItemDecoration decoration=new DividerItemDecoration(context,DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context,R.drawable.custom_divider));
        recyItems.addItemDecoration(decoration);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_stay_learn;
    }

    @Override
    public void initData() {

    }



}
