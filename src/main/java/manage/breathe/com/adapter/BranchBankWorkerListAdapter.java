/*
 * Gives PlaceholderRowAdapter the worker row layout; it shows ten unbound rows and reports taps on
 * ll_click.
 */
package manage.breathe.com.adapter;

import android.content.Context;

import manage.breathe.com.breatheproject.R;

/**
 * 员工列表（占位行）
 */
public class BranchBankWorkerListAdapter extends PlaceholderRowAdapter {

    public BranchBankWorkerListAdapter(Context mContext) {
        super(mContext, R.layout.branch_bank_worker_list_item);
    }
}
