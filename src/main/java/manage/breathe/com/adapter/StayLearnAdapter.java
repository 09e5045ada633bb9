/*
 * Lists staff who have not yet studied, one row each with a rounded avatar, the person's name and
 * a bank name. The bank name is one string given to the constructor, so every row shows the same
 * value. The list is held by reference and a null list gives zero rows.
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

/**
 * 员工详情--- 待学
 */
public class StayLearnAdapter extends RecyclerView.Adapter<StayLearnAdapter.MyViewHolder> {


    private Context mContext;
    private LayoutInflater inflater;
    ArrayList<LearnDataDetailBean.LearnDataDetailStudyNoListInfo> contentLists;
    /**
     * Shown unchanged in each row's branch field.
     */
    String bank_name;

    public StayLearnAdapter(Context context, ArrayList<LearnDataDetailBean.LearnDataDetailStudyNoListInfo> contentLists, String bank_name) {
        this.mContext = context;
        this.contentLists = contentLists;
        this.bank_name = bank_name;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return contentLists != null ? contentLists.size() : 0;
    }

    private HomeNewsAdapter.OnItemClickListener mOnItemClickListener = null;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.stay_learn_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        String headimg = contentLists.get(position).headimg;
        // Loads the headimg address into the round image with a crop; it runs on every bind so a
        // reused holder is given this row's image.
        GlideUtil.getInstance().setImageCrop(mContext, headimg, holder.iv_Img);
        holder.tv_branch_bank.setText(bank_name);
        // The title field shows the person's user_name.
        holder.tv_title.setText(contentLists.get(position).user_name);
        //将position保存在itemView的Tag中
        holder.itemView.setTag(position);

    }

    /**
     * Finds its three views once when the row is inflated, so binding only fills them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RoundImageView iv_Img;
        TextView tv_title;
        TextView tv_branch_bank;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_Img = (RoundImageView) itemView.findViewById(R.id.iv_Img);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_branch_bank = (TextView) itemView.findViewById(R.id.tv_branch_bank);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    public void setOnItemClickListener(HomeNewsAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

}
