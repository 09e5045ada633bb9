/*
 * Plain holder for a response: an int code, a msg string and a list of AllBankJifenInfo records,
 * each carrying jifen_sum as a String.
 */
package manage.breathe.com.bean;

import java.util.List;

public class AllBankJifenBean {
    public int code;
    public String msg;
    public List<AllBankJifenInfo> data;

    public class AllBankJifenInfo {
        public String name;
        public String user_id;
        public String bank_id;
        public String bank_name;
        public String jifen_sum;
    }
}
