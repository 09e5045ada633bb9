/*
 * Builds a five-tab study area: a ViewPager with one child fragment per content type, and a
 * MagicIndicator tab strip that shows a label and an icon for each tab. The fragment list, the
 * tabs labels and the tabImgs icons are matched by position, so index 0 is the "all" page, label
 * and icon, and so on up to the audio tab at index 4. initUI does all the setup, and initData does
 * nothing. The search bar opens SearchActivity.
 */
package manage.breathe.com.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import manage.breathe.com.adapter.TabLayStudyAreaAdapter;
import manage.breathe.com.adapter.TabNavigatorImgAreaAdapter;
import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.breatheproject.SearchActivity;
import manage.breathe.com.utils.ActivityJumpTool;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class StduyAreaFragment extends BaseFragment {
    @BindView(R.id.magic_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.rlSearch)
    RelativeLayout rlSearch;

    /**
     * Labels for all, document, PPT, video and audio; their order must match the fragments added
     * in initView and the icons in tabImgs.
     */
    String[] tabs = {"全部", "文档", "PPT", "视频", "音频"};
    List<Drawable> tabImgs = new ArrayList<Drawable>();

    List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        initView();
    }

    private void initView() {
        fragments.add(new StudyTabAllFragment());
        fragments.add(new StudyTabDocumentFragment());
        fragments.add(new StudyTabPPTFragment());
        fragments.add(new StudyTabVideoFragment());
        fragments.add(new StudyTabMusicFragment());

        TabLayStudyAreaAdapter adapterList = new TabLayStudyAreaAdapter(getChildFragmentManager(), fragments);
        // A limit of 4 keeps the other four pages alive next to the current one, so with five
        // pages no tab fragment is torn down while swiping.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(adapterList);

        // Clearing first keeps exactly five icons lined up with the five labels if this setup runs
        // again.
        tabImgs.clear();
        tabImgs.add(getResources().getDrawable(R.drawable.area_all));
        tabImgs.add(getResources().getDrawable(R.drawable.area_document));
        tabImgs.add(getResources().getDrawable(R.drawable.area_ppt));
        tabImgs.add(getResources().getDrawable(R.drawable.area_video));
        tabImgs.add(getResources().getDrawable(R.drawable.area_radio));


        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        TabNavigatorImgAreaAdapter adapter = new TabNavigatorImgAreaAdapter(Arrays.asList(tabs), tabImgs, mViewPager, 20);
        commonNavigator.setAdapter(adapter);
        // Adjust mode spreads the five tabs evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        mIndicator.setNavigator(commonNavigator);
        // Links the pager and the indicator so that swiping pages moves the tab highlight along
        // with it.
        ViewPagerHelper.bind(mIndicator, mViewPager);

        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpTool.change_activity(context, SearchActivity.class);
            }
        });
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_stduy_area;
    }
}
