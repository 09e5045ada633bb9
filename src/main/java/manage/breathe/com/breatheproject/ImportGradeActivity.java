/*
 * Lists one grade of customers, chosen by the "title" intent extra, and lets the user pick several
 * of them either to schedule calls on a date or to assign them to a group. MineCustomerPresenter
 * loads pages of customers into dataList, which MineCustomerAdapter displays, and scrolling to the
 * bottom requests the next page unless the selection bar is shown. Selection mode is the adapter's
 * flage flag, toggled by btnEditList, and btnOperateList copies the ticked rows' kh_id values into
 * ke_ids, which both actions read. Scheduling goes through chooseTime then addData, and grouping
 * goes through setSign then setKehuType. Both actions close the activity when the server answers
 * code 200.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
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

import manage.breathe.com.adapter.MineCustomerAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.HuoDongKeHuGroupBean;
import manage.breathe.com.bean.KehuCustomerCountBean;
import manage.breathe.com.bean.MyKehulListBean;
import manage.breathe.com.bean.ProvinceBean;
import manage.breathe.com.contract.MineCustomerContract;
import manage.breathe.com.presenter.MineCustomerPresenter;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ActivityJumpTool;
import manage.breathe.com.utils.PopupList;
import manage.breathe.com.utils.TimePickerUtils;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.utils.Tools;
import manage.breathe.com.widgt.SmartScrollView;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 根据分级导入客户
 */
public class ImportGradeActivity extends BaseActivity implements MineCustomerContract.View {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_choose)
    TextView tv_choose;
    @BindView(R.id.rlSearchView)
    RelativeLayout rlSearchView;
    @BindView(R.id.recyItems)
    RecyclerView mRecyCustomer;
    @BindView(R.id.scroll_view)
    SmartScrollView scroll_view;
    @BindView(R.id.ll_choose_bottom)
    LinearLayout ll_choose_bottom;
    @BindView(R.id.btnHuJiao)
    Button btnHuJiao;
    @BindView(R.id.btnChoose)
    Button btnChoose;

    /**
     * Grade label from the intent. Every branch calls equals on it, so it must be present: "级别A"
     * selects grade code "1", "级别B" code "2", and any other value code "3".
     */
    String title;

    /**
     * Rows shown by mAdapter. The adapter is built on this same list object, so the list is
     * cleared and refilled in place rather than replaced.
     */
    List<MyKehulListBean.MyKehulListInfo> dataList;
    MineCustomerAdapter mAdapter;
    MineCustomerPresenter presenter;
    String token;
    String userId;
    /**
     * Refreshed by btnOperateList only while selection mode is on, and read by onLoadSuccess to
     * re-tick rows after a reload.
     */
    List<String> ke_ids = new ArrayList<>(); //选中的客户id集合
    private List<String> popupMenuItemList = new ArrayList<>();
    private TimePickerView pvTime;
    /**
     * Request parameters shared by addData, setSign and setKehuType; each of them assigns a new
     * map before filling it.
     */
    Map<String, String> maps;
    StringBuilder sb;
    /**
     * Picker data rebuilt by setSign: options1Items holds one entry per group, and options2Items
     * holds, at the same index, that group's list of sub-group names.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Scratch lists for groups other than "重点客户". options2ItemsChilds is reassigned for each such
     * group, while options2ItemsIds collects ids from all of them.
     */
    ArrayList<String> options2ItemsChilds = new ArrayList<>();
    ArrayList<String> options2ItemsIds = new ArrayList<>();
    /**
     * Page number sent to the presenter. It is reset to 1 in init and raised by one each time the
     * scroll view reaches the bottom.
     */
    int pageIndex = 1;
    /**
     * Sub-group ids and names of the "重点客户" group, kept in the same order, so a position in that
     * picker column maps straight to an id here.
     */
    private ArrayList<String> importItemsId = new ArrayList<>();
    private ArrayList<String> importItemsName = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_import_grade;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        title = getIntent().getStringExtra("title");
        dataList = new ArrayList<>();
        token = getToken();
        userId = getUserId_2();
        initView(); //初始化
        presenter = new MineCustomerPresenter(this);
        pageIndex = 1;
        // The last argument is the grade code; every other filter is sent empty.
        if(title.equals("级别A")){
            presenter.getData(token, userId, "", "", "", "", "", "", "", "", "", pageIndex, "", "","1");
        }else if(title.equals("级别B")){
            presenter.getData(token, userId, "", "", "", "", "", "", "", "", "", pageIndex, "", "","2");
        }else {
            presenter.getData(token, userId, "", "", "", "", "", "", "", "", "", pageIndex, "", "","3");
        }

        getKehuCount();
    }

    //客户数量
    public void getKehuCount() {
        // Fetches per-grade customer counts and appends the one matching title to the header. For
        // example, title "级别B" with kh_dk_count_2 of 12 shows "级别B (12)".
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("token", getToken());
        RequestUtils.kehu_customer_count(map, new Observer<KehuCustomerCountBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(KehuCustomerCountBean result) {
                // Any code other than 200 shows the server's message and leaves the header text
                // unset.
                if (result.code == 200) {
                    if(title.equals("级别A")){
                        tvTitle.setText(title+ " ("+result.data.kh_dk_count_1+")");
                    }else if(title.equals("级别B")){
                        tvTitle.setText(title+ " ("+result.data.kh_dk_count_2+")");
                    }else {
                        tvTitle.setText(title+ " ("+result.data.kh_dk_count_3+")");
                    }

                } else {
                    ToastUtils.showRoundRectToast(result.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showRoundRectToast(e.getMessage());

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sets up paging, the list adapter and all click handlers. The callbacks read presenter only
     * when they run, so presenter has to exist only by the time the user scrolls.
     */
    private void initView() {
        scroll_view.setScanScrollChangedListener(new SmartScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
                // Paging is paused while the selection bar is visible, so no new rows arrive
                // during batch selection. pageIndex is not advanced in that case.
                if (ll_choose_bottom.getVisibility() == View.VISIBLE) {
                    return;
                }
                pageIndex += 1;
                if(title.equals("级别A")){
                    presenter.getData(token, userId, "", "", "", "", "", "", "", "", "", pageIndex, "", "","1");
                }else if(title.equals("级别B")){
                    presenter.getData(token, userId, "", "", "", "", "", "", "", "", "", pageIndex, "", "","2");
                }else {
                    presenter.getData(token, userId, "", "", "", "", "", "", "", "", "", pageIndex, "", "","3");
                }
            }

            @Override
            public void onScrolledToTop() {

            }
        });
        mAdapter = new MineCustomerAdapter(context, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        mRecyCustomer.setLayoutManager(manager);
        mRecyCustomer.setAdapter(mAdapter);
        // Nested scrolling is off so that the outer SmartScrollView, whose bottom callback drives
        // paging, handles the scrolling.
        mRecyCustomer.setNestedScrollingEnabled(false);

        //分割线
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        mRecyCustomer.addItemDecoration(decoration);

        mAdapter.setOnItemClickListener(new MineCustomerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes dataList directly, because the adapter was built on that same
                // list.
                String kh_id = dataList.get(position).kh_id;
                Intent intent = new Intent(context, MineCustomerDetailActivity.class);
                intent.putExtra("kh_id", kh_id);
                startActivity(intent);
            }
        });

        mAdapter.setOnCheckChangeListener(new MineCustomerAdapter.OnCheckChangeListener() {

            @Override
            public void onmOnCheckChangeClick(boolean isCheck, int position) {
                // Recounts the ticked rows each time a box changes and shows the count on the call
                // button. For example, three ticked rows give "呼叫安排(3)".
                int i = btnOperateList();
                if (i > 0) {
                    btnHuJiao.setText("呼叫安排(" + i + ")");
                } else {
                    btnHuJiao.setText("呼叫安排");
                }
            }
        });

        popupMenuItemList.add(getString(R.string.hujiaoanpai));
        popupMenuItemList.add(getString(R.string.piliangchoose));
        // Long-press menu on the list. Index 0 is the call-arrangement entry and index 1 is batch
        // selection, following the order in which the two strings were added above.
        new PopupList(this)
                .bind(mRecyCustomer, popupMenuItemList, new PopupList.PopupListListener() {
                    @Override
                    public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                        // Returning true lets the menu open for every row.
                        return true;
                    }

                    @Override
                    public void onPopupListClick(View contextView, int contextPosition, int position) {
                        if (position == 1) {
                            //批量选择
                            if (!mAdapter.flage) {
                                // Toggles only when selection mode is off, so picking this entry
                                // while already selecting keeps the mode on instead of flipping it
                                // off.
                                btnEditList();
                            }
                            tv_choose.setText("取消");
                            ll_choose_bottom.setVisibility(View.VISIBLE);
                            int i = btnOperateList();
                            if (i > 0) {
                                btnHuJiao.setText("呼叫安排(" + i + ")");
                            } else {
                                btnHuJiao.setText("呼叫安排");
                            }
                        } else {
                            //呼叫安排
                            ARouter.getInstance().build("/app/CallArrangeActivity").navigation();
                        }

                    }
                });

        tv_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no rows there is nothing to select, so the mode is left unchanged.
                if (dataList.size() == 0) {
                    ToastUtils.showRoundRectToast("暂无数据");
                    return;
                }
                mAdapter.removeFooterView();

                // The label doubles as the mode state: "选择" means off, and any other text means
                // on.
                if (tv_choose.getText().toString().equals("选择")) {
                    //批量选择
                    btnEditList();
                    ll_choose_bottom.setVisibility(View.VISIBLE);
                    int i = btnOperateList();
                    if (i > 0) {
                        btnHuJiao.setText("呼叫安排(" + i + ")");
                    } else {
                        btnHuJiao.setText("呼叫安排");
                    }
                    tv_choose.setText("取消");
                } else {
                    // Leaving the mode flips flage back but keeps each row's isCheck and the ids
                    // already in ke_ids.
                    btnEditList();
                    ll_choose_bottom.setVisibility(View.GONE);
                    tv_choose.setText("选择");
                }
            }
        });

        btnHuJiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // btnOperateList also refreshes ke_ids, so addData later sends the current
                // selection.
                if (btnOperateList() == 0) {
                    ToastUtils.showRoundRectToast("请选择您要安排的数量");
                    return;
                }
                chooseTime();

            }
        });

        btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the call button, this reads ke_ids as it was last refreshed rather than
                // recounting the rows first.
                if (ke_ids.size() == 0) {
                    ToastUtils.showRoundRectToast("请选择客户");
                    return;
                }

                String s = Tools.listToString(ke_ids);
                // setSign's callbacks dismiss the dialog once the group list arrives or the
                // request fails.
                cloudProgressDialog.show();
                setSign(s);
            }
        });

        rlSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpTool.change_activity(context, SearchCustomerActivity.class);
            }
        });
    }

    //选择日期
    private void chooseTime() {
        //时间选择器
        pvTime = new TimePickerUtils(pvTime, context, new OnTimeSelectListener() {
            // The picked date is formatted as yyyy-MM-dd and sent together with the string
            // Tools.listToString builds from ke_ids.
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    String s = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    cloudProgressDialog.show();
                    String s1 = Tools.listToString(ke_ids);
                    addData(s, s1);
                }
            }
        }).initDate();
        // A new picker is built on each call, and the previous pvTime is passed to
        // TimePickerUtils.
        pvTime.show();
    }

    /**
     * Sends the selected customer ids and the date as a call arrangement; an empty id string or
     * date is left out of the map rather than sent blank. Code 200 shows the message and closes
     * the activity. Any other code, a body without JSON code and msg fields, or a network error
     * only shows a message.
     */
    private void addData(String time_date, String kehu_idss) {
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
            public void onNext(ResponseBody value) {
                // Dismissed before parsing so the dialog closes whatever the outcome.
                cloudProgressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(value.string());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        ToastUtils.showRoundRectToast(msg);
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

    //设置标签
    private void setSign(String ke_idss) {
        // Loads the user's customer groups and opens a two-column picker of group and sub-group,
        // passing the pick and ke_idss, the joined selected ids, on to setKehuType.
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        RequestUtils.get_kehu_group(maps, new Observer<HuoDongKeHuGroupBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HuoDongKeHuGroupBean value) {
                // All picker lists are cleared first so that repeated taps rebuild them instead of
                // appending to the previous result.
                cloudProgressDialog.dismiss();
                options1Items.clear();
                options2Items.clear();
                importItemsId.clear();
                importItemsName.clear();
                options2ItemsIds.clear();
                options2ItemsChilds.clear();
                if (value.code == 200) {
                    final List<HuoDongKeHuGroupBean.HuoDongKeHuGroupInfo> data = value.data;
                    if (data != null) {
                        for (int i = 0; i < data.size(); i++) {
                            String name = data.get(i).name;
                            // The first column's index equals the position in data, which the
                            // selection handler relies on when it calls data.get(options1).
                            options1Items.add(new ProvinceBean(i, name, "", ""));
                            if (name.equals("重点客户")) {
                                List<HuoDongKeHuGroupBean.HuoDongKeHuGroupListInfo> group_list = data.get(i).group_list;
                                if (group_list != null) {
                                    for (int i1 = 0; i1 < group_list.size(); i1++) {
                                        ArrayList<String> name1 = new ArrayList<>();
                                        ArrayList<String> id1 = new ArrayList<>();
                                        String group_name = group_list.get(i1).group_name;
                                        String group_id = group_list.get(i1).group_id;
                                        name1.add(group_name);
                                        id1.add(group_id);
                                        importItemsId.addAll(id1);
                                        importItemsName.addAll(name1);

                                    }
                                }
                                // importItemsName is one shared list, so it holds the sub-groups
                                // of every group named "重点客户", and importItemsId keeps their ids
                                // at the same positions.
                                options2Items.add(importItemsName);

                            } else {
                                options2ItemsChilds = new ArrayList<>();
                                List<HuoDongKeHuGroupBean.HuoDongKeHuGroupListInfo> group_list = data.get(i).group_list;
                                if (group_list != null) {
                                    for (int i1 = 0; i1 < group_list.size(); i1++) {
                                        ArrayList<String> name1 = new ArrayList<>();
                                        ArrayList<String> id1 = new ArrayList<>();
                                        name1.add(group_list.get(i1).group_name);
                                        id1.add(group_list.get(i1).group_id);
                                        options2ItemsChilds.addAll(name1);
                                        options2ItemsIds.addAll(id1);

                                    }
                                }

                                // Each group other than "重点客户" gets its own options2ItemsChilds
                                // list, in the order of that group's group_list.
                                options2Items.add(options2ItemsChilds);

                            }
                        }
                    }
                    // The handler receives column positions. For example, picking the second
                    // sub-group of "重点客户" gives options2 of 1 and sends importItemsId.get(1).
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(ImportGradeActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            String name = options1Items.get(options1).getName();
                            // options2 is a position within the second column. The id is
                            // looked up by the first-column name, mirroring how the columns were
                            // filled above.
                            if (name.equals("重点客户")) {
                                // An out-of-range position, such as in a group with no sub-groups,
                                // ends the handler without a request.
                                if (options2 < 0 || options2 >= importItemsId.size()) {
                                    return;
                                }
                                String groupId = importItemsId.get(options2);

                                cloudProgressDialog.show();
                                setKehuType(ke_idss, "activities", groupId);
                            } else {
                                // For a group whose group_list was null the column list is empty,
                                // so this check returns before group_list is dereferenced.
                                if (options2 < 0 || options2 >= options2Items.get(options1).size()) {
                                    return;
                                }
                                // Read from the response itself, whose order matches
                                // options2Items.get(options1).
                                String groupId = data.get(options1).group_list.get(options2).group_id;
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
                            .setCyclic(false, false, false)
                            .setSelectOptions(1, 1, 1)  //设置默认选中项
                            .setOutSideCancelable(false)//点击外部不关闭
                            .isDialog(false)//是否显示为对话框样式
                            .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                                @Override
                                public void onOptionsSelectChanged(int options1, int options2, int options3) {

                                }
                            })
                            .build();
                    // Passing two lists gives the picker two columns, so options3 in the handler
                    // is not read.
                    pvOptions.setPicker(options1Items, options2Items);
                    pvOptions.show();
                } else {
                    // On a non-200 code no picker is shown.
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
     * Assigns the customers in ke_idss to group_id under the given type, which setSign passes as
     * "activities"; an empty id string or group id is left out. Code 200 finishes the activity and
     * then shows the message, and other outcomes only show a message.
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

    //切换批量选择模式
    public void btnEditList() {
        // Flips selection mode on the adapter and redraws every row so the check boxes appear or
        // disappear.
        mAdapter.flage = !mAdapter.flage;
        boolean flage = mAdapter.flage;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Ticks every loaded row, but only in selection mode. ke_ids does not change until the next
     * btnOperateList call.
     */
    public void btnSelectAllList() {
        if (mAdapter.flage) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).isCheck = true;
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears every tick, but only in selection mode.
     */
    public void btnNoList() {
        if (mAdapter.flage) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).isCheck = false;
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inverts each row's tick, but only in selection mode.
     */
    public void btnfanxuanList() {
        if (mAdapter.flage) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isCheck) {
                    dataList.get(i).isCheck = false;
                } else {
                    dataList.get(i).isCheck = true;
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds ke_ids from the ticked rows and returns their number. Outside selection mode it
     * returns 0 and leaves ke_ids as it was. For example, with rows 0 and 2 of three ticked,
     * ke_ids becomes those two kh_id values and 2 is returned.
     */
    public int btnOperateList() {
        List<String> ke_ids_new = new ArrayList<>(); //选中的客户id集合
        if (mAdapter.flage) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isCheck == true) {
                    String kh_id = dataList.get(i).kh_id;
                    ke_ids_new.add(kh_id);
                }
            }
            // Replaced rather than appended so that unticked rows drop out.
            ke_ids.clear();
            ke_ids.addAll(ke_ids_new);
        }
        return ke_ids_new.size();
    }

    @Override
    public void onStartLoading() {
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(MyKehulListBean listBean) {
        cloudProgressDialog.dismiss();
        // A null data list keeps the current rows, but the tick pass below still runs over them.
        if (listBean.code == 200) {
            List<MyKehulListBean.MyKehulListInfo> data = listBean.data;
            if (data != null) {
                dataList.clear();
                dataList.addAll(data);
            }
            // Re-ticks the rows whose kh_id is in ke_ids so that earlier choices survive a reload.
            for (int i = 0; i < dataList.size(); i++) {
                if (ke_ids.contains(dataList.get(i).kh_id)) {
                    dataList.get(i).isCheck = true;
                } else {
                    dataList.get(i).isCheck = false;
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showRoundRectToast(listBean.msg);
        }
    }

    @Override
    public void onLoadMoreSuccess(MyKehulListBean listBean) {
        cloudProgressDialog.dismiss();
        if (listBean.code == 200) {
            List<MyKehulListBean.MyKehulListInfo> data = listBean.data;
            // An empty or null page leaves the list and the adapter untouched. Appended rows are
            // not re-ticked from ke_ids, unlike in onLoadSuccess.
            if (data != null && data.size() > 0) {
                dataList.addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showRoundRectToast(listBean.msg);
        }
    }

    @Override
    public void onLoadFailed(String error) {
        // A failed load only closes the dialog and shows the error; pageIndex is not rolled back.
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(error);
    }
}
