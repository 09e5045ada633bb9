/*
 * Callback that receives the tapped view and that day's DateBean.
 */
package manage.breathe.com.calendar;

import android.view.View;

/**
 * 点选了日历上的一天。
 */
public interface OnSingleChooseListener {
    void onSingleChoose(View view, DateBean date);
}
