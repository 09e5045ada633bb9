/*
 * Converts a calendar cell view for a DateBean, returning TextViews from it.
 */
package manage.breathe.com.calendar;

import android.view.View;
import android.widget.TextView;

public interface CalendarViewAdapter {
    TextView[] convertView(View convertView, DateBean dateBean);
}
