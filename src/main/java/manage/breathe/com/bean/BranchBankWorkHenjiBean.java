/*
 * Holds one bank's totals in data (bank_work_count, bank_finish_work_count and finish_lv) together
 * with a list of per-user rows that carry the same three measures under user-level names.
 */
package manage.breathe.com.bean;

import java.util.List;

public class BranchBankWorkHenjiBean {
    public int code;
    public String msg;
    public BranchBankWorkHenjiInfo data;

    public class BranchBankWorkHenjiInfo {
        public String bank_id;
        public String bank_name;
        public int bank_work_count;
        public int bank_finish_work_count;
        public int finish_lv;
        public List<BranchBankWorkHenjiUserInfo> user;
    }

    public class BranchBankWorkHenjiUserInfo {
        public String user_id;
        public String name;
        public int work_count;
        public int finish_work_count;
        public int finish_work_lv;
    }
}
