/*
 * Holds a response with a list of per-bank rows, each giving bank_name, bank_id and an int
 * work_arrange_count.
 */
package manage.breathe.com.bean;

import java.util.List;

public class BranchBankWorkArrangeBean {
    public int code;
    public String msg;
    public List<BranchBankWorkArrangeInfo> data;

    public class BranchBankWorkArrangeInfo {
        public String bank_name;
        public String bank_id;
        public int work_arrange_count;
    }
}
