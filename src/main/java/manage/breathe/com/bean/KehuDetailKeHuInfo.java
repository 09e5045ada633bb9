/*
 * Parcelable detail record mixing Strings, ints and String lists. The Parcel constructor and
 * writeToParcel move 38 of the 44 declared fields in one fixed order that differs from declaration
 * order, so an added field must go into both methods at the same position. Fields left out of that
 * sequence come back as null or 0 on a rebuilt copy, and the three String lists always go last.
 */
package manage.breathe.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class KehuDetailKeHuInfo implements Parcelable {
    public String kh_id;
    public String kehu_sn;
    /**
     * Declared third but parcelled after call_number, so its place in the Parcel follows
     * writeToParcel, not this declaration list.
     */
    public int kehu_rank;
    public String name;
    public int sex;
    public int age;
    public String birthday;
    public String phone;//电话
    public String phone2;//电话2
    public String kehu_wx;//微信
    public String email;//邮箱
    public String kh_from;//客户来源
    public String kh_remark;//客户备注
    public String product;//产品
    public String bank_id;//支行ID
    public String user_id;//客户经理ID
    public String insert_id;//创建人ID
    public int is_call;//是否呼叫
    public int status;//客户状态
    /**
     * call_number is a String, although is_call and status beside it are ints.
     */
    public String call_number;//呼叫次数
    public int is_fp;//是否是非贫户
    /**
     * Not parcelled, so a copy rebuilt from a Parcel has null here; kehu_house is likewise left
     * out.
     */
    public String kehu_street;//街道、客户地址
    public String kehu_house;//详细地址（小区、弄堂号等等）
    public String kehu_family;//家庭信息
    public String take_money;//年收入
    public String expend_money;//年支出
    public String work_type;//客户行业
    public String work_pos;//职业
    public String bank_money;//银行贷款
    public String other_money;//其他贷款
    /**
     * Only money_exp_date_array is parcelled, not this String, so after a round trip this is null
     * while the list survives.
     */
    public String money_exp_date;//贷款到期时间
    public List<String> money_exp_date_array;//贷款到期时间数组
    /**
     * Same as money_exp_date: only daikuan_exp_date_array is parcelled, so this String comes back
     * null.
     */
    public String daikuan_exp_date;//信用卡到期时间
    public List<String> daikuan_exp_date_array;//信用卡到期时间数组
    public String kehu_like;//兴趣爱好
    public String drive_type;//是否有私家车或车牌
    public String other_info;//其他信息
    public String insert_time;//客户创建时间
    public String last_call_time;//最后呼叫时间
    /**
     * Not parcelled; a rebuilt copy has null here.
     */
    public String kehu_region;//地区
    public String id_number;//身份证号码
    public String kehu_address;//居住详细地址
    /**
     * Not parcelled, so a rebuilt copy reads 0, the int default.
     */
    public int kehu_dk_rank;//贷款级别

    public List<String> product_arr;//产品数组


    /**
     * Each read must match writeToParcel position by position; for example, sex and age are the
     * fourth and fifth values, both ints. Swapping a readInt with a readString would misread every
     * later field.
     */
    protected KehuDetailKeHuInfo(Parcel in) {
        kh_id = in.readString();
        kehu_sn = in.readString();
        name = in.readString();
        sex = in.readInt();
        age = in.readInt();
        birthday = in.readString();
        phone = in.readString();
        phone2 = in.readString();
        kehu_wx = in.readString();
        kh_from = in.readString();
        kh_remark = in.readString();
        bank_id = in.readString();
        user_id = in.readString();
        is_fp = in.readInt();
        insert_time = in.readString();
        insert_id = in.readString();
        product = in.readString();
        is_call = in.readInt();
        status = in.readInt();
        last_call_time = in.readString();
        call_number = in.readString();
        kehu_rank = in.readInt();
        kehu_address = in.readString();
        kehu_family = in.readString();
        take_money = in.readString();
        expend_money = in.readString();
        work_type = in.readString();
        work_pos = in.readString();
        bank_money = in.readString();
        other_money = in.readString();
        kehu_like = in.readString();
        drive_type = in.readString();
        other_info = in.readString();
        id_number = in.readString();
        email = in.readString();
        // createStringArrayList returns null if writeStringList was given null, so these three
        // lists may be null rather than empty after a round trip.
        product_arr = in.createStringArrayList();
        money_exp_date_array = in.createStringArrayList();
        daikuan_exp_date_array = in.createStringArrayList();
    }

    public static final Creator<KehuDetailKeHuInfo> CREATOR = new Creator<KehuDetailKeHuInfo>() {
        @Override
        public KehuDetailKeHuInfo createFromParcel(Parcel in) {
            return new KehuDetailKeHuInfo(in);
        }

        @Override
        public KehuDetailKeHuInfo[] newArray(int size) {
            return new KehuDetailKeHuInfo[size];
        }
    };

    /**
     * 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes defines the layout that the Parcel constructor follows.
        dest.writeString(kh_id);
        dest.writeString(kehu_sn);
        dest.writeString(name);
        dest.writeInt(sex);
        dest.writeInt(age);
        dest.writeString(birthday);
        dest.writeString(phone);
        dest.writeString(phone2);
        dest.writeString(kehu_wx);
        dest.writeString(kh_from);
        dest.writeString(kh_remark);
        dest.writeString(bank_id);
        dest.writeString(user_id);
        dest.writeInt(is_fp);
        dest.writeString(insert_time);
        dest.writeString(insert_id);
        dest.writeString(product);
        dest.writeInt(is_call);
        dest.writeInt(status);
        dest.writeString(last_call_time);
        dest.writeString(call_number);
        dest.writeInt(kehu_rank);
        dest.writeString(kehu_address);
        dest.writeString(kehu_family);
        dest.writeString(take_money);
        dest.writeString(expend_money);
        dest.writeString(work_type);
        dest.writeString(work_pos);
        dest.writeString(bank_money);
        dest.writeString(other_money);
        dest.writeString(kehu_like);
        dest.writeString(drive_type);
        dest.writeString(other_info);
        dest.writeString(id_number);
        dest.writeString(email);
        dest.writeStringList(product_arr);
        dest.writeStringList(money_exp_date_array);
        dest.writeStringList(daikuan_exp_date_array);
    }
}
