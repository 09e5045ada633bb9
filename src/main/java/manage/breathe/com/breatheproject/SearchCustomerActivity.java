/*
 * Lets the user search their customers by text, open a customer's detail, and act on checked
 * customers from the results. Typing queues a delayed message on mHandler, which reads the search
 * box and asks MineCustomerPresenter for matches; onLoadSuccess refills dataList, the list that
 * CallManagerSearchAdapter shows. Tapping the 选择 label switches the adapter's flage selection
 * mode, and btnOperateList gathers checked kh_id values into ke_ids. The call button picks a date
 * and posts an arrangement through addData. The group button loads the group tree in setSign,
 * shows a two-column picker, then posts the chosen group through setKehuType. A successful post
 * closes the screen.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import manage.breathe.com.adapter.CallManagerSearchAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.HuoDongKeHuGroupBean;
import manage.breathe.com.bean.MyKehulListBean;
import manage.breathe.com.bean.ProvinceBean;
import manage.breathe.com.contract.MineCustomerContract;
import manage.breathe.com.presenter.MineCustomerPresenter;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.TimePickerUtils;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.utils.Tools;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Implements the contract view so that MineCustomerPresenter can report results back through
 * onLoadSuccess, onLoadMoreSuccess, onLoadFailed and onStartLoading.
 */
public class SearchCustomerActivity extends BaseActivity implements MineCustomerContract.View{
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyItems)
    RecyclerView recysearchs;
    /**
     * Its public flage field is the selection-mode switch that btnEditList flips and that
     * btnOperateList and the bulk-check methods test.
     */
    CallManagerSearchAdapter searchAdapter;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.tv_choose)
    TextView tv_choose;//选择
    @BindView(R.id.ll_choose_bottom)
    LinearLayout ll_choose_bottom;//底部操作栏
    @BindView(R.id.btnChoose)
    Button btnChoose;//设置客户分组
    @BindView(R.id.btnHuJiao)
    Button btnHuJiao;//呼叫安排

    /**
     * The adapter is built on this same list object, so results are cleared and re-added in place
     * rather than replaced, keeping both sides in step.
     */
    List<MyKehulListBean.MyKehulListInfo> dataList;
    MineCustomerPresenter presenter;
    String token;
    String userId;
    /**
     * Checked customer ids. Only btnOperateList refills this, and only while selection mode is on;
     * the group and call buttons refresh it before use.
     */
    List<String> ke_ids=new ArrayList<>();
    /**
     * Rebuilt on each chooseTime call, with the previous picker handed to TimePickerUtils.
     */
    private TimePickerView pvTime;
    /**
     * Reassigned to a fresh map at the start of every request, so parameters from one call never
     * carry into the next.
     */
    Map<String, String> maps;
    /**
     * The message code that mHandler receives when a delayed search is due.
     */
    private static final int DO_SEARCH = 1;


    @Override
    protected int getLayoutId() {
        return  R.layout.activity_search_customer;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("搜索客户");
        dataList=new ArrayList<>();
        token = getToken();
        userId = getUserId_2();
        presenter = new MineCustomerPresenter(SearchCustomerActivity.this);
        initView();
    }
    private void initView(){
        searchAdapter=new CallManagerSearchAdapter(context,dataList);
        LinearLayoutManager llm=new LinearLayoutManager(context);
        recysearchs.setLayoutManager(llm);
        recysearchs.setAdapter(searchAdapter);
        DividerItemDecoration decoration=new DividerItemDecoration(context,DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context,R.drawable.custom_divider));
        recysearchs.addItemDecoration(decoration);
        searchAdapter.setOnItemClickListener(new CallManagerSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes dataList directly, because the adapter shows that same
                // list.
                String kh_id = dataList.get(position).kh_id;
                Intent intent=new Intent(context,MineCustomerDetailActivity.class);
                intent.putExtra("kh_id",kh_id);
                startActivity(intent);
            }
        });
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change posts a search one second later; the search text is read when
                // the message runs, not at this point.
                mHandler.sendEmptyMessageDelayed(DO_SEARCH,1000);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows there is nothing to select, so the mode does not change.
                if(dataList.size()==0){
                    ToastUtils.showRoundRectToast("暂无数据");
                    return;
                }
                searchAdapter.removeFooterView();
                // The label text itself stores the mode: 选择 means selection is off and a tap turns
                // it on; 取消 means it is on and a tap turns it off.
                if(tv_choose.getText().toString().equals("选择")){//点选择时
                    btnEditList();
                    ll_choose_bottom.setVisibility(View.VISIBLE);
                    // isCheck lives on the row objects, so rows checked before an earlier cancel
                    // are still counted, and the call button shows that count at once.
                    int size = btnOperateList();
                    if(size>0){
                        btnHuJiao.setText("呼叫安排("+size+")");
                    }else{
                        btnHuJiao.setText("呼叫安排");
                    }
                    tv_choose.setText("取消");
                }else{
                    // Leaving the mode leaves ke_ids as it was, but btnOperateList returns 0 while
                    // flage is off, so neither action button can send it.
                    btnEditList();
                    ll_choose_bottom.setVisibility(View.GONE);
                    tv_choose.setText("选择");
                }
            }
        });
        btnHuJiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshes ke_ids from the current checks so the date picker callback sends
                // exactly these customers.
                int size = btnOperateList();
                if(size==0){
                    ToastUtils.showRoundRectToast("请选择您要安排的数量");
                    return;
                }
                //选择时间
                chooseTime();
            }
        });
        btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btnOperateList refreshes ke_ids from the rows now shown, so customers an earlier
                // search showed are not sent.
                if(btnOperateList()==0){
                    ToastUtils.showRoundRectToast("请选择客户");
                    return;
                }
                String s = Tools.listToString(ke_ids);
                cloudProgressDialog.show();
                // setSign fetches the groups and opens the picker; the chosen group is posted
                // later, from the picker callback.
                setSign(s);
            }
        });
        searchAdapter.setOnCheckChangeListener(new CallManagerSearchAdapter.OnCheckChangeListener() {
            @Override
            public void onmOnCheckChangeClick(boolean isCheck, CheckBox checkBox, int position) {
                // Keeps the count on the call button in line with every check or uncheck.
                int size = btnOperateList();
                if(size>0){
                    btnHuJiao.setText("呼叫安排("+size+")");
                }else{
                    btnHuJiao.setText("呼叫安排");
                }
            }
        });
    }
    //编辑点击事件
    public void btnEditList() {
        boolean flage = searchAdapter.flage;
            flage = !flage;
            searchAdapter.flage=flage;
        flage = searchAdapter.flage;
        searchAdapter.notifyDataSetChanged();
    }
    //全选
    public void btnSelectAllList() {
        // Acts only while selection mode is on; otherwise the checks stay as they are.
        boolean flage = searchAdapter.flage;
        if (flage) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).isCheck = true;
            }
            searchAdapter.notifyDataSetChanged();
        }

    }
    /**
     * 全不选
     */
    public void btnNoList() {
        boolean flage = searchAdapter.flage;
        if (flage) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).isCheck = false;
            }
            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 反选
     */
    public void btnfanxuanList() {
        // Inverts each row's check, so rows checked, unchecked, checked become unchecked, checked,
        // unchecked; this acts only in selection mode.
        boolean flage = searchAdapter.flage;
        if (flage) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isCheck) {
                    dataList.get((i)).isCheck = false;
                } else {
                    dataList.get((i)).isCheck = true;
                }
            }
            searchAdapter.notifyDataSetChanged();
        }
    }
    /**
     * 收集选中的客户id，返回选中数量
     */
    public int btnOperateList() {
        List<String> lists = new ArrayList<>();
        boolean flage = searchAdapter.flage;
        if (flage) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isCheck) {
                    lists.add(dataList.get(i).kh_id);
                }
            }

                ke_ids.clear();
                ke_ids.addAll(lists);

        }
        return lists.size();
    }
    /**
     * Shows a date picker. Picking a date formats it as yyyy-MM-dd and posts an arrangement for
     * ke_ids on that day; a null date sends nothing.
     */
    private void chooseTime() {
        pvTime = new TimePickerUtils(pvTime, context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String this_date = sdf.format(date);
                    // ke_ids is read when the date is picked, so it holds whatever the call
                    // button's last btnOperateList call stored.
                    String kehu_ids = Tools.listToString(ke_ids);
                    cloudProgressDialog.show();
                    addData(this_date,kehu_ids);
                }
            }
        }).initDate();
        pvTime.show();
    }
    /**
     * Empty ids or date are left out of the request rather than sent blank. Code 200 shows the
     * server message and closes the screen; any other code only shows the message.
     */
    private void addData(String this_date, String kehu_ids) {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        if (!TextUtils.isEmpty(kehu_ids)) {
            maps.put("kehu_ids", kehu_ids);//客户id
        }
        if(!TextUtils.isEmpty(this_date)){
            maps.put("this_date",this_date);//安排日期
        }
        RequestUtils.add_customer_arrange(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                cloudProgressDialog.dismiss();
                try {
                    // A body that is not JSON, or lacks code or msg, lands in the catch and shows
                    // the exception message.
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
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
                // The progress dialog is dismissed on both the success and the error path, so a
                // failed request does not leave it showing.
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * First picker column: one entry per group category, indexed in server order.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * The ke_ids parameter here is the joined id string; it hides the field of the same name and
     * is captured by the picker callback for setKehuType.
     */
    private void setSign(String ke_ids) {
        maps = new HashMap<>();
        maps.put("user_id", userId);//用户ID
        maps.put("token", token);//请求令牌
        RequestUtils.get_kehu_group(maps, new Observer<HuoDongKeHuGroupBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HuoDongKeHuGroupBean huoDongKeHuGroupBean) {
                cloudProgressDialog.dismiss();
                // Every list is cleared first, so opening the picker again does not pile up
                // entries from an earlier load.
                options1Items.clear();
                options2Items.clear();
                options2ItemsIds.clear();//子id
                importItemsId.clear();
                importItemsName.clear();
                options2ItemsChilds.clear();
                int code = huoDongKeHuGroupBean.code;
                if (code == 200) {
                    List<HuoDongKeHuGroupBean.HuoDongKeHuGroupInfo> data = huoDongKeHuGroupBean.data;
                    if (data != null) {
                        for (int i = 0; i < data.size(); i++) {
                            String name = data.get(i).name;
                            options1Items.add(new ProvinceBean(i, name, "", ""));
                            // Groups under "重点客户" go to importItemsName and importItemsId. Every
                            // other category appends to the shared options2ItemsChilds and
                            // options2ItemsIds and adds a copy of its own part of them, so each
                            // category shows only its own groups.
                            if(name.equals("重点客户")){
                                List<HuoDongKeHuGroupBean.HuoDongKeHuGroupListInfo> group_list = data.get(i).group_list;
                                if(group_list!=null){
                                    for (int j = 0; j < group_list.size(); j++) {
                                        ArrayList<String> itemsChilds = new ArrayList<>();
                                        ArrayList<String> itemsIds = new ArrayList<>();
                                        String group_name = group_list.get(j).group_name;
                                        String group_id = group_list.get(j).group_id;
                                        itemsChilds.add(group_name);
                                        itemsIds.add(group_id);
                                        importItemsId.addAll(itemsIds);
                                        importItemsName.addAll(itemsChilds);
                                    }
                                }
                                // importItemsName itself, not a copy, becomes this category's
                                // second column, so it must not be cleared while the picker is
                                // open.
                                options2Items.add(importItemsName);
                            }else{
                                List<HuoDongKeHuGroupBean.HuoDongKeHuGroupListInfo> group_list = data.get(i).group_list;
                                if(group_list!=null){
                                    for (int j = 0; j < group_list.size(); j++) {
                                        ArrayList<String> itemsChilds = new ArrayList<>();
                                        ArrayList<String> itemsIds = new ArrayList<>();
                                        itemsChilds.add(group_list.get(j).group_name);
                                        itemsIds.add(group_list.get(j).group_id);
                                        options2ItemsChilds.addAll(itemsChilds);
                                        options2ItemsIds.addAll(itemsIds);
                                    }
                                }
                                // start is where this category's names begin in the shared list.
                                // For example, if category A has 2 groups and B has 3, then after
                                // A the size is 2 and start is 0, giving [a1, a2]; after B the
                                // size is 5 and start is 2, giving [b1, b2, b3].
                                int start = options2ItemsChilds.size() - (group_list == null ? 0 : group_list.size());
                                options2Items.add(new ArrayList<String>(options2ItemsChilds.subList(start, options2ItemsChilds.size())));
                            }
                        }
                    }
                    OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(SearchCustomerActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // Every group assignment from this picker is sent with type
                            // activities.
                            String type = "activities";
                            String group_id="";
                            String s = options1Items.get(options1).getName();
                            if(s.equals("重点客户")){
                                // An index outside the list returns before any request, so no
                                // progress dialog is shown.
                                if (options2 < 0 || options2 >= importItemsId.size()) {
                                    return;
                                }
                                group_id = importItemsId.get(options2);
                                cloudProgressDialog.show();
                                setKehuType(ke_ids,type,group_id);
                            }else{
                                if (options2 < 0 || options2 >= options2Items.get(options1).size()) {
                                    return;
                                }
                                // options2Ids spans every non-重点客户 category, so the picker's pair
                                // of indices has to be turned into one position in that flat list;
                                // Tools.groupIdIndex's result is used as that position.
                                group_id = options2ItemsIds.get(Tools.groupIdIndex(options1Items, options2Items, options1, options2));
                                cloudProgressDialog.show();
                                setKehuType(ke_ids,type,group_id);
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
                            .setCyclic(false, false, false)//是否循环滚动
                            .setSelectOptions(1, 1, 1)  //设置默认选中项
                            .setOutSideCancelable(false)//点击外部不关闭
                            .isDialog(false)//是否显示为对话框样式
                            .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                                @Override
                                public void onOptionsSelectChanged(int options1, int options2, int options3) {

                                }
                            })
                            .build();
                    // Linked mode: the second column shows the list in options2Items at the index
                    // chosen in the first column.
                    pvNoLinkOptions.setPicker(options1Items, options2Items);
                    pvNoLinkOptions.show();
                }else {
                    // On a non-200 code the picker is not built and only the server message is
                    // shown.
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
     * Flat names and ids of all groups in categories other than 重点客户, kept in matching order so
     * that one index finds both.
     */
    ArrayList<String> options2ItemsChilds = new ArrayList<>();
    ArrayList<String> options2ItemsIds = new ArrayList<>();//id
    /**
     * Ids and names of the 重点客户 groups, in matching order; the picker's second-column index reads
     * the id from here.
     */
    private ArrayList<String> importItemsId = new ArrayList<>();
    private ArrayList<String> importItemsName = new ArrayList<>();//重点客户分组名
    /**
     * Posts the group assignment for the given customers. Empty ids or group id are omitted; on
     * code 200 the screen closes and the server message is shown.
     */
    private void setKehuType(String kehu_ids,String type,String group_id){
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        if(!TextUtils.isEmpty(kehu_ids)){
            maps.put("kehu_ids", kehu_ids);//客户id
        }
        maps.put("type", type);
        if(!TextUtils.isEmpty(group_id)){
            maps.put("group_id", group_id);//客户分组id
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
                    if (code == 200) {
                        finish();
                        ToastUtils.showRoundRectToast(msg);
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

    @Override
    public void onLoadSuccess(MyKehulListBean listBean) {
        cloudProgressDialog.dismiss();
        int code = listBean.code;
        if (code==200){
            List<MyKehulListBean.MyKehulListInfo> data = listBean.data;
            // A null data field keeps the previous rows, and they are still redrawn.
            if (data!=null){
                dataList.clear();
                dataList.addAll(data);
            }
            searchAdapter.notifyDataSetChanged();
            // A toast tells the user when the search matched nothing.
            if(dataList.size()==0){
                ToastUtils.showRoundRectToast(getString(R.string.no_search_text));
            }
        }else {
            ToastUtils.showRoundRectToast(listBean.msg);
        }
    }

    @Override
    public void onLoadMoreSuccess(MyKehulListBean listBean) {

    }

    @Override
    public void onLoadFailed(String message) {
        ToastUtils.showRoundRectToast(message);
    }

    @Override
    public void onStartLoading() {

    }

    /**
     * Passed to every search as the page number.
     */
    int pageIndex=1;
    /**
     * Created with no looper argument, so it runs on the thread that builds the activity. Messages
     * still queued are removed in onDestroy.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The text is read when the delayed message runs, so the search uses the box's current
            // contents.
            String content = etSearchContent.getText().toString().trim();
            presenter.getData(token, userId, content, "", "", "", "", "", "", "", "", pageIndex, "", "", "");
        };
    };

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so no queued search can call the presenter after the
        // views are gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
