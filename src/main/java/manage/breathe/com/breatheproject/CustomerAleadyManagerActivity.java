/*
 * Shows one user's customers as a paged, sortable and filterable list, in one of two modes picked
 * by the intent's title: contacted customers (flag "1") or not-contacted ones (flag "0"). Every
 * list request in this activity goes through the presenter's getData with fifteen positional
 * arguments, and results come back through onLoadSuccess, onLoadMoreSuccess or onLoadFailed. Sort
 * headers, the filter popup and its reset path each restart at page 1 and store their arguments in
 * lastQuery, which the scroll-to-bottom handler replays with a growing pageIndex. In selection
 * mode the checked rows' ids are gathered into ke_ids. Those ids feed either a dated call
 * arrangement or a group assignment picked in a two-column picker, and both finish the activity on
 * a 200 reply.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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

import manage.breathe.com.adapter.MineCustomerAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.FiltrateBean;
import manage.breathe.com.bean.HuoDongKeHuGroupBean;
import manage.breathe.com.bean.KehuCustomerCountBean;
import manage.breathe.com.bean.MyKehulListBean;
import manage.breathe.com.bean.ProvinceBean;
import manage.breathe.com.bean.ShuaiChooseBean;
import manage.breathe.com.contract.MineCustomerContract;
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

import org.json.JSONObject;

/**
 * Acts as the View of MineCustomerContract: the presenter is built with this activity and reports
 * list results back through the four overridden callbacks at the end of the class.
 */
public class CustomerAleadyManagerActivity extends BaseActivity implements MineCustomerContract.View {
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlTite)
    RelativeLayout rlTite;
    @BindView(R.id.scroll_view)
    SmartScrollView scroll_view;
    MineCustomerAdapter mAdapter;
    @BindView(R.id.recyItems)
    RecyclerView mRecyCustomer;
    /**
     * The rows the adapter draws; the same list object is handed to MineCustomerAdapter, so it is
     * only ever cleared and refilled, never replaced, or the adapter would stop seeing changes.
     */
    List<MyKehulListBean.MyKehulListInfo> dataList;
    MineCustomerPresenter presenter;
    String userId;
    String token;
    @BindView(R.id.tv_choose)
    TextView tv_choose;
    @BindView(R.id.iv_shai_xuan)
    TextView mShaiXuan;
    /**
     * 1 for the contacted mode, 2 for any other title; every request turns it into the contacted
     * flag, "1" for 1 and "0" otherwise.
     */
    int titletype;
    String title;
    private TimePickerView pvTime;
    @BindView(R.id.rlSearchView)
    RelativeLayout rlSearchView;
    /**
     * Rebuilt as a new map by each request method before use, so parameters from one request never
     * leak into the next.
     */
    Map<String, String> maps;
    @BindView(R.id.iv_shai_xia)
    ImageView iv_shai_xia;
    // 筛选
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
    @BindView(R.id.ll_sarch_time)
    LinearLayout ll_sarch_time;
    @BindView(R.id.btnHuJiao)
    Button btnHuJiao;
    @BindView(R.id.btnChoose)
    Button btnChoose;
    @BindView(R.id.llLayout)
    LinearLayout llLayout;
    @BindView(R.id.ll_choose_bottom)
    LinearLayout ll_choose_bottom;
    private List<String> popupMenuItemList = new ArrayList<>();
    private ScreenPopWindow screenPopWindow;
    /**
     * These labels are shown in the filter popup and are matched again by text in onConfirmClick,
     * so a label changed here must also be changed there or its choice is silently ignored.
     */
    String[] brand = new String[]{"五星", "四星", "三星", "二星", "一星"};
    String[] brandDai = new String[]{"级别A", "级别B", "级别C"};
    String[] type = new String[]{"活期存款", "定期存款", "经营贷", "按揭贷", "消费贷", "手机银行", "网银"};
    String[] typeAge = new String[]{"18~24", "25~35", "36~48", "48以上"};
    String[] typeSex = new String[]{"男", "女"};
    String[] typeOther = new String[]{"本月客户生日", "本月贷款到期", "本月存款到期", "次月客户生日", "次月贷款到期", "次月存款到期"};
    /**
     * Filter groups handed to ScreenPopWindow, filled once in getData in the order deposit rank,
     * loan rank, product, age, sex, other.
     */
    private List<FiltrateBean> dictList = new ArrayList<>();
    /**
     * A true flag means the next tap on that header sends "1" and highlights the down arrow; a
     * false flag means it sends "0" and highlights the up arrow. Tapping one header sets the other
     * two back to true.
     */
    boolean isClickTime = true;
    boolean isClickGrade = true;
    boolean isClickMoney = true;
    /**
     * First picker column: one entry per customer group returned by get_kehu_group, its id being
     * the group's index in the response.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<ProvinceBean>();
    /**
     * Second picker column: one list of sub-group names per entry in options1Items, added in the
     * same order so both columns line up.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
    /**
     * Flat list of sub-group names of every group except "重点客户", appended group after group; each
     * group's column is copied from its tail.
     */
    ArrayList<String> options2ItemsChilds = new ArrayList<String>();
    /**
     * Sub-group ids for the same groups, in the same order as options2ItemsChilds, so a flat
     * position in one matches the other.
     */
    ArrayList<String> options2ItemsIds = new ArrayList<String>();
    /**
     * Customer ids of the checked rows as of the last btnOperateList call while selection mode was
     * on; read by the call arrangement, the group assignment and onLoadSuccess to restore checks.
     */
    List<String> ke_ids = new ArrayList<>();
    // 导入数据
    private ArrayList<String> importItemsId = new ArrayList<>();
    /**
     * Names and ids of the "重点客户" sub-groups, kept apart from the other groups; the picker's
     * second position indexes importItemsId directly when that group is chosen.
     */
    private ArrayList<String> importItemsName = new ArrayList<>();
    /**
     * Page number of the latest request; reset to 1 by every sort, filter, reset and start-up, and
     * only increased by the scroll-to-bottom handler.
     */
    int pageIndex = 1;
    // Sort and filter values of the last first-page request, reused for later pages.
    String[] lastQuery = new String[]{"", "", "", "", "", "", "", "", "", "", ""};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_aleady_manager;
    }

    /**
     * Sets the mode from the intent, sends the first page request and then wires every listener
     * through getData; titletype must be set before the first request and the count request, since
     * both read it.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomerAleadyManagerActivity.this.finish();
            }
        });
        // 给标签赋值
        title = getIntent().getStringExtra("title");
        // Only this exact title string selects the contacted mode; a missing title or any other
        // text falls to the not-contacted mode with the time sort row hidden.
        if ("已联系客户".equals(title)) {
            // 展示的是已联系
            // 搜索
            titletype = 1;
            ll_sarch_time.setVisibility(View.VISIBLE);
        } else {
            // 展示的是未联系
            // 不展示搜索
            titletype = 2;
            ll_sarch_time.setVisibility(View.GONE);
        }
        // Must exist before getData, which hands this list to the adapter, and before any load
        // callback fills it.
        dataList = new ArrayList<>();
        // 1.获取token user_id
        token = getToken();
        userId = getUserId_2();
        // 2.实例化P
        presenter = new MineCustomerPresenter(this);
        // 获取初始值
        getKehuCount();
        // 3.调用
        pageIndex = 1;
        // The eight empty strings are the sort and filter slots, "1" or "0" is the contacted flag,
        // and the last three empty strings are product, other and star; lastQuery starts all empty
        // to match.
        if (titletype == 1) {
            presenter.getData(token, userId, "", "", "", "", "", "", "", "", "1", pageIndex, "", "", "");
        } else {
            presenter.getData(token, userId, "", "", "", "", "", "", "", "", "0", pageIndex, "", "", "");
        }
        // Runs after the presenter exists because its handlers call presenter.getData.
        getData();
    }

    /**
     * Despite the name it sends no request itself: it registers the paging, sort, filter,
     * selection and button handlers, builds the filter groups and sets up the adapter. Calling it
     * twice would add the filter groups to dictList a second time.
     */
    public void getData() {
        // 滑到底部加载下一页
        scroll_view.setScanScrollChangedListener(new SmartScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
                // The bottom bar is visible only in selection mode, so paging is paused while rows
                // are being picked; otherwise new rows would arrive in the middle of a selection.
                if (ll_choose_bottom.getVisibility() == View.VISIBLE) {
                    // 这代表是选择的状态    就不能执行刷新
                    return;
                }
                // Later pages repeat the contacted flag ("1" when titletype is 1, otherwise
                // "0") together with the active sort or filter arguments.
                pageIndex++;
                // lastQuery indices 0 to 7 fill the eight string slots before the flag, and
                // indices 8 to 10 fill product, other and star after the page number. For example,
                // after a time sort the replayed call carries "1" or "0" in the seventh slot.
                if (titletype == 1) {
                    presenter.getData(token, userId, lastQuery[0], lastQuery[1], lastQuery[2], lastQuery[3], lastQuery[4], lastQuery[5], lastQuery[6], lastQuery[7], "1", pageIndex, lastQuery[8], lastQuery[9], lastQuery[10]);
                } else {
                    presenter.getData(token, userId, lastQuery[0], lastQuery[1], lastQuery[2], lastQuery[3], lastQuery[4], lastQuery[5], lastQuery[6], lastQuery[7], "0", pageIndex, lastQuery[8], lastQuery[9], lastQuery[10]);
                }
            }

            @Override
            public void onScrolledToTop() {
            }
        });
        // 时间筛选
        tv_time_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The other two headers go back to plain text, no arrow tint and a true flag, so a
                // later tap on either of them starts again with "1".
                isClickGrade = true;
                tv_grade_text.setTextColor(getResources().getColor(R.color.main_text_color));
                iv_grade_xia.clearColorFilter();
                iv_grade_shang.clearColorFilter();
                isClickMoney = true;
                tv_money_text.setTextColor(getResources().getColor(R.color.main_text_color));
                iv_money_xia.clearColorFilter();
                iv_money_shang.clearColorFilter();
                // Any new sort replaces the list from the first page, so paging must restart.
                pageIndex = 1;
                // Two taps in a row alternate the value: starting from true, the first tap sends
                // "1" in the seventh slot and sets the flag false; the second sends "0" and sets
                // it true again.
                if (isClickTime) {
                    isClickTime = false;
                    tv_time_text.setTextColor(getResources().getColor(R.color.app_blue));
                    iv_time_xia.setColorFilter(getResources().getColor(R.color.app_blue));
                    // Index 6 is the time sort slot; every other slot is emptied, so a sort drops
                    // any filter chosen earlier.
                    lastQuery = new String[]{"", "", "", "", "", "", "1", "", "", "", ""};
                    iv_time_shang.clearColorFilter();
                    if (titletype == 1) {
                        presenter.getData(token, userId, "", "", "", "", "", "", "1", "", "1", pageIndex, "", "", "");
                    } else {
                        presenter.getData(token, userId, "", "", "", "", "", "", "1", "", "0", pageIndex, "", "", "");
                    }
                } else {
                    // Second tap: reverses the order and highlights the up arrow instead of the
                    // down arrow.
                    isClickTime = true;
                    tv_time_text.setTextColor(getResources().getColor(R.color.app_blue));
                    iv_time_xia.clearColorFilter();
                    iv_time_shang.setColorFilter(getResources().getColor(R.color.app_blue));
                    lastQuery = new String[]{"", "", "", "", "", "", "0", "", "", "", ""};
                    pageIndex = 1;
                    if (titletype == 1) {
                        presenter.getData(token, userId, "", "", "", "", "", "", "0", "", "1", pageIndex, "", "", "");
                    } else {
                        presenter.getData(token, userId, "", "", "", "", "", "", "0", "", "0", pageIndex, "", "", "");
                    }
                }
            }
        });
        // 等级筛选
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
                // Same toggle as the time header, but the value goes to the sixth string slot,
                // index 5 of lastQuery.
                if (isClickGrade) {
                    isClickGrade = false;
                    tv_grade_text.setTextColor(getResources().getColor(R.color.app_blue));
                    iv_grade_xia.setColorFilter(getResources().getColor(R.color.app_blue));
                    // Index 5 is the grade sort slot; all other slots are cleared.
                    lastQuery = new String[]{"", "", "", "", "", "1", "", "", "", "", ""};
                    iv_grade_shang.clearColorFilter();
                    if (titletype == 1) {
                        presenter.getData(token, userId, "", "", "", "", "", "1", "", "", "1", pageIndex, "", "", "");
                    } else {
                        presenter.getData(token, userId, "", "", "", "", "", "1", "", "", "0", pageIndex, "", "", "");
                    }
                } else {
                    isClickGrade = true;
                    tv_grade_text.setTextColor(getResources().getColor(R.color.app_blue));
                    iv_grade_xia.clearColorFilter();
                    iv_grade_shang.setColorFilter(getResources().getColor(R.color.app_blue));
                    // Reverse grade order, mirrored in lastQuery so later pages keep "0".
                    lastQuery = new String[]{"", "", "", "", "", "0", "", "", "", "", ""};
                    pageIndex = 1;
                    if (titletype == 1) {
                        presenter.getData(token, userId, "", "", "", "", "", "0", "", "", "1", pageIndex, "", "", "");
                    } else {
                        presenter.getData(token, userId, "", "", "", "", "", "0", "", "", "0", pageIndex, "", "", "");
                    }
                }
            }
        });
        // 存款筛选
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
                // Same toggle again, using the fifth string slot, index 4 of lastQuery, for the
                // deposit sort.
                if (isClickMoney) {
                    isClickMoney = false;
                    tv_money_text.setTextColor(getResources().getColor(R.color.app_blue));
                    iv_money_xia.setColorFilter(getResources().getColor(R.color.app_blue));
                    lastQuery = new String[]{"", "", "", "", "1", "", "", "", "", "", ""};
                    iv_money_shang.clearColorFilter();
                    if (titletype == 1) {
                        presenter.getData(token, userId, "", "", "", "", "1", "", "", "", "1", pageIndex, "", "", "");
                    } else {
                        presenter.getData(token, userId, "", "", "", "", "1", "", "", "", "0", pageIndex, "", "", "");
                    }
                } else {
                    isClickMoney = true;
                    tv_money_text.setTextColor(getResources().getColor(R.color.app_blue));
                    iv_money_xia.clearColorFilter();
                    iv_money_shang.setColorFilter(getResources().getColor(R.color.app_blue));
                    // pageIndex was already set to 1 above, so this branch also asks for the first
                    // page.
                    lastQuery = new String[]{"", "", "", "", "0", "", "", "", "", "", ""};
                    if (titletype == 1) {
                        presenter.getData(token, userId, "", "", "", "", "0", "", "", "", "1", pageIndex, "", "", "");
                    } else {
                        presenter.getData(token, userId, "", "", "", "", "0", "", "", "", "0", pageIndex, "", "", "");
                    }
                }
            }
        });

        // Each filter group is a type name plus one child per label from the arrays above; the
        // popup returns the chosen labels as plain strings.
        FiltrateBean bean1 = new FiltrateBean();
        bean1.setTypeName("存款贵宾");
        List<FiltrateBean.Children> c1 = new ArrayList<>();
        for (String s : brand) {
            FiltrateBean.Children childrenBean = new FiltrateBean.Children();
            childrenBean.setValue(s);
            c1.add(childrenBean);
        }
        bean1.setChildren(c1);

        // 单纯的贷款贵宾
        FiltrateBean bean111 = new FiltrateBean();
        bean111.setTypeName("贷款贵宾");
        List<FiltrateBean.Children> c111 = new ArrayList<>();
        for (String s : brandDai) {
            FiltrateBean.Children childrenBean = new FiltrateBean.Children();
            childrenBean.setValue(s);
            c111.add(childrenBean);
        }
        bean111.setChildren(c111);

        // 产品
        FiltrateBean bean2 = new FiltrateBean();
        bean2.setTypeName("产品");
        List<FiltrateBean.Children> c2 = new ArrayList<>();
        for (String s : type) {
            FiltrateBean.Children childrenBean = new FiltrateBean.Children();
            childrenBean.setValue(s);
            c2.add(childrenBean);
        }
        bean2.setChildren(c2);
        // 年龄
        FiltrateBean bean22 = new FiltrateBean();
        bean22.setTypeName("年龄");
        List<FiltrateBean.Children> c22 = new ArrayList<>();
        for (String s : typeAge) {
            FiltrateBean.Children childrenBean = new FiltrateBean.Children();
            childrenBean.setValue(s);
            c22.add(childrenBean);
        }
        bean22.setChildren(c22);
        // 性别
        FiltrateBean bean23 = new FiltrateBean();
        bean23.setTypeName("性别");
        List<FiltrateBean.Children> c23 = new ArrayList<>();
        for (String s : typeSex) {
            FiltrateBean.Children childrenBean = new FiltrateBean.Children();
            childrenBean.setValue(s);
            c23.add(childrenBean);
        }
        bean23.setChildren(c23);
        // 其他
        FiltrateBean bean3 = new FiltrateBean();
        bean3.setTypeName("其他");
        List<FiltrateBean.Children> c3 = new ArrayList<>();
        for (String s : typeOther) {
            FiltrateBean.Children childrenBean = new FiltrateBean.Children();
            childrenBean.setValue(s);
            c3.add(childrenBean);
        }
        bean3.setChildren(c3);

        // This order is the order the groups appear in the popup.
        dictList.add(bean1);
        dictList.add(bean111);
        dictList.add(bean2);
        dictList.add(bean22);
        dictList.add(bean23);
        dictList.add(bean3);

        // The adapter shares dataList, so every later change to dataList needs
        // notifyDataSetChanged to show.
        mAdapter = new MineCustomerAdapter(context, dataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRecyCustomer.setLayoutManager(linearLayoutManager);
        mRecyCustomer.setAdapter(mAdapter);
        mRecyCustomer.setNestedScrollingEnabled(false);
        // 分割线
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.custom_divider);
        decoration.setDrawable(drawable);
        mRecyCustomer.addItemDecoration(decoration);
        // position indexes dataList directly, so it assumes adapter positions match list
        // positions.
        mAdapter.setOnItemClickListener(new MineCustomerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 点击了item 拿到客户id   跳转到详情
                String kh_id = dataList.get(position).kh_id;
                // The detail screen receives only the customer id under the key "kh_id".
                Intent intent = new Intent(CustomerAleadyManagerActivity.this.context, MineCustomerDetailActivity.class);
                intent.putExtra("kh_id", kh_id);
                startActivity(intent);
            }
        });

        // Each check toggle recounts the checked rows; btnOperateList also refreshes ke_ids, and
        // the button shows the count only when it is above zero, e.g. "呼叫安排(3)" for three rows.
        mAdapter.setOnCheckChangeListener(new MineCustomerAdapter.OnCheckChangeListener() {
            @Override
            public void onmOnCheckChangeClick(boolean isCheck, int position) {
                int i = CustomerAleadyManagerActivity.this.btnOperateList();
                if (i == 0) {
                    btnHuJiao.setText("呼叫安排");
                } else {
                    btnHuJiao.setText("呼叫安排" + "(" + i + ")");
                }
            }
        });
        // 默认长按集合点击事件
        popupMenuItemList.add(getString(R.string.hujiaoanpai));
        popupMenuItemList.add(getString(R.string.piliangchoose));
        // Long-pressing a row offers two actions; showPopupList returning true lets the menu show
        // for every row.
        new PopupList(CustomerAleadyManagerActivity.this).bind(mRecyCustomer, popupMenuItemList, new PopupList.PopupListListener() {
            @Override
            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                return true;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {
                // Position 1 is batch selection, which turns selection mode on only if it is off,
                // since btnEditList toggles rather than sets; position 0 opens the call
                // arrangement screen by route.
                if (position == 1) {
                    // 批量选择
                    if (!mAdapter.flage) {
                        btnEditList();
                    }
                    ll_choose_bottom.setVisibility(View.VISIBLE);
                    tv_choose.setText("取消");
                    // 底部呼叫安排 有多少选择多少
                    int i = btnOperateList();
                    if (i == 0) {
                        btnHuJiao.setText("呼叫安排");
                    } else {
                        btnHuJiao.setText("呼叫安排" + "(" + i + ")");
                    }
                } else {
                    // 呼叫安排
                    ARouter.getInstance().build("/app/CallArrangeActivity").navigation();
                }
            }
        });

        tv_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no rows there is nothing to select, so selection mode is never entered on
                // an empty list.
                if (dataList.size() == 0) {
                    ToastUtils.showRoundRectToast("暂无数据");
                    return;
                }
                // The adapter's footer view is removed before the mode switch.
                mAdapter.removeFooterView();
                // The button text doubles as the mode state: "选择" means selection mode is off,
                // "取消" means it is on.
                if (tv_choose.getText().toString().equals("选择")) {
                    btnEditList();
                    ll_choose_bottom.setVisibility(View.VISIBLE);
                    // 底部呼叫安排 有多少选择多少
                    int i = btnOperateList();
                    if (i == 0) {
                        btnHuJiao.setText("呼叫安排");
                    } else {
                        btnHuJiao.setText("呼叫安排" + "(" + i + ")");
                    }
                    tv_choose.setText("取消");
                } else {
                    // Leaving selection mode flips flage back off and hides the bar; ke_ids keeps
                    // its last contents until btnOperateList runs in selection mode again.
                    btnEditList();
                    ll_choose_bottom.setVisibility(View.GONE);
                    tv_choose.setText("选择");
                }
            }
        });

        // 点击呼叫安排
        btnHuJiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // btnOperateList also refreshes ke_ids, which chooseTime later sends, so the count
                // check must come first.
                if (btnOperateList() == 0) {
                    ToastUtils.showRoundRectToast("请选择您要安排的数量");
                    return;
                }
                chooseTime();
            }
        });

        // 点击了筛选
        mShaiXuan.setOnClickListener(new View.OnClickListener() {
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

                // A new popup is built from dictList on every tap, and reset() clears any earlier
                // choice, so each filter starts from nothing.
                screenPopWindow = new ScreenPopWindow(CustomerAleadyManagerActivity.this, dictList);
                screenPopWindow.reset().build();
                screenPopWindow.showAsDropDown(rlTite);
                screenPopWindow.setChecked(getString(R.color.app_blue));
                screenPopWindow.setBoxWidth(200);
                screenPopWindow.setSingle(true);
                screenPopWindow.setOnConfirmClickListener(new ScreenPopWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(List<String> list) {
                        // The chosen labels are joined with trailing spaces, and each field below
                        // is set by a substring test on that text.
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < list.size(); i++) {
                            stringBuilder.append(list.get(i)).append(" ");
                        }
                        ShuaiChooseBean shuaiChooseBean = new ShuaiChooseBean();
                        // The rank checks run in order and each match overwrites rank, so if
                        // several stars are chosen the last check wins, e.g. "五星 三星 " gives "3".
                        if (stringBuilder.toString().contains("五星")) {
                            shuaiChooseBean.rank = "5";
                        }
                        if (stringBuilder.toString().contains("四星")) {
                            shuaiChooseBean.rank = "4";
                        }
                        if (stringBuilder.toString().contains("三星")) {
                            shuaiChooseBean.rank = "3";
                        }
                        if (stringBuilder.toString().contains("二星")) {
                            shuaiChooseBean.rank = "2";
                        }
                        if (stringBuilder.toString().contains("一星")) {
                            shuaiChooseBean.rank = "1";
                        }
                        if (stringBuilder.toString().contains("活期存款")) {
                            shuaiChooseBean.product = "活期存款";
                        }
                        if (stringBuilder.toString().contains("定期存款")) {
                            shuaiChooseBean.product = "定期存款";
                        }
                        if (stringBuilder.toString().contains("经营贷")) {
                            shuaiChooseBean.product = "经营贷";
                        }
                        if (stringBuilder.toString().contains("按揭贷")) {
                            shuaiChooseBean.product = "按揭贷";
                        }
                        if (stringBuilder.toString().contains("消费贷")) {
                            shuaiChooseBean.product = "消费贷";
                        }
                        if (stringBuilder.toString().contains("手机银行")) {
                            shuaiChooseBean.product = "手机银行";
                        }
                        if (stringBuilder.toString().contains("网银")) {
                            shuaiChooseBean.product = "网银";
                        }
                        // Each age label sets both bounds; "48以上" uses 200 as the upper bound.
                        if (stringBuilder.toString().contains("18~24")) {
                            shuaiChooseBean.age_start = "18";
                            shuaiChooseBean.age_end = "24";
                        }
                        if (stringBuilder.toString().contains("25~35")) {
                            shuaiChooseBean.age_start = "25";
                            shuaiChooseBean.age_end = "35";
                        }
                        if (stringBuilder.toString().contains("36~48")) {
                            shuaiChooseBean.age_start = "36";
                            shuaiChooseBean.age_end = "48";
                        }
                        if (stringBuilder.toString().contains("48以上")) {
                            shuaiChooseBean.age_start = "48";
                            shuaiChooseBean.age_end = "200";
                        }

                        // Sex uses the same overwrite rule: if both labels are present, "女" wins
                        // because it is checked later.
                        if (stringBuilder.toString().contains("男")) {
                            shuaiChooseBean.sex = "男";
                        }

                        if (stringBuilder.toString().contains("女")) {
                            shuaiChooseBean.sex = "女";
                        }

                        // The other-group labels map to fixed request codes; when several match,
                        // the last check in this order wins.
                        if (stringBuilder.toString().contains("本月客户生日")) {
                            shuaiChooseBean.other = "this_birthday";
                        }
                        if (stringBuilder.toString().contains("本月贷款到期")) {
                            shuaiChooseBean.other = "this_daikuan";
                        }
                        if (stringBuilder.toString().contains("本月存款到期")) {
                            shuaiChooseBean.other = "this_cunkuan";
                        }
                        if (stringBuilder.toString().contains("次月客户生日")) {
                            shuaiChooseBean.other = "next_birthday";
                        }
                        if (stringBuilder.toString().contains("次月贷款到期")) {
                            shuaiChooseBean.other = "next_daikuan";
                        }
                        if (stringBuilder.toString().contains("次月存款到期")) {
                            shuaiChooseBean.other = "next_cunkuan";
                        }

                        // Unlike the checks above, this is an else-if chain, so the first match
                        // wins: "级别A" beats "级别B".
                        if (stringBuilder.toString().contains("级别A")) {
                            shuaiChooseBean.star = "1";
                        } else if (stringBuilder.toString().contains("级别B")) {
                            shuaiChooseBean.star = "2";
                        } else if (stringBuilder.toString().contains("级别C")) {
                            shuaiChooseBean.star = "3";
                        }

                        // 调用请求筛选
                        pageIndex = 1;
                        // An empty selection is treated as a reset. The reset request sends empty
                        // strings in every filter slot and keeps the contacted flag.
                        if (!TextUtils.isEmpty(stringBuilder.toString().trim())) {
                            // Slots 1 to 3 take age start, age end and sex, slot 7 takes rank, and
                            // 8 to 10 take product, other and star; the sort slots 0 and 4 to 6
                            // stay empty.
                            lastQuery = new String[]{"", shuaiChooseBean.age_start, shuaiChooseBean.age_end, shuaiChooseBean.sex, "", "", "", shuaiChooseBean.rank, shuaiChooseBean.product, shuaiChooseBean.other, shuaiChooseBean.star};
                            presenter.getData(token, userId, "", shuaiChooseBean.age_start, shuaiChooseBean.age_end, shuaiChooseBean.sex, "", "", "", shuaiChooseBean.rank, titletype == 1 ? "1" : "0", pageIndex, shuaiChooseBean.product, shuaiChooseBean.other, shuaiChooseBean.star);
                            // 清空数据
                            shuaiChooseBean.other = "";
                            shuaiChooseBean.product = "";
                            shuaiChooseBean.age_start = "";
                            shuaiChooseBean.age_end = "";
                            shuaiChooseBean.sex = "";
                            shuaiChooseBean.other = "";
                            shuaiChooseBean.star = "";
                        } else {
                            // 那就是重置
                            lastQuery = new String[]{"", "", "", "", "", "", "", "", "", "", ""};
                            // Resets both the stored query and the request to all-empty slots, so
                            // later pages are unfiltered too.
                            presenter.getData(token, userId, "", "", "", "", "", "", "", "", titletype == 1 ? "1" : "0", pageIndex, "", "", "");
                        }
                    }
                });
                // Closing the popup, with or without a confirm, returns the filter label and arrow
                // to their plain colours.
                screenPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mShaiXuan.setTextColor(getResources().getColor(R.color.main_text_color));
                        iv_shai_xia.clearColorFilter();
                    }
                });
            }
        });

        // 设置客户类型
        btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // btnOperateList refreshes ke_ids from the rows now shown, so customers a sort or
                // filter took away are not sent.
                if (btnOperateList() == 0) {
                    ToastUtils.showRoundRectToast("请选择客户");
                    return;
                }
                // ke_ids was just refreshed by btnOperateList; Tools.listToString turns it into
                // the single kehu_ids text the group request uses.
                String ke_idss = Tools.listToString(ke_ids);
                cloudProgressDialog.show();
                setSign(ke_idss);
            }
        });

        // Search runs in its own screen; this list is not changed by it.
        rlSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 这里进入搜索
                ActivityJumpTool.change_activity(CustomerAleadyManagerActivity.this.context, SearchCustomerActivity.class);
            }
        });
    }

    /**
     * 选择时间
     */
    private void chooseTime() {
        //时间选择器
        pvTime = new TimePickerUtils(pvTime, context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A null date sends nothing and leaves the progress dialog hidden.
                if (date != null) {
                    // The date is sent as year, month and day joined by hyphens, with two-digit
                    // month and day.
                    SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
                    String time_date = fmt.format(date);
                    // 加入这一组客户到安排列表，调用此方法
                    cloudProgressDialog.show();
                    // Uses ke_ids as refreshed when the call-arrangement button was tapped.
                    String ke_idss = Tools.listToString(ke_ids);
                    addData(time_date, ke_idss);
                }
            }
        }).initDate();
        // pvTime is passed to TimePickerUtils and replaced by its result on each call, so only the
        // newest picker is kept in the field.
        pvTime.show();
    }

    /**
     * Posts the chosen customers and date to add_customer_arrange; on code 200 it shows the server
     * message and closes the screen, otherwise it only shows the message.
     */
    private void addData(String time_date, String ke_idss) {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        // Empty ids or date are left out of the request rather than sent as empty values.
        if (!TextUtils.isEmpty(ke_idss)) {
            maps.put("kehu_ids", ke_idss);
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
                // The dialog is dismissed before parsing so it closes even if the body cannot be
                // read.
                cloudProgressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // code and msg are read from the JSON body; a missing key or bad JSON falls to
                    // the catch and shows the exception message.
                    if (code == 200) {
                        ToastUtils.showRoundRectToast(msg);
                        CustomerAleadyManagerActivity.this.finish();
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
     * 获取数量
     */
    public void getKehuCount() {
        // Reads the customer counts and puts the one for the current mode into the title, e.g.
        // "已联系客户 (12)" when call_count is 12.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("token", getToken());
        RequestUtils.kehu_customer_count(map, new Observer<KehuCustomerCountBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(KehuCustomerCountBean kehuCustomerCountBean) {
                if (kehuCustomerCountBean.code == 200) {
                    // titletype picks call_count for the contacted mode and nocall_count for the
                    // other one.
                    if (titletype == 1) {
                        tvTitle.setText(title + " (" + kehuCustomerCountBean.data.call_count + ")");
                    } else {
                        tvTitle.setText(title + " (" + kehuCustomerCountBean.data.nocall_count + ")");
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

    /**
     * Loads the customer groups, fills both picker columns and shows a two-column picker; the
     * chosen sub-group's id is then sent with the selected customers through setKehuType.
     */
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
                cloudProgressDialog.dismiss();
                // These lists are fields reused on every call, so they are emptied first;
                // otherwise a second tap would show each group twice.
                options1Items.clear();
                options2Items.clear();
                options2ItemsIds.clear();
                importItemsId.clear();
                importItemsName.clear();
                options2ItemsChilds.clear();
                if (huoDongKeHuGroupBean.code == 200) {
                    // This local dataList shadows the field of customer rows; here it holds the
                    // groups from the response.
                    List<HuoDongKeHuGroupBean.HuoDongKeHuGroupInfo> dataList = huoDongKeHuGroupBean.data;
                    if (dataList != null) {
                        for (int i = 0; i < dataList.size(); i++) {
                            String name = dataList.get(i).name;
                            // Every group becomes a first-column entry whose id is its index i in
                            // the response.
                            options1Items.add(new ProvinceBean(i, name, "", ""));
                            // 再取里面的list
                            if (name.equals("重点客户")) {
                                // 这里是list list里面的具体属性. 直接加到options2Items
                                List<HuoDongKeHuGroupBean.HuoDongKeHuGroupListInfo> group_list = dataList.get(i).group_list;
                                // "重点客户" sub-groups go to importItemsName and importItemsId
                                // instead of the shared flat lists.
                                if (group_list != null) {
                                    for (int j = 0; j < group_list.size(); j++) {
                                        ArrayList<String> importItemsChilds = new ArrayList<String>();
                                        ArrayList<String> importItemsChildsID = new ArrayList<String>();
                                        String group_name = group_list.get(j).group_name;
                                        String group_id = group_list.get(j).group_id;
                                        importItemsChilds.add(group_name);
                                        importItemsChildsID.add(group_id);
                                        importItemsId.addAll(importItemsChildsID);
                                        importItemsName.addAll(importItemsChilds);
                                    }
                                }
                                // The importItemsName list itself is added, not a copy, so its
                                // column is the whole list of "重点客户" names.
                                options2Items.add(importItemsName);
                            } else {
                                // 这里是list list里面的具体属性. 直接加到options2Items
                                List<HuoDongKeHuGroupBean.HuoDongKeHuGroupListInfo> group_list = dataList.get(i).group_list;
                                if (group_list != null) {
                                    for (int j = 0; j < group_list.size(); j++) {
                                        ArrayList<String> importItemsChilds = new ArrayList<String>();
                                        ArrayList<String> importItemsChildsID = new ArrayList<String>();
                                        String group_name = group_list.get(j).group_name;
                                        String group_id = group_list.get(j).group_id;
                                        importItemsChilds.add(group_name);
                                        importItemsChildsID.add(group_id);
                                        options2ItemsChilds.addAll(importItemsChilds);
                                        options2ItemsIds.addAll(importItemsChildsID);
                                    }
                                }
                                // Every group other than "重点客户" appends to options2ItemsChilds
                                // and adds a copy of only its own part, so each shows its own
                                // column. Ids stay appended in the same order in options2ItemsIds.
                                int groupSize = group_list == null ? 0 : group_list.size();
                                // For example, groups of 2 and 3 entries fill options2ItemsChilds
                                // to 5 names; the second group's column is the copy of positions 2
                                // to 4, and a null group_list adds an empty column.
                                options2Items.add(new ArrayList<String>(options2ItemsChilds.subList(options2ItemsChilds.size() - groupSize, options2ItemsChilds.size())));
                            }
                        }
                    }
                    // 条件选
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(CustomerAleadyManagerActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // The first-column name decides which id list the second position
                            // refers to.
                            if (options1Items.get(options1).getName().equals("重点客户")) {
                                // 此时的options2= importItemsId中的id
                                if (options2 < 0 || options2 >= importItemsId.size()) {
                                    return;
                                }
                                // For "重点客户" the second position is an index into importItemsId,
                                // which lines up with that group's column.
                                String groupId = importItemsId.get(options2);
                                cloudProgressDialog.show();
                                setKehuType(ke_idss, "activities", groupId);
                            } else {
                                // 此时的options2= options2ItemsId中的id
                                if (options2 < 0 || options2 >= options2Items.get(options1).size()) {
                                    return;
                                }
                                // For other groups the ids sit in one flat list, so the position
                                // in options2ItemsIds comes from Tools.groupIdIndex, given both
                                // column lists and both picker positions.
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
                            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                            .setCyclic(false, false, false)//循环滚动
                            .setSelectOptions(1, 1, 1)  //设置默认选中项
                            .setOutSideCancelable(false)//点击外部dismiss default true
                            .isDialog(false) //是否显示为对话框样式
                            .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                                @Override
                                public void onOptionsSelectChanged(int options1, int options2, int options3) {
                                }
                            })
                            .build();
                    // The columns are passed only after both lists are fully built, since the
                    // picker reads them as they stand.
                    pvOptions.setPicker(options1Items, options2Items);
                    pvOptions.show();
                } else {
                    // On a non-200 code no picker is shown; the dialog has already been dismissed
                    // above.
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

    /**
     * Posts the customer ids, the role type and the group id to set_kehu_role; empty ids or group
     * id are left out, and a 200 reply closes the screen before the message toast.
     */
    private void setKehuType(String ke_idss, String type, String group_id) {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        if (!TextUtils.isEmpty(ke_idss)) {
            maps.put("kehu_ids", ke_idss);
        }
        // The only caller passes "activities".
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
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // finish() comes before the toast, but the toast still shows as it does not
                    // depend on this screen.
                    if (code == 200) {
                        CustomerAleadyManagerActivity.this.finish();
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
     * Flips the adapter's selection flag and redraws every row; it toggles rather than sets, so
     * callers check the current state before calling it.
     */
    public void btnEditList() {
        mAdapter.flage = !mAdapter.flage;
        boolean flage = mAdapter.flage;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Checks every row, but only in selection mode; ke_ids is not updated until btnOperateList
     * runs.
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
     * Unchecks every row in selection mode; like the method above, it leaves ke_ids for
     * btnOperateList to refresh.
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
     * Inverts each row's check in selection mode, e.g. rows checked as yes, no, yes become no,
     * yes, no.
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
     * Counts the checked rows and, in selection mode only, replaces ke_ids with their ids; outside
     * selection mode it returns 0 and leaves ke_ids as it was.
     */
    public int btnOperateList() {
        List<String> list = new ArrayList<>();
        // The new ids are collected into a separate list first, so ke_ids is replaced in one step.
        if (mAdapter.flage) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isCheck) {
                    list.add(dataList.get(i).kh_id);
                }
            }
            ke_ids.clear();
            ke_ids.addAll(list);
        }
        // Returns the number of checked rows among those now loaded, not the size of ke_ids from
        // earlier.
        return list.size();
    }

    @Override
    public void onStartLoading() {
        // Each of the three load callbacks below dismisses this dialog again.
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(MyKehulListBean listBean) {
        // Any reply closes the dialog before its code is checked.
        cloudProgressDialog.dismiss();
        if (listBean.code == 200) {
            List<MyKehulListBean.MyKehulListInfo> data = listBean.data;
            // A null data list keeps the old rows; they are still re-checked and redrawn below.
            if (data != null) {
                // 先把源数据清空
                dataList.clear();
                // 然后添加
                dataList.addAll(data);
            }

            // 这里需要一次性做处理
            for (int i = 0; i < dataList.size(); i++) {
                // Rows are checked again by id from ke_ids, so a checked customer stays checked
                // after a reload that still contains it.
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
        // Appended rows are not matched against ke_ids, so they keep whatever isCheck value they
        // arrive with.
        cloudProgressDialog.dismiss();
        if (listBean.code == 200) {
            List<MyKehulListBean.MyKehulListInfo> data = listBean.data;
            // An empty or null page adds nothing, so the list simply stops growing when the pages
            // run out.
            if (data != null && data.size() > 0) {
                dataList.addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadFailed(String msg) {
        // Only the dialog and a toast are handled; rows already shown stay as they are.
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(msg);
    }
}
