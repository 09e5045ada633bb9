/*
 * Shows the banks returned for the current user and opens an employee list for a tapped bank. init
 * collects the token and user id, then initView asks ZhangHaoManagerPresenter for page 1 and sets
 * up the list. onLoadSuccess replaces bankLists with the response and notifies the adapter, while
 * failures and non-200 codes only show a message.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.adapter.ZhangHaoManagerAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.ZhangHaoManagerBean;
import manage.breathe.com.contract.ZhangHaoManagerContract;
import manage.breathe.com.presenter.ZhangHaoManagerPresenter;
import manage.breathe.com.utils.ToastUtils;

public class ZhangHaoManagerActivity extends BaseActivity implements ZhangHaoManagerContract.View {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.recySearch)
    RecyclerView recySearch;

    ZhangHaoManagerPresenter presenter;
    /**
     * Shared with the adapter from initView on. Responses clear and refill this object, and a
     * tapped position reads bank_id and bank_name from it.
     */
    List<ZhangHaoManagerBean.ZhangHaoManagerBankInfo> bankLists;
    String token;
    String userId;
    int pageIndex = 1;
    ZhangHaoManagerAdapter managerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhang_hao_manager;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        bankLists = new ArrayList<>();
        presenter = new ZhangHaoManagerPresenter(this);

        // Must be read before initView, because initView sends the request with these values.
        token = getToken();
        userId = getUserId_2();


        initView();

    }

    private void initView() {

        // The request goes out before the adapter is created; the list the response fills was
        // already allocated in init, and the adapter is built on it right after.
        pageIndex = 1;
        presenter.getData(token,userId,pageIndex);

        managerAdapter = new ZhangHaoManagerAdapter(context,bankLists);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recySearch.setLayoutManager(layoutManager);
        recySearch.setAdapter(managerAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(context,R.drawable.custom_divider));
        recySearch.addItemDecoration(divider);


        managerAdapter.setOnItemClickListener(new ZhangHaoManagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                // Both the id and the display name are passed on to MineYuanGongListActivity under
                // keys of the same names.
                String bank_id = bankLists.get(position).bank_id;
                String bank_name = bankLists.get(position).bank_name;

                Intent intent = new Intent(context,MineYuanGongListActivity.class);
                intent.putExtra("bank_id",bank_id);
                intent.putExtra("bank_name",bank_name);
                startActivity(intent);

            }
        });
    }

    @Override
    public void onStartLoading() {
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(ZhangHaoManagerBean bean) {
        cloudProgressDialog.dismiss();

        // With code 200 and a null bank list, the current rows stay; any other code shows msg.
        if (bean.code == 200){

            String bank_user_count = bean.data.bank_user_count;
            List<ZhangHaoManagerBean.ZhangHaoManagerBankInfo> bank = bean.data.bank;
            if (bank != null){
                bankLists.clear();
                bankLists.addAll(bank);

                managerAdapter.notifyDataSetChanged();
            }
        }else {
            ToastUtils.showRoundRectToast(bean.msg);
        }
    }

    @Override
    public void onLoadMoreSuccess(ZhangHaoManagerBean bean) {

    }

    @Override
    public void onLoadFailed(String message) {
        // Closes the dialog and shows the message; bankLists keeps its old contents.
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(message);
    }
}
