/*
 * Lists HomeBeanContentInfo entries as cards with a rounded image, a title and a description,
 * using the home_news_item layout. The constructor stores the caller's list by reference, so later
 * edits to it need an adapter notification to show. On each bind, the entry's image value goes to
 * GlideUtil.getInstance().setImageCrop for iv_img. Taps on ll_click are forwarded to the
 * registered OnItemClickListener with the position captured at bind time.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import manage.breathe.com.bean.HomeBeanContentInfo;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.utils.GlideUtil;
import manage.breathe.com.widgt.RoundImageView;

public class HomeNewsAdapter extends RecyclerView.Adapter<HomeNewsAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<HomeBeanContentInfo> contentLists;

    public HomeNewsAdapter(Context context,ArrayList<HomeBeanContentInfo> contentLists){
        this.mContext=context;
        this.contentLists=contentLists;
        this.inflater=LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return contentLists!=null?contentLists.size():0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but RecyclerView performs the attach, hence false.
        View view = inflater.inflate(R.layout.home_news_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        GlideUtil.getInstance().setImageCrop(mContext,contentLists.get(position).image,holder.iv_img);
        holder.tv_title.setText(contentLists.get(position).title);
        holder.tv_description.setText(contentLists.get(position).description);
        // The listener is recreated on every bind so recycled rows report their current position.
        // The null check happens at click time, so a listener set later still works.
        holder.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v,position);
                }
            }
        });
        // Tagging the item view with its bound position lets code that only holds the view recover
        // the row index.
        holder.itemView.setTag(position);
    }

    private OnItemClickListener mOnItemClickListener=null;
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener=listener;
    }
    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RoundImageView iv_img;
        TextView tv_title,tv_description;
        LinearLayout ll_click;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_img=(RoundImageView) itemView.findViewById(R.id.iv_img);
            tv_title=(TextView) itemView.findViewById(R.id.tv_title);
            tv_description=(TextView) itemView.findViewById(R.id.tv_description);
            ll_click=(LinearLayout) itemView.findViewById(R.id.ll_click);
        }
    }
}
