/*
 * Lists tasks with dates and content. Each task nests a work list whose entries repeat mwork_id
 * and work_content and add an integer status, a pub_type and a send_user string.
 */
package manage.breathe.com.bean;

import java.util.List;

public class MustWorkDetailBean{

    public int code;
    public String msg;
    public List<MustWorkDetailInfo> data;

    public class MustWorkDetailInfo{

        public String mwork_id;
        public String work_content;
        public String start_date;
        public String end_date;
        public List<MustWorkDetailWorkInfo> work;
    }

    public class MustWorkDetailWorkInfo{

        public String mwork_id;
        public String work_content;
        public int status;
        public int pub_type;
        public String send_user;
    }
}
