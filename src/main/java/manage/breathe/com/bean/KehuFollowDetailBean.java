/*
 * Holds one follow-up record as the data payload, next to an integer code and a message. The
 * record nests a single comment object and keeps both an images list and a separate image string.
 */
package manage.breathe.com.bean;

import java.util.ArrayList;

public class KehuFollowDetailBean{

    public int code;
    public String msg;
    public KehuFollowDetailInfo data;

    public class KehuFollowDetailInfo{

        public String kehu_id;
        public String user_name;
        public String tel_time;
        public String next_date;
        public String finish_time;
        public int is_comment;
        public String remark;
        /**
         * One object, not a list; like any reference field it stays null until something assigns
         * it.
         */
        public KehuFollowDetailCommentInfo comment;
        public ArrayList<String> images;
        public String  image;
        public String  log_id;
        public String  log_time;
    }

    public class KehuFollowDetailCommentInfo{

        public String cid;
        public String cuser_name;
        public String comment;
        public int status;
        public String answer;
        public String user_name;
    }
}
