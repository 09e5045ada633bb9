/*
 * Holds a response with a list of per-bank rows; jifen_sum, jifen_avg and user_count all arrive as
 * Strings here.
 */
package manage.breathe.com.bean;

import java.util.List;

public class BranchBankJifenBean {
    public int code;
    public String msg;
    public List<BranchBankJifenInfo> data;

    public class BranchBankJifenInfo {
        public String bank_id;
        public String bank_name;
        public String jifen_sum;
        public String jifen_avg;
        public String user_count;
    }
}
