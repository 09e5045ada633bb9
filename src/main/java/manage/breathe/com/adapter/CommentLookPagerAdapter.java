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

    /** Tags each page by its fragment, so a new adapter shows its own fragments, not the old ones. */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }
}
