/*
 * Carries a list of days. Each day holds its date strings, three count fields and a list of work
 * items with an integer status.
 */
package manage.breathe.com.bean;

import java.util.List;

public class ManagerWorkReviewDetailBean{

    public int code;
    public String msg;
    public List<ManagerWorkReviewDetailInfo> data;

    public class ManagerWorkReviewDetailInfo{

        public String date;
        public String datetime;
        /**
         * These counts are strings, so arithmetic needs parsing first.
         */
        public String count;
        public String finish_count;
        public String no_count;
        public List<ManagerWorkReviewDetailListInfo> list;
    }

    public class ManagerWorkReviewDetailListInfo{

        public String work_id;
        public String work_content;
        public int status;
    }
}
