/*
 * Carries an integer work_count and a work_list of items.
 */
package manage.breathe.com.bean;

import java.util.List;

public class TodayCheckWorkWorkBean{

    public int code;
    public String msg;
    public TodayCheckWorkWorkInfo data;

    public class TodayCheckWorkWorkInfo{

        public int work_count;
        public List<TodayCheckWorkWorkListInfo> work_list;
    }

    public class TodayCheckWorkWorkListInfo{
        /**
         * The only constructor sets id alone, and the other fields keep their defaults, so isCheck
         * starts false. As a non-static inner class it needs an enclosing TodayCheckWorkWorkBean.
         */
        public TodayCheckWorkWorkListInfo(String key) {
            this.id=key;
        }

        public String work_id;
        public String user_name;
        public String work_content;
        public String finish_time;
        public String this_date;
        public String id;
        public boolean isCheck;
    }
}
