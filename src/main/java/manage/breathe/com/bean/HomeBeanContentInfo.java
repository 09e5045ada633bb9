/*
 * Parcelable content entry made of ints and Strings. Its only constructor reads from a Parcel, and
 * writeToParcel writes the same seven fields in the same order.
 */
package manage.breathe.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeBeanContentInfo implements Parcelable {

    public int cont_id;
    public String title;
    public String description;
    public String url;
    public String image;
    public int cont_from;
    public int is_share;

    /**
     * Order matters: int cont_id, four Strings, then the ints cont_from and is_share. A Parcel
     * holds no field names, so reordering this read would assign values to the wrong fields.
     */
    protected HomeBeanContentInfo(Parcel in) {
        cont_id = in.readInt();
        title = in.readString();
        description = in.readString();
        url = in.readString();
        image = in.readString();
        cont_from = in.readInt();
        is_share = in.readInt();
    }

    /**
     * Lets the framework rebuild instances from a Parcel and allocate typed arrays of them.
     */
    public static final Creator<HomeBeanContentInfo> CREATOR = new Creator<HomeBeanContentInfo>() {
        @Override
        public HomeBeanContentInfo createFromParcel(Parcel in) {
            return new HomeBeanContentInfo(in);
        }

        @Override
        public HomeBeanContentInfo[] newArray(int size) {
            return new HomeBeanContentInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the exact sequence the constructor reads them; keep both sides aligned when
     * adding a field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cont_id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(url);
        dest.writeString(image);
        dest.writeInt(cont_from);
        dest.writeInt(is_share);
    }
}
