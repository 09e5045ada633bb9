package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.StudyListBean;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.utils.GlideUtil;

/**
 * 学习园地-PPT
 */
public class StudyTabPPTAdapter extends RecyclerView.Adapter<StudyTabPPTAdapter.MyViewHolder> {


    private Context mContext;
    private LayoutInflater inflater;
    List<StudyListBean.StudyListBeanInfo> listDatas;

    /**
     * listDatas is stored by reference, so changes to that list only appear after a notify call.
     */
    public StudyTabPPTAdapter(Context context, List<StudyListBean.StudyListBeanInfo> listDatas) {
        this.mContext = context;
        this.listDatas = listDatas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows rather than failing.
        return listDatas != null ? listDatas.size() : 0;
    }

    private OnItemClickListener mOnItemClickListener = null;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.study_tab_ppt_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Only title, file_type_name, addtime and icon reach the views.
        String addtime = listDatas.get(position).addtime;
        String title = listDatas.get(position).title;
        float file_size = listDatas.get(position).file_size;
        String file_type_name = listDatas.get(position).file_type_name;
        String file_ext = listDatas.get(position).file_ext;
        String file_url = listDatas.get(position).file_url;
        int is_share = listDatas.get(position).is_share;
        String size = listDatas.get(position).size;
        String icon = listDatas.get(position).icon;
        holder.tv_title.setText(title);
        // The button carries the file type name as its label.
        holder.btn_state.setText(file_type_name);
        holder.tvTime.setText(addtime);
        // The icon is loaded through GlideUtil on every bind, and a recycled holder gets its image
        // replaced here.
        GlideUtil.getInstance().setImage(mContext, icon, false, holder.iv_state);
        // The position reported is the one captured at this bind and indexes listDatas.
        holder.rl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        //将position保存在itemView的Tag中
        holder.itemView.setTag(position);

    }

    /**
     * Child views are looked up once per inflated row and reused across binds.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        Button btn_state;
        TextView tvTime;
        ImageView iv_state;
        RelativeLayout rl_click;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            btn_state = (Button) itemView.findViewById(R.id.btn_state);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            rl_click = (RelativeLayout) itemView.findViewById(R.id.rl_click);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

}
