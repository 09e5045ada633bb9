/*
 * Gives PlaceholderRowAdapter the other-branch comment row layout; it shows ten unbound rows and
 * reports ll_click taps.
 */
package manage.breathe.com.adapter;

import android.content.Context;

import manage.breathe.com.breatheproject.R;

/**
 * 其他支行评价（占位行）
 */
public class OtherBranchBnakCommentdapter extends PlaceholderRowAdapter {

    public OtherBranchBnakCommentdapter(Context mContext) {
        super(mContext, R.layout.other_branch_bank_comment_item);
    }
}
