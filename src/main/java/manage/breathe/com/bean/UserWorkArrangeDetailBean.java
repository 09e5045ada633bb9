/*
 * Holds one user's arrangement, listed by day.
 */
package manage.breathe.com.bean;

import java.util.List;

public class UserWorkArrangeDetailBean{

    public int code;
    public String msg;
    public UserWorkArrangeDetailInfo data;

    public class UserWorkArrangeDetailInfo{

        public String user_id;
        public String name;
        public List<UserWorkArrangeDetailListInfo> list;
    }

    public class UserWorkArrangeDetailListInfo{

        public String this_date;
        /**
         * An integer, while kehu_arrange_lsit below is a list of strings; nothing here ties this
         * count to that list's size.
         */
        public int kehu_arrange;
        public List<String> kehu_arrange_lsit;
        public List<String> work_arrange_lsit;
    }
}
