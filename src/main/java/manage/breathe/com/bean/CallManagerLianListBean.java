/*
 * The payload sits at top level rather than under data: a date string and a list of entries with
 * log_id, kh_id, kehu_name, phone and an int status.
 */
package manage.breathe.com.bean;

import java.util.List;

public class CallManagerLianListBean {
    public int code;
    public String msg;
    public String date;
    public List<CallManagerLianListInfo> list;

    public class CallManagerLianListInfo {
        public String log_id;
        public String kh_id;
        public String kehu_name;
        public String phone;
        public int status;
    }
}
