/*
 * The payload sits in a field named list rather than data, and holds entries with the same fields
 * as MustWorkMonthInfo, with string counts and an integer is_run.
 */
package manage.breathe.com.bean;

import java.util.List;

public class WorkMustLookRunBean{

    public int code;
    public String msg;
    public List<WorkMustLookRunInfo> list;

    public class WorkMustLookRunInfo{

        public String mwork_id;
        public String work_content;
        public String start_date;
        public String end_date;
        public String work_count;
        public String work_finish_count;
        public String finish_lv;
        public String addmonth;
        public int is_run;
    }
}
