/*
 * Holds a response whose data has int totals and a list of per-bank rows. The totals are ints
 * while the per-bank counts are Strings.
 */
package manage.breathe.com.bean;

import java.util.List;

public class AllBankQueryBean {
    public int code;
    public String msg;
    public AllBankQueryInfo data;

    public class AllBankQueryInfo {
        public int bank_kehu_count;
        public int bank_kehu_call_count;
        public int bank_kehu_fp_count;
        public int bank_kehu_gb_count;
        public int bank_kehu_gb_call_count;
        public int bank_kehu_gb_fp_count;
        public int call_lv;
        public int fp_lv;
        public List<AllBankQueryBankInfo> bank;
    }

    /**
     * Counts here are Strings, unlike the int totals in AllBankQueryInfo, so callers must parse
     * them before any arithmetic.
     */
    public class AllBankQueryBankInfo {
        public String bank_id;
        public String bank_name;
        public String kehu_count;
        public String kehu_call_count;
        public String kehu_fp_count;
    }
}
