/*
 * Shows a list of photo paths from the starting intent in a swipeable pager, starting at the given
 * index, and returns the same list as the result when the user leaves. Both the back key and a tap
 * on a photo go through onBackPressed, which sets RESULT_OK with the paths.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.foamtrace.photopicker.widget.ViewPagerFixed;

import java.util.ArrayList;

import manage.breathe.com.adapter.PhotoAdapter;
import manage.breathe.com.base.BaseActivity;

public class ShowPhotosActivity extends BaseActivity implements PhotoAdapter.PhotoViewClickListener {
    //展示path
    public static final String EXTRA_PHOTOS = "extra_photos";
    public static final String EXTRA_CURRENT_ITEM = "extra_current_item";
    public static final String EXTRA_RESULT = "preview_result";
    //展示imageView
    @BindView(R.id.vp_photos)
    ViewPagerFixed mViewPager;
    //原始的图片path
    private ArrayList<String> paths;
    private int currentItem = 0; //当前的位置
    private PhotoAdapter mPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_photos;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        paths = new ArrayList<>();
        // A missing extra leaves paths empty rather than null, so the adapter and the result both
        // get a list.
        ArrayList<String> originpaths = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        if (originpaths != null) {
            paths.addAll(originpaths);
        }
        // Defaults to the first page when no index is passed.
        currentItem = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);
        mPagerAdapter = new PhotoAdapter(this, paths, this);
        mPagerAdapter.setPhotoViewClickListener(this);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(currentItem);
        // Keeps up to five pages on each side of the current one loaded in memory.
        mViewPager.setOffscreenPageLimit(5);
    }
    /**
     * 监听返回按钮，返回图片列表
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The result carries every path that came in, under EXTRA_RESULT.
        intent.putExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }

    /**
     * 单击时，返回上一层
     */
    @Override
    public void OnPhotoTapListener(View view, float x, float y) {
        // A single tap on a photo goes back the same way as the back key, returning the paths.
        onBackPressed();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
}
