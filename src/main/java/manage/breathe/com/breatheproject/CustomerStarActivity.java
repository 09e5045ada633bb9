/*
 * Shows a paged list of customers filtered by one star level, chosen from the "title" intent
 * extra, and lets the user pick several of them. The picked customers are then either given a call
 * arrangement on a date from a date picker or assigned to a group from a two-column picker filled
 * from the server. The presenter loads pages and reports back through the
 * MineCustomerContract.View callbacks. Shared state ties the steps together: mAdapter.flage is
 * selection mode, ke_ids holds the selected ids, and pageIndex and title drive every list request.
 * btnOperateList must run before ke_ids is read, because it is the only place that rebuilds
 * ke_ids.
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
 * Implements the contract view so that MineCustomerPresenter can report loading, first-page,
 * next-page and failure results back to this screen.
 */
public class CustomerStarActivity extends BaseActivity implements MineCustomerContract.View {
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.rlSearchView)
    RelativeLayout rlSearchView;
    /**
     * Read once from the intent in init; title chooses the star filter in every list request and
     * which count the heading shows, so it must be set before any request is sent.
     */
    String title;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyItems)
    RecyclerView mRecyCustomer;
    /**
     * Backs the adapter directly; the adapter and the click handlers all index into this same
     * list, so it is changed in place and never replaced.
     */
    List<MyKehulListBean.MyKehulListInfo> dataList;
    @BindView(R.id.scroll_view)
    SmartScrollView scroll_view;
    @BindView(R.id.ll_choose_bottom)
    LinearLayout ll_choose_bottom;
    @BindView(R.id.tv_choose)
    TextView tv_choose;
    @BindView(R.id.btnChoose)
    Button btnChoose;
    @BindView(R.id.btnHuJiao)
    Button btnHuJiao;
    MineCustomerAdapter mAdapter;
    MineCustomerPresenter presenter;
    String token, userId;
    /**
     * Ids of the checked rows, rebuilt by btnOperateList. It is read when scheduling calls or
     * setting a group, and onLoadSuccess uses it to restore check marks after a reload.
     */
    List<String> ke_ids = new ArrayList<>();
    /**
     * The order matters: the popup handler treats position 1 as batch selection and any other
     * position as opening the call arrangement screen.
     */
    private List<String> popupMenuItemList = new ArrayList<>();

    /**
     * First picker column (one entry per group category) and, by the same index, the list of group
     * names shown in the second column.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Names and ids of groups from every category except "重点客户", each appended in server order so
     * that ids line up with the flattened second-column entries.
     */
    ArrayList<String> options2ItemsChilds = new ArrayList<>();
    ArrayList<String> options2ItemsIds = new ArrayList<>();
    /**
     * 1-based page number. It is reset to 1 on start and increased before each load-more request.
     */
    int pageIndex = 1;
    /**
     * Group ids and names of the "重点客户" category. These are kept apart from options2ItemsIds, so
     * that category's picker index maps straight into importItemsId.
     */
    private ArrayList<String> importItemsId = new ArrayList<>();
    private ArrayList<String> importItemsName = new ArrayList<>();
    private TimePickerView pvTime;
    StringBuilder sb;
    /**
     * Replaced with a new map by each request method, so requests do not share parameters.
     */
    Map<String, String> maps;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_star;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = getIntent().getStringExtra("title");
        dataList = new ArrayList<>();
        token = getToken();
        userId = getUserId_2();
        initView();
        getKehuCount();
        presenter = new MineCustomerPresenter(this);
        pageIndex = 1;
        // Only the four exact titles below choose levels "1" to "4"; any other title, including a
        // five-star one, falls through to level "5".
        if (title.equals("一星客户")) {
            presenter.getData(token, userId, "", "", "", "",
                    "", "", "", "1", "",
                    pageIndex, "", "", "");
        } else if (title.equals("二星客户")) {
            presenter.getData(token, userId, "", "", "", "",
                    "", "", "", "2", "",
                    pageIndex, "", "", "");
        } else if (title.equals("三星客户")) {
            presenter.getData(token, userId, "", "", "", "",
                    "", "", "", "3", "",
                    pageIndex, "", "", "");
        } else if (title.equals("四星客户")) {
            presenter.getData(token, userId, "", "", "", "",
                    "", "", "", "4", "",
                    pageIndex, "", "", "");
        } else {
            presenter.getData(token, userId, "", "", "", "",
                    "", "", "", "5", "",
                    pageIndex, "", "", "");
        }
    }

    /**
     * Wires scrolling, the list, row clicks, the long-press popup and the bottom-bar buttons.
     * Every handler reads fields that init has already set.
     */
    private void initView() {
        //滑动底部的监听
        scroll_view.setScanScrollChangedListener(new SmartScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToTop() {

            }

            @Override
            public void onScrolledToBottom() {
                // While the selection bar is showing, the list is not paged further, so rows being
                // picked do not shift or grow under the user.
                if (ll_choose_bottom.getVisibility() == View.VISIBLE) {
                    return;
                }
                // The page is advanced before the request and is not rolled back if the load
                // fails. The star filter here must match the one used in init, or the pages would
                // mix levels.
                pageIndex++;
                if (title.equals("一星客户")) {
                    presenter.getData(token, userId, "", "", "", "",
                            "", "", "", "1", "",
                            pageIndex, "", "", "");
                } else if (title.equals("二星客户")) {
                    presenter.getData(token, userId, "", "", "", "",
                            "", "", "", "2", "",
                            pageIndex, "", "", "");
                } else if (title.equals("三星客户")) {
                    presenter.getData(token, userId, "", "", "", "",
                            "", "", "", "3", "",
                            pageIndex, "", "", "");
                } else if (title.equals("四星客户")) {
                    presenter.getData(token, userId, "", "", "", "",
                            "", "", "", "4", "",
                            pageIndex, "", "", "");
                } else {
                    presenter.getData(token, userId, "", "", "", "",
                            "", "", "", "5", "",
                            pageIndex, "", "", "");
                }
            }
        });
        mAdapter = new MineCustomerAdapter(context, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        mRecyCustomer.setLayoutManager(manager);
        mRecyCustomer.setAdapter(mAdapter);
        // Nested scrolling is turned off so the outer SmartScrollView does the scrolling, which is
        // where the bottom-of-list callback comes from.
        mRecyCustomer.setNestedScrollingEnabled(false);
        DividerItemDecoration decoration = new DividerItemDecoration(context,
                DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        mRecyCustomer.addItemDecoration(decoration);
        mAdapter.setOnItemClickListener(new MineCustomerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen for the tapped row, passing its kh_id.
                String kh_id = dataList.get(position).kh_id;
                Intent intent = new Intent(context, MineCustomerDetailActivity.class);
                intent.putExtra("kh_id", kh_id);
                startActivity(intent);
            }
        });
        // Each check toggle recounts the selection, so the call button label and ke_ids stay
        // current; for example, three checked rows show "呼叫安排(3)".
        mAdapter.setOnCheckChangeListener(new MineCustomerAdapter.OnCheckChangeListener() {
            @Override
            public void onmOnCheckChangeClick(boolean isCheck, int position) {
                int num = btnOperateList();
                if (num > 0) {
                    btnHuJiao.setText("呼叫安排(" + num + ")");
                } else {
                    btnHuJiao.setText("呼叫安排");
                }
            }
        });
        popupMenuItemList.add(getString(R.string.hujiaoanpai));
        popupMenuItemList.add(getString(R.string.piliangchoose));
        PopupList popupList = new PopupList(this);
        popupList.bind(mRecyCustomer, popupMenuItemList, new PopupList.PopupListListener() {
            @Override
            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {

                return true;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {

                // Position 1 is the batch-select entry added second to popupMenuItemList.
                if (position == 1) {
                    // btnEditList toggles rather than sets the mode, so it is called only when
                    // selection mode is off; calling it again would switch the mode back off.
                    if (!mAdapter.flage) {
                        btnEditList();
                    }
                    ll_choose_bottom.setVisibility(View.VISIBLE);
                    int num = btnOperateList();
                    if (num > 0) {
                        btnHuJiao.setText("呼叫安排(" + num + ")");
                    } else {
                        btnHuJiao.setText("呼叫安排");
                    }
                    tv_choose.setText("取消");
                } else {
                    // Any other popup entry opens the call arrangement screen by its router path,
                    // without passing customer data.
                    ARouter.getInstance().build("/app/CallArrangeActivity").navigation();
                }
            }
        });
        tv_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection mode is refused while no rows are loaded.
                if (dataList.size() == 0) {
                    ToastUtils.showRoundRectToast("暂无数据");
                    return;
                }
                mAdapter.removeFooterView();
                String text = tv_choose.getText().toString();
                // The button text is the mode flag the user sees. "选择" enters selection mode and
                // shows the bar; anything else leaves selection mode and hides the bar, and both
                // paths flip the adapter mode through btnEditList.
                if (text.equals("选择")) {
                    btnEditList();
                    ll_choose_bottom.setVisibility(View.VISIBLE);
                    int num = btnOperateList();
                    if (num > 0) {
                        btnHuJiao.setText("呼叫安排(" + num + ")");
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
                // Refreshes ke_ids from the check marks before the date picker opens, since
                // chooseTime reads ke_ids when a date is picked.
                int num = btnOperateList();
                if (num == 0) {
                    ToastUtils.showRoundRectToast("请选择您要安排的数量");
                    return;
                }
                chooseTime();


            }
        });
        btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads ke_ids without recounting, so it relies on the check-change and mode
                // handlers having run btnOperateList already.
                if (ke_ids.size() == 0) {
                    ToastUtils.showRoundRectToast("请选择客户");
                    return;
                }
                String strke_ids = Tools.listToString(ke_ids);
                // The progress dialog shown here is dismissed by setSign's response or error
                // handler.
                cloudProgressDialog.show();
                setSign(strke_ids);
            }
        });
        rlSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpTool.change_activity(context, SearchCustomerActivity.class);
            }
        });
    }

    /**
     * Builds a new date picker on each call. Only when a date is confirmed does it send the
     * arrangement for the ids in ke_ids.
     */
    private void chooseTime() {
        pvTime = new TimePickerUtils(pvTime, context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date is sent as text in year-month-day form with dashes; a null date sends
                // nothing and shows no dialog.
                if (date != null) {
                    String pattern = "yyyy-MM-dd";
                    SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                    String this_date = sdf.format(date);
                    cloudProgressDialog.show();
                    String strke_ids = Tools.listToString(ke_ids);
                    addData(this_date, strke_ids);
                }
            }
        }).initDate();
        pvTime.show();

    }

    //添加安排
    private void addData(String time_date, String kehu_idss) {
        // Required keys are user_id and token. kehu_ids and this_date are left out when empty
        // rather than sent blank.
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
            public void onNext(ResponseBody body) {
                cloudProgressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(body.string());
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // Code 200 shows the server message and closes this screen; any other code
                    // only shows the message. A body that is not JSON or lacks code or msg ends in
                    // the catch and shows the exception text.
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

    //设置客户分组
    private void setSign(String ke_idss) {

        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        RequestUtils.get_kehu_group(maps, new Observer<HuoDongKeHuGroupBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HuoDongKeHuGroupBean huoDongKeHuGroupBean) {
                // Dismisses the dialog shown by the batch-select button, then builds the two-level
                // group picker for the ids captured in ke_idss.
                cloudProgressDialog.dismiss();
                // The picker lists are fields reused on every call, so they are emptied first;
                // otherwise a second opening would repeat every category and group.
                options1Items.clear();
                options2Items.clear();
                importItemsId.clear();
                importItemsName.clear();
                options2ItemsIds.clear();
                options2ItemsChilds.clear();
                // A failed code only shows the server message, and no picker opens.
                if (huoDongKeHuGroupBean.code == 200) {
                    //选项1
                    List<HuoDongKeHuGroupBean.HuoDongKeHuGroupInfo> data = huoDongKeHuGroupBean.data;
                    if (data != null) {
                        for (int i = 0; i < data.size(); i++) {
                            String name = data.get(i).name;
                            options1Items.add(new ProvinceBean(i, name, "", ""));
                            // The "重点客户" category keeps its names and ids in the import lists, so
                            // its second column is importItemsName rather than a fresh list.
                            if (name.equals("重点客户")) {
                                List<HuoDongKeHuGroupBean.HuoDongKeHuGroupListInfo> group_list = data.get(i).group_list;
                                if (group_list != null) {
                                    for (int j = 0; j < group_list.size(); j++) {
                                        ArrayList<String> options2Items_01 = new ArrayList<>();
                                        ArrayList<String> options2Items_Ids = new ArrayList<>();
                                        String group_name = group_list.get(j).group_name;
                                        String group_id = group_list.get(j).group_id;
                                        options2Items_01.add(group_name);
                                        options2Items_Ids.add(group_id);
                                        importItemsId.addAll(options2Items_Ids);
                                        importItemsName.addAll(options2Items_01);
                                    }
                                }
                                // The same importItemsName instance is added as this entry's
                                // second column, so its positions match importItemsId one for one.
                                options2Items.add(importItemsName);
                            } else {
                                ArrayList<String> categoryChilds = new ArrayList<>();
                                List<HuoDongKeHuGroupBean.HuoDongKeHuGroupListInfo> group_list = data.get(i).group_list;
                                if (group_list != null) {
                                    for (int j = 0; j < group_list.size(); j++) {
                                        ArrayList<String> options2Items_01 = new ArrayList<>();
                                        ArrayList<String> options2Items_Ids = new ArrayList<>();
                                        options2Items_01.add(group_list.get(j).group_name);
                                        options2Items_Ids.add(group_list.get(j).group_id);
                                        options2ItemsChilds.addAll(options2Items_01);
                                        categoryChilds.addAll(options2Items_01);
                                        options2ItemsIds.addAll(options2Items_Ids);
                                    }
                                }
                                // Every other first-level entry adds its own list of group
                                // names. options2ItemsIds gathers the ids of all such entries in
                                // the same order, so an id is found by adding the sizes of the
                                // earlier entries' lists to the second-column index.
                                options2Items.add(categoryChilds);
                            }
                        }
                    }
                    // The listener reads the field lists when the user confirms, so they must stay
                    // unchanged while the picker is open.
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(CustomerStarActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            String type = "activities";
                            if (options1Items.get(options1).getName().equals("重点客户")) {
                                // A second-column index outside the group ids sends no request and
                                // leaves the dialog hidden.
                                if (options2 < 0 || options2 >= importItemsId.size()) {
                                    return;
                                }
                                String group_id = importItemsId.get(options2);
                                cloudProgressDialog.show();
                                setKehuType(ke_idss, type, group_id);
                            } else {
                                // The index is checked against this category's own second column
                                // before it is mapped into the flattened options2ItemsIds.
                                if (options2 < 0 || options2 >= options2Items.get(options1).size()) {
                                    return;
                                }
                                String group_id = options2ItemsIds.get(Tools.groupIdIndex(options1Items, options2Items, options1, options2));
                                cloudProgressDialog.show();
                                setKehuType(ke_idss, type, group_id);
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
                            .setCyclic(false, false, false)//循环与否
                            .setSelectOptions(1, 1, 1)  //设置默认选中项
                            .setOutSideCancelable(false)//点击外部dismiss default true
                            .isDialog(false)//是否显示为对话框样式
                            .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                                @Override
                                public void onOptionsSelectChanged(int options1, int options2, int options3) {

                                }
                            })
                            .build();
                    // The first column shows each category name and the second shows the list at
                    // the same index in options2Items.
                    pvOptions.setPicker(options1Items, options2Items);//二级选择器
                    pvOptions.show();
                } else {
                    ToastUtils.showRoundRectToast(huoDongKeHuGroupBean.msg);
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

    //此处设置客户类型
    private void setKehuType(String ke_idss, String type, String group_id) {
        // Sends the group assignment. type is always "activities" when called from the picker, and
        // kehu_ids and group_id are left out when empty.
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
            public void onNext(ResponseBody body) {
                cloudProgressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(body.string());
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // On code 200 the screen is closed and then the message toast is shown; other
                    // codes only show the message.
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
     * Flips the adapter's selection mode and redraws every row in the new mode. Callers must
     * account for the toggle: calling it twice restores the old mode.
     */
    public void btnEditList() {
        mAdapter.flage = !mAdapter.flage;
        boolean flage = mAdapter.flage;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 只有编辑状态可使用
     * 全选
     */
    public void btnSelectAllList() {
        // Only check marks change here; ke_ids and the button count stay stale until
        // btnOperateList runs again.
        if (mAdapter.flage == true) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).isCheck = true;
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 只有编辑状态可使用
     * 全不选
     */
    public void btnNoList() {
        if (mAdapter.flage == true) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).isCheck = false;
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 只有编辑状态可使用
     * 反选
     */
    public void btnfanxuanList() {
        if (mAdapter.flage == true) {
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

    /*
     * 只有编辑状态可使用
     * 收集选中的客户id，返回选中数量
     */
    public int btnOperateList() {
        // Builds a fresh list of checked ids in list order, so the count never includes rows from
        // an earlier call.
        List<String> kh_id = new ArrayList<>();
        // Outside selection mode ke_ids is left untouched and the method returns 0 whatever the
        // rows hold.
        if (mAdapter.flage) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isCheck) {
                    kh_id.add(dataList.get(i).kh_id);
                }
            }
            ke_ids.clear();
            ke_ids.addAll(kh_id);
        }
        // The count of checked rows, which callers use both for the button label and to refuse an
        // empty selection.
        return kh_id.size();
    }

    @Override
    public void onStartLoading() {
        // Shown by the presenter before each load; every load callback below dismisses it.
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(MyKehulListBean listBean) {
        cloudProgressDialog.dismiss();
        if (listBean.code == 200) {
            List<MyKehulListBean.MyKehulListInfo> data = listBean.data;
            if (data != null) {
                dataList.clear();
                dataList.addAll(data);
            }
            // Restores selection by id, so a customer already picked stays checked after a refresh
            // and every other row is unchecked.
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
            // Rows added here keep whatever isCheck value they arrived with; they are not matched
            // against ke_ids.
            if (data == null || data.size() <= 0) {
                return;
            }
            dataList.addAll(data);
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showRoundRectToast(listBean.msg);
        }
    }

    @Override
    public void onLoadFailed(String message) {
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(message);
    }

    /**
     * 客户数量
     */
    public void getKehuCount() {
        // A local map is used here, so this request does not replace the shared maps field used by
        // the other requests.
        Map<String, String> maps = new HashMap<>();
        maps.put("user_id", getUserId_2());
        maps.put("token", getToken());
        RequestUtils.kehu_customer_count(maps, new Observer<KehuCustomerCountBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(KehuCustomerCountBean kehuCustomerCountBean) {
                if (kehuCustomerCountBean.code == 200) {
                    // The count shown follows the same title mapping as the list filter: one star
                    // reads kh_e_count and so on down, with any other title reading kh_a_count.
                    // For example, 12 one-star customers give the heading "一星客户 (12)".
                    if(title.equals("一星客户")){
                        tvTitle.setText(title + " (" + kehuCustomerCountBean.data.kh_e_count + ")");
                    }else if(title.equals("二星客户")){
                        tvTitle.setText(title + " (" + kehuCustomerCountBean.data.kh_d_count + ")");
                    }else if(title.equals("三星客户")){
                        tvTitle.setText(title + " (" + kehuCustomerCountBean.data.kh_c_count + ")");
                    }else if(title.equals("四星客户")){
                        tvTitle.setText(title + " (" + kehuCustomerCountBean.data.kh_b_count + ")");
                    }else{
                        tvTitle.setText(title + " (" + kehuCustomerCountBean.data.kh_a_count + ")");
                    }
                } else {
                    ToastUtils.showRoundRectToast(kehuCustomerCountBean.msg);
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


}
