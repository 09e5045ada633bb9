/*
 * Gives PlaceholderRowAdapter the own-comment row layout; it shows ten unbound rows and reports
 * ll_click taps.
 */
package manage.breathe.com.adapter;

import android.content.Context;

import manage.breathe.com.breatheproject.R;

/**
 * 我的评价（占位行）
 */
public class BranchBnakMineCommentdapter extends PlaceholderRowAdapter {

    public BranchBnakMineCommentdapter(Context mContext) {
        super(mContext, R.layout.branch_bank_mine_comment_item);
    }
}
