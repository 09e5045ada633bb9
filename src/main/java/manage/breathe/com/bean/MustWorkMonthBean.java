/*
 * Groups tasks by addmonth, and each task also repeats its own addmonth. Counts and finish_lv are
 * strings, so comparing or summing them needs parsing; only is_run is an int.
 */
package manage.breathe.com.bean;

import java.util.ArrayList;

public class MustWorkMonthBean{

    public int code;
    public String msg;
    public ArrayList<MustWorkMonthBeanInfo> data;

    public class MustWorkMonthBeanInfo{

        public String addmonth;
        public ArrayList<MustWorkMonthInfo> list;
    }

    public class MustWorkMonthInfo{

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
