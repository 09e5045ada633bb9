/*
 * Shows the phone numbers for one customer. init reads the phone and kh_id extras and the stored
 * token and user id, sets up the list, shows the progress dialog and calls getPhoneList. That
 * method sends the values through RequestUtils.kehu_phone, and the observer's onNext or onError
 * closes the dialog and then either refills the shared datas list or shows a toast.
 */
package manage.breathe.com.breatheproject;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import java.util.Map;

import manage.breathe.com.adapter.CheckLookPhoneAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.KehuPhoneBean;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ToastUtils;

public class CheckLookPhoneActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;
    /**
     * inputPhone and kh_id come from the starting intent; getStringExtra returns null for an extra
     * the caller omitted, and the value is put into the request as it is.
     */
    String token, userId, inputPhone, kh_id;
    CheckLookPhoneAdapter phoneAdapter;

    Map<String, String> maps;
    private ArrayList<String> datas;

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        tvTitle.setText("联系方式");
        datas = new ArrayList<>();

        inputPhone = getIntent().getStringExtra("phone");
        kh_id = getIntent().getStringExtra("kh_id");
        token = getToken();
        userId = getUserId_2();
        // The adapter is given datas, which is later refilled in place before notifyDataSetChanged
        // is called.
        phoneAdapter = new CheckLookPhoneAdapter(context, datas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(linearLayoutManager);
        recyItems.setAdapter(phoneAdapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyItems.addItemDecoration(itemDecoration);

        // The dialog is shown here rather than inside getPhoneList; onNext and onError are where
        // it gets dismissed.
        cloudProgressDialog.show();
        getPhoneList();


    }


    /**
     * 获取号码列表
     */
    private void getPhoneList() {
        // A new map is built on each call, holding the user id, token, phone, kh_id and the fixed
        // type value "list".
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        maps.put("phone", inputPhone);
        maps.put("type", "list");
        maps.put("kh_id", kh_id);
        RequestUtils.kehu_phone(maps, new Observer<KehuPhoneBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(KehuPhoneBean kehuPhoneBean) {
                // The dialog closes for every reply, whatever its code.
                cloudProgressDialog.dismiss();
                if (kehuPhoneBean.code == 200) {
                    ArrayList<String> list = kehuPhoneBean.data;
                    // A null data list keeps the current rows and skips the refresh; a non-null
                    // list replaces them entirely.
                    if (list != null) {
                        datas.clear();
                        datas.addAll(list);
                        phoneAdapter.notifyDataSetChanged();
                    }

                } else {
                    ToastUtils.showRoundRectToast(kehuPhoneBean.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors from the request end up here and show the throwable's message, which can
                // be null.
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(throwable.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_look_phone;
    }
}
