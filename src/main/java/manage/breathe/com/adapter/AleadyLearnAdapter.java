/*
 * RecyclerView adapter that shows who has studied an item: one row per study record, with avatar,
 * user name and study time. Every row shows the same bank name given to the constructor. The
 * adapter keeps the caller's list by reference and reads it on each bind.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import manage.breathe.com.bean.LearnDataDetailBean;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.utils.GlideUtil;
import manage.breathe.com.widgt.RoundImageView;

public class AleadyLearnAdapter extends RecyclerView.Adapter<AleadyLearnAdapter.MyViewHolder> {
    private HomeNewsAdapter.OnItemClickListener mOnItemClickListener = null;
    ArrayList<LearnDataDetailBean.LearnDataDetailStudyListInfo> contentLists;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Shared by all rows rather than read from each record.
     */
    String bank_name;

    public AleadyLearnAdapter(Context context, ArrayList<LearnDataDetailBean.LearnDataDetailStudyListInfo> learnDataDetailStudyListInfoArrayList, String bank_name) {
        mContext = context;
        contentLists = learnDataDetailStudyListInfoArrayList;
        this.bank_name = bank_name;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter shows no rows instead of throwing.
        return contentLists != null ? contentLists.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.aleady_learn_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        String headimg = contentLists.get(position).headimg;


        // The avatar URL from the record is loaded into the round image through GlideUtil's crop
        // loader.
        GlideUtil.getInstance().setImageCrop(mContext, headimg, holder.iv_Img);
        holder.tv_branch_bank.setText(bank_name);
        holder.tv_time.setText(contentLists.get(position).study_time);
        holder.tv_title.setText(contentLists.get(position).user_name);


        // The row's position is stored in the item view's tag.
        holder.itemView.setTag(position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RoundImageView iv_Img;
        TextView tv_title, tv_branch_bank, tv_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_Img = itemView.findViewById(R.id.iv_Img);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_branch_bank = itemView.findViewById(R.id.tv_branch_bank);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

    public void setOnItemClickListener(HomeNewsAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
