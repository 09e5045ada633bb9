/*
 * Holds a response with a list of per-bank rows, each carrying finish_work_count, work_count and
 * finish_lv as ints alongside bank_id and bank_name.
 */
package manage.breathe.com.bean;

import java.util.List;

public class BranchBankAndBranchPersonalBean {
    public int code;
    public String msg;
    public List<BranchBankAndBranchPersonalInfo> data;

    public class BranchBankAndBranchPersonalInfo {
        public String bank_id;
        public String bank_name;
        public int finish_work_count;
        public int work_count;
        public int finish_lv;
    }
}
