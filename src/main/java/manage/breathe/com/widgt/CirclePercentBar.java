/*
 * Draws a percentage ring: a pale full circle, a coloured arc whose length follows the value, and
 * the value with its unit in the middle, with an optional smaller label below. setPercentIntData
 * stores the texts and starts a one-second ValueAnimator from 0 to the target. Each frame writes
 * mAnimatedPercent and invalidates, and onDraw reads that field, so the arc and the number grow
 * together. isZheng only flips the arc direction and redraws.
 */
package manage.breathe.com.widgt;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 完成率圆环：灰色底环上画出百分比对应的弧，中间显示“数值+单位”和说明文字。
 * 设置数据时弧和数字一起从 0 动画到目标值。
 */
public class CirclePercentBar extends View {

    private static final int COLOR_RING_BG = 0xFFE8EEF9;
    private static final int COLOR_RING = 0xFF3F7DF7;
    private static final int COLOR_NUMBER = 0xFF333333;
    private static final int COLOR_LABEL = 0xFF999999;

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();

    /**
     * Current animated value, not clamped; onDraw clamps it for the arc but prints it unchanged.
     */
    private float mAnimatedPercent;
    private String mUnit = "%";
    private String mLabel = "";
    /**
     * true（正向）：从顶部顺时针画；false：从顶部逆时针画。
     */
    private boolean mClockwise = true;
    private ValueAnimator mAnimator;

    public CirclePercentBar(Context context) {
        this(context, null);
    }

    public CirclePercentBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePercentBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param percent     百分比数值（0~100，超出时圆环按满 / 空画，数字照常显示）
     * @param unit        数值后面的单位，如 "%"
     * @param label       数值下面的说明，如 "工作完成率"
     * @param interpolator 动画插值器
     */
    public void setPercentIntData(int percent, String unit, String label, TimeInterpolator interpolator) {
        mUnit = unit == null ? "" : unit;
        mLabel = label == null ? "" : label;
        // Stops an earlier run so two animators don't both write mAnimatedPercent.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Always starts from 0, so calling again restarts the count-up instead of continuing from
        // the value on screen.
        mAnimator = ValueAnimator.ofFloat(0, percent);
        mAnimator.setDuration(1000);
        if (interpolator != null) {
            mAnimator.setInterpolator(interpolator);
        }
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAnimatedPercent = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    /**
     * 圆弧方向：true 顺时针（正向），false 逆时针。
     */
    public void isZheng(boolean zheng) {
        mClockwise = zheng;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            // end() jumps to the final value and stops further frames once the view leaves the
            // window.
            mAnimator.end();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 120dp is the default; resolveSize keeps an exact size given by the layout and caps the
        // default by an at-most limit.
        int size = dp2px(120);
        int width = resolveSize(size, widthMeasureSpec);
        int height = resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring fits the smaller side of the padded area, so a non-square view gets a centred
        // circle.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float stroke = size / 12f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Pulling the radius in by half the stroke keeps the stroke inside size: for size 240 the
        // stroke is 20 and the radius 110, so the outer edge lies 120 from the centre.
        float radius = size / 2f - stroke / 2f;
        mArcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);

        mRingPaint.setStrokeWidth(stroke);
        mRingPaint.setColor(COLOR_RING_BG);
        canvas.drawArc(mArcRect, 0, 360, false, mRingPaint);

        // Clamp to 0..100, then 3.6 degrees per percent: 75 gives 270, 150 gives 360, and a
        // negative value gives 0 and no arc.
        float sweep = Math.max(0, Math.min(100, mAnimatedPercent)) * 3.6f;
        if (sweep > 0) {
            mRingPaint.setColor(COLOR_RING);
            // -90 degrees is the top of the circle; a negative sweep runs counter-clockwise.
            canvas.drawArc(mArcRect, -90, mClockwise ? sweep : -sweep, false, mRingPaint);
        }

        // During the animation this counts up in whole numbers, and values over 100 are shown as
        // they are.
        String number = Math.round(mAnimatedPercent) + mUnit;
        mTextPaint.setColor(COLOR_NUMBER);
        mTextPaint.setTextSize(size / 5f);
        mTextPaint.setFakeBoldText(true);
        // Without a label, shifting the baseline by half of ascent plus descent centres the number
        // vertically; with a label the baseline sits on the centre, so the number is above it and
        // the label, at cy + size/6, is below.
        float numberY = mLabel.isEmpty() ? cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2f : cy;
        canvas.drawText(number, cx, numberY, mTextPaint);

        if (!mLabel.isEmpty()) {
            mTextPaint.setColor(COLOR_LABEL);
            mTextPaint.setTextSize(size / 10f);
            mTextPaint.setFakeBoldText(false);
            canvas.drawText(mLabel, cx, cy + size / 6f, mTextPaint);
        }
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
