/*
 * Wraps one ValueAnimator that runs linearly from one float to another. The animator's own
 * listeners pass each frame value and the end event on to callbacks stored in fields. Those
 * listeners read the fields when they fire, so callbacks may be set before or after
 * setValueAnimator. startAnimator does nothing until setValueAnimator has run.
 */
package manage.breathe.com.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * ValueAnimator 的简单封装（弹窗出现/消失时给背景做透明度渐变）。
 * setValueAnimator(from, to, duration) → addUpdateListener / addEndListner → startAnimator().
 */
public class AnimUtil {

    private ValueAnimator valueAnimator;
    private UpdateListener updateListener;
    private EndListener endListener;

    public void setValueAnimator(float from, float to, long duration) {
        // Each call replaces the animator. An animator already running keeps going, and its
        // listeners still forward to this object's current callbacks.
        valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (updateListener != null) {
                    // The animated value is a Float because the animator was built with ofFloat.
                    updateListener.progress((Float) animation.getAnimatedValue());
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Android also calls onAnimationEnd after a cancel, so this callback runs for
                // cancelled animations too.
                if (endListener != null) {
                    endListener.endUpdate(animation);
                }
            }
        });
    }

    public void addUpdateListener(UpdateListener updateListener) {
        // Only one callback is kept: a new one replaces the old, and passing null turns updates
        // off.
        this.updateListener = updateListener;
    }

    public void addEndListner(EndListener endListener) {
        this.endListener = endListener;
    }

    public void startAnimator() {
        if (valueAnimator != null) {
            valueAnimator.start();
        }
    }

    public interface UpdateListener {
        void progress(float progress);
    }

    public interface EndListener {
        void endUpdate(Animator animator);
    }
}
