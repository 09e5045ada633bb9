/*
 * Lists users with an id and a name, giving work_count as a string.
 */
package manage.breathe.com.bean;

import java.util.List;

public class WorkNoCheckUserBean{

    public int code;
    public String msg;
    public List<WorkNoCheckUserInfo> data;

    public class WorkNoCheckUserInfo{

        public String user_id;
        public String name;
        public String work_count;
    }
}
