/*
 * Lets the user pick one or more branch banks and submits the choice as an assignment, along with
 * an mwork_id from the intent when one is given. init reads the intent and login values and calls
 * initView, which asks ZhangHaoManagerPresenter for page 1; onLoadSuccess then fills bankLists,
 * which the adapter shows. Selection is kept in two places that the click handlers keep in step:
 * each item's isCheck flag and the banks_ids list of bank_id strings. The text of tv_all doubles
 * as the "everything selected" state, and both the submit click and addData read it to decide
 * whether to send "all".
 */
package manage.breathe.com.breatheproject;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import manage.breathe.com.adapter.BankChooseListAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.ZhangHaoManagerBean;
import manage.breathe.com.contract.ZhangHaoManagerContract;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.presenter.ZhangHaoManagerPresenter;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ActivityCollector;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.utils.Tools;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ChooseBankActivity extends BaseActivity implements ZhangHaoManagerContract.View{
    @BindView(R.id.tvCallBack)ImageView tvCallBack;
    @BindView(R.id.tvTitle)TextView tvTitle;
    @BindView(R.id.tv_all)TextView tv_all;
    @BindView(R.id.recyItems)RecyclerView recyItems;
    @BindView(R.id.ll_submit)LinearLayout ll_submit;
    BankChooseListAdapter chooseListAdapter;
    ZhangHaoManagerPresenter presenter;
    String token;
    String userId;
    /**
     * Backing list shared with chooseListAdapter; it is cleared and refilled in place so the
     * adapter keeps the same reference.
     */
    List<ZhangHaoManagerBean.ZhangHaoManagerBankInfo> bankLists;
    String input_mwork_id;
    Map<String,String> maps;
    /**
     * bank_id values of the selected items; this is what gets joined and sent when not every bank
     * is selected.
     */
    List<String> banks_ids;
    int pageIndex=1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_bank;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("支行选择");
        input_mwork_id = getIntent().getStringExtra("mwork_id");
        bankLists = new ArrayList<ZhangHaoManagerBean.ZhangHaoManagerBankInfo>();
        banks_ids = new ArrayList<String>();
        presenter = new ZhangHaoManagerPresenter(this);
        token = getToken();
        userId = getUserId_2();
        initView();
    }

    private void initView() {
        pageIndex = 1;
        presenter.getData(token,userId,pageIndex);
        // The adapter gets this same bankLists instance, so later clear/addAll calls followed by
        // notifyDataSetChanged change what it shows.
        chooseListAdapter = new BankChooseListAdapter(context,bankLists);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(manager);
        recyItems.setAdapter(chooseListAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyItems.addItemDecoration(decoration);
        chooseListAdapter.setOnItemClickListener(new BankChooseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CheckBox checkBox,int pos) {
                // btnOperateList counts checked items and also adds their bank_id values to
                // banks_ids, so this call is what records a newly checked bank. If the count
                // equals the list size, e.g. 4 of 4 checked, the label becomes "取消全选"; with 3 of 4
                // it becomes "全选".
                if(bankLists.size()== btnOperateList()){
                    tv_all.setText("取消全选");
                }else{
                    tv_all.setText("全选");
                }
                String bank_id = bankLists.get(pos).bank_id;
                // An unchecked box only removes its bank_id here; checked ones were already added
                // by btnOperateList above.
                if(!checkBox.isChecked()){
                    for (int i=0;i<banks_ids.size();i++){
                        if(bank_id.equals(banks_ids.get(i))){
                            banks_ids.remove(i);
                        }
                    }
                }
            }
        });

        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "取消全选" is shown only while every item is selected, so a click in that state
                // clears all selections; otherwise it selects all.
                if("取消全选".equals(tv_all.getText().toString())){
                    btnNoList();
                    tv_all.setText("全选");
                }else{
                    btnSelectAllList();
                    tv_all.setText("取消全选");
                }
            }
        });
        ll_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The joined ids are built first, but with every bank selected addData sends "all"
                // instead, so the empty check applies only to a partial selection.
                String s = Tools.listToString(banks_ids);
                if(tv_all.getText().toString().equals("取消全选")){
                    cloudProgressDialog.show();
                    addData(s);
                }else{
                    if(TextUtils.isEmpty(s)){
                        ToastUtils.showRoundRectToast("请选择您要分配的支行");
                        return;
                    }
                    cloudProgressDialog.show();
                    addData(s);
                }
            }
        });
    }

    /**
     * Builds the form for RequestUtils.send_user_must: user_id and token always, mwork_id only
     * when the intent carried a non-empty one, and bank_ids as either the literal "all" or the
     * joined string.
     */
    private void addData(String bank_ids) {
        maps = new HashMap<>();
        maps.put("user_id",userId);
        maps.put("token",token);
        if(!TextUtils.isEmpty(input_mwork_id)){
            maps.put("mwork_id",input_mwork_id);
        }
        if(tv_all.getText().toString().equals("取消全选")){
            maps.put("bank_ids","all");
        }else{
            maps.put("bank_ids",bank_ids);
        }

        RequestUtils.send_user_must(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Dismissing first closes the progress dialog whether or not the body parses.
                cloudProgressDialog.dismiss();
                try {
                    // The body is read as JSON with an int code and a string msg; a missing key or
                    // malformed text throws, and its message is shown as a toast.
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // On code 200 a ReturnResult event is posted for subscribers, the message is
                    // shown, ActivityCollector.finishAll is called and this activity finishes; any
                    // other code only shows msg.
                    if(code==200){
                        EventBus.getDefault().post(new ReturnResult("安排工作成功"));
                        ToastUtils.showRoundRectToast(msg);
                        ActivityCollector.finishAll();
                        finish();
                    }else{
                        ToastUtils.showRoundRectToast(msg);
                    }
                }catch (Exception e){
                    ToastUtils.showRoundRectToast(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or stream errors also close the dialog so it does not stay on screen.
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }
    @Override
    public void onStartLoading() {
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(ZhangHaoManagerBean managerBean) {
        cloudProgressDialog.dismiss();
        // Only code 200 updates the list, and a null bank array leaves the current items as they
        // are.
        if(managerBean.code==200){
            String count = managerBean.data.bank_user_count;
            List<ZhangHaoManagerBean.ZhangHaoManagerBankInfo> bank = managerBean.data.bank;
            if(bank!=null){
                bankLists.clear();
                bankLists.addAll(bank);
                chooseListAdapter.notifyDataSetChanged();
            }
        }else{
            ToastUtils.showRoundRectToast(managerBean.msg);
        }
    }

    @Override
    public void onLoadMoreSuccess(ZhangHaoManagerBean managerBean) {
    }

    @Override
    public void onLoadFailed(String msg) {
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(msg);
    }
    /**
     * 按钮统计 操作状态
     */
    public int btnOperateList() {
        // Counts items whose isCheck is true and, as a side effect, appends each such bank_id to
        // banks_ids when absent, so a second call adds nothing new. idList collects item ids only
        // to produce the count.
        List<String> idList = new ArrayList<>();
        for (int i = 0; i < bankLists.size(); i++) {
            if (bankLists.get(i).isCheck) {
                idList.add(bankLists.get(i).id);
                if(!banks_ids.contains(bankLists.get(i).bank_id)){
                    banks_ids.add(bankLists.get(i).bank_id);
                }
            }
        }
        return idList.size();
    }
    /**
     * 取消全选
     */
    public void btnNoList() {
        // Clears isCheck on every item and empties banks_ids so both selection records agree, then
        // redraws.
        for (int i = 0; i < bankLists.size(); i++) {
            bankLists.get(i).isCheck = false;
        }
        banks_ids.clear();
        chooseListAdapter.notifyDataSetChanged();
    }

    /**
     * 一键反选
     */
    public void btnfanxuanList() {
        // Flips isCheck on every item, e.g. checked, unchecked, checked becomes unchecked,
        // checked, unchecked, then redraws; banks_ids is not changed here.
        for (int i = 0; i < bankLists.size(); i++) {
            if (bankLists.get(i).isCheck) {
                bankLists.get(i).isCheck = false;
            } else {
                bankLists.get(i).isCheck = true;
            }
        }
        chooseListAdapter.notifyDataSetChanged();
    }
    /**
     * 一键全选
     */
    public void btnSelectAllList() {
        // Marks every item checked and adds each bank_id not already in banks_ids, so repeated
        // select-all clicks leave no duplicates.
        for (int i = 0; i < bankLists.size(); i++) {
            bankLists.get(i).isCheck = true;
            if(!banks_ids.contains(bankLists.get(i).bank_id)){
                banks_ids.add(bankLists.get(i).bank_id);
            }
        }
        chooseListAdapter.notifyDataSetChanged();
    }


}
