package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import manage.breathe.com.breatheproject.R;

/**
 * 我的评价（占位行）
 */
public class BranchBnakMineCommentdapter extends RecyclerView.Adapter<BranchBnakMineCommentdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;

    public BranchBnakMineCommentdapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // The caller hands over no data: a fixed number of rows that bind nothing.
        return 10;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.branch_bank_mine_comment_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.itemView.setTag(position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_click;

        public MyViewHolder(View itemView) {
            super(itemView);
            ll_click = itemView.findViewById(R.id.ll_click);
        }
    }
}
