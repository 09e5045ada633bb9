/*
 * Holds one user's profile strings with a list of daily entries. Each day reports integer counts
 * and rates: kehu_count, kehu_call_count, work_count, work_finish_count, finish_lv, call_lv and
 * mwork_finish_lv, plus an is_comment value.
 */
package manage.breathe.com.bean;

import java.util.List;

public class UserWorkHenjiBean{

    public int code;
    public String msg;
    public UserWorkHenjiInfo data;

    public class UserWorkHenjiInfo{

        public String user_id;
        public String name;
        public String headimg;
        public String job_number;
        public String reg_time;
        public List<UserWorkHenjiListInfo> list;
    }

    public class UserWorkHenjiListInfo{

        public String this_date;
        public int kehu_count;
        public int finish_lv;
        public int call_lv;
        public int mwork_finish_lv;
        public int work_count;
        public int work_finish_count;
        public int kehu_call_count;
        public int is_comment;
    }
}
