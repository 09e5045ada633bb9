/*
 * Holds one task with its wrank, dates, addtime and sender, and a work list of sub-entries. Here
 * pub_type is a string at both levels, while the sub-entry status is an integer; other beans in
 * this package hold pub_type as an int.
 */
package manage.breathe.com.bean;

import java.util.List;

public class UserWorkMustDetailBean{

    public int code;
    public String msg;
    public UserWorkMustDetailInfo data;

    public class UserWorkMustDetailInfo{

        public String wrank;
        public String mwork_id;
        public String work_content;
        public String start_date;
        public String end_date;
        public String pub_type;
        public String addtime;
        public String send_user;
        public List<UserWorkMustDetailWorkInfo> work;
    }

    public class UserWorkMustDetailWorkInfo{

        public String mwork_id;
        public String work_content;
        public int status;
        public String pub_type;
        public String send_user;
    }
}
