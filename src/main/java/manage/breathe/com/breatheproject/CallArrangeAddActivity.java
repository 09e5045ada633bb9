/*
 * Lets the user pick customers from a paged, sortable and filterable list, then submit the picked
 * ids with the date from the starting intent. init reads the intent, token and user id, asks
 * MineCustomerPresenter for page 1, and then calls initView to wire the list, the three sort
 * headers, the filter popup and the submit button. Each new sort or filter query goes through
 * loadList, which stores its arguments in listArgs so the scroll listener can ask for the next
 * page with the same values while pageIndex counts up. The presenter answers through onLoadSuccess
 * or onLoadMoreSuccess. Checkbox taps keep kehu_ids in step with the ticked rows, and addData
 * submits them.
 */
package manage.breathe.com.breatheproject;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import manage.breathe.com.adapter.CallArrageAddAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.FiltrateBean;
import manage.breathe.com.bean.MyKehulListBean;
import manage.breathe.com.bean.ProvinceBean;
import manage.breathe.com.bean.ShuaiChooseBean;
import manage.breathe.com.contract.MineCustomerContract;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.presenter.MineCustomerPresenter;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ActivityJumpTool;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.utils.Tools;
import manage.breathe.com.widgt.ScreenPopWindow;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Acts as the view side of MineCustomerContract; progress and error feedback go through
 * cloudProgressDialog and round toasts.
 */
public class CallArrangeAddActivity extends BaseActivity implements MineCustomerContract.View {
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ll_submit)
    LinearLayout ll_submit;
    @BindView(R.id.iv_shai_xuan)
    TextView mShaiXuan;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;
    @BindView(R.id.tv_time_text)
    TextView tv_time_text;
    @BindView(R.id.iv_time_shang)
    ImageView iv_time_shang;
   @BindView(R.id.iv_time_xia)
    ImageView iv_time_xia;
    @BindView(R.id.tv_grade_text)
    TextView tv_grade_text;
    @BindView(R.id.iv_grade_shang)
    ImageView iv_grade_shang;
    @BindView(R.id.iv_grade_xia)
    ImageView iv_grade_xia;
    @BindView(R.id.tv_money_text)
    TextView tv_money_text;
    @BindView(R.id.iv_money_shang)
    ImageView iv_money_shang;
    @BindView(R.id.iv_money_xia)
    ImageView iv_money_xia;
    @BindView(R.id.iv_shai_xia)
    ImageView iv_shai_xia;
    @BindView(R.id.rlSearchView)
    RelativeLayout rlSearchView;
    @BindView(R.id.rlTite)
    RelativeLayout rlTite;
    /**
     * Session token read from BaseActivity in init; it goes with every list request and with the
     * submit call, like userId below.
     */
    String token;
    String userId;
    //底部列表
    List<MyKehulListBean.MyKehulListInfo> dataList;
    /**
     * The adapter shares dataList with this activity, so rows change on screen by clearing or
     * appending dataList and then calling notifyDataSetChanged.
     */
    CallArrageAddAdapter addAdapter;
    /**
     * Created in init before the first request; the scroll listener and every sort handler call it
     * directly.
     */
    MineCustomerPresenter presenter;
    /**
     * Rebuilt on each filter tap, so every popup is a fresh instance built over the same dictList.
     */
    private ScreenPopWindow screenPopWindow;
    private List<String> popupMenuItemList = new ArrayList<>();
    /**
     * Holds the confirmed filter labels joined with spaces; the confirm handler matches option
     * labels against it by substring.
     */
    StringBuilder sb;
    /**
     * Option labels for the filter popup. The confirm handler compares against these exact
     * strings, so a label changed here must also change in its contains check, or that choice will
     * no longer reach the request.
     */
    String[] brand = {"五星", "四星", "三星", "二星", "一星"};
    String[] brandDai = {"级别A", "级别B", "级别C"};
    String[] type = {"活期存款", "定期存款", "经营贷", "按揭贷", "消费贷", "手机银行", "网银"};
    String[] typeAge = {"18~24", "25~35", "36~48", "48以上"};
    String[] typeSex = {"男", "女"};
    String[] typeOther = {"本月客户生日", "本月贷款到期", "本月存款到期", "次月客户生日", "次月贷款到期", "次月存款到期"};
    /**
     * Six filter groups built once in initView, in the order deposit stars, loan level, product,
     * age, sex, other, and handed to every new ScreenPopWindow.
     */
    private List<FiltrateBean> dictList = new ArrayList<>();
    /**
     * Each flag is true while its header is in its default state; the next tap then sends "1" and
     * lights the down arrow, and the tap after that sends "0" and lights the up arrow. Tapping
     * another header or the filter button sets the flag back to true.
     */
    boolean isClickTime = true;
    boolean isClickGrade = true;
    boolean isClickMoney = true;
    //客户id
    private List<String> kehu_ids;
    //底部选中客户id
    List<String> ke_ids = new ArrayList<>();
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    ArrayList<String> options2ItemsChilds = new ArrayList<>();
    ArrayList<String> options2ItemsIds = new ArrayList<>();
    /**
     * Page requested last; reset to 1 for every new query and raised by one for each load-more
     * request.
     */
    int pageIndex = 1;
    /**
     * Value of the launching intent's "time" extra, sent as this_date on submit when it is not
     * empty.
     */
    String time_date;
    // Sort and filter values of the latest list request, reused when the next page is loaded.
    String[] listArgs = {"", "", "", "", "", "", "", "", "", "", "", ""};

    /**
     * Starts a fresh query by storing the arguments in listArgs in the presenter's order without
     * the page number, so indexes 9 to 11 hold product, other and dk_rank. The page lives in
     * pageIndex, which callers reset to 1 before calling.
     */
    private void loadList(String keyword, String age_start, String age_end, String sex, String sort_money, String sort_rank, String sort_call_time,
                          String rank, String is_call, int page, String product, String other, String dk_rank) {
        listArgs = new String[]{keyword, age_start, age_end, sex, sort_money, sort_rank, sort_call_time, rank, is_call, product, other, dk_rank};
        presenter.getData(token, userId, keyword, age_start, age_end, sex, sort_money, sort_rank, sort_call_time, rank, is_call, page, product, other, dk_rank);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The back arrow closes the screen without submitting anything.
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        dataList = new ArrayList<>();
        kehu_ids = new ArrayList<>();
        tvTitle.setText("添加客户");
        // Null when the intent lacks the extra; addData then leaves this_date out because
        // TextUtils.isEmpty treats null as empty.
        time_date=getIntent().getStringExtra("time");
        token=getToken();
        userId=getUserId_2();
        presenter = new MineCustomerPresenter(this);
        pageIndex = 1;
        // First page with no sort or filter. This call bypasses loadList, so listArgs keeps its
        // all-empty start values, which are exactly the arguments a load-more needs for this
        // unfiltered list.
        presenter.getData(token, userId, "", "", "",
                "", "","",""
                ,"","",1,"","","");

        // initView creates addAdapter, which both load callbacks use to refresh the rows.
        initView();
    }

    private void initView() {
        addAdapter = new CallArrageAddAdapter(context, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(manager);
        recyItems.setAdapter(addAdapter);
        // Rows are separated by the custom_divider drawable instead of the default line.
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));//传入Drawable
        recyItems.addItemDecoration(decoration);
        // Load-more trigger. onScrolled records whether the last movement went down; when
        // scrolling stops with the final row fully visible after a downward drag, the next page is
        // requested.
        recyItems.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // True only when the latest scroll step had a positive dy.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的itemposition
                    int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    // Example: with 20 rows loaded, itemCount is 20, so the request fires when
                    // lastItemPosition is 19.
                    int itemCount = manager.getItemCount();
                    // 判断是否滑动到了最后一个item，并且是向下滑动
                    if (lastItemPosition == (itemCount - 1) && isSlidingToLast) {
                        // Reuses the arguments of the last loadList call so the next page keeps
                        // the same sort and filter. listArgs[9..11] come after the page number
                        // because the presenter takes product, other and dk_rank last.
                        pageIndex++;
                        presenter.getData(token, userId, listArgs[0], listArgs[1], listArgs[2],
                                listArgs[3], listArgs[4], listArgs[5], listArgs[6], listArgs[7],
                                listArgs[8], pageIndex, listArgs[9], listArgs[10], listArgs[11]);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // An upward drag or a zero step clears the flag, so reaching the bottom while
                // scrolling up does not load a page.
                if (dy > 0) {
                    //大于0表示，正在向下滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0 表示停止或向上滚动
                    isSlidingToLast = false;
                }
            }
        });

        // The selection starts empty; the checkbox callback below is the only place that adds or
        // removes ids.
        kehu_ids.clear();
        // Mirrors each checkbox tap into kehu_ids, using the kh_id of the tapped row in dataList.
        addAdapter.setOnItemClickListener(new CallArrageAddAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CheckBox box, int position) {
                if (box.isChecked()) {
                    kehu_ids.add(dataList.get(position).kh_id);
                } else {
                    String kh_id = dataList.get(position).kh_id;
                    // Walks backwards so that removing an entry does not shift the indexes still
                    // to be visited. Every copy of the id is removed, not just the first.
                    for (int i = kehu_ids.size() - 1; i >= 0; i--) {
                        if (kh_id.equals(kehu_ids.get(i))) {
                            kehu_ids.remove(i);
                        }
                    }
                }

            }
        });
        rlSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityJumpTool.change_activity(context, SearchCustomerActivity.class);
            }
        });
        // Call-time sort. It first greys the grade and money headers and resets their flags, so
        // only one header stays lit and only sort_call_time is sent. The other arguments are
        // empty, so any popup filter and any other sort are dropped from the new query.
        tv_time_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isClickGrade = true;
                tv_grade_text.setTextColor(getResources().getColor(R.color.main_text_color));
                iv_grade_xia.clearColorFilter();
                iv_grade_shang.clearColorFilter();
                isClickMoney = true;
                tv_money_text.setTextColor(getResources().getColor(R.color.main_text_color));
                iv_money_xia.clearColorFilter();
                iv_money_shang.clearColorFilter();
                // A new sort restarts paging so that load-more continues from page 2 of the new
                // order.
                pageIndex = 1;
                if (isClickTime) {
                    isClickTime = false;
                    tv_time_text.setTextColor(getResources().getColor(R.color.app_blue));
                    iv_time_xia.setColorFilter(getResources().getColor(R.color.app_blue));
                    iv_time_shang.clearColorFilter();
                    // sort_call_time is the seventh argument of loadList; "1" goes with the lit
                    // down arrow.
                    loadList("", "","",
                            "", "","","1"
                            ,"","",pageIndex,"","","");
                } else {
                    isClickTime = true;
                    tv_time_text.setTextColor(getResources().getColor(R.color.app_blue));
                    iv_time_xia.clearColorFilter();
                    iv_time_shang.setColorFilter(getResources().getColor(R.color.app_blue));
                    loadList("", "","",
                            "", "","","0"
                            ,"","",pageIndex,"","","");
                }
            }
        });
        // Grade sort follows the same pattern as the time header, but sends its value as
        // sort_rank, the sixth argument.
        tv_grade_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isClickTime = true;
                tv_time_text.setTextColor(getResources().getColor(R.color.main_text_color));
                iv_time_xia.clearColorFilter();
                iv_time_shang.clearColorFilter();
                isClickMoney = true;
                tv_money_text.setTextColor(getResources().getColor(R.color.main_text_color));
                iv_money_xia.clearColorFilter();
                iv_money_shang.clearColorFilter();
                pageIndex = 1;
                if (isClickGrade) {
                    isClickGrade = false;
                    tv_grade_text.setTextColor(getResources().getColor(R.color.app_blue));
                    iv_grade_xia.setColorFilter(getResources().getColor(R.color.app_blue));
                    iv_grade_shang.clearColorFilter();
                    loadList("", "","",
                            "", "","1",""
                            ,"","",pageIndex,"","","");
                } else {
                    isClickGrade = true;
                    tv_grade_text.setTextColor(getResources().getColor(R.color.app_blue));
                    iv_grade_xia.clearColorFilter();
                    iv_grade_shang.setColorFilter(getResources().getColor(R.color.app_blue));
                    loadList("", "","",
                            "", "","0",""
                            ,"","",pageIndex,"","","");
                }
            }
        });
        // Money sort follows the same pattern, with its value in sort_money, the fifth argument.
        tv_money_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isClickTime = true;
                tv_time_text.setTextColor(getResources().getColor(R.color.main_text_color));
                iv_time_xia.clearColorFilter();
                iv_time_shang.clearColorFilter();
                isClickGrade = true;
                tv_grade_text.setTextColor(getResources().getColor(R.color.main_text_color));
                iv_grade_xia.clearColorFilter();
                iv_grade_shang.clearColorFilter();
                pageIndex = 1;
                if (isClickMoney) {
                    isClickMoney = false;
                    tv_money_text.setTextColor(getResources().getColor(R.color.app_blue));
                    iv_money_xia.setColorFilter(getResources().getColor(R.color.app_blue));
                    iv_money_shang.clearColorFilter();
                    loadList("", "","",
                            "", "1","","",
                            "","",pageIndex,"","","");
                } else {
                    isClickMoney = true;
                    tv_money_text.setTextColor(getResources().getColor(R.color.app_blue));
                    iv_money_xia.clearColorFilter();
                    iv_money_shang.setColorFilter(getResources().getColor(R.color.app_blue));
                    loadList("", "","",
                            "", "0","","",
                            "","",pageIndex,"","","");
                }
            }
        });
        // Each group pairs a title with one Children entry per label from the matching array.
        FiltrateBean bean = new FiltrateBean();
        bean.setTypeName("存款贵宾");
        List<FiltrateBean.Children> list = new ArrayList<>();
        for (String s : brand) {
            FiltrateBean.Children children = new FiltrateBean.Children();
            children.setValue(s);
            list.add(children);
        }
        bean.setChildren(list);
        FiltrateBean bean1 = new FiltrateBean();
        bean1.setTypeName("贷款贵宾");
        List<FiltrateBean.Children> list1 = new ArrayList<>();
        for (String s : brandDai) {
            FiltrateBean.Children children = new FiltrateBean.Children();
            children.setValue(s);
            list1.add(children);
        }
        bean1.setChildren(list1);
        FiltrateBean bean2 = new FiltrateBean();
        bean2.setTypeName("产品");
        List<FiltrateBean.Children> list2 = new ArrayList<>();
        for (String s : type) {
            FiltrateBean.Children children = new FiltrateBean.Children();
            children.setValue(s);
            list2.add(children);
        }
        bean2.setChildren(list2);
        FiltrateBean bean3 = new FiltrateBean();
        bean3.setTypeName("年龄");
        List<FiltrateBean.Children> list3 = new ArrayList<>();
        for (String s : typeAge) {
            FiltrateBean.Children children = new FiltrateBean.Children();
            children.setValue(s);
            list3.add(children);
        }
        bean3.setChildren(list3);
        FiltrateBean bean4 = new FiltrateBean();
        bean4.setTypeName("性别");
        List<FiltrateBean.Children> list4 = new ArrayList<>();
        for (String s : typeSex) {
            FiltrateBean.Children children = new FiltrateBean.Children();
            children.setValue(s);
            list4.add(children);
        }
        bean4.setChildren(list4);
        FiltrateBean bean5 = new FiltrateBean();
        bean5.setTypeName("其他");
        List<FiltrateBean.Children> list5 = new ArrayList<>();
        for (String s : typeOther) {
            FiltrateBean.Children children = new FiltrateBean.Children();
            children.setValue(s);
            list5.add(children);
        }
        bean5.setChildren(list5);
        dictList.add(bean);
        dictList.add(bean1);
        dictList.add(bean2);
        dictList.add(bean3);
        dictList.add(bean4);
        dictList.add(bean5);

        // The filter button resets all three sort headers to their default state, highlights
        // itself, and opens a new popup under the title bar that shows the six groups.
        mShaiXuan.setOnClickListener(new View.OnClickListener() {
            //精准客户筛选
            @Override
            public void onClick(View view) {
                isClickGrade = true;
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
                mShaiXuan.setTextColor(getResources().getColor(R.color.app_blue));
                iv_shai_xia.setColorFilter(getResources().getColor(R.color.app_blue));
                screenPopWindow = new ScreenPopWindow(CallArrangeAddActivity.this, dictList);
                // reset() runs before build() on each new window. After showAsDropDown the code
                // sets the checked colour and box width, and passes true to setSingle.
                screenPopWindow.reset().build();
                screenPopWindow.showAsDropDown(rlTite);
                screenPopWindow.setChecked(getString(R.color.app_blue));
                screenPopWindow.setBoxWidth(200);
                screenPopWindow.setSingle(true);
                screenPopWindow.setOnConfirmClickListener(new ScreenPopWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(List<String> titleDatas) {
                        // Joins the selected labels, each followed by a space; for example ["五星",
                        // "男"] becomes "五星 男 ", which the checks below search by substring.
                        sb = new StringBuilder();
                        for (int i = 0; i < titleDatas.size(); i++) {
                            sb.append(titleDatas.get(i)).append(" ");
                        }
                        // Within each group a later check overrides an earlier one, so if two star
                        // labels are present the lower star wins: "五星 一星 " ends with rank "1".
                        ShuaiChooseBean bean = new ShuaiChooseBean();
                        //星级标签
                        if (sb.toString().contains("五星")) {
                            // Star labels become rank values from "5" down to "1".
                            bean.rank = "5";
                        }
                        if (sb.toString().contains("四星")) {
                            bean.rank = "4";
                        }
                        if (sb.toString().contains("三星")) {
                            bean.rank = "3";
                        }
                        if (sb.toString().contains("二星")) {
                            bean.rank = "2";
                        }
                        if (sb.toString().contains("一星")) {
                            bean.rank = "1";
                        }

                        //产品
                        if (sb.toString().contains("活期存款")) {
                            bean.product = "活期存款";
                        }
                        if (sb.toString().contains("定期存款")) {
                            bean.product = "定期存款";
                        }
                        if (sb.toString().contains("经营贷")) {
                            bean.product = "经营贷";
                        }
                        if (sb.toString().contains("按揭贷")) {
                            bean.product = "按揭贷";
                        }
                        if (sb.toString().contains("消费贷")) {
                            bean.product = "消费贷";
                        }
                        if (sb.toString().contains("手机银行")) {
                            bean.product = "手机银行";
                        }
                        if (sb.toString().contains("网银")) {
                            bean.product = "网银";
                        }
                        //年龄
                        if (sb.toString().contains("18~24")) {
                            // Age labels map to bounds: "18~24" gives 18 and 24, and "48以上" gives
                            // 48 to 200.
                            bean.age_start = "18";
                            bean.age_end = "24";
                        }
                        if (sb.toString().contains("25~35")) {
                            bean.age_start = "25";
                            bean.age_end = "35";
                        }
                        if (sb.toString().contains("36~48")) {
                            bean.age_start = "36";
                            bean.age_end = "48";
                        }
                        if (sb.toString().contains("48以上")) {
                            bean.age_start = "48";
                            bean.age_end = "200";
                        }
                        //性别
                        if (sb.toString().contains("男")) {
                            bean.sex = "男";
                        }
                        if (sb.toString().contains("女")) {
                            bean.sex = "女";
                        }

                        //其他
                        if (sb.toString().contains("本月客户生日")) {
                            // The "other" labels are sent as fixed codes, with this_ for the
                            // current month and next_ for the next month.
                            bean.other = "this_birthday";
                        }
                        if (sb.toString().contains("本月贷款到期")) {
                            bean.other = "this_daikuan";
                        }
                        if (sb.toString().contains("本月存款到期")) {
                            bean.other = "this_cunkuan";
                        }
                        if (sb.toString().contains("次月客户生日")) {
                            bean.other = "next_birthday";
                        }
                        if (sb.toString().contains("次月贷款到期")) {
                            bean.other = "next_daikuan";
                        }
                        if (sb.toString().contains("次月存款到期")) {
                            bean.other = "next_cunkuan";
                        }
                        //贷款标签
                        if(sb.toString().contains("级别A")){
                            // Loan level uses an else-if chain, so unlike the groups above the
                            // first match wins: A gives star "1", B gives "2" and C gives "3".
                            bean.star="1";
                        }
                        else if(sb.toString().contains("级别B")){
                            bean.star="2";
                        }else if(sb.toString().contains("级别C")){
                            bean.star="3";
                        }
                        // Filtered results restart at page 1 so that load-more follows the new
                        // filter.
                        pageIndex=1;
                        // A string that is empty after trimming means nothing was chosen, and the
                        // else branch reloads the full list with every sort and filter argument
                        // empty.
                        if (!TextUtils.isEmpty(sb.toString().trim())) {
                            // Only filter values are sent here. keyword, the three sort keys and
                            // is_call are empty, so any active sort is not kept, and bean.star is
                            // passed as dk_rank.
                            loadList("", bean.age_start, bean.age_end, bean.sex,
                                    "", "", "", bean.rank, "", pageIndex, bean.product, bean.other,bean.star);
                            bean.other = "";
                            bean.product = "";
                            bean.age_start = "";
                            bean.age_end = "";
                            bean.sex = "";
                            bean.other = "";
                        } else {
                            loadList("", "", "",
                                    "", "", "", "", "", "", pageIndex, "", "","");
                        }

                    }
                });
                //设置 pop关闭监听，用于恢复筛选按钮颜色
                screenPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    // PopupWindow calls this whenever the popup is dismissed, and it returns the
                    // filter button to its normal colour.
                    @Override
                    public void onDismiss() {
                        mShaiXuan.setTextColor(getResources().getColor(R.color.main_text_color));
                        iv_shai_xia.clearColorFilter();
                    }
                });
            }
        });

        // Submit shows a toast and stops if nothing is selected. Otherwise it joins the ids with
        // Tools.listToString, shows the progress dialog and calls addData, whose callbacks dismiss
        // the dialog.
        ll_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(kehu_ids.size()==0){
                    ToastUtils.showRoundRectToast("请选择您要添加的客户");
                    return;
                }
                String kehu_idss = Tools.listToString(kehu_ids);
                cloudProgressDialog.show();
                addData( kehu_idss);
            }
        });
    }

    /**
     * Request parameters of the latest submit, rebuilt on every call.
     */
    Map<String, String> maps;
    private void addData( String kehu_idss) {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        // kehu_ids and this_date are added only when they are non-empty; the submit handler calls
        // this only when at least one customer is selected.
        if (!TextUtils.isEmpty(kehu_idss)) {
            maps.put("kehu_ids", kehu_idss);
        }
        if(!TextUtils.isEmpty(time_date)){
            maps.put("this_date", time_date);
        }
        // The reply body is read as JSON carrying an integer code and a string msg.
        RequestUtils.add_customer_arrange(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                cloudProgressDialog.dismiss();
                try {
                    // A body that is not JSON, or that lacks code or msg, throws into the catch,
                    // which shows the exception message instead.
                    JSONObject object = new JSONObject(responseBody.string());
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 200) {
                        // On code 200 a ReturnResult is posted on the default EventBus before the
                        // screen closes, so subscribers elsewhere learn of the addition.
                        EventBus.getDefault().post(new ReturnResult("添加成功"));
                        ToastUtils.showRoundRectToast(msg);
                        finish();
                    } else {
                        // Any other code keeps the screen open with the selection intact and shows
                        // the server msg.
                        ToastUtils.showRoundRectToast(msg);
                    }
                } catch (Exception e) {
                    ToastUtils.showRoundRectToast(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or transport failures also dismiss the dialog so the screen can be used
                // again.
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
        return R.layout.activity_call_arrange_add;
    }

    @Override
    public void onStartLoading() {
        // The presenter calls this when a list request starts; each finishing callback below
        // dismisses the dialog.
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(MyKehulListBean bean) {
        cloudProgressDialog.dismiss();
        // Rows are replaced only when code is 200 and data is non-null; the old rows are cleared
        // before the new ones are added. Any other code shows msg and leaves the old rows in
        // place.
        if (bean.code == 200) {
            if (bean.data != null) {
                List<MyKehulListBean.MyKehulListInfo> data = bean.data;
                if (data != null) {
                    dataList.clear();
                }
                dataList.addAll(data);
                addAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showRoundRectToast(bean.msg);
        }
    }

    //加载更多处理
    @Override
    public void onLoadMoreSuccess(MyKehulListBean bean) {
        // Appends to the rows already shown, which is how load-more pages stack under the first
        // page.
        cloudProgressDialog.dismiss();
        if (bean.code == 200) {
            if (bean.data != null) {
                List<MyKehulListBean.MyKehulListInfo> data = bean.data;
                if (data != null) {
                    dataList.addAll(data);
                }
                addAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showRoundRectToast(bean.msg);
        }
    }

    @Override
    public void onLoadFailed(String error) {
        // On failure the current rows stay; only the dialog closes and the error text is shown.
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(error);
    }
}
