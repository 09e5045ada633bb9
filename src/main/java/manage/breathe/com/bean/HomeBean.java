/*
 * Holds a response with code, msg and a data payload of adv and content lists, and makes both the
 * outer bean and its adv entries Parcelable. Only code and msg are written to and read from a
 * Parcel, so a HomeBean rebuilt from a Parcel has data left null. HomeBeanInfo is a non-static
 * inner class that is not Parcelable, while HomeBeanAdvInfo and the separate HomeBeanContentInfo
 * class handle their own parcelling.
 */
package manage.breathe.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HomeBean implements Parcelable {

    public int code;
    public String msg;
    public HomeBeanInfo data;

    public class HomeBeanInfo {
        public List<HomeBeanAdvInfo> adv;
        public ArrayList<HomeBeanContentInfo> content;
    }

    /**
     * Static nested class: instances do not need an enclosing HomeBean.
     */
    public static class HomeBeanAdvInfo implements Parcelable {
        public int adv_id;
        public String adv_name;
        public String adv_image;
        public String adv_url;
        public int is_share;

        /**
         * Reads in exactly the order writeToParcel writes them: an int, three Strings, then an
         * int. A Parcel stores no field names, so any change on one side must be mirrored on the
         * other or later fields receive the wrong values.
         */
        protected HomeBeanAdvInfo(Parcel in) {
            adv_id = in.readInt();
            adv_name = in.readString();
            adv_image = in.readString();
            adv_url = in.readString();
            is_share = in.readInt();
        }

        /**
         * Lets the framework rebuild adv entries from a Parcel and allocate typed arrays of them;
         * it goes through the protected Parcel constructor, which is the only constructor
         * declared.
         */
        public static final Creator<HomeBeanAdvInfo> CREATOR = new Creator<HomeBeanAdvInfo>() {
            @Override
            public HomeBeanAdvInfo createFromParcel(Parcel in) {
                return new HomeBeanAdvInfo(in);
            }

            @Override
            public HomeBeanAdvInfo[] newArray(int size) {
                return new HomeBeanAdvInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(adv_id);
            dest.writeString(adv_name);
            dest.writeString(adv_image);
            dest.writeString(adv_url);
            dest.writeInt(is_share);
        }
    }

    /**
     * Reads code then msg, in the same order writeToParcel writes them.
     */
    protected HomeBean(Parcel in) {
        code = in.readInt();
        msg = in.readString();
    }

    public static final Creator<HomeBean> CREATOR = new Creator<HomeBean>() {
        @Override
        public HomeBean createFromParcel(Parcel in) {
            return new HomeBean(in);
        }

        @Override
        public HomeBean[] newArray(int size) {
            return new HomeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes code then msg; this order is the layout the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
    }
}
