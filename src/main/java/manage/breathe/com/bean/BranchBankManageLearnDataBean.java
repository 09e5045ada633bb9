/*
 * Holds a response whose data describes one item by fid, title, icon, file_type and addtime,
 * together with overall study counts and a per-bank study breakdown.
 */
package manage.breathe.com.bean;

import java.util.List;

public class BranchBankManageLearnDataBean {
    public int code;
    public String msg;
    public BranchBankManageLearnDataInfo data;

    public class BranchBankManageLearnDataInfo {
        public String fid;
        public String icon;
        public String title;
        public int file_type;
        public String addtime;
        public int study_count;
        public int study_no_count;
        public List<BranchBankManageLearnDataStudyInfo> study;
    }

    /**
     * One row of the per-bank breakdown; study_count, user_count and study_lv are ints.
     */
    public class BranchBankManageLearnDataStudyInfo {
        public String bank_name;
        public String bank_id;
        public int study_count;
        public int user_count;
        public int study_lv;
    }
}
