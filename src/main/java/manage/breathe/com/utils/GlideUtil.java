/*
 * Loads image URLs into ImageViews through Glide in four display styles. Each public method first
 * passes canLoad. It then builds options from base, which adds grey placeholder and error fills
 * and, on request, turns off both memory and disk caching. The style-specific transform is
 * appended to those options. The singleton holds no state, so getInstance only gives a shared
 * handle.
 */
package manage.breathe.com.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（Glide）。带 boolean 的方法里 true 表示不用缓存：头像上传后地址不变也能显示新图。
 */
public class GlideUtil {

    private static GlideUtil instance;

    private GlideUtil() {
    }

    /**
     * Synchronized so that two threads calling it first cannot each create an instance.
     */
    public static synchronized GlideUtil getInstance() {
        if (instance == null) {
            instance = new GlideUtil();
        }
        return instance;
    }

    /** A destroyed activity can't start a Glide load. */
    private static boolean canLoad(Context context, ImageView imageView) {
        // A missing context or target view is treated as nothing to load.
        if (context == null || imageView == null) {
            return false;
        }
        // Only Activity contexts are checked for finishing or destroyed; any other context passes.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    /**
     * Each call creates a new options object, so the transform each caller appends does not carry
     * over into other loads.
     */
    private static RequestOptions base(boolean skipCache) {
        RequestOptions options = new RequestOptions()
                .placeholder(new ColorDrawable(Color.parseColor("#EEEEEE")))
                .error(new ColorDrawable(Color.parseColor("#DDDDDD")));
        if (skipCache) {
            // Both caches are skipped. Skipping only memory would still serve the old file from
            // disk when the URL is unchanged.
            options = options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        return options;
    }

    /**
     * 普通图片，按原比例显示在控件里
     */
    public void setImage(Context context, String url, boolean skipCache, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url).apply(base(skipCache).fitCenter()).into(imageView);
    }

    /**
     * 圆形头像（CircleImageView 自己裁圆，这里不做变换）
     */
    public void setImageCircle(Context context, String url, boolean skipCache, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        // No transform and no animation: the loaded image is set on the view directly, replacing
        // the placeholder.
        Glide.with(context).load(url).apply(base(skipCache).dontAnimate()).into(imageView);
    }

    /**
     * 居中裁剪铺满控件（列表封面、圆角头像）
     */
    public void setImageCrop(Context context, String url, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        // Always cached, since this style takes no skipCache flag.
        Glide.with(context).load(url).apply(base(false).centerCrop()).into(imageView);
    }

    /**
     * 电话管理页顶部的背景图：居中裁剪并淡入
     */
    public void setImgCallManager(Context context, String url, boolean skipCache, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        // The cross-fade blends from the placeholder into the picture instead of swapping it in.
        Glide.with(context).load(url).apply(base(skipCache).centerCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }
}
