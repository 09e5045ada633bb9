package manage.breathe.com.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of the home and study-area tabs (fed with the child fragment manager): page i is
 * fragments.get(i). A state adapter, so a new adapter over new fragments (the home tab builds one
 * on each load) replaces the pages the old one added instead of finding them again by position.
 */
public class TabLayStudyAreaAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public TabLayStudyAreaAdapter(FragmentManager fm, List<Fragment> fragments) {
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
