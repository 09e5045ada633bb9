/*
 * Builds one ImageView per page when the pager asks for it, loads that page's path with Glide and
 * adds the view to the container. destroyItem removes the same view, and isViewFromObject matches
 * by identity because the view itself is the page key. The adapter keeps the caller's list
 * reference and reads it on each getCount and instantiateItem.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen photo pager of ShowPhotosActivity: one page per image path (local file or URL),
 * shown whole on black. A single tap on a photo is reported through PhotoViewClickListener with
 * the tap position.
 */
public class PhotoAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> paths;
    private PhotoViewClickListener listener;

    public interface PhotoViewClickListener {
        void OnPhotoTapListener(View view, float x, float y);
    }

    public PhotoAdapter(Context context, ArrayList<String> paths, PhotoViewClickListener listener) {
        this.mContext = context;
        this.paths = paths;
        this.listener = listener;
    }

    public void setPhotoViewClickListener(PhotoViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return paths != null ? paths.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(mContext).load(paths.get(position)).into(imageView);

        // onDown must return true, or the view would not get the rest of the gesture and
        // onSingleTapConfirmed would never fire.
        final GestureDetector detector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The field is read at tap time, so a listener set later through
                // setPhotoViewClickListener takes effect on pages already built. A null listener
                // makes taps do nothing.
                if (listener != null) {
                    listener.OnPhotoTapListener(imageView, e.getX(), e.getY());
                }
                return true;
            }
        });
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Every page counts as changed, so after notifyDataSetChanged the pager destroys and
     * re-creates all pages from the current paths list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
