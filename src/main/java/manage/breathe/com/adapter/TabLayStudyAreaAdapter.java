package manage.breathe.com.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the home and study-area tabs (fed with the child fragment manager): page i is
 * fragments.get(i).
 */
public class TabLayStudyAreaAdapter extends FragmentPagerAdapter {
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
