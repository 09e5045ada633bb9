/*
 * Shows the required work items awaiting review and lets the reviewer approve or reject a single
 * item or a checked batch, reloading the list after each successful review. initUI reads the
 * optional look_user_id argument and caches the token and user id. It then creates the lists,
 * wires the RecyclerView and listeners in initView, and calls getData. Tapping a row or the batch
 * button opens showCheckDiglog: approval goes straight to checkData, while rejection first
 * collects a reason in showNoPassDiglog. Each item's isCheck flag records selection, work_ids
 * holds the work ids to send in a batch, and the bottom bar shows how many are selected.
 */
package manage.breathe.com.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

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

import manage.breathe.com.adapter.TodayWorkCheckAdapter;
import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.bean.TodayCheckWorkWorkBean;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.DialogShowUtils;
import manage.breathe.com.utils.DiglogUtils;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.utils.Tools;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 今日审核里的必做工作审核fragment
 */
public class MustWorkCheckFragment extends BaseFragment {
    @BindView(R.id.ll_choose_bottom)
    LinearLayout ll_choose_bottom;
    @BindView(R.id.btnChoose_more)
    Button btnChoose_more;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;

    /**
     * The user id and token are read once in initUI and sent with every request built below.
     */
    String userId;
    String token;
    /**
     * Optional id of the user whose work is listed; when null or empty, getData leaves it out of
     * the request.
     */
    String look_user_id;
    /**
     * Created once in initUI and passed to the adapter; getData clears and refills this object
     * rather than assigning a new list.
     */
    List<TodayCheckWorkWorkBean.TodayCheckWorkWorkListInfo> workList;
    TodayWorkCheckAdapter checkAdapter;
    //已勾选的工作id
    List<String> work_ids;
    //请求参数
    Map<String, String> maps;

    /**
     * Stores look_user_id in the arguments bundle so that initUI can read it back.
     */
    public static MustWorkCheckFragment newInstance(String look_user_id) {
        MustWorkCheckFragment fragment = new MustWorkCheckFragment();
        Bundle bundle = new Bundle();
        bundle.putString("look_user_id", look_user_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            look_user_id = bundle.getString("look_user_id");
        }
        token = getToken();
        userId = getUserId();
        // Both lists must exist before initView runs, because the adapter is built from workList
        // and the listeners read and change both lists.
        workList = new ArrayList<>();
        work_ids = new ArrayList<>();
        initView();
        getData();
    }

    private void initView() {
        checkAdapter = new TodayWorkCheckAdapter(context, workList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(layoutManager);
        recyItems.setAdapter(checkAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyItems.addItemDecoration(decoration);

        checkAdapter.setOnItemClickListener(new TodayWorkCheckAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A row tap reviews only that row's work id, and the batch argument is passed
                // empty so the single path is taken.
                String work_id = workList.get(position).work_id;
                showCheckDiglog(work_id, "");
            }
        });
        //多选
        checkAdapter.setOnCheckChangeListener(new TodayWorkCheckAdapter.OnCheckChangeListener() {
            @Override
            public void onmOnCheckChangeClick(CheckBox checkBox, int position) {
                // btnOperateList counts checked items and also adds any newly checked work id to
                // work_ids. The count decides whether the bottom bar shows and whether the label
                // carries it; for example, three checked rows give the label followed by (3).
                int listSize = btnOperateList();
                if (listSize == 0) {
                    ll_choose_bottom.setVisibility(View.GONE);
                    btnChoose_more.setText("批量多选");
                } else {
                    ll_choose_bottom.setVisibility(View.VISIBLE);
                    btnChoose_more.setText("批量多选(" + listSize + ")");
                }
                // Only an uncheck needs handling here, because btnOperateList already added every
                // checked id. The loop drops this row's work id from work_ids.
                String work_id = workList.get(position).work_id;
                if (!checkBox.isChecked()) {
                    for (int i = 0; i < work_ids.size(); i++) {
                        if (work_id.equals(work_ids.get(i))) {
                            work_ids.remove(i);
                        }
                    }
                }
            }
        });

        //审核多选
        btnChoose_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the selected work ids into one string and passes it as the batch argument,
                // with an empty single id.
                String work_idss = Tools.listToString(work_ids);
                showCheckDiglog("",work_idss);
            }
        });
    }

    /**
     * 审核
     */
    private void showCheckDiglog(String work_id, String work_idss) {
        // A non-empty work_idss means a batch review; otherwise work_id is reviewed alone.
        // Approval sends is_pass 1 with no reason, while rejection defers to the reason dialog.
        DialogShowUtils.diglogNoTitle(context, "是否审核通过该工作？")
                .setNegativeButton("审核不通过",new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showNoPassDiglog(work_id, work_idss);
                    }
                } )
                .setPositiveButton("审核通过", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The progress dialog shown here is dismissed in checkData's callbacks, on
                        // success and on error alike.
                        cloudProgressDialog.show();
                        if (!TextUtils.isEmpty(work_idss)){
                            checkData(work_idss, 1, "",true);
                        }else{
                            checkData(work_id, 1, "",false);
                        }
                    }
                })
                .show();
    }

    /**
     * 审核不通过
     */
    private void showNoPassDiglog(String work_id, String work_idss) {
        // The reason field and both buttons are looked up in this inflated view, so the layout
        // must contain those ids.
        View builder = LayoutInflater.from(context).inflate(R.layout.show_check_no_pass_layout, null);
        AlertDialog dialogs=DiglogUtils.showDiglogs(context,builder);
        EditText et_no_pass=builder.findViewById(R.id.et_no_pass);
        Button btnSubmit=builder.findViewById(R.id.btnSubmit);
        Button btnCacel=builder.findViewById(R.id.btnCacel);
        //取消
        btnCacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.dismiss();
            }
        });
        //提交
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so a reason of only spaces counts as empty. An empty reason
                // keeps the dialog open, shows a toast and sends nothing.
                String noPassReason=et_no_pass.getText().toString().trim();
                if (TextUtils.isEmpty(noPassReason)){
                    ToastUtils.showRoundRectToast("请输入不通过原因");
                    return;
                }
                // Makes the same batch-or-single choice as the approve path, but with is_pass 0
                // and the entered reason.
                dialogs.dismiss();
                cloudProgressDialog.show();
                if (!TextUtils.isEmpty(work_idss)){
                    checkData(work_idss, 0, noPassReason,true);
                }else{
                    checkData(work_id, 0, noPassReason,false);
                }
            }
        });
    }

    /**
     * 审核提交
     */
    private void checkData(String work_id, int pass, String resion,boolean isMore) {
        // Builds a fresh map on each call, replacing the shared field that getData also reuses.
        // type is fixed at "4", and is_pass is the int turned into text, so 0 becomes "0".
        // check_info is added only for a non-empty reason, so approvals never send it.
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        maps.put("type", "4");
        maps.put("is_pass", "" + pass);
        if (!TextUtils.isEmpty(resion)) {
            maps.put("check_info", resion);
        }
        // For a batch, id carries the joined string of all selected work ids; for a single review,
        // it is one work id. isMore picks which endpoint receives the same map.
        maps.put("id", work_id);
        if (!isMore){
            RequestUtils.check_work(maps, new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    cloudProgressDialog.dismiss();
                    try {
                        // The body is parsed as JSON with an integer code and a string msg, and
                        // code 200 means success. A missing key or unreadable body throws, and the
                        // exception message is shown as a toast.
                        JSONObject object = new JSONObject(responseBody.string());
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        if (code == 200) {
                            // On success the list is reloaded, msg is shown and a ReturnResult is
                            // posted on the default EventBus. The selection is then reset: bottom
                            // bar hidden, plain label restored and work_ids emptied.
                            getData();
                            ToastUtils.showRoundRectToast(msg);
                            EventBus.getDefault().post(new ReturnResult("工作审核成功"));
                            ll_choose_bottom.setVisibility(View.GONE);
                            btnChoose_more.setText("批量多选");
                            work_ids.clear();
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
        }else{
            // The batch branch handles the reply exactly like the single branch above; only the
            // request call differs.
            RequestUtils.user_check_more_choose_pl(maps, new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    cloudProgressDialog.dismiss();
                    try {
                        JSONObject object = new JSONObject(responseBody.string());
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        if (code == 200) {
                            getData();
                            ToastUtils.showRoundRectToast(msg);
                            EventBus.getDefault().post(new ReturnResult("工作审核成功"));
                            ll_choose_bottom.setVisibility(View.GONE);
                            btnChoose_more.setText("批量多选");
                            work_ids.clear();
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

    }

    @Override
    public void initData() {

    }

    private void getData() {
        // Fetching uses type "2", while submitting a review uses "4".
        maps = new HashMap<String, String>();
        maps.put("user_id", userId);
        maps.put("token", token);
        maps.put("type", "2");
        if (!TextUtils.isEmpty(look_user_id)) {
            maps.put("look_user_id", look_user_id);
        }
        RequestUtils.today_check_work_work(maps, new Observer<TodayCheckWorkWorkBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TodayCheckWorkWorkBean bean) {
                cloudProgressDialog.dismiss();
                // A 200 reply replaces workList's contents, while a null work_list leaves the
                // current rows on screen. Any other code shows bean.msg.
                if (bean.code == 200) {
                    List<TodayCheckWorkWorkBean.TodayCheckWorkWorkListInfo> work_list = bean.data.work_list;
                    if (work_list != null) {
                        workList.clear();
                        workList.addAll(work_list);
                        checkAdapter.notifyDataSetChanged();
                    }


                } else {
                    ToastUtils.showRoundRectToast(bean.msg);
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
     * 批量多选
     */
    public int btnOperateList() {
        // Returns the number of items whose isCheck is set and appends each checked item's work_id
        // to work_ids if it is not already there. Nothing is removed here, so callers that need an
        // exact set must clear work_ids first, as btnfanxuanList does.
        List list = new ArrayList<>();
        for (int i = 0; i < workList.size(); i++) {
            if (workList.get(i).isCheck) {
                // list collects each item's id field only so it can be counted.
                list.add(workList.get(i).id);
                if (!work_ids.contains(workList.get(i).work_id)) {
                    work_ids.add(workList.get(i).work_id);
                }

            }
        }
        return list.size();
    }

    /**
     * 取消多选
     */
    public void btnNoList() {
        // Clears every isCheck flag and work_ids together, then hides the bar and restores the
        // plain label to match the empty selection.
        for (int i = 0; i < workList.size(); i++) {
            workList.get(i).isCheck = false;
        }
        work_ids.clear();
        ll_choose_bottom.setVisibility(View.GONE);
        btnChoose_more.setText("批量多选");
        checkAdapter.notifyDataSetChanged();
    }

    /**
     * 反选
     */
    public void btnfanxuanList() {
        // Flips each item's flag. For example, with A checked and B and C unchecked, B and C
        // become the selection.
        for (int i = 0; i < workList.size(); i++) {
            if (workList.get(i).isCheck) {
                workList.get(i).isCheck = false;
            } else {
                workList.get(i).isCheck = true;
            }
        }
        // work_ids is emptied before recounting so that ids of items just unchecked are dropped.
        // btnOperateList then rebuilds it from the new flags and returns the count used for the
        // bar and label.
        work_ids.clear();
        int listSize = btnOperateList();
        ll_choose_bottom.setVisibility(listSize == 0 ? View.GONE : View.VISIBLE);
        btnChoose_more.setText(listSize == 0 ? "批量多选" : "批量多选(" + listSize + ")");
        checkAdapter.notifyDataSetChanged();
    }

    /**
     * 全选
     */
    public void btnSelectAllList() {
        // Marks every item checked and adds any missing work id, so work_ids ends up holding every
        // item's work id with no duplicates. The bar and label are not touched here.
        for (int i = 0; i < workList.size(); i++) {
            workList.get(i).isCheck = true;
            if (!work_ids.contains(workList.get(i).work_id)) {
                work_ids.add(workList.get(i).work_id);
            }
        }
        checkAdapter.notifyDataSetChanged();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_must_work_check;
    }

}
