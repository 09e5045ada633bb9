/*
 * Refresh layout whose constructors all chain to the three-argument one, and that one installs a
 * CustomHeaderView at the top position.
 */
package manage.breathe.com.widgt;

import android.content.Context;
import android.util.AttributeSet;

import manage.breathe.com.pullrefresh.CustomHeaderView;

/**
 * 带箭头头部的刷新控件：下拉时箭头随拉动距离翻转，松开后显示进度条。
 */
public class ArrowRefreshLayout extends BaseRefreshLayout {

    public ArrowRefreshLayout(Context context) {
        this(context, null);
    }

    public ArrowRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set in the constructor, so the header exists whether the layout is created from code or
        // from XML.
        setHeaderView(new CustomHeaderView(context), POSITION_TOP);
    }
}
