/*
 * Lists jifen entries, each with a type code and type name, a jifen amount as a string, a
 * description, addtime, adddate and a name.
 */
package manage.breathe.com.bean;

import java.util.List;

public class UserJifenNoneDetailBean{

    public int code;
    public String msg;
    public List<UserJifenNoneDetailInfo> data;

    public class UserJifenNoneDetailInfo{

        public String jifen_type;
        public String jifen_type_name;
        public String jifen;
        public String jifen_desc;
        public String addtime;
        public String adddate;
        public String name;
    }
}
