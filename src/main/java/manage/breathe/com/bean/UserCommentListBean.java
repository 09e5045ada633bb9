/*
 * Lists comment records keyed by user_id and work_date. Each record has integer work_lv, call_lv
 * and status, plus comment and answer texts with their own time strings.
 */
package manage.breathe.com.bean;

import java.util.List;

public class UserCommentListBean{

    public int code;
    public String msg;
    public List<UserCommentListInfo> data;

    public class UserCommentListInfo{

        public String user_id;
        public String work_date;
        public int work_lv;
        public int call_lv;
        public int status;
        public String comment_datetime;
        public String comment;
        public String answer;
        public String comment_time;
        public String answer_time;
    }
}
