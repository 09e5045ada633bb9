/*
 * Lists bank entries fetched through TotalBankCallHenJiPresenter, and opens CallHenJiLookActivity
 * with the bank_id of the tapped entry. The activity acts as the contract's view. init builds the
 * list and calls presenter.getData with the stored token and user id. The presenter reports back
 * through onStartLoading, onLoadSuccess and onLoadFailed, which drive the progress dialog and the
 * list.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.adapter.TotalBankWorkHenJiAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.TotalBankWorkHenjiBean;
import manage.breathe.com.contract.TotalBankCallHenJiContract;
import manage.breathe.com.presenter.TotalBankCallHenJiPresenter;
import manage.breathe.com.utils.ToastUtils;

public class TotalCallHenJiLookActivity extends BaseActivity implements TotalBankCallHenJiContract.View{

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;

    TotalBankWorkHenJiAdapter workHenJiAdapter;

    /**
     * Held by workHenJiAdapter by reference and only changed in place, so the adapter and the
     * click handler index the same entries.
     */
    List<TotalBankWorkHenjiBean.BranchBankAndBranchPersonalInfo> userList;
    TotalBankCallHenJiPresenter presenter;
    String token;
    String userId;

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("呼叫痕迹查阅");
        userList = new ArrayList<>();
        token = getToken();
        userId = getUserId_2();

        // initView runs before getData is called, so userList and the adapter already exist when
        // the first presenter callback arrives.
        initView();

        presenter = new TotalBankCallHenJiPresenter(this);
        presenter.getData(token, userId);
    }

    private void initView() {
        workHenJiAdapter = new TotalBankWorkHenJiAdapter(context, userList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(manager);
        recyItems.setAdapter(workHenJiAdapter);
        recyItems.setNestedScrollingEnabled(false);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyItems.addItemDecoration(decoration);

        workHenJiAdapter.setOnItemClickListener(new TotalBankWorkHenJiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the bank_id at the clicked position of userList, which is the list the
                // adapter displays.
                String bank_id = userList.get(position).bank_id;
                Intent intent = new Intent(context, CallHenJiLookActivity.class);
                intent.putExtra("bank_id", bank_id);
                startActivity(intent);

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_total_call_hen_ji_look;
    }


    @Override
    public void onStartLoading() {
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(TotalBankWorkHenjiBean henjiBean) {
        cloudProgressDialog.dismiss();
        if (henjiBean.code == 200) {
            List<TotalBankWorkHenjiBean.BranchBankAndBranchPersonalInfo> data = henjiBean.data;
            if (data != null) {
                // Entries are appended to whatever userList already holds, without clearing it
                // first. A null data list adds nothing, but the adapter is still refreshed.
                userList.addAll(data);
            }
            workHenJiAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showRoundRectToast(henjiBean.msg);
        }

    }

    @Override
    public void onLoadFailed(String message) {
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(message);
    }

    @Override
    public void onLoadMoreSuccess(TotalBankWorkHenjiBean henjiBean) {

    }
}
