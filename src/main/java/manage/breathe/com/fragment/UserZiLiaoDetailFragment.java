/*
 * Shows one customer's profile as read-only text, from a parcelable passed through the fragment
 * arguments. newInstance stores it under "data", and initUI reads it and fills each view once. Two
 * numeric fields choose how values are displayed: kehu_rank picks a star image, and kehu_dk_rank
 * picks a letter grade. Values outside the known range hide the matching view. If the arguments or
 * the object are missing, the views keep their layout defaults.
 */
package manage.breathe.com.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.bean.KehuDetailKeHuInfo;
import manage.breathe.com.breatheproject.R;

public class UserZiLiaoDetailFragment extends BaseFragment {
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.iv_star_grade)
    ImageView iv_star_grade;
    @BindView(R.id.tv_channel)
    TextView tv_channel;
    @BindView(R.id.tv_call_count)
    TextView tv_call_count;
    @BindView(R.id.tv_time_up)
    TextView tv_time_up;
    @BindView(R.id.tv_produce)
    TextView tv_produce;
    @BindView(R.id.tv_weixin)
    TextView tv_weixin;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_family)
    TextView tv_family;
    @BindView(R.id.tv_family_money)
    TextView tv_family_money;
    @BindView(R.id.tv_family_out)
    TextView tv_family_out;
    @BindView(R.id.tv_work_type)
    TextView tv_work_type;
    @BindView(R.id.tv_work_task)
    TextView tv_work_task;
    @BindView(R.id.tv_other_bank_money)
    TextView tv_other_bank_money;
    @BindView(R.id.tv_like)
    TextView tv_like;
    @BindView(R.id.tv_tool)
    TextView tv_tool;
    @BindView(R.id.tv_other)
    TextView tv_other;
    @BindView(R.id.et_street)
    TextView et_street;
    @BindView(R.id.et_house)
    TextView et_house;

/**
 * Read back in initUI from the "data" argument. It is not refreshed later, since initData does
 * nothing.
 */
KehuDetailKeHuInfo kehu_info;
    public static UserZiLiaoDetailFragment newInstance(KehuDetailKeHuInfo kehu_info) {
        UserZiLiaoDetailFragment fragment = new UserZiLiaoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data",kehu_info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_user_zi_liao_detail;
    }

    @Override
    public void initUI() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key must match the one newInstance writes.
            kehu_info = bundle.getParcelable("data");

            if (kehu_info != null){

                tv_produce.setText(kehu_info.product);
                tv_address.setText(kehu_info.kehu_address);
                tv_family.setText(kehu_info.kehu_family);
                tv_family_money.setText(kehu_info.take_money);
                tv_family_out.setText(kehu_info.expend_money);
                tv_work_type.setText(kehu_info.work_type);
                tv_work_task.setText(kehu_info.work_pos);
                tv_other_bank_money.setText(kehu_info.other_money);
                tv_like.setText(kehu_info.kehu_like);
                tv_tool.setText(kehu_info.drive_type);
                tv_other.setText(kehu_info.other_info);

                tv_weixin.setText(kehu_info.kehu_wx);
                tv_area.setText(kehu_info.kehu_region);
                // Ranks 1 to 5 choose the matching star drawable, for example 3 shows the
                // three-star image. Any other value, such as 0 or 6, hides the image.
                if (kehu_info.kehu_rank == 1){
                    iv_star_grade.setImageResource(R.drawable.daikuan_one_star);
                }else if (kehu_info.kehu_rank == 2){
                    iv_star_grade.setImageResource(R.drawable.daikuan_two_star);
                }else if (kehu_info.kehu_rank == 3){
                    iv_star_grade.setImageResource(R.drawable.daikuan_three_star);
                }else if (kehu_info.kehu_rank == 4){
                    iv_star_grade.setImageResource(R.drawable.daikuan_four_star);
                }else if (kehu_info.kehu_rank == 5){
                    iv_star_grade.setImageResource(R.drawable.daikuan_five_star);
                }else{
                    iv_star_grade.setVisibility(View.GONE);
                }

                // Ranks 1, 2 and 3 display A, B and C. Any other value hides the grade text.
                if (kehu_info.kehu_dk_rank == 1){
                    tv_grade.setText("A");
                }else if(kehu_info.kehu_dk_rank == 2){
                    tv_grade.setText("B");
                }else if(kehu_info.kehu_dk_rank == 3){
                    tv_grade.setText("C");
                }else{
                    tv_grade.setVisibility(View.GONE);
                }
                tv_channel.setText(kehu_info.kh_from);
                // Appending "" passes text. If call_number were a bare int, TextView.setText(int)
                // would treat it as a string resource id instead of showing the digits.
                tv_call_count.setText(kehu_info.call_number+"");
                tv_time_up.setText(kehu_info.last_call_time);

                // Street and house are typed as TextView here, so they are shown but not edited.
                et_street.setText(kehu_info.kehu_street);
                et_house.setText(kehu_info.kehu_house);
            }
        }
    }

    @Override
    public void initData() {

    }
}
