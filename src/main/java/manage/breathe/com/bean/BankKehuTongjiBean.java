/*
 * Holds a response whose data is one BankKehuTongjiInfo object rather than a list.
 */
package manage.breathe.com.bean;

public class BankKehuTongjiBean {
    public int code;
    public String msg;
    public BankKehuTongjiInfo data;

    /**
     * Every count here is a String, including each per-rank *_count and *_call_count pair, so
     * numeric use needs parsing and a null or non-numeric value has to be handled by the caller.
     */
    public class BankKehuTongjiInfo {
        public String bank_id;
        public String bank_name;
        public String kehu_count;
        public String kehu_call_count;
        public String kehu_fp_count;
        public String bank_personal_count;
        public String bank_dkc_count;
        public String bank_dkb_count;
        public String bank_dka_count;
        public String bank_rank4_count;
        public String bank_rank5_count;
        public String bank_dkc_call_count;
        public String bank_dkb_call_count;
        public String bank_dka_call_count;
        public String bank_rank4_call_count;
        public String bank_rank5_call_count;
    }
}
