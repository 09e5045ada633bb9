/*
 * Gives PlaceholderRowAdapter the work trace row layout; it shows ten unbound rows and reports
 * ll_click taps.
 */
package manage.breathe.com.adapter;

import android.content.Context;

import manage.breathe.com.breatheproject.R;

/**
 * 工作痕迹列表，点击一行由调用方打开详情（占位行）
 */
public class WorkHenjiChildAdapter extends PlaceholderRowAdapter {

    public WorkHenjiChildAdapter(Context mContext) {
        super(mContext, R.layout.work_henji_child_item);
    }
}
