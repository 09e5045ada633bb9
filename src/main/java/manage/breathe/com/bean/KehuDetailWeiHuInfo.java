/*
 * Parcelable record of three Strings, log_id, this_date and remark, written and read in that same
 * order by writeToParcel and the Parcel constructor.
 */
package manage.breathe.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class KehuDetailWeiHuInfo implements Parcelable {
    /**
     * log_id : 呼叫记录ID
     * this_date : 点评时间
     * remark : 点评内容
     */

    public String log_id;
    public String this_date;
    public String remark;

    protected KehuDetailWeiHuInfo(Parcel in) {
        log_id = in.readString();
        this_date = in.readString();
        remark = in.readString();
    }

    /**
     * KehuDetailInfo passes this to createTypedArrayList to rebuild each element of its kehu_weihu
     * list.
     */
    public static final Creator<KehuDetailWeiHuInfo> CREATOR = new Creator<KehuDetailWeiHuInfo>() {
        @Override
        public KehuDetailWeiHuInfo createFromParcel(Parcel in) {
            return new KehuDetailWeiHuInfo(in);
        }

        @Override
        public KehuDetailWeiHuInfo[] newArray(int size) {
            return new KehuDetailWeiHuInfo[size];
        }
    };

    /**
     * 0 since nothing here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order identical to the constructor's reads, since a Parcel stores values by
        // position only.
        dest.writeString(log_id);
        dest.writeString(this_date);
        dest.writeString(remark);
    }
}
