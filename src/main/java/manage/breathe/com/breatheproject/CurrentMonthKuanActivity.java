/*
 * Shows the customers whose deposit or loan falls due this month, with the list type taken from
 * the "kuan_type" extra. It pages through them with MineCustomerPresenter, and the results come
 * back through the contract callbacks at the end of the class. The user can sort by time, grade or
 * amount, filter through a ScreenPopWindow, and enter a selection mode. In that mode the chosen
 * customers can be scheduled for a call on a picked date (add_customer_arrange) or put in a group
 * (get_kehu_group, then set_kehu_role). dataList is shared with the adapter, and each row's
 * isCheck flag holds its selection. ke_ids holds the selected ids gathered by btnOperateList,
 * lastQuery keeps the last request's sort and filter values for paging, and pageIndex tracks the
 * page. init must run first because it builds the filter groups, reads the token and user id,
 * creates the presenter and sends the first request.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.graphics.Color;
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

//本月存款/贷款到期客户
public class CurrentMonthKuanActivity extends BaseActivity implements MineCustomerContract.View {


    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;
    /**
     * Read once in init and sent with every list, group and arrangement request.
     */
    String token;
    String userId;
    /**
     * The same list instance is handed to the adapter, so loads clear and refill it in place
     * rather than replacing it. Each row's isCheck flag is the selection state.
     */
    List<MyKehulListBean.MyKehulListInfo> dataList;
    MineCustomeListrAdapter mAdapter;
    @BindView(R.id.scroll_view)
    SmartScrollView scroll_view;
    @BindView(R.id.rlSearchView)
    RelativeLayout rlSearchView;
    /**
     * Set from the intent extra and shown as the title.
     */
    String kuan_type;
    /**
     * Either "this_cunkuan" or "this_daikuan". Every getList call passes this field, so sorting
     * and filtering stay within this month's deposit or loan set.
     */
    String other;
    /**
     * Created in init with this activity as its view. It reports back through onStartLoading,
     * onLoadSuccess, onLoadMoreSuccess and onLoadFailed.
     */
    MineCustomerPresenter presenter;
    /**
     * Order matters: onPopupListClick treats index 1 as batch select and any other index as call
     * arrangement.
     */
    private List<String> popupMenuItemList = new ArrayList<>();
    @BindView(R.id.iv_time_shang)
    ImageView iv_time_shang;
    @BindView(R.id.iv_time_xia)
    ImageView iv_time_xia;
    @BindView(R.id.tv_time_text)
    TextView tv_time_text;
    @BindView(R.id.iv_grade_shang)
    ImageView iv_grade_shang;
    @BindView(R.id.iv_grade_xia)
    ImageView iv_grade_xia;
    @BindView(R.id.tv_grade_text)
    TextView tv_grade_text;
    @BindView(R.id.iv_money_shang)
    ImageView iv_money_shang;
    @BindView(R.id.iv_money_xia)
    ImageView iv_money_xia;
    @BindView(R.id.tv_money_text)
    TextView tv_money_text;
    @BindView(R.id.iv_shai_xia)
    ImageView iv_shai_xia;
    @BindView(R.id.iv_shai_xuan)
    TextView mShaiXuan;
    /**
     * One entry per filter group, built in init from the dicts table. The options' texts are what
     * onConfirmClick later searches for.
     */
    private List<FiltrateBean> Dict_list = new ArrayList<>();
    private ScreenPopWindow screenPopWindow;
    /**
     * The confirmed filter options joined with spaces. Filters are recovered from it by substring
     * matching.
     */
    StringBuilder sb;
    /**
     * Each flag holds the direction of that header's next tap: true sends "1" and highlights the
     * down arrow, false sends "0" and highlights the up arrow. Tapping one header sets the other
     * two back to true and grey, so only one sort is active at a time.
     */
    boolean isClickTime = true;
    boolean isClickGrade = true;
    boolean isClickMoney = true;
    @BindView(R.id.btnHuJiao)
    Button btnHuJiao;
    @BindView(R.id.tv_choose)
    TextView tv_choose;
    @BindView(R.id.btnChoose)
    Button btnChoose;
    @BindView(R.id.ll_choose_bottom)
    LinearLayout ll_choose_bottom;
    @BindView(R.id.rlTite)
    RelativeLayout rlTite;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.llLayout)
    LinearLayout llLayout;

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dataList=new ArrayList<>();
        // Both come from BaseActivity helpers and must be read before the first getList below.
        token=getToken();
        userId=getUserId_2();
        presenter=new MineCustomerPresenter(this);
        // The caller must supply this extra, because the next lines call setText and equals on it.
        kuan_type = getIntent().getStringExtra("kuan_type");
        tvTitle.setText(kuan_type);
        other = kuan_type.equals("本月存款到期") ? "this_cunkuan" : "this_daikuan";
        //筛选项数据：确定时按下列文字解析
        String[][] dicts = {{"存款贵宾", "五星", "四星", "三星", "二星", "一星"}, {"贷款贵宾", "级别A", "级别B", "级别C", "级别D"},
                {"产品", "活期存款", "定期存款", "经营贷", "按揭贷", "消费贷", "手机银行", "网银"},
                {"年龄", "18~24", "25~35", "36~48", "48以上"}, {"性别", "男", "女"}};
        // The first entry of each row becomes the group name and the rest become its options; for
        // example {"性别","男","女"} gives group 性别 with two children.
        for (String[] d : dicts) {
            FiltrateBean dict = new FiltrateBean();
            dict.setTypeName(d[0]);
            List<FiltrateBean.Children> children = new ArrayList<>();
            for (int i = 1; i < d.length; i++) {
                FiltrateBean.Children child = new FiltrateBean.Children();
                child.setValue(d[i]);
                children.add(child);
            }
            dict.setChildren(children);
            Dict_list.add(dict);
        }
        // Both the title and the list filter come from the "kuan_type" extra. Any value other than
        // "本月存款到期" loads the loan list ("this_daikuan"). The 14th getData argument carries the
        // "other" filter and pageIndex is still 1, so this is the first page of the filtered list.
        getList("","","","","","","","","",pageIndex,"",other,"");
        // setUpList() wires up the listeners, adapter, divider and popup menu. The first request
        // is sent just above.
        setUpList();
    }
    /**
     * Wires paging, the three sort headers, the adapter and its callbacks, selection mode, the
     * filter popup, call arrangement and search. It needs dataList and other already set by init.
     */
    private void setUpList() {
        //滚动到底部时加载下一页
        scroll_view.setScanScrollChangedListener(new SmartScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
                // While the selection bar is visible, reaching the bottom loads nothing, so the
                // list does not grow during a selection.
                if (ll_choose_bottom.getVisibility()==View.VISIBLE){

                }else {
                    // The page number goes up before the request. The next page is requested with
                    // the last sort and filter values, which carry the deposit or loan filter.
                    pageIndex++;
                    // lastQuery[0..8] fill the arguments before the page, and lastQuery[9..11] are
                    // product, other and dk_rank, matching the order getList stored them in.
                    presenter.getData(token,userId,lastQuery[0],lastQuery[1],lastQuery[2],lastQuery[3],lastQuery[4],lastQuery[5],lastQuery[6],lastQuery[7],lastQuery[8],pageIndex,lastQuery[9],lastQuery[10],lastQuery[11]);


                }

            }

            @Override
            public void onScrolledToTop() {
            }
        });
        //时间筛选
        tv_time_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the grade and amount headers so their next tap starts again from "1".
                isClickGrade = true;
                tv_grade_text.setTextColor(getResources().getColor(R.color.main_text_color));
                iv_grade_xia.clearColorFilter();
                iv_grade_shang.clearColorFilter();
                isClickMoney = true;
                tv_money_text.setTextColor(getResources().getColor(R.color.main_text_color));
                iv_money_xia.clearColorFilter();
                iv_money_shang.clearColorFilter();
                // A new sort always starts from the first page.
                pageIndex=1;
                if (isClickTime){ //都没点时执行
                    isClickTime = false;
                    tv_time_text.setTextColor(getResources().getColor(R.color.app_blue));
                    iv_time_xia.setColorFilter(getResources().getColor(R.color.app_blue));
                    iv_time_shang.clearColorFilter();
                    // "1" goes in the sort_call_time position, the seventh string. The other sorts
                    // and filters go empty, so a sort drops any filter chosen earlier.
                    getList("","","", "","","",  "1","","", pageIndex,"",other,"");
                }else {
                    isClickTime = true;
                    tv_time_text.setTextColor(getResources().getColor(R.color.app_blue));
                    iv_time_xia.clearColorFilter();
                    iv_time_shang.setColorFilter(getResources().getColor(R.color.app_blue));
                    // Second tap: the same position gets "0", and the highlight moves to the up
                    // arrow. A third tap sends "1" again.
                    getList("","","", "","","", "0","","", pageIndex,"",other,"");
                }
            }
        });
        //等级筛选
        tv_grade_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the time header: clears the time and amount headers and resets the page.
                isClickTime = true;
                tv_time_text.setTextColor(getResources().getColor(R.color.main_text_color));
                iv_time_xia.clearColorFilter();
                iv_time_shang.clearColorFilter();
                isClickMoney = true;
                tv_money_text.setTextColor(getResources().getColor(R.color.main_text_color));
                iv_money_xia.clearColorFilter();
                iv_money_shang.clearColorFilter();
                pageIndex=1;
                if (isClickGrade){ //都没点时执行
                    isClickGrade = false;
                    tv_grade_text.setTextColor(getResources().getColor(R.color.app_blue));
                    iv_grade_xia.setColorFilter(getResources().getColor(R.color.app_blue));
                    iv_grade_shang.clearColorFilter();
                    // The grade sort value goes in the sort_rank position, the sixth string: "1"
                    // on the first tap, "0" on the next.
                    getList("","","","","", "1","","", "", pageIndex,"",other,"");
                }else {
                    isClickGrade = true;
                    tv_grade_text.setTextColor(getResources().getColor(R.color.app_blue));
                    iv_grade_xia.clearColorFilter();
                    iv_grade_shang.setColorFilter(getResources().getColor(R.color.app_blue));
                    getList("","","","","", "0","","", "", pageIndex,"",other,"");

                }
            }
        });
        //金额筛选
        tv_money_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the other headers: clears time and grade and resets the page.
                isClickTime = true;
                tv_time_text.setTextColor(getResources().getColor(R.color.main_text_color));
                iv_time_xia.clearColorFilter();
                iv_time_shang.clearColorFilter();
                isClickGrade = true;
                tv_grade_text.setTextColor(getResources().getColor(R.color.main_text_color));
                iv_grade_xia.clearColorFilter();
                iv_grade_shang.clearColorFilter();
                pageIndex=1;
                if (isClickMoney){ //都没点时执行
                    isClickMoney = false;
                    tv_money_text.setTextColor(getResources().getColor(R.color.app_blue));
                    iv_money_xia.setColorFilter(getResources().getColor(R.color.app_blue));
                    iv_money_shang.clearColorFilter();
                    // The amount sort value goes in the sort_money position, the fifth string.
                    getList("","", "","","1","","","","", pageIndex,"",other,"");
                }else {
                    isClickMoney = true;
                    tv_money_text.setTextColor(getResources().getColor(R.color.app_blue));
                    iv_money_xia.clearColorFilter();
                    iv_money_shang.setColorFilter(getResources().getColor(R.color.app_blue));
                    getList("","", "","", "0","","","","", pageIndex,"",other,"");

                }
            }
        });
        // The adapter shares dataList, so every change to it must be followed by a notify call to
        // show.
        mAdapter = new MineCustomeListrAdapter(context, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(manager);
        recyItems.setAdapter(mAdapter);
        // With nested scrolling off, the list scrolls with the enclosing SmartScrollView, whose
        // bottom callback drives paging.
        recyItems.setNestedScrollingEnabled(false);
        // 创建分隔线
        DividerItemDecoration decoration = new DividerItemDecoration(context,
                DividerItemDecoration.VERTICAL);
        // 设置分隔线资源
        decoration.setDrawable(ContextCompat.getDrawable(context,
                R.drawable.custom_divider));
        // 给RecycleView添加分隔线
        recyItems.addItemDecoration(decoration);

        // Index 0 is the call arrangement entry and index 1 the batch select entry, matching the
        // checks in onPopupListClick.
        popupMenuItemList.add(getString(R.string.hujiaoanpai));
        popupMenuItemList.add(getString(R.string.piliangchoose));
        PopupList popupList = new PopupList(this);
        popupList.bind(recyItems, popupMenuItemList, new PopupList.PopupListListener() {
            @Override
            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                return false;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {
                //弹窗点击事件
                if (position==1){
                    // btnEditList() toggles edit mode rather than setting it, so it is called only
                    // while edit mode is off.
                    if (!mAdapter.flage) {
                        btnEditList();
                    }
                    // Shows the bar and refreshes ke_ids. The button then carries the count, for
                    // example "呼叫安排(2)" with two rows checked.
                    ll_choose_bottom.setVisibility(View.VISIBLE);
                    int contains = btnOperateList();
                    if (contains > 0) {
                        btnHuJiao.setText("呼叫安排(" + contains + ")");
                    } else {
                        btnHuJiao.setText("呼叫安排");
                    }
                    // Setting "取消" makes the next tv_choose tap leave selection mode.
                    tv_choose.setText("取消");
                }else {
                    // Any other menu entry opens the call arrangement screen by its router path,
                    // with no extras.
                    ARouter.getInstance().build("/app/CallArrangeActivity").navigation();
                }

            }
        });
        mAdapter.setOnItemClickListener(new MineCustomeListrAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position indexes dataList directly, so adapter positions must line up
                // with dataList.
                String kh_id = dataList.get(position).kh_id;
                Intent intent=new Intent(context,MineCustomerDetailActivity.class);
                intent.putExtra("kh_id",kh_id);
                startActivity(intent);
            }
        });
        btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ke_ids is refreshed from the rows now shown, so a sort or filter made while
                // selecting sends none of the customers that are gone.
                if (btnOperateList()==0){
                    ToastUtils.showRoundRectToast("请选择客户");
                }else {
                    // ke_ids was just refreshed by btnOperateList above. The progress dialog shown
                    // here is dismissed in setSign's callbacks.
                    String str = Tools.listToString(ke_ids);
                    cloudProgressDialog.show();
                    setSign(str);
                }

            }
        });
        mAdapter.setOnCheckChangeListener(new MineCustomeListrAdapter.OnCheckChangeListener() {
            @Override
            public void onmOnCheckChangeClick(boolean isCheck, CheckBox checkBox, int position) {
                // Recounts on each check change, so the label follows the selection: three checked
                // rows give "呼叫安排(3)", and none gives the plain label.
                int contains = btnOperateList();
                if (contains > 0) {
                    btnHuJiao.setText("呼叫安排(" + contains + ")");
                } else {
                    btnHuJiao.setText("呼叫安排");
                }
            }
        });
        tv_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //批量选择
                if (dataList.size()==0){
                    ToastUtils.showRoundRectToast("暂无数据");
                }else {
                    // The footer view is taken off before the mode changes.
                    mAdapter.removeFooterView();
                    // The label holds the mode: "选择" means off and enters it; any other text means
                    // on and leaves it.
                    if (tv_choose.getText().toString().equals("选择")) {
                        btnEditList();
                        ll_choose_bottom.setVisibility(View.VISIBLE);
                        int contains = btnOperateList();
                        if (contains > 0) {
                            btnHuJiao.setText("呼叫安排(" + contains + ")");
                        } else {
                            btnHuJiao.setText("呼叫安排");
                        }
                        tv_choose.setText("取消");

                    } else {
                        // btnEditList turns the flag off. ke_ids keeps its last contents, and
                        // onLoadSuccess re-checks rows whose kh_id is still in it.
                        btnEditList();
                        ll_choose_bottom.setVisibility(View.GONE);
                        tv_choose.setText("选择");

                    }
                }

            }
        });

        //点击筛选
        mShaiXuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the filter clears all three sort headers and sets their flags back to
                // true, because a confirmed filter sends no sort value.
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
                // Highlights the filter header; onDismiss below turns it grey again whether or not
                // a filter was confirmed.
                mShaiXuan.setTextColor(getResources().getColor(R.color.app_blue));
                iv_shai_xia.setColorFilter(getResources().getColor(R.color.app_blue));
                // A new popup is built from Dict_list on each tap.
                screenPopWindow = new ScreenPopWindow(CurrentMonthKuanActivity.this, Dict_list);
                screenPopWindow.reset().build();
                screenPopWindow.showAsDropDown(rlTite);
                screenPopWindow.setChecked(getString(R.color.app_blue));
                screenPopWindow.setBoxWidth(200);
                screenPopWindow.setSingle(true);
                screenPopWindow.setOnConfirmClickListener(new ScreenPopWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(List<String> list) {
                        // Each chosen option is followed by a space; for example ["三星","男"] gives
                        // "三星 男 ".
                        sb = new StringBuilder();
                        for (int i = 0; i < list.size(); i++) {
                            sb.append(list.get(i)).append(" ");
                        }
                        ShuaiChooseBean shuaiChooseBean=new ShuaiChooseBean();
                        // These checks are independent ifs, so when several levels appear the last
                        // one checked wins: "级别A" and "级别C" give star "3".
                        if (sb.toString().contains("级别A")){
                            shuaiChooseBean.star="1";
                        }
                        if (sb.toString().contains("级别B")){
                            shuaiChooseBean.star="2";
                        }
                        if (sb.toString().contains("级别C")){
                            shuaiChooseBean.star="3";
                        }
                        if (sb.toString().contains("级别D")){
                            shuaiChooseBean.star="4";
                        }
                        // Only one product is kept: if several match, the one tested last
                        // overwrites the others.
                        if (sb.toString().contains("活期存款")){
                            shuaiChooseBean.product="活期存款";
                        }
                        if (sb.toString().contains("定期存款")){
                            shuaiChooseBean.product="定期存款";
                        }
                        if (sb.toString().contains("经营贷")){
                            shuaiChooseBean.product="经营贷";
                        }
                        if (sb.toString().contains("按揭贷")){
                            shuaiChooseBean.product="按揭贷";
                        }
                        if (sb.toString().contains("消费贷")){
                            shuaiChooseBean.product="消费贷";
                        }
                        if (sb.toString().contains("手机银行")){
                            shuaiChooseBean.product="手机银行";
                        }
                        if (sb.toString().contains("网银")){
                            shuaiChooseBean.product="网银";
                        }
                        // Each range sets both bounds; "48以上" maps to 48 through 200.
                        if (sb.toString().contains("18~24")){
                            shuaiChooseBean.age_start="18";
                            shuaiChooseBean.age_end="24";
                        }
                        if (sb.toString().contains("25~35")){
                            shuaiChooseBean.age_start="25";
                            shuaiChooseBean.age_end="35";
                        }
                        if (sb.toString().contains("36~48")){
                            shuaiChooseBean.age_start="36";
                            shuaiChooseBean.age_end="48";
                        }
                        if (sb.toString().contains("48以上")){
                            shuaiChooseBean.age_start="48";
                            shuaiChooseBean.age_end="200";
                        }
                        // If both sexes appear, "女" is tested last and wins.
                        if (sb.toString().contains("男")){
                            shuaiChooseBean.sex="男";
                        }
                        if (sb.toString().contains("女")){
                            shuaiChooseBean.sex="女";
                        }
                        if (sb.toString().contains("本月客户生日")){
                            shuaiChooseBean.other="this_birthday";
                        }
                        if (sb.toString().contains("本月贷款到期")){
                            shuaiChooseBean.other="this_daikuan";
                        }
                        if (sb.toString().contains("本月存款到期")){
                            shuaiChooseBean.other="this_cunkuan";
                        }
                        if (sb.toString().contains("次月客户生日")){
                            shuaiChooseBean.other="next_birthday";
                        }
                        if (sb.toString().contains("次月贷款到期")){
                            shuaiChooseBean.other="next_daikuan";
                        }
                        if (sb.toString().contains("次月存款到期")){
                            shuaiChooseBean.other="next_cunkuan";
                        }
                        // Unlike the other groups, stars use else-if, so the first match wins:
                        // "一星" plus "三星" gives rank "1".
                        if (sb.toString().contains("一星")){
                            shuaiChooseBean.rank="1";
                        }else if (sb.toString().contains("二星")){
                            shuaiChooseBean.rank="2";
                        }else if (sb.toString().contains("三星")){
                            shuaiChooseBean.rank="3";
                        }else if (sb.toString().contains("四星")){
                            shuaiChooseBean.rank="4";
                        }else if (sb.toString().contains("五星")){
                            shuaiChooseBean.rank="5";
                        }
                        // A confirmed filter always reloads from the first page.
                        pageIndex=1;
                        // A selection that is empty or only spaces reloads this month's list.
                        // Otherwise age range, sex, stars (rank), product, this month's filter and level
                        // (dk_rank) go into argument positions 4, 5, 6, 10, 13, 14 and 15.
                        if (!TextUtils.isEmpty(sb.toString().trim())) {
                            getList("",shuaiChooseBean.age_start,shuaiChooseBean.age_end,shuaiChooseBean.sex,"","","",shuaiChooseBean.rank,"",pageIndex,shuaiChooseBean.product,other,shuaiChooseBean.star);

                        }else {
                            getList("","","","","","","","","",pageIndex,"",other,"");
                        }
                    }
                });
                // Runs on every close of the popup, including after confirm.
                screenPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mShaiXuan.setTextColor(getResources().getColor(R.color.main_text_color));
                        iv_shai_xia.clearColorFilter();
                    }
                });
            }
        });
        //呼叫安排
        btnHuJiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btnOperateList refreshes ke_ids here, and the date picker callback then sends
                // that list.
                if (btnOperateList() == 0) {
                    ToastUtils.showRoundRectToast("请选择您要安排的数量");
                } else {
                    chooseTime();

                }
            }
        });
        //搜索
        rlSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search opens a separate screen; nothing here listens for its result.
                ActivityJumpTool.change_activity(context,SearchCustomerActivity.class);
            }
        });
    }
    /**
     * Passed into TimePickerUtils on each call and replaced by what initDate returns.
     */
    private TimePickerView pvTime;

    /**
     * Shows a date picker. A chosen date starts addData with the selected customer ids.
     */
    private void chooseTime() {
        pvTime=new TimePickerUtils(pvTime,context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (date != null) {
                    // The date is sent as year-month-day with dashes.
                    String s = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    String listIs = Tools.listToString(ke_ids);
                    cloudProgressDialog.show();
                    addData(s,listIs);
                }
            }
        }).initDate();
        pvTime.show();
    }
    /**
     * Shared by addData, setSign and setKehuType. Each one assigns a new map before building its
     * request.
     */
    Map<String,String> maps;
    /**
     * A key is left out when its value is empty, so an empty id list sends no kehu_ids. The
     * progress dialog shown before this call is dismissed in onNext or onError.
     */
    private void addData(String time_date,String kehu_idss) {
        maps=new HashMap<>();
        maps.put("user_id",userId);
        maps.put("token",token);
        if (!TextUtils.isEmpty(kehu_idss)){
            maps.put("kehu_ids",kehu_idss);
        }
        if (!TextUtils.isEmpty(time_date)){
            maps.put("this_date",time_date);
        }
        RequestUtils.add_customer_arrange(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Dismissed before parsing, so the dialog closes on success, on a server error and
                // on a parse failure alike.
                cloudProgressDialog.dismiss();
                try {
                    // A missing "code" or "msg" key throws here. The catch below shows the
                    // exception message instead.
                    JSONObject jsonObject=new JSONObject(responseBody.string());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if(code==200){
                        // Success posts a ReturnResult event for any subscribers, shows the server
                        // message and closes this screen.
                        EventBus.getDefault().post(new ReturnResult("客户安排成功"));
                        ToastUtils.showRoundRectToast(msg);
                        finish();
                    }else {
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
     * Data for the group picker. options1Items holds one entry per group, and options2Items holds
     * each group's child names at the same index.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    List<String> ke_ids = new ArrayList<>();
    /**
     * Ids and names of the children of the "重点客户" group, in picker order, so a picked index maps
     * straight to an id.
     */
    private ArrayList<String> importItemsId = new ArrayList<>();
    private ArrayList<String> importItemsName = new ArrayList<>();
    /**
     * The child names and ids of every group other than "重点客户", flattened in the order the groups
     * were read.
     */
    ArrayList<String> options2ItemsChilds = new ArrayList<>();
    ArrayList<String> options2ItemsIds = new ArrayList<>();

    //设置活动人员
    private void setSign(String ke_idss) {
        maps=new HashMap<>();
        maps.put("user_id",userId);
        maps.put("token",token);
        RequestUtils.get_kehu_group(maps, new Observer<HuoDongKeHuGroupBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HuoDongKeHuGroupBean kehuGroupInfo) {
                cloudProgressDialog.dismiss();
                // All lists are cleared first, so opening the picker again does not stack a second
                // copy of the groups.
                options1Items.clear();
                options2Items.clear();
                importItemsId.clear();
                options2ItemsIds.clear();
                options2ItemsChilds.clear();
                importItemsName.clear();
                if (kehuGroupInfo.code == 200) {
                    List<HuoDongKeHuGroupBean.HuoDongKeHuGroupInfo> data = kehuGroupInfo.data;
                    if (data != null) {
                        for (int i = 0; i < data.size(); i++) {

                            String name = data.get(i).name;
                            // The group's position is used as its id, and one entry is added per
                            // group, keeping options1Items aligned with options2Items.
                            options1Items.add(new ProvinceBean(i, name, "", ""));
                            // importItemsName itself becomes this group's second column, so its
                            // picker index is also the index into importItemsId.
                            if (name.equals("重点客户")) {
                                List<HuoDongKeHuGroupBean.HuoDongKeHuGroupListInfo> group_list = data.get(i).group_list;
                                if (group_list != null) {
                                    for (int j = 0; j < group_list.size(); j++) {
                                        String group_name = group_list.get(j).group_name;
                                        String group_id = group_list.get(j).group_id;

                                        // These one-item locals shadow the fields of the same
                                        // name; only their single entry is copied into the lists
                                        // that persist.
                                        ArrayList<String> options2ItemsChilds = new ArrayList<>();
                                        ArrayList<String> options2ItemsIds = new ArrayList<>();
                                        options2ItemsChilds.add(group_name);
                                        options2ItemsIds.add(group_id);
                                        importItemsId.addAll(options2ItemsIds);
                                        importItemsName.addAll(options2ItemsChilds);
                                    }
                                }
                                options2Items.add(importItemsName);
                            } else {
                                List<HuoDongKeHuGroupBean.HuoDongKeHuGroupListInfo> group_list = data.get(i).group_list;
                                ArrayList<String> groupChilds = new ArrayList<>();
                                if (group_list != null) {
                                    for (int j = 0; j < group_list.size(); j++) {
                                        ArrayList<String> options2ItemsChilds = new ArrayList<>();
                                        ArrayList<String> options2ItemsIds = new ArrayList<>();
                                        options2ItemsChilds.add(group_list.get(j).group_name);
                                        options2ItemsIds.add(group_list.get(j).group_id);
                                        // The outer this is needed because the locals shadow these
                                        // fields.
                                        CurrentMonthKuanActivity.this.options2ItemsChilds.addAll(options2ItemsChilds);
                                        CurrentMonthKuanActivity.this.options2ItemsIds.addAll(options2ItemsIds);
                                        groupChilds.addAll(options2ItemsChilds);
                                    }
                                }
                                // The column holds only this group's names, while the ids go into
                                // the flattened field list.
                                options2Items.add(groupChilds);
                            }
                        }
                    }


                    //条件选择器
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(CurrentMonthKuanActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            String tx = options1Items.get(options1).getName();
                            if (tx.equals("重点客户")) {
                                // An index outside the children sends nothing and closes without
                                // any message.
                                if (options2 < 0 || options2 >= importItemsId.size()) {
                                    return;
                                }
                                String groupId = importItemsId.get(options2);
                                cloudProgressDialog.show();
                                setKehuType(ke_idss, "activities",groupId);
                            } else {
                                // options2ItemsIds holds the children of every group other than
                                // "重点客户", in the order they were read; each such group shows only
                                // its own, so the earlier groups' counts are skipped.
                                if (options2 < 0 || options2 >= options2Items.get(options1).size()) {
                                    return;
                                }
                                // For example, with groups A (a1, a2), 重点客户 (k1) and B (b1, b2,
                                // b3), options2ItemsIds is [a1, a2, b1, b2, b3], so b2 sits at
                                // index 3.
                                String groupId = options2ItemsIds.get(Tools.groupIdIndex(options1Items, options2Items, options1, options2));

                                cloudProgressDialog.show();
                                setKehuType(ke_idss, "activities",groupId);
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
                    // Both lists hold one entry per group in the same order, which the two-level
                    // picker relies on.
                    pvOptions.setPicker(options1Items, options2Items);//二级选择器
                    pvOptions.show();


                } else {
                    // A non-200 reply shows its message and opens no picker.
                    ToastUtils.showRoundRectToast(kehuGroupInfo.msg);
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
     * Sends the ids, the role type and the group; empty ids or an empty group id are left out of
     * the request.
     */
    private void setKehuType(String ke_idss, String type,String group_id) {
        maps=new HashMap<>();
        maps.put("user_id",userId);
        maps.put("token",token);
        if (!TextUtils.isEmpty(ke_idss)){
            maps.put("kehu_ids",ke_idss);
        }
        maps.put("type",type);
        if (!TextUtils.isEmpty(group_id)){
            maps.put("group_id",group_id);
        }

        RequestUtils.set_kehu_role(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                cloudProgressDialog.dismiss();
                try {
                    JSONObject jsonObject=new JSONObject(responseBody.string());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Both outcomes only show the server message. The list is not reloaded, and
                    // selection mode stays as it was.
                    if(code==200){
                        ToastUtils.showRoundRectToast(msg);
                    }
                    else {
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
     * 切换编辑状态
     */
    public void btnEditList() {
        // Flips the flag rather than setting it, then redraws every row so each one picks up the
        // new flag.
        mAdapter.flage = !mAdapter.flage;
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 全选
     */
    public void btnSelectAllList() {

        // Works only in selection mode. It marks every loaded row but leaves ke_ids alone until
        // btnOperateList runs.
        if (mAdapter.flage) {

            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).isCheck = true;

            }
            mAdapter.notifyDataSetChanged();

        }


    }

    /**
     * 不选
     */

    public void btnNoList() {

        // Works only in selection mode: clears every row's flag and redraws.
        if (mAdapter.flage) {

            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).isCheck = false;

            }
            mAdapter.notifyDataSetChanged();

        }


    }

    /**
     * 反选
     */
    public void btnfanxuanList() {
        // Works only in selection mode: flips each row's flag, so checked rows become unchecked
        // and the rest become checked.
        if (mAdapter.flage) {

            for (int i = 0; i < dataList.size(); i++) {
                boolean selete = dataList.get(i).isCheck;
                if (selete) {
                    dataList.get(i).isCheck = false;

                } else {
                    dataList.get(i).isCheck = true;

                }

            }
            mAdapter.notifyDataSetChanged();

        }

    }

    /**
     * Returns how many loaded rows are checked. Only in selection mode does it replace ke_ids with
     * their ids; for example, rows A and C checked and B not give ke_ids [A, C] and a return of 2.
     * Outside selection mode it returns 0 and leaves ke_ids as it was.
     */
    public int btnOperateList() {
        //收集选中的客户id
        List<String> delectList = new ArrayList<>();
        if (mAdapter.flage) {

            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isCheck) {
                    delectList.add(dataList.get(i).kh_id);

                }

            }

            ke_ids.clear();
            ke_ids.addAll(delectList);

        }
        return delectList.size();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_current_month_kuan;
    }
    /**
     * Counts from 1. Sorts and filters reset it to 1, a bottom scroll raises it before the
     * request, and a failed load-more lowers it again.
     */
    int pageIndex=1;
    // Sort and filter values of the last list request, reused when the next page is loaded.
    private String[] lastQuery = {"", "", "", "", "", "", "", "", "", "", "", ""};

    /**
     * Records the query first, so a later bottom scroll repeats exactly this sort and filter.
     */
    private void getList(String keyword, String age_start, String age_end, String sex, String sort_money, String sort_rank, String sort_call_time, String rank, String is_call, int page, String product, String other, String dk_rank) {
        lastQuery = new String[]{keyword, age_start, age_end, sex, sort_money, sort_rank, sort_call_time, rank, is_call, product, other, dk_rank};
        presenter.getData(token, userId, keyword, age_start, age_end, sex, sort_money, sort_rank, sort_call_time, rank, is_call, page, product, other, dk_rank);
    }

    @Override
    public void onStartLoading() {
        // Shown at the start of each load and dismissed by whichever result callback follows.
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(MyKehulListBean myKehulListBean) {
        cloudProgressDialog.dismiss();
        // A first-page result replaces the rows; a null data field keeps the old rows.
        if (myKehulListBean.code == 200) {
            List<MyKehulListBean.MyKehulListInfo> data = myKehulListBean.data;
            if (data != null) {
                dataList.clear();
                dataList.addAll(data);
            }
            // Re-applies the selection from ke_ids, so a checked customer stays checked after a
            // reload. For example, with ke_ids [7], the row whose kh_id is 7 comes back checked
            // and all others unchecked.
            for (int i = 0; i < dataList.size(); i++) {
                if (ke_ids.contains(dataList.get(i).kh_id)){
                    dataList.get(i).isCheck=true;
                }else {
                    dataList.get(i).isCheck=false;
                }
            }
            mAdapter.notifyDataSetChanged();

        } else {
            ToastUtils.showRoundRectToast(myKehulListBean.msg);
        }
    }

    @Override
    public void onLoadMoreSuccess(MyKehulListBean myKehulListBean) {
        cloudProgressDialog.dismiss();
        if (myKehulListBean.code == 200) {
            List<MyKehulListBean.MyKehulListInfo> data = myKehulListBean.data;
            // An empty page adds nothing and leaves pageIndex raised, so the next bottom scroll
            // asks for the page after it.
            if (data != null && data.size() > 0) {
                dataList.addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // A non-200 reply undoes the increment made before the request, so the same page is
            // requested again on the next scroll.
            if (pageIndex > 1) {
                pageIndex--;
            }
            ToastUtils.showRoundRectToast(myKehulListBean.msg);
        }

    }

    @Override
    public void onLoadFailed(String message) {
        // The dialog is closed before the page is rolled back and the message shown.
        cloudProgressDialog.dismiss();
        // Sorts and filters ask for page 1, so a page above 1 means a load-more failed.
        if (pageIndex > 1) {
            pageIndex--;
        }
        ToastUtils.showRoundRectToast(message);

    }
}
