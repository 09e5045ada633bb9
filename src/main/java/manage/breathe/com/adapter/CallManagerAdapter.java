/*
 * Gives PlaceholderRowAdapter the call row layout; it shows ten unbound rows and reports ll_click
 * taps.
 */
package manage.breathe.com.adapter;

import android.content.Context;

import manage.breathe.com.breatheproject.R;

/**
 * 通话复核列表（占位行）
 */
public class CallManagerAdapter extends PlaceholderRowAdapter {

    public CallManagerAdapter(Context mContext) {
        super(mContext, R.layout.call_manager_item);
    }
}
