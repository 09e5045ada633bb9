/*
 * Parcelable response that carries code, msg and a nested KehuDetailInfo through a Parcel, so the
 * whole nested detail can be passed as one object.
 */
package manage.breathe.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class KehuDetailBean implements Parcelable {

    public int code;
    public String msg;
    public KehuDetailInfo data;

    protected KehuDetailBean(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        // readParcelable uses KehuDetailInfo's class loader to resolve the class that
        // writeParcelable recorded, and yields null when null was written.
        data = in.readParcelable(KehuDetailInfo.class.getClassLoader());
    }

    public static final Creator<KehuDetailBean> CREATOR = new Creator<KehuDetailBean>() {
        @Override
        public KehuDetailBean createFromParcel(Parcel in) {
            return new KehuDetailBean(in);
        }

        @Override
        public KehuDetailBean[] newArray(int size) {
            return new KehuDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        // Written last so that it matches the constructor's read order: int, String, then
        // Parcelable.
        dest.writeParcelable(data, flags);
    }
}
