package manage.breathe.com.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the tabbed screens (comment look, leader check, customer detail...): page i is
 * fragments.get(i). The titles live in the MagicIndicator's TabNavigatorAdapter.
 */
public class CommentLookPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public CommentLookPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }
}
