/*
 * Wraps a single task with content and dates and nests a work list, each entry holding integer
 * status, pub_type and work_status. Here data is one object, not a list as in MustWorkDetailBean.
 */
package manage.breathe.com.bean;

import java.util.List;

public class TwoMustworkDetailBean{

    public int code;
    public String msg;
    public TwoMustworkDetailInfo data;

    public class TwoMustworkDetailInfo{

        public String work_content;
        public String mwork_id;
        public String start_date;
        public String end_date;
        public List<TwoMustworkDetailWorkInfo> work;
    }

    public class TwoMustworkDetailWorkInfo{

        public String mwork_id;
        public String work_content;
        public int status;
        public int pub_type;
        public int work_status;
    }
}
