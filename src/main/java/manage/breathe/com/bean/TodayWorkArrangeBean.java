/*
 * Carries one day's arrangement: three integer counts, two date strings, is_check_work and
 * is_work_must, two rate ints and a list of items. Each item has both a work_status and a status
 * integer.
 */
package manage.breathe.com.bean;

import java.util.List;

public class TodayWorkArrangeBean{

    public int code;
    public String msg;
    public TodayWorkArrangeInfo data;

    public class TodayWorkArrangeInfo{

        public int count;
        public int finish_count;
        public int no_count;
        public String datetime;
        public String date;
        public int is_check_work;
        public int is_work_must;
        public int bank_work_lv;
        public int must_work_lv;
        public List<TodayWorkArrangeListInfo> list;
    }

    public class TodayWorkArrangeListInfo{

        public String work_id;
        public String work_content;
        public int work_status;
        public int status;
    }
}
