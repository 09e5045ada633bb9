/*
 * Holds one bank's counts in data, all as ints, plus a user list whose counts are Strings, so the
 * two levels need different handling.
 */
package manage.breathe.com.bean;

import java.util.List;

public class BranchBankerKehuDetailBean {
    public int code;
    public String msg;
    public BranchBankerKehuDetailInfo data;

    public class BranchBankerKehuDetailInfo {
        public String bank_id;
        public String bank_name;
        public int kehu_count;
        public int kehu_call_count;
        public int kehu_fp_count;
        public int bank_personal_count;
        public int bank_dkc_count;
        public int bank_dkb_count;
        public int bank_dka_count;
        /**
         * The per-rank counts run in parallel groups, *_count, *_fp_count and *_call_count, each
         * covering dkc, dkb, dka, rank3, rank4 and rank5.
         */
        public int bank_rank3_count;
        public int bank_rank4_count;
        public int bank_rank5_count;
        public int bank_dkc_fp_count;
        public int bank_dkb_fp_count;
        public int bank_dka_fp_count;
        public int bank_rank3_fp_count;
        public int bank_rank4_fp_count;
        public int bank_rank5_fp_count;
        public int call_lv;
        public int fp_lv;
        public int kehu_gb_count;
        public int kehu_gb_call_count;
        public int kehu_gb_fp_count;
        public int bank_dkc_call_count;
        public int bank_dkb_call_count;
        public int bank_dka_call_count;
        public int bank_rank3_call_count;
        public int bank_rank4_call_count;
        public int bank_rank5_call_count;
        public List<BranchBankerKehuDetailUserInfo> user;
    }

    /**
     * kehu_count and call_kehu_count are Strings here, although the bank-level counts in
     * BranchBankerKehuDetailInfo are ints.
     */
    public class BranchBankerKehuDetailUserInfo {
        public String user_id;
        public String name;
        public String kehu_count;
        public String call_kehu_count;
    }
}
