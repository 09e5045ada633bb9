/*
 * Holds a three-level response: one bank in data, its list of entries grouped under
 * comment_datetime, and within each entry a list of comment records.
 */
package manage.breathe.com.bean;

import java.util.List;

public class BranchBankCommentDetailBean {
    public int code;
    public String msg;
    public BranchBankCommentDetailInfo data;

    public class BranchBankCommentDetailInfo {
        public String bank_name;
        public String bank_id;
        public List<BranchBankCommentDetailListInfo> list;
    }

    public class BranchBankCommentDetailListInfo {
        public String comment_datetime;
        public List<BranchBankCommentDetailCommentInfo> comment;
    }

    /**
     * Each record carries two sets of user fields, user_* and cuser_*, each with its own head
     * image, plus the ints call_lv, work_lv, mwork_lv, urank and status.
     */
    public class BranchBankCommentDetailCommentInfo {
        public String user_id;
        public String user_name;
        public String headimg;
        public int call_lv;
        public String cuser_id;
        public String cuser_name;
        public String cheadimg;
        public String comment;
        public int work_lv;
        public int mwork_lv;
        public String answer;
        public int urank;
        public int status;
    }
}
