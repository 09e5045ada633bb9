/*
 * Holds a response with a bank name and a list of user records. Each record also has a boolean
 * isCheck flag and an id field.
 */
package manage.breathe.com.bean;

import java.util.List;

public class BranchBankerUserManagerBean {
    public int code;
    public String msg;
    public BranchBankerUserManagerInfo data;

    public class BranchBankerUserManagerInfo {
        public String bank_name;
        public List<BranchBankerUserManagerUserInfo> user;
    }

    public class BranchBankerUserManagerUserInfo {
        public boolean isCheck;
        public String id;//本地用
        public String user_id;
        public String name;
        public String headimg;
        public String job_number;
        public int urank;

        /**
         * The only constructor takes id, so no no-argument constructor exists. As a non-static
         * inner class it also needs an enclosing BranchBankerUserManagerBean, e.g. bean.new
         * BranchBankerUserManagerUserInfo("1").
         */
        public BranchBankerUserManagerUserInfo(String id) {
            this.id = id;
        }
    }
}
