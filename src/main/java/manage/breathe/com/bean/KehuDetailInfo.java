/*
 * Parcelable holder for one KehuDetailKeHuInfo and a list of KehuDetailWeiHuInfo entries. It
 * declares no Parcel constructor; its CREATOR builds an instance with the default constructor and
 * fills both fields.
 */
package manage.breathe.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class KehuDetailInfo implements Parcelable {

    public KehuDetailKeHuInfo kehu_info;
    public ArrayList<KehuDetailWeiHuInfo> kehu_weihu;

    public static final Creator<KehuDetailInfo> CREATOR = new Creator<KehuDetailInfo>() {
        @Override
        public KehuDetailInfo createFromParcel(Parcel in) {
            KehuDetailInfo bean = new KehuDetailInfo();
            bean.kehu_info = in.readParcelable(KehuDetailKeHuInfo.class.getClassLoader());
            // createTypedArrayList rebuilds each element through the element CREATOR and gives
            // null when writeTypedList was handed null, so kehu_weihu may be null after a round
            // trip.
            bean.kehu_weihu = in.createTypedArrayList(KehuDetailWeiHuInfo.CREATOR);
            return bean;
        }

        @Override
        public KehuDetailInfo[] newArray(int size) {
            return new KehuDetailInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // kehu_info goes first, then the typed list, the order createFromParcel reads them in.
        dest.writeParcelable(kehu_info, flags);
        dest.writeTypedList(kehu_weihu);
    }
}
