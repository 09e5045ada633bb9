/*
 * Holds one user's jifen summary: profile strings, a jifen total and a list of per-type sums.
 * Every amount is a string, jifen and each jifen_sum alike.
 */
package manage.breathe.com.bean;

import java.util.List;

public class UserjifendetailBean{

    public int code;
    public String msg;
    public UserjifendetailInfo data;

    public class UserjifendetailInfo{

        public String user_id;
        public String headimg;
        public String name;
        public String jifen;
        public String bank_name;
        public List<UserjifendetailListInfo> list;
    }

    public class UserjifendetailListInfo{

        public String jifen_type;
        public String jifen_type_name;
        public String jifen_sum;
    }
}
