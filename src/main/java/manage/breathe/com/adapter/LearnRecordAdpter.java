/*
 * Lists branch banks with their study progress, one learn_record_item row per entry, showing the
 * bank name, a circular progress bar and a percent label. The caller-owned list is read at each
 * bind. A tap on a row's rlClick area is forwarded with the row position to the one listener set
 * through setOnItemClickListener.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.BranchBankManageLearnDataBean;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.widgt.CircleProgressBar;

public class LearnRecordAdpter extends RecyclerView.Adapter<LearnRecordAdpter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Held by reference, so a null list yields zero rows. A non-null list must keep every index
     * below getItemCount valid at the time bind reads it.
     */
    List<BranchBankManageLearnDataBean.BranchBankManageLearnDataStudyInfo> studylist;

    public LearnRecordAdpter(Context mContext, List<BranchBankManageLearnDataBean.BranchBankManageLearnDataStudyInfo> studylist) {
        this.mContext = mContext;
        this.studylist = studylist;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return studylist != null ? studylist.size() : 0;
    }

    @Override
    public LearnRecordAdpter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.learn_record_item,parent,false);
        return new LearnRecordAdpter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LearnRecordAdpter.MyViewHolder holder, final int position) {
        holder.tv_branch_bank_text.setText(studylist.get(position).bank_name);
        // study_lv drives both the bar and the label, so a value of 40 sets the bar to 40 and
        // shows 40%.
        holder.circleProgressBar.setProgress(studylist.get(position).study_lv);
        holder.tv_persent.setText(studylist.get(position).study_lv + "%");
        // Rebinding a recycled holder replaces its listener, so the forwarded position is always
        // the one this bind received rather than one left from an earlier row.
        holder.rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v,position);
                }
            }
        });
        holder.itemView.setTag(position);
    }

    /**
     * Read at tap time, so a listener set after rows are bound still takes effect. Clicks are
     * dropped while this is null.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlClick;
        TextView tv_branch_bank_text,tv_persent;
        CircleProgressBar circleProgressBar;

        public MyViewHolder(View itemView) {
            super(itemView);
            circleProgressBar = itemView.findViewById(R.id.progress_bar);
            rlClick = itemView.findViewById(R.id.rlClick);
            tv_branch_bank_text = itemView.findViewById(R.id.tv_branch_bank_text);
            tv_persent = itemView.findViewById(R.id.tv_persent);
        }
    }
}
