/*
 * A JzvdStd player whose back button first lets Jzvd handle the press and otherwise closes the
 * hosting Activity.
 */
package manage.breathe.com.widgt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * 视频页的播放器：全屏时返回键退出全屏，普通状态下的返回键关闭所在页面。
 */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void clickBack() {
        // A true result means Jzvd consumed the press, so the page stays open.
        if (Jzvd.backPress()) {
            return;
        }
        Activity activity = findActivity(getContext());
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found; returns null if the chain ends
     * without one.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
