/*
 * Screen for entering a new customer record. It binds the form views and opens wheel pickers for
 * sex, birthday, area, product and two deadline dates, writing each choice back into the form.
 * Extra phone and product rows are shown one at a time as the add rows are tapped. Each product
 * row keeps its choice in its own list, so deleting the row also drops the product. On save, the
 * handler reads every field, checks the required ones in a fixed order, merges the product lists
 * into one string and passes everything to AddCustomerPresenter. The presenter reports back
 * through onStartLoading and then onLoadSuccess or onLoadFailed.
 */
package manage.breathe.com.breatheproject;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.contract.AddCustomerContract;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.presenter.AddCustomerPresenter;
import manage.breathe.com.utils.CheckUtils;
import manage.breathe.com.utils.DensityUtil;
import manage.breathe.com.utils.DialogShowUtils;
import manage.breathe.com.utils.TimePickerUtils;
import manage.breathe.com.utils.TimeUtils;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.utils.Tools;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements AddCustomerContract.View so the presenter can report the start, success and failure
 * of the save request back to this activity; the bound fields below make up the form that the save
 * handler reads.
 */
public class AddCustomerActivity extends BaseActivity implements AddCustomerContract.View {
    @BindView(R.id.rlChoose_sex)
    RelativeLayout rlChoose_sex;
    @BindView(R.id.etName)
    EditText etName;
    /**
     * Bound as a TextView, not an editable field: in this class its text is set only by the
     * birthday picker in chooseTime, and the save handler reads it back as the age.
     */
    @BindView(R.id.etAge)
    TextView etAge;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.et_Phone)
    EditText et_Phone;
    @BindView(R.id.rl_add_work)
    RelativeLayout rl_add_work;
    /**
     * Extra phone inputs sit inside rl_phone_2 to rl_phone_4, which the add-work row reveals in
     * that order; the save handler reads et_Phone and et_Phone_2.
     */
    @BindView(R.id.et_Phone_2)
    EditText et_Phone_2;
    @BindView(R.id.et_Phone_3)
    EditText et_Phone_3;
    @BindView(R.id.et_Phone_4)
    EditText et_Phone_4;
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
    /**
     * Divider lines for product rows 2 to 7; each is shown and hidden together with its row, so
     * the two must stay in step.
     */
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
    @BindView(R.id.rl_product)
    RelativeLayout rl_product;
    /**
     * Label of the first product row; rows 2 to 7 use tProduce_2 to tProduce_7, and chooseProduct
     * and the delete dialog keep each label matching its row list.
     */
    @BindView(R.id.tProduce)
    TextView tProduce;
    @BindView(R.id.rl_add_product)
    RelativeLayout rl_add_product;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etWeiXin)
    EditText etWeiXin;
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.rl_area)
    RelativeLayout rl_area;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.tProduce_2)
    TextView tProduce_2;
    @BindView(R.id.rl_product_2)
    RelativeLayout rl_product_2;
    @BindView(R.id.tProduce_3)
    TextView tProduce_3;
    @BindView(R.id.rl_product_3)
    RelativeLayout rl_product_3;
    @BindView(R.id.tProduce_4)
    TextView tProduce_4;
    @BindView(R.id.rl_product_4)
    RelativeLayout rl_product_4;
    @BindView(R.id.tProduce_5)
    TextView tProduce_5;
    @BindView(R.id.rl_product_5)
    RelativeLayout rl_product_5;
    @BindView(R.id.tProduce_6)
    TextView tProduce_6;
    @BindView(R.id.rl_product_6)
    RelativeLayout rl_product_6;
    @BindView(R.id.tProduce_7)
    TextView tProduce_7;
    @BindView(R.id.rl_product_7)
    RelativeLayout rl_product_7;
    @BindView(R.id.rl_birthday)
    RelativeLayout rl_birthday;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.et_hobby)
    EditText et_hobby;
    @BindView(R.id.et_traffic_tool)
    EditText et_traffic_tool;
    @BindView(R.id.et_other)
    EditText et_other;
    @BindView(R.id.et_house)
    EditText et_house;
    @BindView(R.id.et_chengyuan)
    EditText et_chengyuan;
    @BindView(R.id.et_street)
    EditText et_street;
    @BindView(R.id.et_input_money)
    EditText et_input_money;
    @BindView(R.id.et_out_money)
    EditText et_out_money;
    @BindView(R.id.et_work_detail)
    EditText et_work_detail;
    @BindView(R.id.tv_save_money)
    TextView tv_save_money;
    @BindView(R.id.et_work_task)
    EditText et_work_task;
    /**
     * The field name differs from the view id it is bound to; its text is sent as the bank
     * argument of sendData.
     */
    @BindView(R.id.et_bank_money)
    EditText et_other_bank_money;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rl_save_money)
    RelativeLayout rl_save_money;
    @BindView(R.id.tv_expire_money)
    TextView tv_expire_money;
    @BindView(R.id.rl_expire_money)
    RelativeLayout rl_expire_money;
    /**
     * Read once in init and passed unchanged to every sendData call made from this screen.
     */
    String token, userId;
    AddCustomerPresenter presenter;
    /**
     * Created with the activity, but init(this) in init must run before choosearea configures and
     * shows it.
     */
    CityPickerView mCityPickerView = new CityPickerView();
    /**
     * Shared by the three date pickers; each opening passes the current instance to
     * TimePickerUtils and then replaces it with the new picker, so only the latest is kept.
     */
    private TimePickerView pvTime;
    int sexType;  //1.男  2.女
    /**
     * One list per product row, 1 to 7. Each holds at most the single product chosen in that row:
     * chooseProduct clears it before adding, and the delete dialog empties it.
     */
    private List<String> productList1;
    private List<String> productList2;
    private List<String> productList3;
    private List<String> productList4;
    private List<String> productList5;
    private List<String> productList6;
    private List<String> productList7;
    /**
     * Scratch list rebuilt on every save tap by concatenating the seven row lists in row order.
     */
    private List<String> productList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_customer;
    }

    /**
     * Sets the title and back button, prepares the city picker and the eight product lists,
     * creates the presenter and reads the session values. It does all of this before initView
     * wires the listeners, since those listeners use every one of them.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("新增客户");
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The city picker needs this activity before choosearea can give it a config and show it.
        mCityPickerView.init(this);
        productList = new ArrayList<>();
        productList1 = new ArrayList<>();
        productList2 = new ArrayList<>();
        productList3 = new ArrayList<>();
        productList4 = new ArrayList<>();
        productList5 = new ArrayList<>();
        productList6 = new ArrayList<>();
        productList7 = new ArrayList<>();
        // The presenter receives this activity as its view and calls onStartLoading, onLoadSuccess
        // or onLoadFailed on it.
        presenter = new AddCustomerPresenter(this);
        token = getToken();
        userId = getUserId_2();

        initView();
    }

    /**
     * Wires every click and long-click listener on the form; the save listener at the end does the
     * validation and the submission.
     */
    private void initView() {
        rl_add_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reveals the first hidden phone row, checking in the order 2, 3, 4, one row per
                // tap. When all three are visible, a tap does nothing, and no listener hides them
                // again.
                if (rl_phone_2.getVisibility() == View.GONE) {
                    rl_phone_2.setVisibility(View.VISIBLE);
                    line_phone_2.setVisibility(View.VISIBLE);
                } else if (rl_phone_3.getVisibility() == View.GONE) {
                    rl_phone_3.setVisibility(View.VISIBLE);
                    line_phone_3.setVisibility(View.VISIBLE);
                } else if (rl_phone_4.getVisibility() == View.GONE) {
                    rl_phone_4.setVisibility(View.VISIBLE);
                    line_phone_4.setVisibility(View.VISIBLE);
                }
            }
        });
        rl_add_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern for product rows 2 to 7. Because deletion hides a row again, the
                // next tap reopens the lowest hidden slot: with rows 2, 3 and 4 shown and row 3
                // deleted, the next tap shows row 3 again, now with an empty label.
                if (rl_product_2.getVisibility() == View.GONE) {
                    rl_product_2.setVisibility(View.VISIBLE);
                    line_product_2.setVisibility(View.VISIBLE);
                } else if (rl_product_3.getVisibility() == View.GONE) {
                    rl_product_3.setVisibility(View.VISIBLE);
                    line_product_3.setVisibility(View.VISIBLE);
                } else if (rl_product_4.getVisibility() == View.GONE) {
                    rl_product_4.setVisibility(View.VISIBLE);
                    line_product_4.setVisibility(View.VISIBLE);
                } else if (rl_product_5.getVisibility() == View.GONE) {
                    rl_product_5.setVisibility(View.VISIBLE);
                    line_product_5.setVisibility(View.VISIBLE);
                } else if (rl_product_6.getVisibility() == View.GONE) {
                    rl_product_6.setVisibility(View.VISIBLE);
                    line_product_6.setVisibility(View.VISIBLE);
                } else if (rl_product_7.getVisibility() == View.GONE) {
                    rl_product_7.setVisibility(View.VISIBLE);
                    line_product_7.setVisibility(View.VISIBLE);
                }
            }
        });

        // Each row passes its own number, 1 to 7, to chooseProduct, which uses it to choose which
        // label and row list receive the picked product.
        rl_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseProduct(1);
            }
        });
        rl_product_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseProduct(2);
            }
        });
        // Long-press codes are one less than the row number: row 2 sends 1 and row 7 sends 6,
        // matching showDelDiglog. Returning true consumes the long press, so the row's click
        // picker does not open as well. Row 1 has no long-press listener, so it cannot be deleted.
        rl_product_2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDelDiglog(1);
                return true;
            }
        });
        rl_product_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseProduct(3);
            }
        });
        rl_product_3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDelDiglog(2);
                return true;
            }
        });
        rl_product_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseProduct(4);
            }
        });
        rl_product_4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDelDiglog(3);
                return true;
            }
        });
        rl_product_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseProduct(5);
            }
        });
        rl_product_5.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDelDiglog(4);
                return true;
            }
        });
        rl_product_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseProduct(6);
            }
        });
        rl_product_6.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDelDiglog(5);
                return true;
            }
        });
        rl_product_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseProduct(7);
            }
        });
        rl_product_7.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDelDiglog(6);
                return true;
            }
        });
        //选择性别
        rlChoose_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSex();
            }
        });
        rl_birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTime();
            }
        });
        rl_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosearea();
            }
        });
        rl_save_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSaveTime();
            }
        });
        rl_expire_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expireTimeChoose();
            }
        });
        //save
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads every field up front, trimming all except the two deadline labels; fields
                // left unset are read as whatever text their views hold and are sent as is.
                String name = etName.getText().toString().trim();
                String age = etAge.getText().toString().trim();
                String sex = tvSex.getText().toString().trim();
                String phone = et_Phone.getText().toString().trim();
                String phone2 = et_Phone_2.getText().toString().trim();
                String product = tProduce.getText().toString().trim();
                String product2 = tProduce_2.getText().toString().trim();
                String product3 = tProduce_3.getText().toString().trim();
                String product4 = tProduce_4.getText().toString().trim();
                String product5 = tProduce_5.getText().toString().trim();
                String product6 = tProduce_6.getText().toString().trim();
                String product7 = tProduce_7.getText().toString().trim();
                String email = etEmail.getText().toString().trim();
                String weiXin = etWeiXin.getText().toString().trim();
                String area = tvArea.getText().toString().trim();
                String address = et_address.getText().toString().trim();
                String chengyuan = et_chengyuan.getText().toString().trim();
                String inputMoney = et_input_money.getText().toString().trim();
                String outMoney = et_out_money.getText().toString().trim();
                String workDetail = et_work_detail.getText().toString().trim();
                String workTask = et_work_task.getText().toString().trim();
                String bank = et_other_bank_money.getText().toString().trim();

                String hobby = et_hobby.getText().toString().trim();
                String traffic = et_traffic_tool.getText().toString().trim();
                String other = et_other.getText().toString().trim();
                String birthday = tv_birthday.getText().toString().trim();

                String streetNum = et_street.getText().toString().trim();
                String houseNum = et_house.getText().toString().trim();
                // The deadline dates are neither trimmed nor required; they are sent as the
                // labels' current text whether or not a date was picked.
                String saveTime = tv_save_money.getText().toString();
                String expireTime = tv_expire_money.getText().toString();

                // Required fields are checked in the order name, birthday, sex, phone, then area
                // after the products are merged. The first empty one shows a toast and stops the
                // save, so a tap produces at most one message.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showRoundRectToast("请输入姓名");
                    return;
                }
                if(TextUtils.isEmpty(birthday)){
                    ToastUtils.showRoundRectToast("请选择客户生日");
                    return;
                }
                if (TextUtils.isEmpty(sex)) {
                    ToastUtils.showRoundRectToast("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showRoundRectToast("请输入电话");
                    return;
                }
                // Clearing first matters because productList is a field reused on every tap;
                // without it, a second tap would carry the products of the first as well. Rows are
                // added in order 1 to 7, so row 1 定期存款, row 2 网银 and row 3 定期存款 give [定期存款, 网银,
                // 定期存款] before duplicates are removed.
                productList.clear();
                productList.addAll(productList1);
                productList.addAll(productList2);
                productList.addAll(productList3);
                productList.addAll(productList4);
                productList.addAll(productList5);
                productList.addAll(productList6);
                productList.addAll(productList7);
                //去除重复的产品，转换成用逗号分割的字符串
                String productInfo = Tools.listToString(Tools.removeDuplicate(productList));
                if (TextUtils.isEmpty(area)) {
                    ToastUtils.showRoundRectToast("请选择客户所在区域");
                    return;
                }
                // Email is optional: only a non-empty value is checked with CheckUtils.isEmail,
                // and a value that fails the check blocks the save.
                if (!TextUtils.isEmpty(email)) {
                    if (!CheckUtils.isEmail(email)) {
                        ToastUtils.showRoundRectToast("请输入正确的邮箱格式");
                        return;
                    }
                }

                // Arguments are positional, so their order must match
                // AddCustomerPresenter.sendData. Sex goes out as the text shown in tvSex, and area
                // as the hyphen-joined label written by choosearea.
                presenter.sendData(token, userId, name, sex, age, phone, weiXin, productInfo, address, chengyuan, inputMoney, outMoney,
                        workDetail, workTask, bank, hobby, traffic, other, email, birthday, area, phone2, "", streetNum, houseNum, saveTime, expireTime);
            }
        });
    }

    /**
     * type is the row number minus one, so 1 removes row 2 and 6 removes row 7. Confirming clears
     * the row's label and list and hides the row with its divider, so the product no longer enters
     * the merged list and the add row can reopen the slot. Values outside 1 to 6 change nothing.
     */
    private void showDelDiglog(final int type) {
        DialogShowUtils.showMyAlertDialog(context).builder().setTitle("温馨提示").setMsg("删除产品？").setNegativeButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    tProduce_2.setText("");
                    productList2.clear();
                    rl_product_2.setVisibility(View.GONE);
                    line_product_2.setVisibility(View.GONE);
                } else if (type == 2) {
                    tProduce_3.setText("");
                    productList3.clear();
                    rl_product_3.setVisibility(View.GONE);
                    line_product_3.setVisibility(View.GONE);
                } else if (type == 3) {
                    tProduce_4.setText("");
                    productList4.clear();
                    rl_product_4.setVisibility(View.GONE);
                    line_product_4.setVisibility(View.GONE);
                } else if (type == 4) {
                    tProduce_5.setText("");
                    productList5.clear();
                    rl_product_5.setVisibility(View.GONE);
                    line_product_5.setVisibility(View.GONE);
                } else if (type == 5) {
                    tProduce_6.setText("");
                    productList6.clear();
                    rl_product_6.setVisibility(View.GONE);
                    line_product_6.setVisibility(View.GONE);
                } else if (type == 6) {
                    tProduce_7.setText("");
                    productList7.clear();
                    rl_product_7.setVisibility(View.GONE);
                    line_product_7.setVisibility(View.GONE);
                }
            }
        }).setPositiveButton("取消", new View.OnClickListener() {
            // The 取消 button has an empty handler, so the row, its label and its list stay as they
            // were.
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    /**
     * 过期时间
     */
    private void expireTimeChoose() {
        DensityUtil.hideSoftInput(context, tv_expire_money);
        // The picked date is written as a four-digit year, two-digit month and two-digit day
        // joined by hyphens. A null date leaves the label unchanged, and the picker returned by
        // initDate replaces the shared pvTime before it is shown.
        pvTime = new TimePickerUtils(pvTime, context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    String chooseDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    tv_expire_money.setText(chooseDate);
                }
            }
        }).initDate();
        pvTime.show();
    }

    /**
     * 存款期限
     */
    private void chooseSaveTime() {
        DensityUtil.hideSoftInput(context, tv_save_money);
        // Same flow as expireTimeChoose, but the formatted date goes to tv_save_money.
        pvTime = new TimePickerUtils(pvTime, context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    String chooseDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    tv_save_money.setText(chooseDate);
                }
            }
        }).initDate();
        pvTime.show();
    }

    /**
     * 选择生日，并据此计算年龄
     */
    private void chooseTime() {
        DensityUtil.hideSoftInput(context, tv_birthday);
        // Writes the birthday label and overwrites the age label on every pick, so the age shown
        // matches the latest birthday.
        pvTime = new TimePickerUtils(pvTime, context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    String chooseDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    tv_birthday.setText(chooseDate);
                    // Calendar is used only to read the year of the picked date.
                    Calendar c = Calendar.getInstance();
                    c.setTime(date);
                    int year1 = c.get(Calendar.YEAR);
                    //当前年份
                    int year2 = TimeUtils.getCurrentYear();
                    // Age is the difference of calendar years only, ignoring month and day. A
                    // birthday in the last days of the previous year gives 1 even though the
                    // customer is only days old, and a future date gives a negative or zero age.
                    int age = year2 - year1;
                    etAge.setText(age + "");
                }
            }
        }).initDate();
        pvTime.show();
    }

    /**
     * 选择产品
     */
    private void chooseProduct(final int type) {
        // The seven product names are rebuilt on every call, and the picker shows them on a single
        // wheel.
        DensityUtil.hideSoftInput(context, tProduce);
        final ArrayList<String> options3Items = new ArrayList<>();
        options3Items.add("活期存款");
        options3Items.add("定期存款");
        options3Items.add("经营贷");
        options3Items.add("按揭贷");
        options3Items.add("消费贷");
        options3Items.add("手机银行");
        options3Items.add("网银");
        // setSelectOptions(1, 1, 1) in the builder chain opens the wheel on index 1, 定期存款, rather
        // than on the first item.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only options1 matters because setPicker gets a single list; it indexes
                // options3Items. The type then picks which label and row list get the item,
                // replacing any earlier choice, and a type outside 1 to 7 updates nothing.
                String itemText = options3Items.get(options1);
                if (type == 1) {
                    tProduce.setText(itemText);
                    productList1.clear();
                    productList1.add(itemText);
                } else if (type == 2) {
                    tProduce_2.setText(itemText);
                    productList2.clear();
                    productList2.add(itemText);
                } else if (type == 3) {
                    tProduce_3.setText(itemText);
                    productList3.clear();
                    productList3.add(itemText);
                } else if (type == 4) {
                    tProduce_4.setText(itemText);
                    productList4.clear();
                    productList4.add(itemText);
                } else if (type == 5) {
                    tProduce_5.setText(itemText);
                    productList5.clear();
                    productList5.add(itemText);
                } else if (type == 6) {
                    tProduce_6.setText(itemText);
                    productList6.clear();
                    productList6.add(itemText);
                } else if (type == 7) {
                    tProduce_7.setText(itemText);
                    productList7.clear();
                    productList7.add(itemText);
                }
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setContentTextSize(20)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(1, 1, 1)
                .setOutSideCancelable(false)
                .isDialog(false)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    // Scrolling changes are ignored; only the confirmed choice reaches
                    // onOptionsSelect.
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();
        // The wheel data is supplied after build, and show then opens the picker over the
        // activity.
        pvOptions.setPicker(options3Items);
        pvOptions.show();
    }

    private void chooseGrade() {

    }

    /**
     * 选择所在地区
     */
    private void choosearea() {
        // The config is rebuilt on every open, with three wheels for province, city and district.
        // It opens on 上海市, 上海市, 黄浦区 rather than on any area picked before.
        DensityUtil.hideSoftInput(context, tvArea);
        CityConfig config = new CityConfig.Builder()
                .title("选择城市")
                .visibleItemsCount(5)
                .province("上海市")
                .city("上海市")
                .district("黄浦区")
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .setShowGAT(true)
                .build();
        mCityPickerView.setConfig(config);
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                StringBuilder sb = new StringBuilder();
                sb.append("选择的结果：\n");
                if (province != null) {
                    sb.append(province.getName() + " " + province.getId() + "\n");
                }
                if (city != null) {
                    sb.append(city.getName() + " " + city.getId() + "\n");
                }
                if (district != null) {
                    sb.append(district.getName() + " " + district.getId() + "\n");
                }
                // The label is province, city and district joined by hyphens, for example
                // 上海市-上海市-黄浦区 for the default selection. This text is what the save handler checks
                // for emptiness and sends as area.
                tvArea.setText(province.getName() + "-" + city.getName() + "-" + district.getName());
            }

            // Cancelling leaves the previous area text in place, so an earlier choice survives a
            // dismissed picker.
            @Override
            public void onCancel() {

            }
        });
        mCityPickerView.showCityPicker();
    }

    /**
     * 选择性别
     */
    private void chooseSex() {
        DensityUtil.hideSoftInput(context, tvSex);
        final ArrayList<String> options3Items = new ArrayList<>();
        options3Items.add("男");
        options3Items.add("女");
        // Same builder settings as the product picker; selecting index 1 opens the wheel on 女.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Any choice other than 男 sets sexType to 2. tvSex shows the chosen text, and that
                // text is what the save handler validates and sends.
                String itemText = options3Items.get(options1);
                if ("男".equals(itemText)) {
                    sexType = 1;
                } else {
                    sexType = 2;
                }
                tvSex.setText(itemText);
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setContentTextSize(20)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(1, 1, 1)
                .setOutSideCancelable(false)
                .isDialog(false)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    // Scrolling changes are ignored here too; only a confirmed choice updates
                    // sexType and tvSex.
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();
        pvOptions.setPicker(options3Items);
        pvOptions.show();
    }


    /**
     * Called when the presenter starts the save request; the dialog is dismissed again in both
     * onLoadSuccess and onLoadFailed.
     */
    @Override
    public void onStartLoading() {
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(ResponseBody response) {
        // Dismissing before parsing keeps the dialog from staying up when the body cannot be read
        // or parsed.
        cloudProgressDialog.dismiss();
        try {
            // The OkHttp body can be read only once. code and msg must both be present, or getInt
            // or getString throws and the catch below shows the exception message.
            JSONObject jsonObject = new JSONObject(response.string());
            int code = jsonObject.getInt("code");
            String msg = jsonObject.getString("msg");
            // Only code 200 counts as success: it posts a ReturnResult event for subscribers
            // elsewhere, shows the server message and closes the screen. Any other code shows the
            // message and keeps the form open with its values, so the user can correct them and
            // save again.
            if (code == 200) {
                //成功
                EventBus.getDefault().post(new ReturnResult("添加成功"));
                ToastUtils.showRoundRectToast(msg);
                finish();
            } else {
                ToastUtils.showRoundRectToast(msg);
            }
        } catch (Exception e) {
            // Catches both a failed body read and malformed or incomplete JSON, and shows the
            // exception's message as a toast.
            ToastUtils.showRoundRectToast(e.getMessage());
        }

    }

    @Override
    public void onLoadFailed(String message) {
        // Failure reported by the presenter: the dialog is closed and its message is shown, and
        // the form keeps its values for another attempt.
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(message);
    }
}
