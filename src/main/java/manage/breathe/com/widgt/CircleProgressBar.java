/*
 * Draws a small static ring whose blue arc covers progress percent, starting at the top and
 * running clockwise. setProgress clamps and redraws, and onDraw sizes the ring to the smaller side
 * of the padded area.
 */
package manage.breathe.com.widgt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 列表行里的小圆环进度：灰色底环，蓝色弧从顶部顺时针画出 progress%（0~100）。
 */
public class CircleProgressBar extends View {

    private static final int COLOR_RING_BG = 0xFFE5E5E5;
    private static final int COLOR_RING = 0xFF3F7DF7;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Kept within 0..100 by setProgress.
     */
    private int mProgress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * @param progress 0~100，超出范围按边界画
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        if (size <= 0) {
            return;
        }
        // The stroke is a tenth of the size but never under 2px: size 30 gives 3, and size 15
        // gives 2.
        float stroke = Math.max(2f, size / 10f);
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        // Insetting by half the stroke keeps the ring inside the view.
        float radius = size / 2f - stroke / 2f;
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(COLOR_RING_BG);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        if (mProgress > 0) {
            mPaint.setColor(COLOR_RING);
            // 3.6 degrees per percent: 25 draws a quarter circle from the top.
            canvas.drawArc(mRect, -90, mProgress * 3.6f, false, mPaint);
        }
    }
}
