/*
 * Lists customers, each with a kehu_id, a name, integer sex and kehu_rank, and a last_call_time.
 */
package manage.breathe.com.bean;

import java.util.List;

public class UserCallListBean{

    public int code;
    public String msg;
    public List<UserCallListInfo> data;

    public class UserCallListInfo{

        public String kehu_id;
        public String name;
        public int sex;
        public int kehu_rank;
        public String last_call_time;
    }
}
