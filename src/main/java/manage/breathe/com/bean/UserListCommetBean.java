/*
 * Lists comment records. Each carries the cuser_ fields and a single user_id, integer urank,
 * work_lv, call_lv and status, and the work_date, comment, answer and time strings.
 */
package manage.breathe.com.bean;

import java.util.List;

public class UserListCommetBean{

    public int code;
    public String msg;
    public List<UserListCommetInfo> data;

    public class UserListCommetInfo{

        public String cuser_name;
        public String user_id;
        public String cheadimg;
        public int urank;
        public int work_lv;
        public int call_lv;
        public int status;
        public String work_date;
        public String comment_datetime;
        public String comment;
        public String answer;
        public String cuser_id;
        public String answer_time;
    }
}
