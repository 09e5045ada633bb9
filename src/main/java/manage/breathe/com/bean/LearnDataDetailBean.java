/*
 * Holds one learning-file record whose data carries file fields and two people lists, study_list
 * and study_no_list. Only the two list item classes implement Parcelable, so single entries can
 * travel in a Parcel while the enclosing record cannot. Each item class writes its strings and
 * reads them back in the same order.
 */
package manage.breathe.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LearnDataDetailBean{

    public int code;
    public String msg;
    public LearnDataDetailInfo data;

    public class LearnDataDetailInfo{

        public String bank_name;
        public String title;
        public String fid;
        public String icon;
        public int file_type;
        public String addtime;
        public ArrayList<LearnDataDetailStudyListInfo> study_list;
        public ArrayList<LearnDataDetailStudyNoListInfo> study_no_list;
        public String bank_id;
    }

    /**
     * Declared static, unlike LearnDataDetailInfo, so it needs no enclosing LearnDataDetailBean
     * and can hold the static CREATOR field.
     */
    public static class LearnDataDetailStudyListInfo implements Parcelable{

        public String user_id;
        public String user_name;
        public String headimg;
        public String study_time;

        /**
         * The only constructor, so the class has no no-argument one. It reads the four strings in
         * exactly the order writeToParcel writes them; reordering either side shifts every value
         * into the wrong field.
         */
        protected LearnDataDetailStudyListInfo(Parcel in){
            user_id = in.readString();
            user_name = in.readString();
            headimg = in.readString();
            study_time = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags){
            dest.writeString(user_id);
            dest.writeString(user_name);
            dest.writeString(headimg);
            dest.writeString(study_time);
        }

        /**
         * Zero flags no special contents such as file descriptors.
         */
        @Override
        public int describeContents(){
            return 0;
        }

        public static final Creator<LearnDataDetailStudyListInfo> CREATOR = new Creator<LearnDataDetailStudyListInfo>(){
            @Override
            public LearnDataDetailStudyListInfo createFromParcel(Parcel in){
                return new LearnDataDetailStudyListInfo(in);
            }

            @Override
            public LearnDataDetailStudyListInfo[] newArray(int size){
                return new LearnDataDetailStudyListInfo[size];
            }
        };
    }

    public static class LearnDataDetailStudyNoListInfo implements Parcelable{

        public String user_id;
        public String user_name;
        public String headimg;
        /**
         * Reads three strings in the order writeToParcel writes them. There is no study_time, so
         * this parcel layout differs from LearnDataDetailStudyListInfo's, and the two creators
         * cannot be swapped.
         */
        protected LearnDataDetailStudyNoListInfo(android.os.Parcel in) {
            user_id = in.readString();
            user_name = in.readString();
            headimg = in.readString();
        }

        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
            dest.writeString(user_id);
            dest.writeString(user_name);
            dest.writeString(headimg);
        }

        @Override
        public int describeContents() {
            return 0;
        }


        public static final Creator<LearnDataDetailStudyNoListInfo> CREATOR = new Creator<LearnDataDetailStudyNoListInfo>() {
            @Override
            public LearnDataDetailStudyNoListInfo createFromParcel(android.os.Parcel in) {
                return new LearnDataDetailStudyNoListInfo(in);
            }

            @Override
            public LearnDataDetailStudyNoListInfo[] newArray(int size) {
                return new LearnDataDetailStudyNoListInfo[size];
            }
        };
    }
}
