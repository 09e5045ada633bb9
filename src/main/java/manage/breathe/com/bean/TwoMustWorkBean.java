/*
 * Lists tasks whose counts, finish_lv and is_run are integers, unlike the string counts in
 * MustWorkMonthBean's entries.
 */
package manage.breathe.com.bean;

import java.util.List;

public class TwoMustWorkBean{

    public int code;
    public String msg;
    public List<TwoMustWorkInfo> data;

    public class TwoMustWorkInfo{

        public String mwork_id;
        public String work_content;
        public String start_date;
        public String end_date;
        public int work_count;
        public int work_finish_count;
        public int finish_lv;
        public int is_run;
    }
}
