/*
 * Edits one customer's record and posts the changes back. The form is filled either from a record
 * passed in the launching intent or, when none is passed, from a server lookup by id. init wires
 * each row's click to a picker method that writes its choice straight into a view, and the save
 * handler later reads every value back from those views, so the views themselves are the shared
 * state. The info field must hold a record before saving or opening the default-phone screen; both
 * quietly do nothing while it is null. A successful save posts a ReturnResult and closes the
 * screen, while a ReturnResult with the default-phone status makes the form reload from the
 * server.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.KehuDetailBean;
import manage.breathe.com.bean.KehuDetailKeHuInfo;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.retrofit.RetrofitUtils;
import manage.breathe.com.utils.CheckUtils;
import manage.breathe.com.utils.DensityUtil;
import manage.breathe.com.utils.SPUtils;
import manage.breathe.com.utils.TimePickerUtils;
import manage.breathe.com.utils.TimeUtils;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.utils.Tools;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * getLayoutId supplies the layout and init runs the setup; context, cloudProgressDialog, getToken,
 * getUserId_2 and the event registration helpers used below come from BaseActivity.
 */
public class CustomerEditActivity extends BaseActivity {


    /**
     * Session token from getToken(); sent with both the detail request and the save request.
     */
    String token;
    /**
     * Read from getUserId_2() and used only as the user_id of the detail lookup in getData; the
     * save request takes user_id from info instead.
     */
    String userId;
    /**
     * The customer being edited. It comes from the intent extra kehuDetailInfo, or is replaced by
     * the server record in getData; while it is null, save and the phone-row clicks return without
     * doing anything.
     */
    KehuDetailKeHuInfo info;

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.et_Phone)
    TextView et_Phone;
    @BindView(R.id.et_Phone_2)
    TextView et_Phone_2;
    @BindView(R.id.et_Phone_3)
    TextView et_Phone_3;
    @BindView(R.id.et_Phone_4)
    TextView et_Phone_4;

    @BindView(R.id.rl_phone_1)
    RelativeLayout rl_phone_1;
    @BindView(R.id.rl_phone_2)
    RelativeLayout rl_phone_2;
    @BindView(R.id.rl_phone_3)
    RelativeLayout rl_phone_3;
    @BindView(R.id.rl_phone_4)
    RelativeLayout rl_phone_4;


    @BindView(R.id.line_phone_2)
    View line_phone_2;
    @BindView(R.id.line_phone_3)
    View line_phone_3;
    @BindView(R.id.line_phone_4)
    View line_phone_4;

    @BindView(R.id.line_product_2)
    View line_product_2;
    @BindView(R.id.line_product_3)
    View line_product_3;
    @BindView(R.id.line_product_4)
    View line_product_4;
    @BindView(R.id.line_product_5)
    View line_product_5;
    @BindView(R.id.line_product_6)
    View line_product_6;
    @BindView(R.id.line_product_7)
    View line_product_7;

    @BindView(R.id.etName)
    EditText etName;
    /**
     * Declared as a TextView; besides being loaded from the record, chooseTime overwrites it with
     * an age computed from the picked birthday.
     */
    @BindView(R.id.etAge)
    TextView etAge;
    /**
     * The sex label; its text, not sexType, decides the sex code sent on save.
     */
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.rlChoose_sex)
    RelativeLayout rlChoose_sex;

    @BindView(R.id.rl_add_product)
    RelativeLayout rl_add_product;
    @BindView(R.id.tvProduce)
    TextView tvProduce;
    @BindView(R.id.tProduce_2)
    TextView tProduce_2;
    @BindView(R.id.tProduce_3)
    TextView tProduce_3;
    @BindView(R.id.tProduce_4)
    TextView tProduce_4;
    @BindView(R.id.tProduce_5)
    TextView tProduce_5;
    @BindView(R.id.tProduce_6)
    TextView tProduce_6;
    @BindView(R.id.tProduce_7)
    TextView tProduce_7;


    @BindView(R.id.rl_product)
    RelativeLayout rl_product;
    @BindView(R.id.rl_product_2)
    RelativeLayout rl_product_2;
    @BindView(R.id.rl_product_3)
    RelativeLayout rl_product_3;
    @BindView(R.id.rl_product_4)
    RelativeLayout rl_product_4;
    @BindView(R.id.rl_product_5)
    RelativeLayout rl_product_5;
    @BindView(R.id.rl_product_6)
    RelativeLayout rl_product_6;
    @BindView(R.id.rl_product_7)
    RelativeLayout rl_product_7;


    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etWeiXin)
    EditText etWeiXin;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.rl_area)
    RelativeLayout rl_area;
    @BindView(R.id.rl_birthday)
    RelativeLayout rl_birthday;

    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_chengyuan)
    EditText et_chengyuan;
    @BindView(R.id.et_input_money)
    EditText et_input_money;
    @BindView(R.id.et_out_money)
    EditText et_out_money;
    @BindView(R.id.et_work_detail)
    EditText et_work_detail;
    @BindView(R.id.et_work_task)
    EditText et_work_task;
    /**
     * Bound to the et_bank_money view; its text is loaded from and saved as other_money.
     */
    @BindView(R.id.et_bank_money)
    EditText et_other_bank_money;
    @BindView(R.id.et_hobby)
    EditText et_hobby;
    @BindView(R.id.et_traffic_tool)
    EditText et_traffic_tool;
    @BindView(R.id.et_other)
    EditText et_other;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;

    @BindView(R.id.et_street)
    EditText et_street;
    @BindView(R.id.et_house)
    EditText et_house;
    @BindView(R.id.rl_save_money)
    RelativeLayout rl_save_money;
    @BindView(R.id.tv_expire_money)
    TextView tv_expire_money;
    @BindView(R.id.rl_expire_money)
    RelativeLayout rl_expire_money;
    @BindView(R.id.tv_save_money)
    TextView tv_save_money;


    /**
     * Products already on the record, seeded in init from product_arr or the single product
     * string; on save the row lists are appended to it and the whole list is de-duplicated.
     */
    private List<String> productList;
    /**
     * productList1 to productList7 each back one product row: chooseProduct clears the matching
     * list before adding, so each holds at most one entry, the latest pick.
     */
    private List<String> productList1;
    private List<String> productList2;
    private List<String> productList3;
    private List<String> productList4;
    private List<String> productList5;
    private List<String> productList6;
    private List<String> productList7;

    /**
     * Request parameters. Both getData and the save handler assign a new HashMap before filling
     * it, so neither request carries the other's keys.
     */
    Map<String, String> map;
    /**
     * Set to 1 or 2 by chooseSex; the save handler derives the sex code from the text of tvSex
     * instead of reading this.
     */
    int sexType;

    /**
     * Shared by all three date pickers; each call passes the previous instance into
     * TimePickerUtils and stores the new one returned by initDate.
     */
    private TimePickerView pvTime;
    /**
     * Created with the activity but usable only after init calls mCityPickerView.init(this);
     * choosearea sets a new config on every open.
     */
    CityPickerView mCityPickerView = new CityPickerView();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_edit;
    }

    /**
     * Runs the setup in order: registers for events, prepares the city picker and product lists,
     * reads the credentials, obtains the record, fills the form, then attaches all click
     * listeners.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("编辑信息");
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Paired with ebUnRegister in onDestroy; this lets onEvent receive ReturnResult posts
        // while the screen is alive.
        ebRegister();


        mCityPickerView.init(this);
        // The lists are created before the fill step because the passed record's products are
        // added to productList there, and before any product picker can write into productList1 to
        // productList7.
        productList = new ArrayList<>();
        productList1 = new ArrayList<>();
        productList2 = new ArrayList<>();
        productList3 = new ArrayList<>();
        productList4 = new ArrayList<>();
        productList5 = new ArrayList<>();
        productList6 = new ArrayList<>();
        productList7 = new ArrayList<>();

        // Credentials are read before the record is obtained, since getData below sends both.
        token = getToken();
        userId = getUserId_2();

        // A record handed over by the launching screen lets the form fill without a network round
        // trip.
        info = getIntent().getParcelableExtra("kehuDetailInfo");

        // Without a record the id under kh_id is fetched; the dialog shown here is dismissed in
        // getData's callbacks, and the form stays empty until the response arrives.
        if(info == null){
            //获取客户详情信息
            String kehu_id = getIntent().getStringExtra("kh_id");
            cloudProgressDialog.show();
            getData(kehu_id);
        }

        // Fill from the passed record. Street, house, WeChat id, region and both expiry dates are
        // not taken from info here but from values stored under SPUtils keys, whereas getData
        // fills the same views from the server record.
        if(info != null){
            etName.setText(info.name);
            etAge.setText(info.age + "");
            if(info.sex == 1)
                tvSex.setText("男");
            else
                tvSex.setText("女");
            List<String> productList= info.product_arr;
            // A product array takes precedence over the single product string; either way
            // productList starts with the record's products, so a save sends them even when no
            // product row is picked.
            if(productList != null){
                String str = Tools.listToString(productList);
                tvProduce.setText(str);
                this.productList.addAll(productList);
            }else{
                tvProduce.setText(info.product);
                this.productList.add(info.product);
            }
            String street = SPUtils.getInstance().getString("street");
            String house = SPUtils.getInstance().getString("house");
            String kh_wx = SPUtils.getInstance().getString("kehu_wx");
            //理财到期日
            String money_exp_time = SPUtils.getInstance().getString("money_exp_date");
            //贷款到期日
            String loan_exp_time = SPUtils.getInstance().getString("daikuan_exp_date");
            int rank = SPUtils.getInstance().getInt("kehu_rank",0);


            etEmail.setText(info.email);
            etWeiXin.setText(kh_wx);
            String kh_region = SPUtils.getInstance().getString("quyu");
            tvArea.setText(kh_region);
            et_Phone.setText(info.phone);
            String phone2 = info.phone2;
            // A blank second phone leaves the view as it is.
            if(!TextUtils.isEmpty(phone2)){
                et_Phone_2.setText(phone2);
            }
            et_address.setText(info.kehu_address);
            et_chengyuan.setText(info.kehu_family);
            et_input_money.setText(info.take_money);
            et_out_money.setText(info.expend_money);
            et_work_detail.setText(info.work_type);
            et_work_task.setText(info.work_pos);
            et_other_bank_money.setText(info.other_money);
            et_hobby.setText(info.kehu_like);
            et_traffic_tool.setText(info.drive_type);
            tv_birthday.setText(info.birthday);
            et_other.setText(info.other_info);

            et_street.setText(street);
            et_house.setText(house);

            tv_save_money.setText(money_exp_time);
            tv_expire_money.setText(loan_exp_time);
        }

        // Both the phone row and the phone text open ChooseMorenPhoneActivity with the current
        // phone and customer id; before a record exists the tap is ignored.
        rl_phone_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(info == null)
                    return;
                Intent intent = new Intent(context,ChooseMorenPhoneActivity.class);
                intent.putExtra("phone",info.phone);
                intent.putExtra("kh_id",info.kh_id);
                startActivity(intent);
            }
        });
        et_Phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(info == null)
                    return;
                Intent intent = new Intent(context,ChooseMorenPhoneActivity.class);
                intent.putExtra("phone",info.phone);
                intent.putExtra("kh_id",info.kh_id);
                startActivity(intent);
            }
        });
        //性别
        rlChoose_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseSex();
            }
        });
        //添加销售品种
        rl_add_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap reveals the first still-hidden product row from 2 to 7 together with
                // its divider, checked in that order; with all six shown the tap does nothing. For
                // example, with rows 2 and 3 visible, the next tap shows row 4.
                if(rl_product_2.getVisibility() == View.GONE){
                    rl_product_2.setVisibility(View.VISIBLE);
                    line_product_2.setVisibility(View.VISIBLE);
                    return;
                }
                if(rl_product_3.getVisibility() == View.GONE){
                    rl_product_3.setVisibility(View.VISIBLE);
                    line_product_3.setVisibility(View.VISIBLE);
                    return;
                }
                if(rl_product_4.getVisibility() == View.GONE){
                    rl_product_4.setVisibility(View.VISIBLE);
                    line_product_4.setVisibility(View.VISIBLE);
                    return;
                }
                if(rl_product_5.getVisibility() == View.GONE){
                    rl_product_5.setVisibility(View.VISIBLE);
                    line_product_5.setVisibility(View.VISIBLE);
                    return;
                }
                if(rl_product_6.getVisibility() == View.GONE){
                    rl_product_6.setVisibility(View.VISIBLE);
                    line_product_6.setVisibility(View.VISIBLE);
                    return;
                }
                if(rl_product_7.getVisibility() == View.GONE){
                    rl_product_7.setVisibility(View.VISIBLE);
                    line_product_7.setVisibility(View.VISIBLE);
                    return;
                }
            }
        });
        //销售品种1~7
        rl_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseProduct(1);
            }
        });
        rl_product_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseProduct(2);
            }
        });
        rl_product_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseProduct(3);
            }
        });
        rl_product_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseProduct(4);
            }
        });
        rl_product_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseProduct(5);
            }
        });
        rl_product_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseProduct(6);
            }
        });
        rl_product_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseProduct(7);
            }
        });
        //选择出生日期
        rl_birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseTime();
            }
        });
        //选择区域
        rl_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choosearea();
            }
        });
        //到期时间
        rl_save_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseSaveTime();
            }
        });
        rl_expire_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expireTimeChoose();
            }
        });
        //保存信息
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are read back from the views at save time, trimmed except the two expiry
                // dates, so whatever the pickers last wrote is what gets sent.
                String name = etName.getText().toString().trim();
                String age = etAge.getText().toString().trim();
                String sex = tvSex.getText().toString().trim();
                String phone = et_Phone.getText().toString().trim();
                String phone2 = et_Phone_2.getText().toString().trim();
                String product = tvProduce.getText().toString().trim();
                String email = etEmail.getText().toString().trim();
                String weixin = etWeiXin.getText().toString().trim();
                String quyu = tvArea.getText().toString().trim();
                String kehu_address = et_address.getText().toString().trim();
                String chengyuan = et_chengyuan.getText().toString().trim();
                String take_money = et_input_money.getText().toString().trim();
                String expend_money = et_out_money.getText().toString().trim();
                String work_type = et_work_detail.getText().toString().trim();
                String work_pos = et_work_task.getText().toString().trim();
                String other_money = et_other_bank_money.getText().toString().trim();
                String kehu_like = et_hobby.getText().toString().trim();
                String drive_type = et_traffic_tool.getText().toString().trim();
                String other_info = et_other.getText().toString().trim();
                String birth = tv_birthday.getText().toString().trim();
                String street = et_street.getText().toString().trim();
                String house = et_house.getText().toString().trim();
                String save_money = tv_save_money.getText().toString();
                String laon = tv_expire_money.getText().toString();

                // Checks run in this order and stop at the first failure with a toast: name,
                // birthday, sex, then area, then email format.
                if(TextUtils.isEmpty(name)){
                    ToastUtils.showRoundRectToast("请输入姓名");
                    return;
                }
                if(TextUtils.isEmpty(birth)){
                    ToastUtils.showRoundRectToast("请选择客户生日");
                    return;
                }
                if(TextUtils.isEmpty(sex)){
                    ToastUtils.showRoundRectToast("请选择性别");
                    return;
                }

                // The row picks are appended to productList before the area, email and record
                // checks, so this step runs even when the save then stops. Example: productList
                // seeded with 定期存款 and row 2 picked as 经营贷 gives a list of both, which goes
                // through Tools.removeDuplicate and then Tools.listToString.
                productList.addAll(productList1);
                productList.addAll(productList2);
                productList.addAll(productList3);
                productList.addAll(productList4);
                productList.addAll(productList5);
                productList.addAll(productList6);
                productList.addAll(productList7);
                String product_all = Tools.listToString(Tools.removeDuplicate(productList));
                if(TextUtils.isEmpty(quyu)){
                    ToastUtils.showRoundRectToast("请选择客户所在区域");
                    return;
                }
                // An empty email passes; only a non-empty one has to satisfy CheckUtils.isEmail.
                if( (!TextUtils.isEmpty(email))
                        && !CheckUtils.isEmail(email)){
                    ToastUtils.showRoundRectToast("请输入正确的邮箱格式");
                    return;
                }
                // Reached only after every check passes; with no record yet the save stops here
                // without a message and before the progress dialog is shown.
                if(info == null)
                    return;
                cloudProgressDialog.show();
                // user_id comes from the record, not from userId. user_id, token and kehu_id are
                // always sent; every other key is added only when its value is non-empty, so a
                // cleared field is left out of the request rather than sent blank.
                map = new HashMap<>();
                map.put("user_id",info.user_id);
                map.put("token",token);
                if(!TextUtils.isEmpty(name))
                    map.put("name",name);
                // The label text is mapped to a code: 男 becomes 1 and any other text 2.
                if(!TextUtils.isEmpty(sex)){
                    if(sex.equals("男"))
                        map.put("sex","1");
                    else
                        map.put("sex","2");
                }
                if(!TextUtils.isEmpty(age))
                    map.put("age",age);
                if(!TextUtils.isEmpty(phone))
                    map.put("phone",phone);
                if(!TextUtils.isEmpty(phone2))
                    map.put("phone2",phone2);
                if(!TextUtils.isEmpty(weixin))
                    map.put("kehu_wx",weixin);
                if(!TextUtils.isEmpty(product_all))
                    map.put("product",product_all);

                if(!TextUtils.isEmpty(kehu_address))
                    map.put("kehu_address",kehu_address);
                if(!TextUtils.isEmpty(chengyuan))
                    map.put("kehu_family",chengyuan);
                if(!TextUtils.isEmpty(take_money))
                    map.put("take_money",take_money);
                if(!TextUtils.isEmpty(expend_money))
                    map.put("expend_money",expend_money);
                if(!TextUtils.isEmpty(work_type))
                    map.put("work_type",work_type);
                if(!TextUtils.isEmpty(work_pos))
                    map.put("work_pos",work_pos);
                if(!TextUtils.isEmpty(other_money))
                    map.put("other_money",other_money);
                if(!TextUtils.isEmpty(kehu_like))
                    map.put("kehu_like",kehu_like);
                if(!TextUtils.isEmpty(drive_type))
                    map.put("drive_type",drive_type);
                if(!TextUtils.isEmpty(other_info))
                    map.put("other_info",other_info);
                if(!TextUtils.isEmpty(email))
                    map.put("email",email);
                if(!TextUtils.isEmpty(birth))
                    map.put("birthday",birth);
                if(!TextUtils.isEmpty(quyu))
                    map.put("kehu_region",quyu);
                // Identifies which customer the edit applies to.
                map.put("kehu_id",info.kh_id);
                if(!TextUtils.isEmpty(street))
                    map.put("kehu_street",street);
                if(!TextUtils.isEmpty(house))
                    map.put("kehu_house",house);
                if(!TextUtils.isEmpty(save_money))
                    map.put("money_exp_date",save_money);
                if(!TextUtils.isEmpty(laon))
                    map.put("daikuan_exp_date",laon);
                // The progress dialog shown above is dismissed in onNext or onError.
                RequestUtils.kehu_edit_detail(map, new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        cloudProgressDialog.dismiss();
                        try {
                            // The body is parsed as JSON with an integer code and a string msg; a
                            // missing key or a malformed body lands in the catch, which toasts the
                            // exception's message.
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // On code 200 the ReturnResult is posted before finish so other
                            // subscribers hear of the edit; onEvent in this class ignores this
                            // status because it only reacts to the default-phone one.
                            if(code == 200){
                                EventBus.getDefault().post(new ReturnResult("修改成功"));
                                ToastUtils.showRoundRectToast(msg);
                                finish();
                            }
                            else{
                                ToastUtils.showRoundRectToast(msg);
                            }
                        } catch (Exception e) {
                            ToastUtils.showRoundRectToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure dismisses the dialog and toasts the throwable's
                        // message; the screen stays open so the user can save again.
                        cloudProgressDialog.dismiss();
                        ToastUtils.showRoundRectToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

            }
        });
    }

    /**
     * Opens a date picker for the value saved as daikuan_exp_date and writes the choice as
     * yyyy-MM-dd; a null date leaves the text unchanged. The soft keyboard is hidden first so it
     * does not cover the picker.
     */
    private void expireTimeChoose() {
        DensityUtil.hideSoftInput(context, tv_expire_money);
        // TimePickerUtils receives the previous pvTime along with the context and listener;
        // initDate returns the picker that is then shown and kept in pvTime.
        pvTime = new TimePickerUtils(pvTime, context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                if (date != null) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String format = sdf.format(date);
                    tv_expire_money.setText(format);
                }
            }
        }).initDate();
        pvTime.show();
    }

    /**
     * Same flow as expireTimeChoose, but the date goes to tv_save_money, which the save sends as
     * money_exp_date.
     */
    private void chooseSaveTime() {
        DensityUtil.hideSoftInput(context, tv_save_money);
        pvTime = new TimePickerUtils(pvTime, context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                if (date != null) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String format = sdf.format(date);
                    tv_save_money.setText(format);
                }
            }
        }).initDate();
        pvTime.show();
    }

    private void chooseGrade() {
    }

    //进入选择客户时间界面
    private void chooseTime(){
        // Sets the birthday and derives the age from it. Only the years are compared: birth year Y
        // with a current year of Y+30 gives 30, whether or not the birthday has already passed
        // this year.
        DensityUtil.hideSoftInput(context, tv_birthday);
        pvTime = new TimePickerUtils(pvTime, context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                if (date != null) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String format = sdf.format(date);
                    tv_birthday.setText(format);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    int birthYear = calendar.get(Calendar.YEAR);
                    int age = TimeUtils.getCurrentYear() - birthYear;
                    etAge.setText(age + "");
                }
            }
        }).initDate();
        pvTime.show();

    }

    /**
     * Offers 男 and 女 in a single-column picker; options1 indexes that list, so 0 gives 男 and 1
     * gives 女. setSelectOptions(1, 1, 1) starts the wheel on index 1.
     */
    private void chooseSex(){

        DensityUtil.hideSoftInput(context, tvSex);
        final ArrayList<String> options3Items = new ArrayList<>();
        options3Items.add("男");
        options3Items.add("女");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(CustomerEditActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别选中的位置
                String sex = options3Items.get(options1);
                if("男".equals(sex)){
                    sexType = 1;
                }else{
                    sexType = 2;
                }
                tvSex.setText(sex);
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
                .setOutSideCancelable(false)//点击外部是否dismiss
                .isDialog(false)//是否显示为对话框样式
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();

        // setPicker supplies only one column, so options1 is the only index the callback uses.
        pvOptions.setPicker(options3Items);
        pvOptions.show();

    }
    /**
     * Shows a fixed list of seven products; the pick replaces the text of the row numbered by type
     * and becomes the only entry in that row's list. A type outside 1 to 7 changes nothing. The
     * wheel starts on index 1, 定期存款.
     */
    private void chooseProduct(int type){
        DensityUtil.hideSoftInput(context, tvProduce);
        final ArrayList<String> options3Items = new ArrayList<>();
        options3Items.add("活期存款");
        options3Items.add("定期存款");
        options3Items.add("经营贷");
        options3Items.add("按揭贷");
        options3Items.add("消费贷");
        options3Items.add("手机银行");
        options3Items.add("网银");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(CustomerEditActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别选中的位置
                String sex = options3Items.get(options1);
                // Row 1 writes to tvProduce, the same label the fill step set from the record's
                // products.
                if(type == 1){
                    tvProduce.setText(sex);
                    productList1.clear();
                    productList1.add(sex);
                }
                else if(type == 2){
                    tProduce_2.setText(sex);
                    productList2.clear();
                    productList2.add(sex);
                }
                else if(type == 3){
                    tProduce_3.setText(sex);
                    productList3.clear();
                    productList3.add(sex);
                }
                else if(type == 4){
                    tProduce_4.setText(sex);
                    productList4.clear();
                    productList4.add(sex);
                }
                else if(type == 5){
                    tProduce_5.setText(sex);
                    productList5.clear();
                    productList5.add(sex);
                }
                else if(type == 6){
                    tProduce_6.setText(sex);
                    productList6.clear();
                    productList6.add(sex);
                }
                else if(type == 7){
                    tProduce_7.setText(sex);
                    productList7.clear();
                    productList7.add(sex);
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
                .setOutSideCancelable(false)//点击外部是否dismiss
                .isDialog(false)//是否显示为对话框样式
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();

        pvOptions.setPicker(options3Items);
        pvOptions.show();
    }
    /**
     * Opens the province, city and district wheel, starting at 上海市, 上海市, 黄浦区, and writes the
     * choice to tvArea with the three names joined by hyphens, so that starting choice would show
     * as 上海市-上海市-黄浦区.
     */
    private void choosearea(){

        DensityUtil.hideSoftInput(context, tvArea);
        CityConfig cityConfig = new CityConfig.Builder().title("选择城市")
                .visibleItemsCount(5)//显示item的数量
                .province("上海市")
                .city("上海市")
                .district("黄浦区")
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)  // 显示省市区三级
                .setCustomItemLayout(R.layout.item_city)//设置自定义item布局
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .setShowGAT(true)//是否显示港澳台数据
                .build();
        //设置属性
        mCityPickerView.setConfig(cityConfig);
        //选择回调
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                StringBuilder sb=new StringBuilder();
                sb.append("选择的结果：");
                sb.append("\n");
                if (province != null) {
                    sb.append(province.getName()+" "+province.getId());
                    sb.append("\n");
                }

                if (city != null) {
                    sb.append(city.getName()+" "+city.getId());
                    sb.append("\n");
                }
                if (district != null) {
                    sb.append(district.getName()+" "+district.getId());
                    sb.append("\n");
                }
                //返回结果
                tvArea.setText(province.getName()+"-"+city.getName()+"-"+district.getName());
            }

            @Override
            public void onCancel() {
            }
        });
        // The config and the listener are applied before the picker is shown, so each open uses
        // the settings just built.
        mCityPickerView.showCityPicker();


    }

    /**
     * Fetches the customer record by id with the session user id and token and fills the form from
     * it on success. It is called from init when no record was passed and from onEvent to reload
     * after the default phone changes.
     */
    private void getData( String kehu_id) {
        map = new HashMap<>();
        map.put("user_id",userId);
        map.put("kh_id",kehu_id);
        map.put("token",token);
        RetrofitUtils.getApiServiceNormal().kehu_detail_call_info(map)
                .enqueue(new Callback<KehuDetailBean>() {
                    @Override
                    public void onResponse(Call<KehuDetailBean> call, Response<KehuDetailBean> response) {
                        // Both callbacks move onto the UI thread with runOnUiThread before
                        // touching views or the dialog.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cloudProgressDialog.dismiss();
                                KehuDetailBean kehuDetailBean = response.body();
                                // A null body, as with an HTTP error response, is reported with
                                // the HTTP status message.
                                if(kehuDetailBean == null){
                                    ToastUtils.showRoundRectToast(response.message());
                                    return;
                                }
                                // info is replaced with the server record, when one is sent,
                                // before the code is checked. Later saves and the phone-row clicks
                                // use this kh_id and user_id.
                                if(kehuDetailBean.data != null)
                                    info = kehuDetailBean.data.kehu_info;

                                // Unlike init, this fill takes the WeChat id, region, street,
                                // house and both expiry dates from the record itself rather than
                                // from SPUtils.
                                if(kehuDetailBean.code == 200){
                                    etName.setText(info.name);
                                    etAge.setText(info.age + "");
                                    if(info.sex == 1)
                                        tvSex.setText("男");
                                    else
                                        tvSex.setText("女");
                                    List<String> productList= info.product_arr;
                                    if(productList != null){
                                        String str = Tools.listToString(productList);
                                        tvProduce.setText(str);
                                    }else
                                        tvProduce.setText(info.product);

                                    etEmail.setText(info.email);
                                    etWeiXin.setText(info.kehu_wx);
                                    tvArea.setText(info.kehu_region);
                                    et_Phone.setText(info.phone);
                                    String phone2 = info.phone2;
                                    if(!TextUtils.isEmpty(phone2)){
                                        et_Phone_2.setText(phone2);
                                    }
                                    et_address.setText(info.kehu_address);
                                    et_chengyuan.setText(info.kehu_family);
                                    et_input_money.setText(info.take_money);
                                    et_out_money.setText(info.expend_money);
                                    et_work_detail.setText(info.work_type);
                                    et_work_task.setText(info.work_pos);
                                    et_other_bank_money.setText(info.other_money);
                                    et_hobby.setText(info.kehu_like);
                                    et_traffic_tool.setText(info.drive_type);
                                    tv_birthday.setText(info.birthday);
                                    et_other.setText(info.other_info);
                                    et_street.setText(info.kehu_street);
                                    et_house.setText(info.kehu_house);
                                    int rank = info.kehu_rank;
                                    tv_save_money.setText(info.money_exp_date);
                                    tv_expire_money.setText(info.daikuan_exp_date);
                                }else{
                                    // A non-200 code shows the server's msg; info may already have
                                    // been replaced above.
                                    ToastUtils.showRoundRectToast(kehuDetailBean.msg);
                                }

                            }
                        });


                    }

                    @Override
                    public void onFailure(Call<KehuDetailBean> call, Throwable t) {

                        // On a network failure the form keeps its current contents and the error
                        // message is toasted.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cloudProgressDialog.dismiss();
                                ToastUtils.showRoundRectToast(t.getMessage());
                            }
                        });

                    }
                });
    }
    /**
     * Reloads the record from the server when a ReturnResult carries the default-phone status;
     * without a record there is no id to reload, so the event is ignored. Any other status,
     * including this screen's own 修改成功, is ignored too.
     */
    @Subscribe
    public void onEvent(ReturnResult returnResult) {
        if (returnResult.getStatus().equals("修改默认手机号")) {
            if(info != null)
                getData(info.kh_id);
        }

    }

    /**
     * Unregisters from events after super.onDestroy(), matching the ebRegister call in init.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }
}
