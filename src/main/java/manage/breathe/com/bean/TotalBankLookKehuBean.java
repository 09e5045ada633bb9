/*
 * Holds four customer totals for a bank, all given as strings rather than numbers.
 */
package manage.breathe.com.bean;

public class TotalBankLookKehuBean{

    public int code;
    public String msg;
    public TotalBankLookKehuInfo data;

    public class TotalBankLookKehuInfo{

        public String bank_kehu_count;
        public String bank_kehu_call_count;
        public String bank_kehu_gb_count;
        public String bank_kehu_fp_count;
    }
}
