/*
 * Carries two lists, each with its own count: weihu_list with weihu_count, and kehu_list with
 * kehu_count. Each weihu entry has a log_id, user_name and log_time; each kehu entry has a kh_id,
 * name and insert_time.
 */
package manage.breathe.com.bean;

import java.util.List;

public class TwoManagerCheckBean{

    public int code;
    public String msg;
    public TwoManagerCheckInfo data;

    public class TwoManagerCheckInfo{

        public int weihu_count;
        public int kehu_count;
        public List<TwoManagerCheckWeiHuInfo> weihu_list;
        public List<TwoManagerCheckKeHuInfo> kehu_list;
    }

    public class TwoManagerCheckWeiHuInfo{

        public String log_id;
        public String user_name;
        public String log_time;
    }

    public class TwoManagerCheckKeHuInfo{

        public String kh_id;
        public String name;
        public String insert_time;
    }
}
