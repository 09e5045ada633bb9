/*
 * Shows the user's activity customers in groups in an expandable list. From this screen the user
 * can add, rename and delete groups, delete customers, book call dates and move chosen customers
 * into another group, each through a server request. init reads the token and user id before
 * initView wires the listeners and initData loads the groups, so every request here sends the same
 * user_id and token pair. dataList holds the groups and childLists holds each group's customer
 * list; the adapter reads both, and its flage turns selection mode on and off. Group and customer
 * changes that succeed call initData to rebuild the list; a successful move closes the screen.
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

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class HuodongCustomerActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.tv_choose)
    TextView tv_choose;
    @BindView(R.id.btnHuJiao)
    Button btnHuJiao;

    @BindView(R.id.ll_choose_bottom)
    LinearLayout ll_choose_bottom;

    /**
     * Bound to the btnChoose view; a tap opens the group picker that moves the chosen customers.
     */
    @BindView(R.id.btnChoose)
    Button btnSign;
    /**
     * Both are read once in init and sent with every request, so they must be set before initData
     * first runs.
     */
    String token;
    String userId;
    /**
     * Each request method builds a new map here, so parameters from one request never carry into
     * the next.
     */
    Map<String, String> maps;

    /**
     * After initData, childLists.get(i) is the very list object held in dataList.get(i).kehu_list.
     * Reaching a customer through either list therefore reads and writes the same isChecked flag.
     */
    List<MineActitityKeHuBean.MineActitityKeHuInfo> dataList;
    List<List<MineActitityKeHuBean.MineActitityKeHuListInfo>> childLists;

    MyExtendableListViewAdapter listViewAdapter;
    /**
     * Ids of the checked customers. It is refilled from btnOperateList on each checkbox change and
     * joined by Tools.listToString into the kehu_ids request value.
     */
    List<String> ke_ids = new ArrayList<>();

    /**
     * One PopupWindow reused for each long press on a group; delGroupDiglog swaps in new content
     * every time.
     */
    private PopupWindow mPopupWindow;

    private AnimUtil animUtil;
    /**
     * toggleBright animates from START_ALPHA to END_ALPHA (0.7 to 1.0) over DURATION milliseconds
     * when the group popup closes.
     */
    private static final float END_ALPHA = 1.0f;
    private static final float START_ALPHA = 0.7f;
    private static final long DURATION = 100;

    /**
     * First picker column, one entry per group category returned by get_kehu_group, in server
     * order.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    /**
     * Second picker column, kept parallel to options1Items: entry i holds the group names shown
     * under category i.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Names and ids of every group outside the 重点客户 category, flattened in category order; a name
     * and its id share the same position.
     */
    ArrayList<String> options2ItemsChilds = new ArrayList<>();
    ArrayList<String> options2ItemsIds = new ArrayList<>();

    private TimePickerView pvTime;
    /**
     * Ids and names of the groups under 重点客户, at matching positions; importItemsName is also the
     * list the picker shows for that category.
     */
    private ArrayList<String> importItemsId = new ArrayList<>();
    private ArrayList<String> importItemsName = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_huodong_customer;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Screen title text (活动客户).
        tvTitle.setText("活动客户");

        // The lists must exist before initView, which hands these same objects to the adapter;
        // initData later refills them in place rather than replacing them.
        dataList = new ArrayList<>();
        childLists = new ArrayList<>();
        token = getToken();
        userId = getUserId_2();
        initView();
        initData();
    }

    /**
     * Reused buffer for getLocationOnScreen: index 0 is x and index 1 is y, in screen pixels.
     */
    int[] location = new int[2];

    private void initView() {
        mPopupWindow = new PopupWindow(this);
        animUtil = new AnimUtil();
        listViewAdapter = new MyExtendableListViewAdapter(context, dataList, childLists);
        expandableListView.setAdapter(listViewAdapter);

        // The footer row sits below all groups; its rl_add area opens the add-group dialog.
        View inflate = View.inflate(context, R.layout.huodong_group_add_layout, null);
        RelativeLayout rl_add = (RelativeLayout) inflate.findViewById(R.id.rl_add);
        expandableListView.addFooterView(inflate);


        // Only group rows react, judged from the packed position in l. A long press on any group
        // except the one named 活动客户 opens the edit/delete popup. Returning true marks the long
        // press as handled for child rows too.
        expandableListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (ExpandableListView.getPackedPositionType(l) == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
                    // i is a flat list position that also counts expanded child rows.
                    // getExpandableListPosition turns it back into a packed value, from which the
                    // group index is taken.
                    int groupPosition = ExpandableListView.getPackedPositionGroup(((ExpandableListView) adapterView).getExpandableListPosition(i));
                    String group_id = dataList.get(groupPosition).group_id;
                    String group_name = dataList.get(groupPosition).group_name;
                    if (!group_name.equals("活动客户")) {
                        delGroupDiglog(group_name, group_id, view);
                    }
                }

                return true;
            }

        });


        // A tap on a customer row opens that customer's detail screen, passing its kh_id.
        listViewAdapter.setOnClickListener(new MyExtendableListViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClickClick(View view, int groupPosition, int childPosition) {
                String kh_id = childLists.get(groupPosition).get(childPosition).kh_id;
                Intent intent = new Intent(context, MineCustomerDetailActivity.class);
                intent.putExtra("kh_id", kh_id);
                startActivity(intent);
            }
        });
        listViewAdapter.setOnDelChildListener(new MyExtendableListViewAdapter.OnItemDelChildListener() {
            @Override
            public void onItemDelChildClick(View view, int groupposition, int childpositon) {
                // When customers are checked, ke_idss is not empty and delHuodong sends those ids
                // instead of the tapped row's kh_id.
                String group_id = dataList.get(groupposition).group_id;
                String ke_idss = Tools.listToString(ke_ids);
                String kh_id = dataList.get(groupposition).kehu_list.get(childpositon).kh_id;

                delHuodongDiglog(group_id, ke_idss, kh_id);
            }
        });

        listViewAdapter.setOnCheckChangeListener(new MyExtendableListViewAdapter.OnCheckChangeListener() {
            @Override
            public void onmOnCheckChangeClick(boolean checkBox, int groupPosition, int childPosition) {
                // btnOperateList returns an empty list outside selection mode, so the button label
                // falls back to the plain text.
                List<String> strings = btnOperateList();
                ke_ids.clear();
                ke_ids.addAll(strings);
                if (strings.size() > 0) {
                    btnHuJiao.setText("呼叫安排(" + strings.size() + ")");
                } else {
                    btnHuJiao.setText("呼叫安排");
                }

            }
        });

        tv_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no groups loaded there is nothing to select, so selection mode is not
                // entered.
                if (dataList.size() == 0) {
                    ToastUtils.showRoundRectToast("暂无数据");
                    return;
                }

                // The label text records the state. 选择 means not selecting, and 取消 means selection
                // mode is on. Both branches toggle the adapter with btnEditList, so the label and
                // adapter.flage must stay in step.
                if (tv_choose.getText().toString().equals("选择")) {
                    btnEditList();
                    ll_choose_bottom.setVisibility(View.VISIBLE);
                    // ke_ids can keep ids from an earlier round, so the count is shown again from
                    // it rather than reset.
                    if (ke_ids.size() > 0) {
                        btnHuJiao.setText("呼叫安排(" + ke_ids.size() + ")");
                    } else {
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


        btnHuJiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A call date is asked for only when at least one customer is checked.
                if (ke_ids.size() == 0) {
                    ToastUtils.showRoundRectToast("请选择您要安排的数量");
                    return;
                }

                //选择时间
                chooseTime();


            }
        });


        rl_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name and id put the dialog in add mode rather than edit mode.
                showAddGroupDiglog("添加分组", "", "");
            }
        });

        btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The progress dialog is shown here and dismissed when the group list request in
                // setSign returns.
                if (ke_ids.size() == 0) {
                    ToastUtils.showRoundRectToast("请选择客户");
                    return;
                }
                String ke_idss = Tools.listToString(ke_ids);
                cloudProgressDialog.show();
                setSign(ke_idss);
            }
        });
    }


    /**
     * The button labelled 删除 runs the delete; the 取消 button only closes the dialog.
     */
    private void delHuodongDiglog(String group_id, String ke_idss, String kh_id) {
        DialogShowUtils.showMyAlertDialog(context)
                .builder()
                .setTitle("温馨提示")
                .setMsg("删除客户？")
                .setNegativeButton("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cloudProgressDialog.show();
                        delHuodong(group_id, ke_idss, kh_id);
                    }
                })
                .setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }

    private void delHuodong(String group_id, String ke_idss, String kh_id) {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        // The checked ids, when present, take priority over the single kh_id. For example, with
        // ke_ids [a, b] and a tap on c, kehu_ids is "a" and "b" joined by Tools.listToString, not
        // "c".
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
            public void onNext(ResponseBody responseBody) {
                cloudProgressDialog.dismiss();
                try {
                    String string = responseBody.string();
                    JSONObject object = new JSONObject(string);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // On success the screen leaves selection mode. btnEditList toggles rather than
                    // sets, so it runs only when flage is currently true, and the adapter ends up
                    // with flage false.
                    if (code == 200) {
                        tv_choose.setText("选择");
                        ll_choose_bottom.setVisibility(View.GONE);
                        ke_ids.clear();
                        if (listViewAdapter.flage) {
                            btnEditList();
                        }
                        // Reloads the groups so the deleted customers drop out of the list.
                        initData();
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

    private void chooseTime() {
        // The picker is rebuilt on every call. Picking a date sends the checked customers with
        // that day in yyyy-MM-dd form, and the time of day is dropped.
        pvTime = new TimePickerUtils(pvTime, context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String format1 = format.format(date);
                    cloudProgressDialog.show();
                    // ke_ids is read when the date is picked, not when the picker opens, so the
                    // ids sent are the ones checked at that moment.
                    String ke_idss = Tools.listToString(ke_ids);
                    addData(format1, ke_idss);
                }

            }
        }).initDate();


        pvTime.show();
    }


    /**
     * Shows a small popup next to the long-pressed group row, with tv_1 for edit and tv_2 for
     * delete.
     */
    private void delGroupDiglog(String group_name, String group_id, View view) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.group_del_layout, null);
        mPopupWindow.setContentView(inflate);
        mPopupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A transparent background together with outside-touchable lets a tap outside the popup
        // close it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setClippingEnabled(false);
        view.getLocationOnScreen(location);

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        // If the row's top edge lies within 400 px of the screen bottom, the popup is raised by
        // 150 px. For example, with heightPixels 1920, a row at y 1600 is past 1520 and gets
        // offset -150, while a row at y 1000 gets offset 0.
        int heightPixels = outMetrics.heightPixels;

        inflate.measure(0, 0);
        if (location[1] > heightPixels - 400) {
            mPopupWindow.showAsDropDown(view, view.getMeasuredWidth() / 4, -150);
        } else {
            mPopupWindow.showAsDropDown(view, view.getMeasuredWidth() / 4, 0);
        }

        mPopupWindow.showAsDropDown(view, view.getMeasuredWidth() / 4, 0);
        // On close, toggleBright runs the 0.7 to 1.0 animation.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                toggleBright();
            }
        });
        TextView tv_1 = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_1);
        TextView tv_2 = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_2);
        // Edit opens the input dialog filled with the current name; because group_id is passed,
        // submitting sends an edit.
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                showAddGroupDiglog("编辑分组", group_name, group_id);
            }
        });

        // Delete asks for confirmation first, then calls addOrDelGroup with type 2.
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                showDelGroupDiglog(group_name, group_id);


            }
        });

    }


    /**
     * The confirmed delete sends the group's current name along with its id.
     */
    public void showDelGroupDiglog(String group_name, String group_id) {
        DialogShowUtils.showMyAlertDialog(context)
                .builder()
                .setTitle("温馨提示")
                .setMsg("删除分组？")
                .setNegativeButton("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        cloudProgressDialog.show();
                        addOrDelGroup(group_name, group_id, 2);
                    }
                })
                .setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }

    /**
     * 添加或编辑分组对话框
     */
    private void showAddGroupDiglog(String title, String group_name, String group_id) {
        // A single layout serves both add and edit; the title argument and a non-empty group_name
        // tell them apart in the UI.
        View view = LayoutInflater.from(context).inflate(R.layout.show_input_group_layout, null);

        AlertDialog dialog = DiglogUtils.showDiglogs(context, view);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        EditText et_group = (EditText) view.findViewById(R.id.etGroup);
        Button btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        Button btnCacel = (Button) view.findViewById(R.id.btnCacel);

        tv_title.setText(title);

        // In edit mode the current name is filled in and the cursor placed at its end.
        if (!TextUtils.isEmpty(group_name)) {
            //编辑
            et_group.setText(group_name);
            et_group.setSelection(et_group.getText().length());
        }


        //取消
        btnCacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //确定
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A name of only spaces trims to empty and is rejected before any request is sent.
                String trim = et_group.getText().toString().trim();


                if (TextUtils.isEmpty(trim)) {
                    ToastUtils.showRoundRectToast("请输入分组名称");
                    return;
                }
                dialog.dismiss();
                cloudProgressDialog.show();
                // A group id means an edit (type 3); without one the request is an add (type 1)
                // with no group_id key.
                if (!TextUtils.isEmpty(group_id)) {
                    addOrDelGroup(trim, group_id, 3);
                } else {

                    addOrDelGroup(trim, "", 1);
                }


            }
        });

    }

    /**
     * Runs AnimUtil from START_ALPHA to END_ALPHA over DURATION milliseconds; it is called from
     * the popup's dismiss listener.
     */
    private void toggleBright() {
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
     * 添加、删除或编辑分组
     *
     * @param group_type 1 添加，2 删除，其他 编辑
     */
    private void addOrDelGroup(String name, String group_id, int group_type) {
        // group_type 1 sends "add" and 2 sends "del"; any other value, including the 3 passed from
        // the edit dialog, sends "edit".
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);

        if (group_type == 1) {
            maps.put("type", "add");
        } else if (group_type == 2) {
            maps.put("type", "del");
        } else {
            maps.put("type", "edit");
        }


        // group_id is left out for an add, where showAddGroupDiglog passes an empty id.
        if (!TextUtils.isEmpty(group_id)) {

            maps.put("group_id", group_id);
        }

        maps.put("name", name);
        RequestUtils.add_or_delete_group(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                cloudProgressDialog.dismiss();

                try {
                    String string = responseBody.string();
                    JSONObject object = new JSONObject(string);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");


                    if (code == 200) {
                        //取消选中
                        if (tv_choose.getText().toString().equals("取消")) {
                            tv_choose.setText("选择");
                            ll_choose_bottom.setVisibility(View.GONE);
                            ke_ids.clear();
                            btnEditList();

                            for (int m = 0; m < childLists.size(); m++) {
                                for (int n = 0; n < childLists.get(m).size(); n++) {
                                    childLists.get(m).get(n).isChecked = false;
                                }
                            }
                        }


                        // Reloads the groups so an added, renamed or deleted group shows up.
                        initData();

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
     * 添加呼叫安排
     */
    private void addData(String time_date, String kehu_idss) {
        // Books a call date for the given customers. Empty ids or an empty date leave that key out
        // of the request.
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        if (!TextUtils.isEmpty(kehu_idss)) {
            maps.put("kehu_ids", kehu_idss);
        }

        if (!TextUtils.isEmpty(time_date)) {
            maps.put("this_date", time_date);
        }


        RequestUtils.add_customer_arrange(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                cloudProgressDialog.dismiss();

                try {
                    String string = responseBody.string();
                    JSONObject object = new JSONObject(string);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // Both outcomes only show the server message; the list is not reloaded and
                    // selection mode is kept.
                    if (code == 200) {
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
     * 查询活动客户
     */
    private void initData() {
        // Loads the groups of the customer list. group_type "1" is sent with every load.
        cloudProgressDialog.show();
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        maps.put("group_type", "1");
        RequestUtils.mine_activitity_kehu(maps, new Observer<MineActitityKeHuBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MineActitityKeHuBean mineFocusInfoBean) {
                cloudProgressDialog.dismiss();
                if (mineFocusInfoBean.code == 200) {
                    List<MineActitityKeHuBean.MineActitityKeHuInfo> data = mineFocusInfoBean.data;
                    // A null data field leaves the previous lists as they were; the adapter is
                    // still notified.
                    if (data != null) {
                        dataList.clear();
                        dataList.addAll(data);
                        childLists.clear();

                        // Rebuilds childLists in step with dataList and clears every isChecked, so
                        // a reload starts with nothing checked. For example, groups with 3 and 0
                        // customers give childLists of two lists, of sizes 3 and 0.
                        for (int i = 0; i < dataList.size(); i++) {
                            List<MineActitityKeHuBean.MineActitityKeHuListInfo> kehu_list = dataList.get(i).kehu_list;
                            for (int j = 0; j < kehu_list.size(); j++) {
                                kehu_list.get(j).isChecked = false;
                            }
                            childLists.add(i, kehu_list);

                        }

                    }

                    listViewAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showRoundRectToast(mineFocusInfoBean.msg);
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
     * 选择分组弹框
     */
    private void setSign(final String ke_idss) {
        // Fetches the group categories, builds the two picker columns, and on a pick moves the
        // customers in ke_idss into the chosen group.
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        RequestUtils.get_kehu_group(maps, new Observer<HuoDongKeHuGroupBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HuoDongKeHuGroupBean huodongKehuGroupBean) {
                cloudProgressDialog.dismiss();

                // All picker lists are cleared first, so opening the picker again does not stack
                // entries from an earlier fetch.
                options1Items.clear();
                options2Items.clear();
                importItemsId.clear();
                importItemsName.clear();
                options2ItemsIds.clear();
                options2ItemsChilds.clear();

                if (huodongKehuGroupBean.code == 200) {
                    List<HuoDongKeHuGroupBean.HuoDongKeHuGroupInfo> data = huodongKehuGroupBean.data;

                    if (data != null) {
                        for (int i = 0; i < data.size(); i++) {
                            String name = data.get(i).name;
                            // The first column entry takes its position i as its id and the
                            // category name as its label.
                            options1Items.add(new ProvinceBean(i, name, "", ""));
                            // The 重点客户 entry's second column is importItemsName, with ids in
                            // importItemsId. Every other first-level entry gets its own list of
                            // groups; options2ItemsIds holds the ids of all such entries in order.
                            if (name.equals("重点客户")) {
                                List<HuoDongKeHuGroupBean.HuoDongKeHuGroupListInfo> group_list = data.get(i).group_list;
                                if (group_list != null) {
                                    for (int j = 0; j < group_list.size(); j++) {
                                        ArrayList<String> groupNames = new ArrayList<>();
                                        ArrayList<String> groupIds = new ArrayList<>();
                                        String name1 = group_list.get(j).group_name;
                                        String group_id = group_list.get(j).group_id;
                                        groupNames.add(name1);
                                        groupIds.add(group_id);


                                        importItemsId.addAll(groupIds);
                                        importItemsName.addAll(groupNames);
                                    }
                                }

                                // importItemsName is added by reference; clearing it on a later
                                // fetch also empties the list the earlier picker was given.
                                options2Items.add(importItemsName);
                            } else {
                                List<HuoDongKeHuGroupBean.HuoDongKeHuGroupListInfo> group_list = data.get(i).group_list;
                                ArrayList<String> groupChilds = new ArrayList<>();
                                if (group_list != null) {
                                    for (int j = 0; j < group_list.size(); j++) {
                                        ArrayList<String> groupNames = new ArrayList<>();
                                        ArrayList<String> groupIds = new ArrayList<>();
                                        String name1 = group_list.get(j).group_name;
                                        String group_id = group_list.get(j).group_id;
                                        groupNames.add(name1);
                                        groupIds.add(group_id);


                                        // options2ItemsChilds and options2ItemsIds grow across all
                                        // non-重点客户 categories, while groupChilds holds only this
                                        // category's names.
                                        options2ItemsChilds.addAll(groupNames);
                                        groupChilds.addAll(groupNames);
                                        options2ItemsIds.addAll(groupIds);
                                    }
                                }

                                // Added even when group_list is null, so options2Items keeps one
                                // entry per first-column item.
                                options2Items.add(groupChilds);

                            }

                        }
                    }
                    OptionsPickerView signPickerView = new OptionsPickerBuilder(HuodongCustomerActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {


                            // The first column is matched by name, and options2 then indexes the
                            // ids that were built for that column.
                            if (options1Items.get(options1).getName().equals("重点客户")) {

                                // An options2 outside the 重点客户 ids ends the pick without a
                                // request.
                                if (options2 < 0 || options2 >= importItemsId.size()) {
                                    return;
                                }
                                String groupId = importItemsId.get(options2);
                                cloudProgressDialog.show();
                                // "activities" is the type sent to set_kehu_role for every pick in
                                // this picker.
                                setKehuType(ke_idss, "activities", groupId);
                            } else {
                                if (options2 < 0 || options2 >= options2Items.get(options1).size()) {
                                    return;
                                }
                                // options2ItemsIds is flat, so the per-category position must be
                                // shifted past the children of earlier non-重点客户 categories. For
                                // example, with categories A [g1, g2], 重点客户 [k1] and B [g3], the
                                // ids are [g1, g2, g3]. Picking B's first entry must then resolve
                                // to index 2, which is g3.
                                String groupId = options2ItemsIds.get(Tools.groupIdIndex(options1Items, options2Items, options1, options2));
                                cloudProgressDialog.show();
                                setKehuType(ke_idss, "activities", groupId);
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
                            .setContentTextSize(20)
                            .isCenterLabel(false)
                            .setCyclic(false, false, false)//循环与否
                            .setSelectOptions(1, 1, 1)  //设置默认选中项
                            .setOutSideCancelable(false)//点击外部dismiss
                            .isDialog(false)//是否显示为对话框样式
                            .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                                @Override
                                public void onOptionsSelectChanged(int options1, int options2, int options3) {

                                }
                            })
                            .build();

                    // Two columns only. The second column for first-column index i is
                    // options2Items.get(i), so both lists must stay the same length and in the
                    // same order.
                    signPickerView.setPicker(options1Items, options2Items);//二级选择器
                    // The picker opens only when the group fetch returns code 200; other codes
                    // show the server message instead.
                    signPickerView.show();
                } else {
                    ToastUtils.showRoundRectToast(huodongKehuGroupBean.msg);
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
     * 设置客户类型及分组
     */
    private void setKehuType(String ke_idss, String type, String group_id) {
        // Empty customer ids or an empty group id leave that key out of the request.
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
            public void onNext(ResponseBody responseBody) {
                cloudProgressDialog.dismiss();
                try {

                    String string = responseBody.string();
                    JSONObject object = new JSONObject(string);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // On success the activity finishes, so the user returns to the previous
                    // screen.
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

    /**
     * 编辑按钮逻辑
     */
    public void btnEditList() {
        // Toggles selection mode rather than setting it. Callers must know the current mode:
        // calling this twice leaves the mode unchanged.
        listViewAdapter.flage = !listViewAdapter.flage;
        boolean flage = listViewAdapter.flage;
        listViewAdapter.notifyDataSetChanged();
    }

    /*
     * 获取选中的客户id
     **/
    public List<String> btnOperateList() {
        // Returns an empty list when selection mode is off, even if some isChecked flags are still
        // set. Ids follow group order, then customer order. For example, checked customers b in
        // group 0 and d in group 2 give [b, d].
        List<String> ids = new ArrayList<>();
        ids.clear();
        if (listViewAdapter.flage) {
            for (int m = 0; m < childLists.size(); m++) {
                for (int n = 0; n < childLists.get(m).size(); n++) {
                    if (childLists.get(m).get(n).isChecked) {
                        ids.add(childLists.get(m).get(n).kh_id);
                    }
                }
            }
        }

        return ids;
    }
}
