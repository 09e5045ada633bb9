/*
 * Holds a response whose data has count, finish_count and no_count as Strings, plus a list of
 * entries.
 */
package manage.breathe.com.bean;

import java.util.List;

public class CallManagerReviewBean {
    public int code;
    public String msg;
    public CallManagerReviewInfo data;

    public class CallManagerReviewInfo {
        public String count;
        public String finish_count;
        public String no_count;
        public List<CallManagerReviewListInfo> list;
    }

    public class CallManagerReviewListInfo {
        public String log_id;
        public String kh_id;
        public String kehu_sn;
        public String name;
        public String product;
        public int sex;
        public int age;
        public int kehu_rank;
        public String last_call_time;
        /**
         * A list of Strings kept separately from the single product String; nothing here keeps the
         * two in step.
         */
        public List<String> product_arr;
    }
}
