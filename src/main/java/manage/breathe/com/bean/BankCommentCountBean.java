/*
 * Holds a response with a list of per-bank records, each pairing bank_name and bank_id with
 * comment_count as a String.
 */
package manage.breathe.com.bean;

import java.util.List;

public class BankCommentCountBean {
    public int code;
    public String msg;
    public List<BankCommentCountInfo> data;

    public class BankCommentCountInfo {
        public String bank_name;
        public String bank_id;
        public String comment_count;
    }
}
