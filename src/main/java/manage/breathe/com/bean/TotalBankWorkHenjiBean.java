/*
 * Lists banks, each with an id, a name, and integer call_count, finish_call_count and finish_lv.
 */
package manage.breathe.com.bean;

import java.util.List;

public class TotalBankWorkHenjiBean{

    public int code;
    public String msg;
    public List<BranchBankAndBranchPersonalInfo> data;

    public class BranchBankAndBranchPersonalInfo{

        public String bank_id;
        public String bank_name;
        public int call_count;
        public int finish_call_count;
        public int finish_lv;
    }
}
