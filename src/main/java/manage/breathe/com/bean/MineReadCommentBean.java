/*
 * Groups comments under a comment_datetime. Each comment carries one set of person fields with a c
 * prefix beside an unprefixed set, plus integer urank, work_lv, call_lv and status.
 */
package manage.breathe.com.bean;

import java.util.List;

public class MineReadCommentBean{

    public int code;
    public String msg;
    public List<MineReadCommentInfo> data;

    public class MineReadCommentInfo{

        public String comment_datetime;
        public List<MineReadCommentCommentInfo> comment;
    }

    public class MineReadCommentCommentInfo{

        public String user_id;
        public String user_name;
        public String headimg;
        public String bank_name;
        public String cuser_id;
        public String cuser_name;
        public String cheadimg;
        public int urank;
        public int work_lv;
        public int call_lv;
        public int status;
        public String answer;
        public String comment;

    }
}
