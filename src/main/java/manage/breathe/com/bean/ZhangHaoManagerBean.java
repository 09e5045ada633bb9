/*
 * Models a reply with a status code, a message and a data block holding a count and a list of bank
 * entries, each with ids, a name, a count and a selection flag.
 */
package manage.breathe.com.bean;

import java.util.List;

public class ZhangHaoManagerBean {

    public int code;
    public String msg;
    public ZhangHaoManagerInfo data;

    public class ZhangHaoManagerInfo {

        public String bank_user_count;
        public List<ZhangHaoManagerBankInfo> bank;
    }

    public class ZhangHaoManagerBankInfo {

        public String bank_id;
        public String bank_name;
        public String user_count;
        public String id;
        public boolean isCheck;

        /**
         * Only id is set here, and since this inner class is not static, creating one needs an
         * enclosing ZhangHaoManagerBean instance.
         */
        public ZhangHaoManagerBankInfo(String id) {
            this.id = id;
        }
    }
}
