/*
 * Groups entries by date. Each day in data carries its this_date string and a list of items, each
 * with a numeric status beside a status_desc text.
 */
package manage.breathe.com.bean;

import java.util.List;

public class LeaderKuiBean{

    public int code;
    public String msg;
    public List<LeaderKuiInfo> data;

    public class LeaderKuiInfo{

        public String this_date;
        public List<LeaderKuiListInfo> list;
    }

    public class LeaderKuiListInfo{

        public String id;
        public int status;
        public String status_desc;
        public String kehu_name;
        public String check_info;
    }
}
