/*
 * Carries one day's call summary: integer count, finish_count and no_count, two date strings, and
 * a list of entries. Each entry has a log_id, kh_id, customer name, phone and two integer
 * statuses.
 */
package manage.breathe.com.bean;

import java.util.List;

public class ToDayCallManagerBean{

    public int code;
    public String msg;
    public ToDayCallManagerInfo data;

    public class ToDayCallManagerInfo{

        public int count;
        public int finish_count;
        public int no_count;
        public String date;
        public String datetime;
        public List<ToDayCallManagerListInfo> list;
    }

    public class ToDayCallManagerListInfo{

        public String log_id;
        public String kh_id;
        public String kehu_name;
        public int kehu_status;
        public int status;
        public String phone;
    }
}
