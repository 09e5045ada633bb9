/*
 * Shows the user's customers as a paged list with three sort headers, a filter popup and a
 * selection mode; the checked rows can be given a call date or bound to a customer group. Every
 * list request goes through the presenter, and its callbacks either replace the rows
 * (onLoadSuccess) or append them (onLoadMoreSuccess). Sort and filter clicks reset pageIndex to 1
 * and send their values through getList, which stores them in lastQuery so that scrolling to the
 * bottom asks for the next page with the same values. Selection lives in each row's isCheck flag
 * and the adapter's flage edit switch, and btnOperateList copies the checked ids into ke_ids,
 * which both batch actions read. Scheduling picks a date and then posts to add_customer_arrange;
 * grouping first loads the groups into a two-column picker, then posts the chosen group id to
 * set_kehu_role.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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

import manage.breathe.com.adapter.MineCustomeListrAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.FiltrateBean;
import manage.breathe.com.bean.HuoDongKeHuGroupBean;
import manage.breathe.com.bean.MyKehulListBean;
import manage.breathe.com.bean.ProvinceBean;
import manage.breathe.com.bean.ShuaiChooseBean;
import manage.breathe.com.contract.MineCustomerContract;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.presenter.MineCustomerPresenter;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ActivityJumpTool;
import manage.breathe.com.utils.PopupList;
import manage.breathe.com.utils.TimePickerUtils;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.utils.Tools;
import manage.breathe.com.widgt.ScreenPopWindow;
import manage.breathe.com.widgt.SmartScrollView;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 我的客户
 */
public class MineCustomerActivity extends BaseActivity implements MineCustomerContract.View {
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llLayout)
    LinearLayout llLayout;
    @BindView(R.id.tv_time_text)
    TextView tv_time_text;
    @BindView(R.id.iv_time_xia)
    ImageView iv_time_xia;
    @BindView(R.id.iv_time_shang)
    ImageView iv_time_shang;
    @BindView(R.id.tv_grade_text)
    TextView tv_grade_text;
    @BindView(R.id.iv_grade_xia)
    ImageView iv_grade_xia;
    @BindView(R.id.iv_grade_shang)
    ImageView iv_grade_shang;
    @BindView(R.id.tv_money_text)
    TextView tv_money_text;
    @BindView(R.id.iv_money_xia)
    ImageView iv_money_xia;
    @BindView(R.id.iv_money_shang)
    ImageView iv_money_shang;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;
    @BindView(R.id.scroll_view)
    SmartScrollView scroll_view;
    @BindView(R.id.tv_choose)
    TextView tv_choose;
    @BindView(R.id.ll_choose_bottom)
    LinearLayout ll_choose_bottom;
    @BindView(R.id.btnChoose)
    Button btnChoose;
    @BindView(R.id.iv_shai_xuan)
    TextView mShaiXuan;
    @BindView(R.id.rlTite)
    RelativeLayout rlTite;
    @BindView(R.id.iv_shai_xia)
    ImageView iv_shai_xia;
    @BindView(R.id.btnHuJiao)
    Button btnHuJiao;
    @BindView(R.id.rlSearchView)
    RelativeLayout rlSearchView;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    /**
     * Created in init before the first request; every list fetch goes through its getData, and
     * results come back through the View callbacks this class implements.
     */
    MineCustomerPresenter presenter;
    /**
     * Rows on screen. It is created once in init and afterwards only cleared and refilled in
     * place, so the list object handed to the adapter in setUpList stays the one being refilled;
     * each row's isCheck flag holds the selection used in edit mode.
     */
    List<MyKehulListBean.MyKehulListInfo> dataList;
    MineCustomeListrAdapter mAdapter;

    /**
     * Request parameters, rebuilt as a fresh map by each of addData, setSign and setKehuType
     * before its request, so no keys carry over between them.
     */
    Map<String, String> maps;
    /**
     * Labels for the 存款贵宾 filter group. onConfirmClick matches selections against these exact
     * texts, so a renamed label needs its contains check renamed too; 五星 maps to rank 5, down to
     * 一星 mapping to rank 1.
     */
    String[] brand = {"五星", "四星", "三星", "二星", "一星"};
    /**
     * Loan levels; onConfirmClick turns 级别A, B and C into star 1, 2 and 3, which getList sends as
     * dk_rank.
     */
    String[] brandDai = {"级别A", "级别B", "级别C"};
    /**
     * Product labels, sent unchanged as the product parameter when selected.
     */
    String[] type = {"活期存款", "定期存款", "经营贷", "按揭贷", "消费贷", "手机银行", "网银"};
    /**
     * Age labels; onConfirmClick splits each one into age_start and age_end, and 48以上 becomes 48
     * to 200.
     */
    String[] typeAge = {"18~24", "25~35", "36~48", "48以上"};
    String[] typeSex = {"男", "女"};
    /**
     * Each of these is turned into one of six fixed codes, such as this_birthday for 本月客户生日, and
     * sent as the other parameter.
     */
    String[] typeOther = {"本月客户生日", "本月贷款到期", "本月存款到期", "次月客户生日", "次月贷款到期", "次月存款到期"};
    /**
     * Space-joined text of the last confirmed filter selection, rebuilt on each confirm and
     * searched with contains.
     */
    StringBuilder sb;
    /**
     * Created anew from dictList on each filter click.
     */
    private ScreenPopWindow screenPopWindow;
    /**
     * Six filter groups, built once in setUpList from the label arrays above in the order 存款贵宾,
     * 贷款贵宾, 产品, 年龄, 性别, 其他.
     */
    private List<FiltrateBean> dictList = new ArrayList<>();
    /**
     * true means the next click on the time header sends sort_call_time "1" and highlights the
     * down arrow; false means it sends "0" and highlights the up arrow. Clicking another header or
     * the filter resets this to true, so switching sorts always starts at "1".
     */
    boolean isClickTime = true;
    /**
     * Same toggle for the grade header and its sort_rank value.
     */
    boolean isClickGrade = true;
    /**
     * Same toggle for the money header and its sort_money value.
     */
    boolean isClickMoney = true;
    /**
     * Ids of the checked rows, refreshed only by btnOperateList while edit mode is on. The
     * call-date and grouping requests send these ids, and onLoadSuccess uses them to re-check rows
     * after the list is reloaded.
     */
    List<String> ke_ids = new ArrayList<>();
    /****************绑定部分*********************/
    private TimePickerView pvTime;
    /**
     * First picker column: one entry per customer group returned by get_kehu_group, created with
     * its position in the response.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    /**
     * Second picker column: one list per first-column entry, in the same order. The 重点客户 entry's
     * list is importItemsName itself.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Ids and names of the 重点客户 group's children, kept index-aligned, so a second-column position
     * indexes importItemsId directly.
     */
    private ArrayList<String> importItemsId = new ArrayList<>();
    private ArrayList<String> importItemsName = new ArrayList<>();
    /**
     * Names and ids of the children of every other group, concatenated in response order into one
     * flat list each.
     */
    ArrayList<String> options2ItemsChilds = new ArrayList<>();
    ArrayList<String> options2ItemsIds = new ArrayList<>();
    /**
     * Read once in init and sent with every request.
     */
    String userId, token;
    /* 弹出菜单项列表 */
    private List<String> popupMenuItemList = new ArrayList<String>();
    /**
     * Page to ask for next. Sort and filter clicks reset it to 1, and each scroll to the bottom
     * raises it by one before the request.
     */
    int pageIndex = 1;
    // Sort and filter values of the last list request, reused when the next page is loaded.
    private String[] lastQuery = {"", "", "", "", "", "", "", "", "", "", "", ""};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_customer;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // 设置标题
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(getString(R.string.mine_customer));
        // Must exist before setUpList builds the adapter from it.
        dataList = new ArrayList<>();
        token = getToken();
        userId = getUserId_2();
        presenter = new MineCustomerPresenter(this);
        // First page with every sort and filter value empty. It bypasses getList, but lastQuery
        // starts all empty, so paging from here repeats the same empty values.
        presenter.getData(token,userId,"","","","","","","","","",pageIndex,"","","");
        setUpList();
    }

    private void setUpList() {
        /****************滑动到底部加载更多*****************/
        scroll_view.setScanScrollChangedListener(new SmartScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
                // While the selection bar is shown, scrolling never loads more pages, so the set
                // of rows being checked does not grow under the user.
                if(ll_choose_bottom.getVisibility()==View.VISIBLE){
                    return;
                }
                // The next-page request carries the page number and the last sort and filter
                // values.
                pageIndex++;
                // lastQuery entries 0 to 8 go before pageIndex and entries 9 to 11 after it,
                // matching the order getList stores them in and the presenter's parameter order.
                presenter.getData(token,userId,lastQuery[0],lastQuery[1],lastQuery[2],lastQuery[3],lastQuery[4],lastQuery[5],lastQuery[6],lastQuery[7],lastQuery[8],pageIndex,lastQuery[9],lastQuery[10],lastQuery[11]);
            }

            @Override
            public void onScrolledToTop() {
            }
        });
        /********************添加日期点击排序方法**********************/
        tv_time_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加其他两个的点击样式
                isClickGrade = true;
                // Puts the grade and money headers back to their idle look and flags, so only the
                // time header shows as active.
                tv_grade_text.setTextColor(getResources().getColor(R.color.main_text_color));
                iv_grade_xia.clearColorFilter();
                iv_grade_shang.clearColorFilter();
                isClickMoney = true;
                tv_money_text.setTextColor(getResources().getColor(R.color.main_text_color));
                iv_money_xia.clearColorFilter();
                iv_money_shang.clearColorFilter();
                // A new sort starts again from page 1.
                pageIndex=1;
                if (isClickTime) {
                    isClickTime = false;
                    tv_time_text.setTextColor(getResources().getColor(R.color.app_blue));
                    iv_time_xia.setColorFilter(getResources().getColor(R.color.app_blue));
                    iv_time_shang.clearColorFilter();
                    // Only sort_call_time is set and every filter value is sent empty, so choosing
                    // a sort drops any earlier filter; getList also records this in lastQuery.
                    getList("","","","","","","1","","",pageIndex,"","","");
                } else {
                    isClickTime = true;
                    tv_time_text.setTextColor(getResources().getColor(R.color.app_blue));
                    iv_time_xia.clearColorFilter();
                    iv_time_shang.setColorFilter(getResources().getColor(R.color.app_blue));
                    // The second click flips the value to "0" and lights the up arrow; a third
                    // click returns to "1".
                    getList("","","","","","","0","","",pageIndex,"","","");

                }
            }
        });
        /***************************添加级别点击排序*******************************/
        tv_grade_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加其他两个的点击样式
                isClickTime = true;
                tv_time_text.setTextColor(getResources().getColor(R.color.main_text_color));
                iv_time_xia.clearColorFilter();
                iv_time_shang.clearColorFilter();
                isClickMoney = true;
                tv_money_text.setTextColor(getResources().getColor(R.color.main_text_color));
                iv_money_xia.clearColorFilter();
                iv_money_shang.clearColorFilter();
                pageIndex=1;

                if (isClickGrade) {
                    isClickGrade = false;
                    tv_grade_text.setTextColor(getResources().getColor(R.color.app_blue));
                    iv_grade_xia.setColorFilter(getResources().getColor(R.color.app_blue));
                    iv_grade_shang.clearColorFilter();
                    // Same pattern as the time header, with the value in the sort_rank slot.
                    getList("","","","","","1","","","",pageIndex,"","","");
                } else {
                    isClickGrade = true;
                    tv_grade_text.setTextColor(getResources().getColor(R.color.app_blue));
                    iv_grade_xia.clearColorFilter();
                    iv_grade_shang.setColorFilter(getResources().getColor(R.color.app_blue));
                    getList("","","","","","0","","","",pageIndex,"","","");

                }
            }
        });
        /*****************************添加存款点击排序*****************************/
        tv_money_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加其他两个的点击样式
                isClickTime = true;
                tv_time_text.setTextColor(getResources().getColor(R.color.main_text_color));
                iv_time_xia.clearColorFilter();
                iv_time_shang.clearColorFilter();
                isClickGrade = true;
                tv_grade_text.setTextColor(getResources().getColor(R.color.main_text_color));
                iv_grade_xia.clearColorFilter();
                iv_grade_shang.clearColorFilter();
                pageIndex=1;

                if (isClickMoney) {
                    isClickMoney = false;
                    tv_money_text.setTextColor(getResources().getColor(R.color.app_blue));
                    iv_money_xia.setColorFilter(getResources().getColor(R.color.app_blue));
                    iv_money_shang.clearColorFilter();
                    // Same pattern again, with the value in the sort_money slot.
                    getList("","","","","1","","","","",pageIndex,"","","");
                } else {
                    isClickMoney = true;
                    tv_money_text.setTextColor(getResources().getColor(R.color.app_blue));
                    iv_money_xia.clearColorFilter();
                    iv_money_shang.setColorFilter(getResources().getColor(R.color.app_blue));
                    getList("","","","","0","","","","",pageIndex,"","","");

                }
            }
        });
        //筛选项数据
        FiltrateBean dict = new FiltrateBean();
        // Each group becomes one FiltrateBean whose children hold the label texts; the popup hands
        // these texts back on confirm.
        dict.setTypeName("存款贵宾");
        List<FiltrateBean.Children> dictDataList = new ArrayList<FiltrateBean.Children>();
        for (String string : brand) {
            FiltrateBean.Children dictData = new FiltrateBean.Children();
            dictData.setValue(string);
            dictDataList.add(dictData);
        }
        dict.setChildren(dictDataList);
        FiltrateBean dict1 = new FiltrateBean();
        dict1.setTypeName("贷款贵宾");
        List<FiltrateBean.Children> dictDataList1 = new ArrayList<FiltrateBean.Children>();
        for (String string : brandDai) {
            FiltrateBean.Children dictData = new FiltrateBean.Children();
            dictData.setValue(string);
            dictDataList1.add(dictData);
        }
        dict1.setChildren(dictDataList1);
        FiltrateBean dict2 = new FiltrateBean();
        dict2.setTypeName("产品");
        List<FiltrateBean.Children> dictDataList2 = new ArrayList<FiltrateBean.Children>();
        for (String string : type) {
            FiltrateBean.Children dictData = new FiltrateBean.Children();
            dictData.setValue(string);
            dictDataList2.add(dictData);
        }
        dict2.setChildren(dictDataList2);

        FiltrateBean dict3 = new FiltrateBean();
        dict3.setTypeName("年龄");
        List<FiltrateBean.Children> dictDataList3 = new ArrayList<FiltrateBean.Children>();
        for (String string : typeAge) {
            FiltrateBean.Children dictData = new FiltrateBean.Children();
            dictData.setValue(string);
            dictDataList3.add(dictData);
        }
        dict3.setChildren(dictDataList3);
        FiltrateBean dict4 = new FiltrateBean();
        dict4.setTypeName("性别");
        List<FiltrateBean.Children> dictDataList4 = new ArrayList<FiltrateBean.Children>();
        for (String string : typeSex) {
            FiltrateBean.Children dictData = new FiltrateBean.Children();
            dictData.setValue(string);
            dictDataList4.add(dictData);
        }
        dict4.setChildren(dictDataList4);
        FiltrateBean dict5 = new FiltrateBean();
        dict5.setTypeName("其他");
        List<FiltrateBean.Children> dictDataList5 = new ArrayList<FiltrateBean.Children>();
        for (String string : typeOther) {
            FiltrateBean.Children dictData = new FiltrateBean.Children();
            dictData.setValue(string);
            dictDataList5.add(dictData);
        }
        dict5.setChildren(dictDataList5);

        dictList.add(dict);
        dictList.add(dict1);
        dictList.add(dict2);
        dictList.add(dict3);
        dictList.add(dict4);
        dictList.add(dict5);

        mAdapter = new MineCustomeListrAdapter(context, dataList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(mLayoutManager);
        recyItems.setAdapter(mAdapter);
        // Nested scrolling is off, which leaves scrolling to the enclosing scroll_view, whose
        // bottom callback drives paging.
        recyItems.setNestedScrollingEnabled(false);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.custom_divider);
        itemDecoration.setDrawable(drawable);
        recyItems.addItemDecoration(itemDecoration);
        //列表长按弹出菜单
        //设置数据来源
        popupMenuItemList.add(getString(R.string.hujiaoanpai));
        popupMenuItemList.add(getString(R.string.piliangchoose));
        new PopupList(this).bind(recyItems, popupMenuItemList, new PopupList.PopupListListener() {
            @Override
            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                return false;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {
                // Position 1 enters selection mode the same way the 选择 text does, but turns edit
                // mode on only when it is off, so using it again while selecting keeps selection
                // mode. Any other position opens the CallArrangeActivity route through ARouter.
                if (position == 1) {
                    //获取唯一idid及批量操作
                    if (!mAdapter.flage) {
                        btnEditList();
                    }
                    ll_choose_bottom.setVisibility(View.VISIBLE);
                    int count = btnOperateList();
                    if (count > 0) {
                        // The label shows the checked count; for example, two checked rows give
                        // 呼叫安排(2).
                        btnHuJiao.setText("呼叫安排("+count+")");
                    } else {
                        btnHuJiao.setText("呼叫安排");
                    }
                    // tv_choose's own click handler reads this text to decide between entering and
                    // leaving selection mode, so it has to read 取消 here.
                    tv_choose.setText("取消");
                } else {
                    //呼叫安排
                    ARouter.getInstance()
                            .build("/app/CallArrangeActivity")
                            .navigation();
                }
            }
        });
        mAdapter.setOnItemClickListener(new MineCustomeListrAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String kh_id = dataList.get(position).kh_id;
                Intent intent = new Intent(context, MineCustomerDetailActivity.class);
                intent.putExtra("kh_id", kh_id);
                startActivity(intent);
            }
        });
        //客户分群UI界面选择分组方法回调
        btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btnOperateList refreshes ke_ids from the rows now shown, so customers a sort or
                // filter took away are not sent.
                if(btnOperateList()==0){
                    ToastUtils.showRoundRectToast("请选择客户");
                    return;
                }
                // The ids are joined here and captured, so the grouping request later uses the
                // selection as it stood when this button was pressed.
                String kehu_idss = Tools.listToString(ke_ids);
                // setSign's response callbacks dismiss this dialog on both the success and error
                // paths.
                cloudProgressDialog.show();
                setSign(kehu_idss);
            }
        });
        mAdapter.setOnCheckChangeListener(new MineCustomeListrAdapter.OnCheckChangeListener() {
            @Override
            public void onmOnCheckChangeClick(boolean isCheck, CheckBox checkBox,int pos) {
                // Recounts on every checkbox change so the button label matches the checked rows.
                int count = btnOperateList();
                if (count > 0) {
                    btnHuJiao.setText("呼叫安排("+count+")");
                } else {
                    btnHuJiao.setText("呼叫安排");
                }
            }
        });
        tv_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows there is nothing to select, so selection mode is not entered.
                if(dataList.size()==0){
                    ToastUtils.showRoundRectToast("暂无数据");
                    return;
                }
                mAdapter.removeFooterView();
                // The text doubles as the mode flag: 选择 means selection mode is off.
                if (tv_choose.getText().toString().equals("选择")) {
                    //获取唯一idid及批量操作
                    btnEditList();
                    ll_choose_bottom.setVisibility(View.VISIBLE);
                    int count = btnOperateList();
                    if (count > 0) {
                        btnHuJiao.setText("呼叫安排("+count+")");
                    } else {
                        btnHuJiao.setText("呼叫安排");
                    }
                    tv_choose.setText("取消");
                } else {
                    // Leaving selection mode turns edit mode off and hides the bar, but it keeps
                    // each row's isCheck and ke_ids, so the same rows are still checked if
                    // selection is opened again.
                    btnEditList();
                    ll_choose_bottom.setVisibility(View.GONE);
                    tv_choose.setText("选择");
                }
            }
        });
        /**********************添加筛选监听事件********************/
        mShaiXuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加其他三个的点击样式
                isClickGrade = true;
                // Opening the filter clears all three sort headers and flags; the filter request
                // itself sends no sort values.
                tv_grade_text.setTextColor(getResources().getColor(R.color.main_text_color));
                iv_grade_xia.clearColorFilter();
                iv_grade_shang.clearColorFilter();
                isClickMoney = true;
                tv_money_text.setTextColor(getResources().getColor(R.color.main_text_color));
                iv_money_xia.clearColorFilter();
                iv_money_shang.clearColorFilter();
                isClickTime = true;
                tv_time_text.setTextColor(getResources().getColor(R.color.main_text_color));
                iv_time_xia.clearColorFilter();
                iv_time_shang.clearColorFilter();
                //筛选事件实现UI界面展示
                mShaiXuan.setTextColor(getResources().getColor(R.color.app_blue));
                iv_shai_xia.setColorFilter(getResources().getColor(R.color.app_blue));
                // A fresh popup is built from dictList on each click.
                screenPopWindow = new ScreenPopWindow(MineCustomerActivity.this, dictList);
                screenPopWindow.reset().build();
                screenPopWindow.showAsDropDown(rlTite);
                screenPopWindow.setChecked(getString(R.color.app_blue));
                screenPopWindow.setBoxWidth(200);
                screenPopWindow.setSingle(true);
                screenPopWindow.setOnConfirmClickListener(new ScreenPopWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(List<String> dictDataList) {
                        // All selected labels are joined with spaces and matched by substring. If
                        // more than one label in a group was picked, the check that comes last
                        // below wins; for example, 五星 and 三星 together give rank "3".
                        sb = new StringBuilder();
                        for (int i = 0; i < dictDataList.size(); i++) {
                            sb.append(dictDataList.get(i)).append(" ");
                        }
                        //点击确定时触发，根据用户选择值构建筛选条件
                        ShuaiChooseBean bean = new ShuaiChooseBean();
                        // Example: picking 四星, 经营贷 and 25~35 gives the text "四星 经营贷 25~35 ", so
                        // rank becomes "4", product 经营贷, age_start 25 and age_end 35. Fields with
                        // no match keep whatever value ShuaiChooseBean starts them at.
                        if(sb.toString().contains("五星")){
                            bean.rank="5";
                        }
                        if(sb.toString().contains("四星")){
                            bean.rank="4";
                        }
                        if(sb.toString().contains("三星")){
                            bean.rank="3";
                        }
                        if(sb.toString().contains("二星")){
                            bean.rank="2";
                        }
                        if(sb.toString().contains("一星")){
                            bean.rank="1";
                        }
                        if(sb.toString().contains("活期存款")){
                            bean.product="活期存款";
                        }
                        if(sb.toString().contains("定期存款")){
                            bean.product="定期存款";
                        }
                        if(sb.toString().contains("经营贷")){
                            bean.product="经营贷";
                        }
                        if(sb.toString().contains("按揭贷")){
                            bean.product="按揭贷";
                        }
                        if(sb.toString().contains("消费贷")){
                            bean.product="消费贷";
                        }
                        if(sb.toString().contains("手机银行")){
                            bean.product="手机银行";
                        }
                        if(sb.toString().contains("网银")){
                            bean.product="网银";
                        }
                        if(sb.toString().contains("18~24")){
                            bean.age_start="18";
                            bean.age_end="24";
                        }
                        if(sb.toString().contains("25~35")){
                            bean.age_start="25";
                            bean.age_end="35";
                        }
                        if(sb.toString().contains("36~48")){
                            bean.age_start="36";
                            bean.age_end="48";
                        }
                        // The open-ended 48以上 range is sent as 48 to 200.
                        if(sb.toString().contains("48以上")){
                            bean.age_start="48";
                            bean.age_end="200";
                        }
                        if(sb.toString().contains("男")){
                            bean.sex="男";
                        }
                        if(sb.toString().contains("女")){
                            bean.sex="女";
                        }
                        // Other choices are sent as codes rather than label text: this_ or next_
                        // for this or next month, followed by birthday, daikuan or cunkuan.
                        if(sb.toString().contains("本月客户生日")){
                            bean.other="this_birthday";
                        }
                        if(sb.toString().contains("本月贷款到期")){
                            bean.other="this_daikuan";
                        }
                        if(sb.toString().contains("本月存款到期")){
                            bean.other="this_cunkuan";
                        }
                        if(sb.toString().contains("次月客户生日")){
                            bean.other="next_birthday";
                        }
                        if(sb.toString().contains("次月贷款到期")){
                            bean.other="next_daikuan";
                        }
                        if(sb.toString().contains("次月存款到期")){
                            bean.other="next_cunkuan";
                        }
                        // Unlike the checks above, these are else-if, so when several loan levels
                        // are picked the first in A, B, C order wins.
                        if(sb.toString().contains("级别A")){
                            bean.star="1";
                        }else if(sb.toString().contains("级别B")){
                            bean.star="2";
                        }else if(sb.toString().contains("级别C")){
                            bean.star="3";
                        }
                        pageIndex=1;
                        //数据请求
                        if(!TextUtils.isEmpty(sb.toString().trim())){
                            // Filter values go into the age, sex, rank, product, other and dk_rank
                            // slots, with keyword, the three sort slots and is_call left empty;
                            // getList stores them so later pages keep the filter.
                            getList("",
                                    bean.age_start,bean.age_end,bean.sex,
                                    "","","",bean.rank,"",
                                    pageIndex,bean.product,bean.other,bean.star);
                        }else{
                            // An empty selection asks for the unfiltered list, also from page 1.
                            getList("","","","","",
                                    "","","","",pageIndex,"","","");
                        }
                    }
                });
                screenPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //还原其点击样式
                        mShaiXuan.setTextColor(getResources().getColor(R.color.main_text_color));
                        // Dismissing the popup puts the filter header back to its idle colour.
                        iv_shai_xia.clearColorFilter();
                    }
                });
            }
        });
        /**********************呼叫安排客户***********************/
        //选择日期后添加呼叫安排
        btnHuJiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call-date action needs at least one checked row. Outside edit mode the count
                // is always 0, so the toast is shown.
                int count = btnOperateList();
                if (count == 0) {
                    ToastUtils.showRoundRectToast("请选择您要安排的数量");
                    return;
                }
                //选择时间
                chooseTime();
            }
        });
        //跳转至搜索界面
        rlSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加搜索点击界面
                ActivityJumpTool.change_activity(context, SearchCustomerActivity.class);
            }
        });
    }

    private void getList(String keyword, String age_start, String age_end, String sex, String sort_money, String sort_rank, String sort_call_time, String rank, String is_call, int page, String product, String other, String dk_rank) {
        // lastQuery order: 0 keyword, 1 age_start, 2 age_end, 3 sex, 4 sort_money, 5 sort_rank, 6
        // sort_call_time, 7 rank, 8 is_call, 9 product, 10 other, 11 dk_rank. The page number is
        // not stored because onScrolledToBottom supplies its own.
        lastQuery = new String[]{keyword, age_start, age_end, sex, sort_money, sort_rank, sort_call_time, rank, is_call, product, other, dk_rank};
        presenter.getData(token, userId, keyword, age_start, age_end, sex, sort_money, sort_rank, sort_call_time, rank, is_call, page, product, other, dk_rank);
    }

    /**
     * 选择呼叫安排的日期
     */
    private void chooseTime() {
        // TimePickerUtils receives the previous picker, and initDate returns the one that is
        // shown. The callback acts only on a non-null date and reads ke_ids at the moment the date
        // is picked.
        pvTime = new TimePickerUtils(pvTime, context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    // The date is sent as yyyy-MM-dd text under this_date.
                    String time_date = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    String kehu_idss = Tools.listToString(ke_ids);
                    cloudProgressDialog.show();
                    addData(time_date,kehu_idss);
                }
            }
        }).initDate();
        pvTime.show();
    }

    /**
     * @method 呼叫安排
     * @description
     */
    private void addData(String time_date, String kehu_idss) {
        // An empty id list or date is left out of the request rather than sent blank.
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        if(!TextUtils.isEmpty(kehu_idss)){
            maps.put("kehu_ids",kehu_idss);
        }
        if(!TextUtils.isEmpty(time_date)){
            maps.put("this_date",time_date);
        }
        RequestUtils.add_customer_arrange(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // The caller showed the progress dialog; onNext and onError both dismiss it.
                cloudProgressDialog.dismiss();
                try {
                    // The body is read as JSON with an integer code and a string msg. A missing
                    // key or an unreadable body lands in the catch, which shows the exception
                    // message.
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        // On code 200 a ReturnResult is posted on the default EventBus, then this
                        // screen closes.
                        EventBus.getDefault().post(new ReturnResult("客户安排成功"));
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

    /************************绑定客户*****************************/
    //获取客户分组并选择分组绑定客户
    private void setSign(String kehu_idss) {
        // Loads the groups, fills the two picker columns and shows the picker; the chosen group is
        // then bound to kehu_idss through setKehuType.
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        RequestUtils.get_kehu_group(maps, new Observer<HuoDongKeHuGroupBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HuoDongKeHuGroupBean listBean) {
                cloudProgressDialog.dismiss();
                // The picker lists are fields that outlive one call, so they are emptied first;
                // otherwise a second grouping would add every group again.
                options1Items.clear();
                options2Items.clear();
                importItemsId.clear();
                options2ItemsIds.clear();
                options2ItemsChilds.clear();
                importItemsName.clear();
                if (listBean.code == 200) {
                    List<HuoDongKeHuGroupBean.HuoDongKeHuGroupInfo> list = listBean.data;
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            String item_title = list.get(i).name;
                            options1Items.add(new ProvinceBean(i, item_title, "", ""));
                            // Children of the 重点客户 group go to importItemsName and importItemsId.
                            // Every other group appends its children to options2ItemsChilds and
                            // options2ItemsIds and adds a list of only its own as its second column.
                            if (item_title.equals("重点客户")) {
                                List<HuoDongKeHuGroupBean.HuoDongKeHuGroupListInfo> group_list = list.get(i).group_list;
                                if (group_list != null) {
                                    for (int j = 0; j < group_list.size(); j++) {
                                        ArrayList<String> ItemsName = new ArrayList<>();
                                        ArrayList<String> ItemsId = new ArrayList<>();
                                        String group_name = group_list.get(j).group_name;
                                        String group_id = group_list.get(j).group_id;
                                        ItemsName.add(group_name);
                                        ItemsId.add(group_id);
                                        importItemsId.addAll(ItemsId);
                                        importItemsName.addAll(ItemsName);
                                    }
                                }
                                // This second column is the field itself, so its positions line up
                                // with importItemsId for the 重点客户 entry.
                                options2Items.add(importItemsName);
                            } else {
                                List<HuoDongKeHuGroupBean.HuoDongKeHuGroupListInfo> group_list = list.get(i).group_list;
                                ArrayList<String> groupChilds = new ArrayList<>();
                                if (group_list != null) {
                                    for (int j = 0; j < group_list.size(); j++) {
                                        ArrayList<String> ItemsName = new ArrayList<>();
                                        ArrayList<String> ItemsId = new ArrayList<>();
                                        String group_name = group_list.get(j).group_name;
                                        String group_id = group_list.get(j).group_id;
                                        ItemsName.add(group_name);
                                        ItemsId.add(group_id);
                                        options2ItemsChilds.addAll(ItemsName);
                                        groupChilds.addAll(ItemsName);
                                        options2ItemsIds.addAll(ItemsId);
                                    }
                                }
                                // Each other group gets its own column list, but its ids land only
                                // in the shared flat options2ItemsIds.
                                options2Items.add(groupChilds);
                            }
                        }
                    }
                    // Example of the flat lists: group A with two children, then 重点客户 with one,
                    // then B with three give options2ItemsIds [A1, A2, B1, B2, B3]. B's second
                    // child therefore sits at index 3, not at its second-column position 1.
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(MineCustomerActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            if (options1Items.get(options1).getName().equals("重点客户")) {
                                // An empty or short second column gives an out-of-range position,
                                // which is ignored and sends no request.
                                if (option2 < 0 || option2 >= importItemsId.size()) {
                                    return;
                                }
                                String groupItemId = importItemsId.get(option2);
                                //显示ProgressDialog
                                cloudProgressDialog.show();
                                //绑定客户分组
                                setKehuType(kehu_idss, "activities", groupItemId);
                            } else {
                                if (option2 < 0 || option2 >= options2Items.get(options1).size()) {
                                    return;
                                }
                                // Tools.groupIdIndex is given both columns and the two picked
                                // positions to choose the slot in the flat id list.
                                String groupItemId = options2ItemsIds.get(Tools.groupIdIndex(options1Items, options2Items, options1, option2));
                                //显示ProgressDialog
                                cloudProgressDialog.show();
                                //绑定客户分组
                                setKehuType(kehu_idss, "activities", groupItemId);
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
                            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                            .setCyclic(false, false, false)//循环与否
                            .setSelectOptions(1, 1, 1)  //设置默认选中项
                            .setOutSideCancelable(false)//点击外部dismiss
                            .isDialog(false)//是否显示为对话框样式
                            .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                                @Override
                                public void onOptionsSelectChanged(int options1, int option2, int options3) {
                                }
                            })
                            .build();
                    // Two wheels only: the group name, then the children of the chosen group.
                    pvOptions.setPicker(options1Items, options2Items);//二级选择器
                    pvOptions.show();
                } else {
                    // A non-200 response shows msg and opens no picker; the lists were already
                    // cleared above.
                    ToastUtils.showRoundRectToast(listBean.msg);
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
     * 将客户绑定到所选分组
     */
    private void setKehuType(String kehu_idss, String type, String group_id) {
        // Binds the ids to group_id under the given type; the shown callers pass "activities". An
        // empty id list or group id is left out of the map.
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        if(!TextUtils.isEmpty(kehu_idss)){
            maps.put("kehu_ids", kehu_idss);
        }
        maps.put("type",type);
        if(!TextUtils.isEmpty(group_id)){
            maps.put("group_id", group_id);
        }
        RequestUtils.set_kehu_role(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Success and error codes both show the server's msg; unlike addData, this screen
                // stays open and the selection is kept.
                cloudProgressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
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

    //列表数据批量编辑实现
    public void btnEditList() {
        //取反操作
        mAdapter.flage = !mAdapter.flage;
        // Callers read the new state from mAdapter.flage; notifyDataSetChanged makes the adapter
        // redraw every row in the new mode.
        boolean editFlage = mAdapter.flage;
        // Every call flips edit mode; the batch menu item calls it only while edit mode is off.
        mAdapter.notifyDataSetChanged();
    }

    //列表数据全选操作
    public void btnSelectAllList() {
        // Checks every loaded row, only while in edit mode; ke_ids is updated only when
        // btnOperateList next runs.
        if (mAdapter.flage) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).isCheck = true;
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    //列表数据全不选操作
    public void btnNoList() {
        // Clears every loaded row's check while in edit mode; ke_ids stays unchanged until
        // btnOperateList runs.
        if (mAdapter.flage) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).isCheck = false;
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    //列表数据反选操作
    public void btnfanxuanList() {
        // Inverts each loaded row's check while in edit mode; for example, rows that are checked,
        // unchecked, checked become unchecked, checked, unchecked.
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

    //获得列表批量操作的数量
    public int btnOperateList() {
        // Counts the checked rows and, in edit mode only, replaces ke_ids with their kh_id values
        // in list order. For example, with rows 0 and 2 of three checked, ke_ids becomes those two
        // ids and 2 is returned. Outside edit mode it returns 0 and leaves ke_ids as it was.
        List<String> ids = new ArrayList<>();
        String id;
        if (mAdapter.flage) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isCheck) {
                    //添加到数组中去
                    id = dataList.get(i).kh_id;
                    ids.add(id);
                }
            }
            ke_ids.clear();
            ke_ids.addAll(ids);
        }
        return ids.size();
    }

    /**
     * Each of the three result callbacks below dismisses this dialog.
     */
    @Override
    public void onStartLoading() {
        //显示ProgressDialog
        cloudProgressDialog.show();
    }

    /**
     * Replaces the rows when data is non-null, keeping the old rows when it is null. It then
     * re-checks each row whose kh_id is in ke_ids, so a sort or filter reload keeps earlier picks
     * visible.
     */
    @Override
    public void onLoadSuccess(MyKehulListBean listBean) {
        //取消ProgressDialog
        cloudProgressDialog.dismiss();
        if (listBean.code == 200) {
            List<MyKehulListBean.MyKehulListInfo> pepoleList = listBean.data;
            if(pepoleList!=null){
                dataList.clear();
                dataList.addAll(pepoleList);
            }
            for (int i = 0; i < dataList.size(); i++) {
                if (ke_ids.contains(dataList.get(i).kh_id)) {
                    dataList.get(i).isCheck =true;
                } else {
                    dataList.get(i).isCheck = false;
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showRoundRectToast(listBean.msg);
        }
    }

    /**
     * Appends a non-empty page without comparing the new rows against ke_ids; an empty or null
     * page leaves the list as it was.
     */
    @Override
    public void onLoadMoreSuccess(MyKehulListBean listBean) {
        //取消ProgressDialog
        cloudProgressDialog.dismiss();
        if (listBean.code == 200) {
            List<MyKehulListBean.MyKehulListInfo> pepoleList = listBean.data;
            if(pepoleList!=null && pepoleList.size()>0){
                dataList.addAll(pepoleList);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showRoundRectToast(listBean.msg);
        }
    }

    /**
     * Only the message is shown; the rows and pageIndex stay as they were.
     */
    @Override
    public void onLoadFailed(String msg) {
        //取消ProgressDialog
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(msg);
    }
}
