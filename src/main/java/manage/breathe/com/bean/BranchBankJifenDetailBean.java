/*
 * Holds one bank's detail in data plus a list of per-user rows.
 */
package manage.breathe.com.bean;

import java.util.List;

public class BranchBankJifenDetailBean {
    public int code;
    public String msg;
    public BranchBankJifenDetailInfo data;

    public class BranchBankJifenDetailInfo {
        public String bank_id;
        public String bank_name;
        public String jifen_sum;
        /**
         * jifen_avg is a double here, while jifen_sum and user_count are Strings, as is jifen_avg
         * in BranchBankJifenBean.
         */
        public double jifen_avg;
        public String user_count;
        public List<BranchBankJifenDetailListInfo> list;
    }

    public class BranchBankJifenDetailListInfo {
        public String name;
        public String user_id;
        public String jifen_sum;
    }
}
