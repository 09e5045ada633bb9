/*
 * Shows one ImageView per string in a list, loading each string through GlideUtil, and reports
 * image taps with their index to an optional listener. The list reference is kept as given, and
 * getItemCount treats null as empty.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import manage.breathe.com.bean.LearnDataDetailBean;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.utils.GlideUtil;

public class FollowRecordDetailImgAdapter extends RecyclerView.Adapter<FollowRecordDetailImgAdapter.MyViewHolder> {
    String bank_name;
    ArrayList<LearnDataDetailBean.LearnDataDetailStudyListInfo> contentLists;
    private LayoutInflater inflater;
    private ArrayList<String> mDatas;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    public FollowRecordDetailImgAdapter(Context context, ArrayList<String> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are bound.
        ArrayList<String> arrayList = this.mDatas;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.follow_record_detail_img_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        System.out.println("sgsdgsdgssgsgsgd " + this.mDatas.get(position));
        // Passes the context, the string at this position, a false flag and iv_img to the
        // GlideUtil singleton, which loads the image into the view.
        GlideUtil.getInstance().setImage(this.mContext, this.mDatas.get(position), false, holder.iv_img);
        // The click handler is attached to the image itself, and it reports the position captured
        // at bind time.
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FollowRecordDetailImgAdapter.this.mOnItemClickListener != null) {
                    FollowRecordDetailImgAdapter.this.mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        // Tags the row view with its index as an Integer.
        holder.itemView.setTag(Integer.valueOf(position));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Holds the single ImageView, looked up once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
        }
    }
}
