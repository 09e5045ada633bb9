/*
 * Shows the user's customer groups of group_type "2" as an expandable list and lets the user edit
 * groups, select customers, and send those customers to other requests. getData loads the server's
 * groups into dataList and each group's customers into childLists, and the adapter reads both
 * lists. The "选择" label on tv_choose switches the adapter's flage on and off. While flage is on,
 * check changes rebuild ke_ids from the checked children. ke_ids then feeds either the date picker
 * and addData, or setSign's two-level group picker and setKehuType. Each request shows
 * cloudProgressDialog, overwrites the shared maps field, and dismisses the dialog in onNext or
 * onError; most successes reload through getData, while addData and setKehuType finish the screen.
 */
package manage.breathe.com.breatheproject;

import android.animation.Animator;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import manage.breathe.com.adapter.MyExtendableListViewAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.HuoDongKeHuGroupBean;
import manage.breathe.com.bean.MineActitityKeHuBean;
import manage.breathe.com.bean.ProvinceBean;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.AnimUtil;
import manage.breathe.com.utils.DialogShowUtils;
import manage.breathe.com.utils.DiglogUtils;
import manage.breathe.com.utils.TimePickerUtils;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.utils.Tools;
import manage.breathe.com.widgt.SmartScrollView;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Setup starts in init and the layout comes from getLayoutId; the rest of the class is listeners
 * and request methods that call back into getData to redraw.
 */
public class ImportantCustomerActivity extends BaseActivity {
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * The adapter is built from these exact dataList and childLists objects, so getData clears and
     * refills them in place instead of assigning new lists.
     */
    MyExtendableListViewAdapter listViewAdapter;
    List<MineActitityKeHuBean.MineActitityKeHuInfo> dataList;
    /**
     * Entry i is the kehu_list of dataList entry i, the same list object, so an isChecked flag set
     * through one is visible through the other.
     */
    List<List<MineActitityKeHuBean.MineActitityKeHuListInfo>> childLists;
    /**
     * Every request method replaces this map with a fresh one before filling it, so no keys carry
     * over from an earlier request.
     */
    Map<String, String> maps;
    /**
     * Read once in init and sent as user_id and token with every request.
     */
    String token, userId;
    @BindView(R.id.btnHuJiao)
    Button btnHuJiao;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.btnChoose)
    Button btnChoose;
    @BindView(R.id.tv_choose)
    TextView tv_choose;
    @BindView(R.id.ll_choose_bottom)
    LinearLayout ll_choose_bottom;
    @BindView(R.id.tv_imporant_count_text)
    TextView tv_imporant_count_text;
    @BindView(R.id.iv_grade_1)
    ImageView iv_grade_1;
    @BindView(R.id.iv_grade_2)
    ImageView iv_grade_2;
    @BindView(R.id.iv_grade_3)
    ImageView iv_grade_3;
    @BindView(R.id.rl_one_star)
    RelativeLayout rl_one_star;
    @BindView(R.id.rl_two_star)
    RelativeLayout rl_two_star;
    @BindView(R.id.rl_three_star)
    RelativeLayout rl_three_star;
    @BindView(R.id.rl_four_star)
    RelativeLayout rl_four_star;
    @BindView(R.id.rl_five_star)
    RelativeLayout rl_five_star;
    @BindView(R.id.scroll_view)
    SmartScrollView scroll_view;
    private AnimUtil animUtil;
    /**
     * toggleBright runs its value animation from START_ALPHA to END_ALPHA over DURATION
     * milliseconds, so 0.7 to 1 in 100 ms.
     */
    private static final long DURATION = 100;
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1f;

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("重点客户");
        dataList = new ArrayList<>();
        childLists = new ArrayList<>();
        token = getToken();
        userId = getUserId_2();
        initView();
        // The dialog is shown before the first load; both getData callbacks dismiss it, whether
        // the call succeeds or fails.
        cloudProgressDialog.show();
        getData();

    }

    private void initView() {
        // A single popup is created here and reused, with new content set on each long press in
        // delGroupDiglog.
        mPopupWindow = new PopupWindow(this);
        animUtil = new AnimUtil();
        listViewAdapter = new MyExtendableListViewAdapter(context, dataList, childLists);
        expandableListView.setAdapter(listViewAdapter);
        // The footer row holds rl_add, which opens the dialog for adding a new group.
        View footer_view = View.inflate(context, R.layout.huodong_group_add_layout, null);
        final RelativeLayout rl_add = footer_view.findViewById(R.id.rl_add);
        expandableListView.addFooterView(footer_view);
        // The three grade images open ImportGradeActivity, and only the "title" extra differs
        // between them.
        iv_grade_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImportGradeActivity.class);
                intent.putExtra("title", "级别A");
                startActivity(intent);
            }
        });
        iv_grade_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImportGradeActivity.class);
                intent.putExtra("title", "级别B");
                startActivity(intent);
            }
        });
        iv_grade_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImportGradeActivity.class);
                intent.putExtra("title", "级别C");
                startActivity(intent);
            }
        });
        expandableListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> paramAdapterView, View view, int paramInt, long paramLong) {
                // Only group rows open the popup, judged by the packed type of paramLong; other
                // rows still return true below.
                if (ExpandableListView.getPackedPositionType(paramLong) == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {

                    ExpandableListView listView = (ExpandableListView) paramAdapterView;

                    // paramInt is a flat list position, so it is first converted to a packed
                    // position and then to the group index used with dataList.
                    long pos = listView.getExpandableListPosition(paramInt);
                    int groupPosition = ExpandableListView.getPackedPositionGroup(pos);
                    String group_id = dataList.get(groupPosition).group_id;
                    String groupName = dataList.get(groupPosition).group_name;
                    // The group named "重点客户" gets no edit or delete popup; every other group name
                    // does.
                    if (!groupName.equals("重点客户")) {

                        delGroupDiglog(groupName, group_id, view);
                    }
                }
                // Returning true consumes the long press for every row type, so the list's own
                // long-press handling does not also run.
                return true;
            }
        });
        listViewAdapter.setOnClickListener(new MyExtendableListViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClickClick(View v, int groupPosition, int childPosition) {
                // The tapped child's kh_id comes from childLists by group and child position and
                // is passed on as the "kh_id" extra.
                String kh_id = childLists.get(groupPosition).get(childPosition).kh_id;
                Intent intent = new Intent(context, MineCustomerDetailActivity.class);
                intent.putExtra("kh_id", kh_id);
                startActivity(intent);
            }
        });
        listViewAdapter.setOnDelChildListener(new MyExtendableListViewAdapter.OnItemDelChildListener() {
            @Override
            public void onItemDelChildClick(View v, int groupPosition, int childPosition) {
                String group_id = dataList.get(groupPosition).group_id;
                // When ke_ids is not empty, delHuodong sends this joined selection instead of the
                // tapped row's kh_id.
                String ke_idss = Tools.listToString(ke_ids);
                // Reading the tapped row's kh_id through dataList's kehu_list gives the same
                // object as childLists at this position, because getData stores that list in both.
                String kh_id = dataList.get(groupPosition).kehu_list.get(childPosition).kh_id;
                delHuodongDiglog(group_id, ke_idss, kh_id);
            }
        });
        rl_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty group_id makes the submit button send type 1, an add, instead of an
                // edit.
                showAddGroupDiglog("添加分组", "", "");
            }
        });

        tv_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no groups loaded, selection mode is not entered at all.
                if (dataList.size() == 0) {
                    ToastUtils.showRoundRectToast("暂无数据");
                    return;
                }
                // The label text doubles as the mode flag: "选择" means selection is off and "取消"
                // means it is on, so the text and the adapter's flage are flipped together.
                if (tv_choose.getText().toString().equals("选择")) {
                    btnEditList();
                    ll_choose_bottom.setVisibility(View.VISIBLE);
                    // Checks kept from earlier are counted again on entry; with three ids in
                    // ke_ids the button reads "呼叫安排(3)".
                    if (ke_ids.size()>0){
                    btnHuJiao.setText("呼叫安排("+ke_ids.size()+")");}else{
                        btnHuJiao.setText("呼叫安排");
                    }
                    tv_choose.setText("取消");
                } else {
                    btnEditList();
                    ll_choose_bottom.setVisibility(View.GONE);
                    tv_choose.setText("选择");
                }
            }

        });

        listViewAdapter.setOnCheckChangeListener(new MyExtendableListViewAdapter.OnCheckChangeListener() {
            @Override
            public void onmOnCheckChangeClick(boolean isCheck, int groupPosition, int childPosition) {
              // The whole selection is rebuilt from the isChecked flags on each change instead of
              // adding or removing one id. For example, two checks in group 0 and one in group 1
              // give three ids and the label "呼叫安排(3)".
              List<String> ke_id = btnOperateList();
              ke_ids.clear();
              ke_ids.addAll(ke_id);
                if (ke_id.size()>0){
                    btnHuJiao.setText("呼叫安排(" + ke_id.size() + ")");}else{
                    btnHuJiao.setText("呼叫安排");
                }
            }
        });
        btnHuJiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the date picker; the chosen date and the current ke_ids are sent by
                // addData.
                chooseTime();
            }
        });
        btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Regrouping needs at least one selected customer; otherwise only a toast is
                // shown.
                if (ke_ids.size() == 0) {
                    ToastUtils.showRoundRectToast("请选择客户");
                } else {
                    String ke_idss = Tools.listToString(ke_ids);
                    cloudProgressDialog.show();
                    // setSign loads the group list and opens the picker; the joined ids are kept
                    // for the final setKehuType call.
                    setSign(ke_idss);
                }
            }
        });
        // The five star rows open CustomerStarActivity, and only the "title" extra differs between
        // them.
        rl_one_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CustomerStarActivity.class);
                intent.putExtra("title", "一星客户");
                startActivity(intent);
            }
        });
        rl_two_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CustomerStarActivity.class);
                intent.putExtra("title", "二星客户");
                startActivity(intent);
            }
        });
        rl_three_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CustomerStarActivity.class);
                intent.putExtra("title", "三星客户");
                startActivity(intent);
            }
        });
        rl_four_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CustomerStarActivity.class);
                intent.putExtra("title", "四星客户");
                startActivity(intent);
            }
        });
        rl_five_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CustomerStarActivity.class);
                intent.putExtra("title", "五星客户");
                startActivity(intent);
            }
        });

    }

    private PopupWindow mPopupWindow;
    /**
     * Receives the screen x and y of the long-pressed row from getLocationOnScreen.
     */
    int[] location = new int[2];

    /**
     * Shows the edit/delete popup under the long-pressed group row; the arguments are passed
     * through to whichever dialog the user picks.
     */
    private void delGroupDiglog(final String groupName, final String group_id, View view) {
        View popView = LayoutInflater.from(this).inflate(R.layout.group_del_layout, null);
        mPopupWindow.setContentView(popView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 点击空白处时，隐藏掉pop窗口
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 添加弹出、弹入的动画
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        // Focusable plus outside-touchable lets a tap outside the popup close it, which then runs
        // the dismiss listener.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);

        // 设置好参数之后再show
        view.getLocationOnScreen(location);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // location[1] is the row's top edge on screen and is compared with this height in pixels.
        int heightPixels = dm.heightPixels;
        popView.measure(0, 0);

        // Rows within 400 px of the bottom get a 150 px upward offset so the popup is not pushed
        // below the screen. For example, on a 1920 px screen a row at y 1600 is past 1520 and is
        // shifted up. The x offset is a quarter of the row width in both cases.
        if (location[1] > (heightPixels - 400)) {
            mPopupWindow.showAsDropDown(view, view.getMeasuredWidth() / 4, -150);
        } else {
            mPopupWindow.showAsDropDown(view, view.getMeasuredWidth() / 4, 0);
        }


        mPopupWindow.setClippingEnabled(false);


        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Each dismissal starts the toggleBright animation.
                toggleBright();
            }
        });

        TextView tv1 = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_1);
        TextView tv2 = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_2);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the next dialog opens, so the two never show at the
                // same time.
                mPopupWindow.dismiss();
                showAddGroupDiglog("编辑分组", groupName, group_id);
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                showDelGroupDiglog(groupName, group_id);
            }
        });

    }

    public void showDelGroupDiglog(final String groupName, final String group_id) {
        // "删除" is wired to the negative button and "取消" to the positive one; only "删除" does
        // anything, sending type 2 (delete).
        DialogShowUtils.showMyAlertDialog(context).builder().setTitle("温馨提示")
                .setMsg("删除分组？").setNegativeButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cloudProgressDialog.show();
                addOrDelGroup(groupName, group_id, 2);
            }
        }).setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    private void delHuodongDiglog(final String group_id, final String ke_idss, final String kh_id) {
        // Same dialog as group deletion, but the confirm button calls delHuodong with the ids
        // given by the child-delete listener.
        DialogShowUtils.showMyAlertDialog(context).builder().setTitle("温馨提示")
                .setMsg("删除客户？").setNegativeButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cloudProgressDialog.show();
                delHuodong(group_id, ke_idss, kh_id);
            }
        }).setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * Used for both adding and editing a group: an empty group_id means add, and a non-empty one
     * means edit of that id.
     */
    private void showAddGroupDiglog(String title, final String groupName, final String group_id) {
        View view = LayoutInflater.from(context).inflate(R.layout.show_input_group_layout, null);
        final AlertDialog dialogs = DiglogUtils.showDiglogs(context, view);
        TextView tv_title = view.findViewById(R.id.tv_title);
        final EditText et_group = view.findViewById(R.id.etGroup);
        Button btnSubmit = view.findViewById(R.id.btnSubmit);
        Button btnCacel = view.findViewById(R.id.btnCacel);
        tv_title.setText(title);
        // When editing, the current name is filled in and the cursor is placed at its end.
        if (!TextUtils.isEmpty(groupName)) {
            et_group.setText(groupName);
            et_group.setSelection(et_group.getText().length());
        }
        btnCacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed, so input made only of spaces is rejected and the dialog
                // stays open.
                String name = et_group.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showRoundRectToast("请输入分组名称");
                    return;
                }
                dialogs.dismiss();
                cloudProgressDialog.show();
                // A non-empty group_id sends type 3 (edit of that group); otherwise type 1 (add)
                // is sent with no id.
                if (!TextUtils.isEmpty(group_id)) {
                    addOrDelGroup(name, group_id, 3);
                } else {
                    addOrDelGroup(name, "", 1);
                }

            }
        });

    }

    /**
     * Both listeners registered here have empty bodies, so only the animator's own start and run
     * happen.
     */
    private void toggleBright() {
        // 三个参数分别为：起始值 结束值 时长，那么整个动画回调过来的值就是从0.7f--1f的
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {

            }
        });
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {

            }
        });
        animUtil.startAnimator();
    }

    /**
     * type 1 sends "add", 2 sends "del", and any other value sends "edit". group_id is left out
     * when empty, as for an add, and group_type "2" matches the value used by getData and setSign.
     */
    private void addOrDelGroup(final String name, String group_id, int type) {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        if (type == 1) {
            maps.put("type", "add");
        } else if (type == 2) {
            maps.put("type", "del");
        } else {
            maps.put("type", "edit");
        }
        if (!TextUtils.isEmpty(group_id)) {
            maps.put("group_id", group_id);
        }
        maps.put("name", name);
        maps.put("group_type", "2");
        RequestUtils.add_or_delete_group(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                cloudProgressDialog.dismiss();
                try {
                    // The body is read as a JSON object with "code" and "msg"; a body that is not
                    // JSON, or lacks either key, goes to the catch block and is shown as the
                    // exception message.
                    JSONObject jsonObject = new JSONObject(value.string());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        // If selection mode is on, it is ended the same way tv_choose does: label
                        // reset, bar hidden, adapter flipped back. In addition, the ids and all
                        // check flags are cleared before the reload.
                        if (tv_choose.getText().toString().equals("取消")){
                            tv_choose.setText("选择");
                            ll_choose_bottom.setVisibility(View.GONE);
                            ke_ids.clear();
                            btnEditList();
                            for (int i = 0; i < childLists.size(); i++) {
                                for (int j = 0; j < childLists.get(i).size(); j++) {

                                    childLists.get(i).get(j).isChecked=false;
                                }
                            }
                        }
                        //刷新页面
                        getData();
                        ToastUtils.showRoundRectToast(msg);
                    } else {
                        ToastUtils.showRoundRectToast(msg);
                    }
                } catch (Exception e) {
                    // Parse failures and non-200 codes both leave the list as it is; only a toast
                    // is shown.
                    ToastUtils.showRoundRectToast(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });


    }

    /**
     * Removes customers from a group. kehu_ids is the joined selection when there is one, and
     * otherwise the single kh_id of the tapped row.
     */
    private void delHuodong(String group_id, String ke_idss, String kh_id) {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        if (!TextUtils.isEmpty(ke_idss)) {
            maps.put("kehu_ids", ke_idss);
        } else {
            maps.put("kehu_ids", kh_id);
        }
        maps.put("group_id", group_id);
        RequestUtils.kehu_dele_huodong(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                cloudProgressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(value.string());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        // The adapter is flipped only when selection mode is on, so it ends up off
                        // either way. The ids, the label and the bar are then reset
                        // unconditionally.
                        if (tv_choose.getText().toString().equals("取消")) {
                            btnEditList();
                        }
                        ke_ids.clear();
                        tv_choose.setText("选择");
                        ll_choose_bottom.setVisibility(View.GONE);
                        //刷新页面
                        getData();
                        ToastUtils.showRoundRectToast(msg);
                    } else {
                        ToastUtils.showRoundRectToast(msg);
                    }
                } catch (Exception e) {
                    ToastUtils.showRoundRectToast(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Flips the adapter's selection flag and redraws. Callers pair each call with a label change
     * on tv_choose so the label and the flag stay matched.
     */
    public void btnEditList() {
        //取反
        listViewAdapter.flage = !listViewAdapter.flage;
        boolean flage = listViewAdapter.flage;
        listViewAdapter.notifyDataSetChanged();
    }

    /**
     * Collects the kh_id of every checked child in group order and then child order. It returns an
     * empty list whenever the adapter's flage is off, even if some children still carry isChecked
     * true.
     */
    public List<String> btnOperateList() {
        List<String> list = new ArrayList<>();
        list.clear();
        if (listViewAdapter.flage) {
            for (int i = 0; i < childLists.size(); i++) {
                for (int j = 0; j < childLists.get(i).size(); j++) {
                    if (childLists.get(i).get(j).isChecked) {
                        list.add(childLists.get(i).get(j).kh_id);
                    }
                }
            }

        }
        return list;
    }

    /**
     * The current selection as rebuilt by btnOperateList. Requests pass it through
     * Tools.listToString before sending it as kehu_ids.
     */
    List<String> ke_ids = new ArrayList<>();

    /**
     * pvTime is passed into TimePickerUtils and replaced by what initDate returns, and that picker
     * is then shown.
     */
    private void chooseTime() {
        //时间选择器
        pvTime = new TimePickerUtils(pvTime, context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the day is kept: the date is formatted as yyyy-MM-dd and the time of day is
                // dropped before addData.
                if (date != null) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String this_date = formatter.format(date);
                    cloudProgressDialog.show();
                    String ke_idss = Tools.listToString(ke_ids);
                    addData(this_date, ke_idss);
                }

            }


        }).initDate();
        pvTime.show();
    }

    /**
     * Removes the important mark from the given ids. On success it prunes ke_ids, updates the
     * button count if the bar is visible, and reloads.
     */
    private void deleteImport(final String kehu_idss) {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        if (!TextUtils.isEmpty(kehu_idss)) {
            maps.put("kehu_ids", kehu_idss);
        }
        RequestUtils.kehu_del_important(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                cloudProgressDialog.dismiss();

                try {

                    JSONObject jsonObject = new JSONObject(value.string());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        for (int i = 0; i < ke_ids.size(); i++) {
                            // Each entry is compared with the whole kehu_idss string, so an entry
                            // is removed only when a single id was passed alone.
                            if (kehu_idss.equals(ke_ids.get(i))) {
                                ke_ids.remove(i);
                            }
                        }
                        // The count label is only refreshed while the selection bar is showing.
                        if (ll_choose_bottom.getVisibility()==View.VISIBLE){
                        if (ke_ids.size()>0){
                            btnHuJiao.setText("呼叫安排("+ke_ids.size()+")");}else{
                            btnHuJiao.setText("呼叫安排");
                        }
                        }
                        //刷新页面
                        getData();
                        ToastUtils.showRoundRectToast(msg);
                    } else {
                        ToastUtils.showRoundRectToast(msg);
                    }
                } catch (Exception e) {
                    ToastUtils.showRoundRectToast(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Sends the selected ids and the day to arrange calls for them. Either parameter is left out
     * when empty, and success closes the screen.
     */
    private void addData(String this_date, String ke_idss) {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        if (!TextUtils.isEmpty(ke_idss)) {
            maps.put("kehu_ids", ke_idss);
        }
        if (!TextUtils.isEmpty(this_date)) {
            maps.put("this_date", this_date);
        }
        RequestUtils.add_customer_arrange(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                cloudProgressDialog.dismiss();
                try {

                    JSONObject jsonObject = new JSONObject(value.string());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        ToastUtils.showRoundRectToast(msg);
                        // A successful arrangement ends this screen instead of reloading it.
                        finish();
                    } else {
                        ToastUtils.showRoundRectToast(msg);
                    }
                } catch (Exception e) {
                    ToastUtils.showRoundRectToast(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Reloads groups and their customers and refills the shared lists in place, so the adapter
     * sees the change after notifyDataSetChanged.
     */
    private void getData() {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        maps.put("group_type", "2");
        RequestUtils.mine_activitity_kehu(maps, new Observer<MineActitityKeHuBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MineActitityKeHuBean value) {
                cloudProgressDialog.dismiss();
                if (value.code == 200) {
                    List<MineActitityKeHuBean.MineActitityKeHuInfo> list = value.data;
                    // When data is null the old lists are kept, but the adapter is still notified.
                    if (list != null) {
                        dataList.clear();
                        dataList.addAll(list);
                        childLists.clear();
                        for (int i = 0; i < dataList.size(); i++) {
                            List<MineActitityKeHuBean.MineActitityKeHuListInfo> kehu_list = dataList.get(i).kehu_list;
                            for (int j = 0; j < kehu_list.size(); j++) {
                               // Fresh data always starts unchecked, whatever was checked before
                               // the reload.
                               kehu_list.get(j).isChecked=false;
                            }
                            // After the clear, inserting at i is the same as appending, so
                            // childLists index i matches dataList index i.
                            childLists.add(i, kehu_list);
                        }
                    }
                    listViewAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showRoundRectToast(value.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private TimePickerView pvTime;
    /**
     * First wheel of the picker: one ProvinceBean per group, with the group's index in the
     * response as its id.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    /**
     * Second wheel: one list of child-group names for each first-wheel entry, at the same index.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    ArrayList<String> options2ItemsChilds = new ArrayList<>();
    /**
     * Ids of the children of every group except "重点客户", kept in one flat list in group order.
     */
    ArrayList<String> options2ItemsIds = new ArrayList<>();

    /**
     * Fetches the customer groups, builds the two-level picker from them, and sends the chosen
     * child group's id with ke_idss to setKehuType.
     */
    private void setSign(final String ke_idss) {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        maps.put("group_type", "2");
        RequestUtils.get_kehu_group(maps, new Observer<HuoDongKeHuGroupBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HuoDongKeHuGroupBean value) {
                cloudProgressDialog.dismiss();
                // All picker data is cleared at the start of each response, so repeated opens do
                // not pile up entries from earlier calls.
                options1Items.clear();
                options2Items.clear();
                options2ItemsIds.clear();
                importItemsId.clear();
                importItemsName.clear();
                options2ItemsChilds.clear();
                if (value.code == 200) {
                    List<HuoDongKeHuGroupBean.HuoDongKeHuGroupInfo> data = value.data;
                    if (data != null) {

                        for (int i = 0; i < data.size(); i++) {
                            String group_name = data.get(i).name;
                            options1Items.add(new ProvinceBean(i, group_name, "", ""));
                            // Children of the 重点客户 group go into importItemsName/importItemsId,
                            // and every other group's children go into
                            // options2ItemsChilds/options2ItemsIds. Names and ids are appended in
                            // the same loop, so a group's name positions line up with its run of
                            // ids in group order.
                            if (group_name.equals("重点客户")) {
                                List<HuoDongKeHuGroupBean.HuoDongKeHuGroupListInfo> group_list = data.get(i).group_list;
                                if (group_list != null) {
                                    for (int j = 0; j < group_list.size(); j++) {
                                        ArrayList<String> childItme = new ArrayList<>();
                                        ArrayList<String> childItmeId = new ArrayList<>();
                                        String group_name_child = group_list.get(j).group_name;
                                        String group_id_child = group_list.get(j).group_id;
                                        childItme.add(group_name_child);
                                        childItmeId.add(group_id_child);
                                        importItemsId.addAll(childItmeId);
                                        importItemsName.addAll(childItme);
                                    }

                                }
                                // importItemsName itself becomes this group's second wheel, which
                                // is why its positions can index importItemsId directly.
                                options2Items.add(importItemsName);

                            } else {
                                // Each other group gets its own name list, while its ids go into
                                // the shared flat list. For example, groups A with 2 children and
                                // B with 3 give ids [a0, a1, b0, b1, b2], so B's second entry is
                                // at flat index 3.
                                options2ItemsChilds = new ArrayList<>();
                                List<HuoDongKeHuGroupBean.HuoDongKeHuGroupListInfo> group_list = data.get(i).group_list;
                                if (group_list != null) {
                                    for (int j = 0; j < group_list.size(); j++) {
                                        ArrayList<String> childItme = new ArrayList<>();
                                        ArrayList<String> childItmeId = new ArrayList<>();
                                        String group_name_child = group_list.get(j).group_name;
                                        String group_id_child = group_list.get(j).group_id;
                                        childItme.add(group_name_child);
                                        childItmeId.add(group_id_child);
                                        options2ItemsChilds.addAll(childItme);
                                        options2ItemsIds.addAll(childItmeId);
                                    }

                                }
                                options2Items.add(options2ItemsChilds);
                            }
                        }
                    }
                    //选项选择器
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(ImportantCustomerActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            String group_name = options1Items.get(options1).getName();
                            if (group_name.equals("重点客户")) {
                                // Positions outside importItemsId, such as a "重点客户" group with no
                                // children, close the picker without any request.
                                if (options2 < 0 || options2 >= importItemsId.size()) {
                                    return;
                                }
                                String group_id = importItemsId.get(options2);
                                cloudProgressDialog.show();
                                // Both branches send type "activities" together with the chosen
                                // child group's id.
                                setKehuType(ke_idss, "activities", group_id);
                            } else {
                                // The range check uses the chosen group's own name list, since
                                // options2 is a position within that group.
                                if (options2 < 0 || options2 >= options2Items.get(options1).size()) {
                                    return;
                                }
                                // options2 is local to the group but options2ItemsIds is flat, so
                                // the index comes from Tools.groupIdIndex given both wheels and
                                // both positions.
                                String group_id = options2ItemsIds.get(Tools.groupIdIndex(options1Items, options2Items, options1, options2));
                                cloudProgressDialog.show();
                                setKehuType(ke_idss, "activities", group_id);
                            }
                        }
                    })
                            .setSubmitText("确定")//确定按钮文字
                            .setCancelText("取消")//取消按钮文字
                            .setTitleText("")//标题
                            .setSubCalSize(18)//确定和取消文字大小
                            .setTitleSize(20)//标题文字大小
                            .setTitleColor(Color.BLACK)//标题文字颜色
                            .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                            .setCancelColor(Color.BLUE)//取消按钮文字颜色
                            .setContentTextSize(20)//滚轮文字大小
                            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                            .setCyclic(false, false, false)
                            .setSelectOptions(1, 1, 1)//设置默认选中项
                            .setOutSideCancelable(false)//点击外部dismiss default true
                            .isDialog(false)//是否显示为对话框样式
                            .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                                @Override
                                public void onOptionsSelectChanged(int options1, int options2, int options3) {
                                }
                            })
                            .build();

                    // options2Items is matched to options1Items by index, so both must have one
                    // entry per group in the same order.
                    pvOptions.setPicker(options1Items, options2Items);//二级选择器
                    pvOptions.show();

                } else {
                    ToastUtils.showRoundRectToast(value.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Ids and names of the "重点客户" group's children, appended together so each position holds the
     * same child in both lists.
     */
    private ArrayList<String> importItemsId = new ArrayList<>();
    private ArrayList<String> importItemsName = new ArrayList<>();

    /**
     * Sends the selected ids, the type, and the chosen group id. Empty ids or group id are left
     * out, and success closes the screen before the toast.
     */
    private void setKehuType(String ke_idss, String type, String group_id) {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        if (!TextUtils.isEmpty(ke_idss)) {
            maps.put("kehu_ids", ke_idss);
        }
        maps.put("type", type);
        if (!TextUtils.isEmpty(group_id)) {
            maps.put("group_id", group_id);
        }
        RequestUtils.set_kehu_role(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                cloudProgressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(value.string());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        finish();
                        ToastUtils.showRoundRectToast(msg);
                    } else {
                        ToastUtils.showRoundRectToast(msg);
                    }
                } catch (Exception e) {
                    ToastUtils.showRoundRectToast(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        // The bound views above are looked up in this layout.
        return R.layout.activity_important_customer;
    }
}
