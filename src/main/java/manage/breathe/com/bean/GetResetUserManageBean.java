/*
 * Holds a response whose data pairs one user record, including that user's bank_name and bank_id,
 * with a list of bank records holding the same two fields.
 */
package manage.breathe.com.bean;

import java.util.List;

public class GetResetUserManageBean {
    public int code;
    public String msg;
    public GetResetUserManageInfo data;

    public class GetResetUserManageInfo {
        public GetResetUserManageUserInfo user;
        public List<GetResetUserManageBankInfo> bank;
    }

    public class GetResetUserManageUserInfo {
        public String user_id;
        public String name;
        public String job_number;
        public String headimg;
        public String bank_name;
        public String bank_id;
        public int urank;
    }

    /**
     * Only bank_name and bank_id, matching the bank fields of GetResetUserManageUserInfo.
     */
    public class GetResetUserManageBankInfo {
        public String bank_name;
        public String bank_id;
    }
}
