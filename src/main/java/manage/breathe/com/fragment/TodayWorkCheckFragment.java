/*
 * Lists the work items to be reviewed and lets the reviewer pass or reject one item, or several
 * checked items at once. newInstance stores look_user_id in the arguments; initUI reads it, caches
 * the token and user id, creates the lists and adapter and calls getData to fill workList. A row
 * tap reviews that single work_id; checkbox changes keep work_ids in step with the checked items
 * through btnOperateList, and the batch button joins work_ids and reviews them together. Control
 * runs showCheckDiglog, then showNoPassDiglog when rejecting, then checkData, which picks the
 * single or batch endpoint and on success reloads the list, posts a ReturnResult and clears the
 * selection.
 */
package manage.breathe.com.fragment;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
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

public class TodayWorkCheckFragment extends BaseFragment {
    @BindView(R.id.recyItems)
    RecyclerView recyItems;
    @BindView(R.id.ll_choose_bottom)
    LinearLayout ll_choose_bottom;
    @BindView(R.id.btnChoose_more)
    Button btnChoose_more;
    /**
     * Backing list of the adapter; each item's isCheck flag is the selection state, and work_ids
     * mirrors the work_id of checked items.
     */
    List<TodayCheckWorkWorkBean.TodayCheckWorkWorkListInfo> workList;
    TodayWorkCheckAdapter checkAdapter;
    /**
     * Selected work ids for the batch request; additions check contains first, so an id appears at
     * most once.
     */
    List<String> work_ids;
    /**
     * Request parameters, overwritten by each checkData and getData call.
     */
    Map<String, String> maps;
    String token;
    /**
     * token and userId are read once in initUI, so every later request uses the values taken when
     * the view was created.
     */
    String userId;
    String look_user_id;

    /**
     * Passes the viewed user's id through the fragment arguments so it is restored with the
     * fragment.
     */
    public static TodayWorkCheckFragment newInstance(String look_user_id) {
        TodayWorkCheckFragment tPasswordFragment = new TodayWorkCheckFragment();
        Bundle args = new Bundle();
        args.putString("look_user_id", look_user_id);
        tPasswordFragment.setArguments(args);
        return tPasswordFragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_today_work_check;
    }

    /**
     * Nothing is loaded here; initUI starts the first getData call after the views and lists
     * exist.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments look_user_id stays null, and getData then leaves that parameter
            // out.
            look_user_id = arguments.getString("look_user_id");
        }
        token = getToken();
        userId = getUserId();
        workList = new ArrayList<>();
        work_ids = new ArrayList<>();
        initView();
        getData();
    }

    private void initView() {
        checkAdapter = new TodayWorkCheckAdapter(context, workList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(linearLayoutManager);
        recyItems.setAdapter(checkAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.custom_divider);
        dividerItemDecoration.setDrawable(drawable);
        recyItems.addItemDecoration(dividerItemDecoration);
        checkAdapter.setOnItemClickListener(new TodayWorkCheckAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Single review passes an empty batch string, which routes showCheckDiglog to the
                // single-item path.
                String work_id = workList.get(pos).work_id;
                showCheckDiglog(work_id, "");
            }
        });

        // 多选
        checkAdapter.setOnCheckChangeListener(new TodayWorkCheckAdapter.OnCheckChangeListener() {
            @Override
            public void onmOnCheckChangeClick(CheckBox checkBox, int pos) {
                // Counts checked items and adds their work ids; with two items checked the bottom
                // bar is shown and the button text ends in (2), with none it is hidden.
                int i = btnOperateList();
                if (i == 0) {
                    ll_choose_bottom.setVisibility(View.GONE);
                    btnChoose_more.setText("批量多选");
                } else {
                    ll_choose_bottom.setVisibility(View.VISIBLE);
                    btnChoose_more.setText("批量多选(" + i + ")");
                }
                String work_idss = workList.get(pos).work_id;
                // btnOperateList only ever adds ids, so unchecking must remove this item's id here
                // or it would stay in the batch.
                if (!checkBox.isChecked()) {
                    for (int j = 0; j < work_ids.size(); j++) {
                        if (work_idss.equals(work_ids.get(j))) {
                            work_ids.remove(j);
                        }
                    }
                }
            }
        });

        // 批量多选
        btnChoose_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the selected ids into one string with Tools.listToString for the batch
                // request.
                String work_idss = Tools.listToString(work_ids);
                showCheckDiglog("", work_idss);
            }
        });
    }

    /**
     * Exactly one of the two arguments is non-empty from the callers; a non-empty work_idss takes
     * the batch path.
     */
    private void showCheckDiglog(String work_id, String work_idss) {
        DialogShowUtils.diglogNoTitle(context, "是否审核通过该工作？")
                .setNegativeButton("审核不通过", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showNoPassDiglog(work_id, work_idss);
                    }
                }).setPositiveButton("审核通过", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog shown here is dismissed in checkData's onNext or onError.
                cloudProgressDialog.show();
                if (!TextUtils.isEmpty(work_idss)) {
                    checkData(work_idss, 1, "", true);
                } else {
                    checkData(work_id, 1, "", false);
                }
            }
        }).show();
    }

    private void showNoPassDiglog(String work_id, String work_idss) {
        View views = LayoutInflater.from(context).inflate(R.layout.show_check_no_pass_layout, null);
        final AlertDialog dialogs = DiglogUtils.showDiglogs(context, views);
        final EditText et_no_pass = views.findViewById(R.id.et_no_pass);
        Button btnSubmit = views.findViewById(R.id.btnSubmit);
        Button btnCacel = views.findViewById(R.id.btnCacel);
        btnCacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = et_no_pass.getText().toString().trim();
                // A reason is required: input that is blank after trimming, such as three spaces,
                // only shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showRoundRectToast("请输入不通过原因");
                    return;
                }
                // The dialog closes only after the reason passed validation.
                dialogs.dismiss();
                cloudProgressDialog.show();
                if (!TextUtils.isEmpty(work_idss)) {
                    checkData(work_idss, 0, s, true);
                } else {
                    checkData(work_id, 0, s, false);
                }
            }
        });
    }

    /**
     * pass is 1 from the approve button and 0 from reject; status true sends the joined id string
     * to the batch endpoint, false sends one id to check_work, both under the key id.
     */
    private void checkData(String work_id, int pass, String resion, boolean status) {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        maps.put("id", work_id);
        maps.put("type", "3");
        maps.put("is_pass", pass + "");
        // check_info is sent only when a reason was given, so approvals carry no reason parameter.
        if (!TextUtils.isEmpty(resion)) {
            maps.put("check_info", resion);
        }
        if (!status) {
            RequestUtils.check_work(maps, new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    cloudProgressDialog.dismiss();
                    try {
                        // Reading the body and parsing the JSON sit in the try, so a bad body or a
                        // missing code or msg key shows the exception message instead of crashing.
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 200) {
                            // On success the list is reloaded, other subscribers are told through
                            // EventBus, and the batch bar and work_ids are reset so the next
                            // selection starts empty.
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
        } else {
            // The batch request handles its response the same way as the single one.
            RequestUtils.user_check_more_choose_pl(maps, new Observer<ResponseBody>() {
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

    /**
     * Reloads the list; look_user_id is added only when non-empty. work_ids is not touched here,
     * so checkData clears it itself.
     */
    private void getData() {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        maps.put("type", "1");
        if (!TextUtils.isEmpty(look_user_id)) {
            maps.put("look_user_id", look_user_id);
        }
        RequestUtils.today_check_work_work(maps, new Observer<TodayCheckWorkWorkBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(TodayCheckWorkWorkBean todayCheckWorkWorkBean) {
                // Dismissing here also closes the dialog left open when getData runs after a
                // successful review.
                cloudProgressDialog.dismiss();
                if (todayCheckWorkWorkBean.code == 200) {
                    List<TodayCheckWorkWorkBean.TodayCheckWorkWorkListInfo> work_list = todayCheckWorkWorkBean.data.work_list;
                    // A null work_list keeps the items shown; a non-null one replaces them.
                    if (work_list != null) {
                        workList.clear();
                        workList.addAll(work_list);
                        checkAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showRoundRectToast(todayCheckWorkWorkBean.msg);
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

    //统计选中数量，并记录选中的工作ID
    public int btnOperateList() {
        //批量id列表
        List<String> appointId = new ArrayList<>();
        // The count comes from appointId, one entry per checked item, and equals the number of
        // checked items even though work_ids is not rebuilt here.
        for (int i = 0; i < workList.size(); i++) {
            if (workList.get(i).isCheck) {
                appointId.add(workList.get(i).id);
                if (!work_ids.contains(workList.get(i).work_id)) {
                    work_ids.add(workList.get(i).work_id);
                }
            }
        }
        return appointId.size();
    }

    //批量操作取消
    public void btnNoList() {
        // Clears every check, the id list and the batch bar, then redraws.
        for (int i = 0; i < workList.size(); i++) {
            workList.get(i).isCheck = false;
        }
        work_ids.clear();
        ll_choose_bottom.setVisibility(View.GONE);
        btnChoose_more.setText("批量多选");
        checkAdapter.notifyDataSetChanged();
    }

    //批量操作-反选
    public void btnfanxuanList() {
        // Inverts each check: with five items of which two are checked, three become checked.
        for (int i = 0; i < workList.size(); i++) {
            if (workList.get(i).isCheck) {
                workList.get(i).isCheck = false;
            } else {
                workList.get(i).isCheck = true;
            }
        }
        // Cleared before btnOperateList rebuilds it, so ids of items that were just unchecked do
        // not stay in the batch.
        work_ids.clear();
        int count = btnOperateList();
        ll_choose_bottom.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        btnChoose_more.setText(count == 0 ? "批量多选" : "批量多选(" + count + ")");
        checkAdapter.notifyDataSetChanged();
    }

    //批量操作-全选
    public void btnSelectAllList() {
        // Checks every item and adds its id; btnOperateList then finds them already present and
        // returns workList.size().
        for (int i = 0; i < workList.size(); i++) {
            workList.get(i).isCheck = true;
            if (!work_ids.contains(workList.get(i).work_id)) {
                work_ids.add(workList.get(i).work_id);
            }
        }
        int count = btnOperateList();
        ll_choose_bottom.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        btnChoose_more.setText(count == 0 ? "批量多选" : "批量多选(" + count + ")");
        checkAdapter.notifyDataSetChanged();
    }
}
