/*
 * Manages the phone numbers of one customer, identified by the kh_id and phone passed in the
 * intent. Every request goes through RequestUtils.kehu_phone with user_id, token, phone and kh_id,
 * plus a type of list, add, del or set. init wires the adapter's add, tap and delete callbacks to
 * dialogs and then loads the list; each confirmed dialog calls addOrDelPhone, which reloads the
 * list through getPhoneList on success. Setting a default number also posts a ReturnResult event
 * and closes the screen.
 */
package manage.breathe.com.breatheproject;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.adapter.ChooseMorenPhoneAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.KehuPhoneBean;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.DialogShowUtils;
import manage.breathe.com.utils.DiglogUtils;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.widgt.SlideRecyclerView;

import org.greenrobot.eventbus.EventBus;

public class ChooseMorenPhoneActivity extends BaseActivity{
    @BindView(R.id.tvCallBack)ImageView tvCallBack;
    @BindView(R.id.tvTitle)TextView tvTitle;
    @BindView(R.id.recyItems)SlideRecyclerView recyItems;

    ChooseMorenPhoneAdapter phoneAdapter;
    /**
     * Numbers shown by phoneAdapter; they are replaced in place after each list load so the
     * adapter keeps its reference.
     */
    private ArrayList<String> datas;
    /**
     * Request form, replaced by a new map for each call so keys from one request never reach the
     * next.
     */
    Map<String,String> maps;
    String token;
    String userId;
    /**
     * Number from the intent; list requests send it, while the add, delete and set dialogs send
     * the number they are given instead.
     */
    String inputPhone;
    String kh_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_moren_phone;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("联系方式");
        datas = new ArrayList<String>();
        inputPhone = getIntent().getStringExtra("phone");
        kh_id = getIntent().getStringExtra("kh_id");
        token = getToken();
        userId = getUserId_2();
        phoneAdapter = new ChooseMorenPhoneAdapter(context,datas,1100000);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(manager);
        recyItems.setAdapter(phoneAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyItems.addItemDecoration(decoration);

        phoneAdapter.setOnItemAddClickListener(new ChooseMorenPhoneAdapter.OnItemAddClickListener() {
            @Override
            public void onItemAddClick(View view, int pos) {
                addPhoneDiglog(pos,phoneAdapter);
            }
        });
        phoneAdapter.setOnItemClickListener(new ChooseMorenPhoneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The tapped row's number is passed on, so this is the number that would become
                // the default.
                showMorenDiglog(datas.get(pos));
            }
        });
        phoneAdapter.setOnItemDelListener(new ChooseMorenPhoneAdapter.OnItemDelListener() {
            @Override
            public void onItemDelClick(View view, int pos) {
                showDelDiglog(datas.get(pos));
            }
        });

        // The progress dialog shown here is dismissed by whichever callback of the list request
        // runs.
        cloudProgressDialog.show();
        getPhoneList();
    }

    private void getPhoneList() {

        maps = new HashMap<>();
        maps.put("user_id",userId);
        maps.put("token",token);
        maps.put("phone",inputPhone);
        maps.put("type","list");
        maps.put("kh_id",kh_id);

        RequestUtils.kehu_phone(maps, new Observer<KehuPhoneBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(KehuPhoneBean phoneBean) {
                cloudProgressDialog.dismiss();
                // Only code 200 refreshes the list, and a null data list leaves the shown numbers
                // unchanged.
                if(phoneBean.code==200){
                    ArrayList<String> data = phoneBean.data;
                    if(data!=null){
                        datas.clear();
                        datas.addAll(data);
                        phoneAdapter.notifyDataSetChanged();
                    }
                }else{
                    ToastUtils.showRoundRectToast(phoneBean.msg);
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

    private void addPhoneDiglog(int pos, ChooseMorenPhoneAdapter phoneAdapter) {
        View view = LayoutInflater.from(context).inflate(R.layout.add_phone_layout, null);
        AlertDialog dialogs = DiglogUtils.showDiglogs(context, view);
        EditText etPhone = view.findViewById(R.id.etPhone);
        Button btnSubmit = view.findViewById(R.id.btnSubmit);
        Button btnCacel = view.findViewById(R.id.btnCacel);
        btnCacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so a field holding only spaces counts as empty and the
                // dialog stays open with a prompt; otherwise the dialog closes and a type 1
                // ("add") request is sent.
                String newPhone = etPhone.getText().toString().trim();
                if(TextUtils.isEmpty(newPhone)){
                    ToastUtils.showRoundRectToast("请输入新的手机号");
                    return;
                }
                dialogs.dismiss();
                cloudProgressDialog.show();
                addOrDelPhone(newPhone,1);
            }
        });
    }

    private void showMorenDiglog(String inputPhone) {

        // The confirm label is wired through setNegativeButton and sends a type 3 ("set") request;
        // the cancel button's handler does nothing.
        DialogShowUtils.diglogNoTitle(context, "是否设置为默认手机号")
                .setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cloudProgressDialog.show();
                        addOrDelPhone(inputPhone,3);
                    }
                }).setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }
    private void showDelDiglog(String inputPhone) {

        // Same pattern as the default dialog: the delete label sends a type 2 ("del") request for
        // the tapped number.
        DialogShowUtils.diglogNoTitle(context, "是否刪除")
                .setNegativeButton("刪除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cloudProgressDialog.show();
                        addOrDelPhone(inputPhone,2);
                    }
                }).setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    // type: 1 = add, 2 = delete, anything else = set as default
    private void addOrDelPhone(String inputPhone, int type) {
        maps = new HashMap<>();
        maps.put("user_id",userId);
        maps.put("token",token);
        maps.put("phone",inputPhone);
        maps.put("kh_id",kh_id);
        if(type==1){
            maps.put("type","add");
        }else if(type==2){
            maps.put("type","del");
        }else{
            maps.put("type","set");
        }

        RequestUtils.kehu_phone(maps, new Observer<KehuPhoneBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(KehuPhoneBean phoneBean) {
                // The dialog closes before the code is checked, so it also closes on a non-200
                // result.
                cloudProgressDialog.dismiss();
                if(phoneBean.code==200){
                    // Any successful change reloads the list from the server instead of editing
                    // datas locally.
                    getPhoneList();
                    ToastUtils.showRoundRectToast(phoneBean.msg);
                    // Only type 3 posts the event and finishes; add (1) and delete (2) stay on
                    // this screen with the refreshed list.
                    if(type==3){
                        EventBus.getDefault().post(new ReturnResult("修改默认手机号"));
                        finish();
                    }
                }else{
                    ToastUtils.showRoundRectToast(phoneBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors close the dialog and show the throwable's message.
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
