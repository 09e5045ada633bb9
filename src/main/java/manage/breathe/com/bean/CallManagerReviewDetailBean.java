/*
 * Holds a response whose data is a list of dated groups. Each group has datetime and date strings,
 * String counts and its own list of entries.
 */
package manage.breathe.com.bean;

import java.util.List;

public class CallManagerReviewDetailBean {
    public int code;
    public String msg;
    public List<CallManagerReviewDetailInfo> data;

    public class CallManagerReviewDetailInfo {
        public String datetime;
        public String count;
        public String finish_count;
        public String no_count;
        public String date;
        public List<CallManagerReviewDetailListInfo> list;
    }

    /**
     * Has the same fields as CallManagerLianListInfo but is a separate type, so the two are not
     * interchangeable.
     */
    public class CallManagerReviewDetailListInfo {
        public String log_id;
        public String kh_id;
        public String kehu_name;
        public String phone;
        public int status;
    }
}
