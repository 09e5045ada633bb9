/*
 * Carries the login reply: an integer code, a message and a LoginInfo payload. LoginInfo is a
 * non-static inner class, so each instance needs an enclosing LoginBean.
 */
package manage.breathe.com.bean;

public class LoginBean{

    public int code;
    public String msg;
    public LoginInfo data;

    public class LoginInfo{

        public String user_id;
        public String bankid;
        public String bankname;
        public String rankname;
        public String name;
        public int urank;
        public int is_pwd;
        public String user_state;
        public String user_token;
        public String phone;
        public String headimg;
        public String sentence;
        public String last_login_time;
        public String job_number;
    }
}
