/*
 * Holds one bank's id and name with its user list. Each user gives an id, a name and an integer
 * work_arrange_count.
 */
package manage.breathe.com.bean;

import java.util.List;

public class UserWorkArrangeBean{

    public int code;
    public String msg;
    public UserWorkArrangeInfo data;

    public class UserWorkArrangeInfo{

        public String bank_id;
        public String bank_name;
        public List<UserWorkArrangeUserInfo> user;
    }

    public class UserWorkArrangeUserInfo{

        public String user_id;
        public String name;
        public int work_arrange_count;
    }
}
