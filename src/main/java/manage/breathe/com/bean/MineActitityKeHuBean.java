/*
 * Lists customer groups, each with a name, a kehu_count and the kehu_list of its entries.
 */
package manage.breathe.com.bean;

import java.util.List;

public class MineActitityKeHuBean{

    public int code;
    public String msg;
    public List<MineActitityKeHuInfo> data;

    public class MineActitityKeHuInfo{

        public String group_id;
        public String group_name;
        public int kehu_count;
        public List<MineActitityKeHuListInfo> kehu_list;
        /**
         * Starts false like any boolean field, so a group stays unchecked until code sets it.
         */
        public  boolean isChecked;
    }

    public class MineActitityKeHuListInfo{

        public int kehu_dk_rank;
        public int kehu_rank;
        public String kehu_sn;
        public String id;
        public String name;
        public int age;
        public int sex;
        public String last_call_time;
        public String product;
        public String kh_id;
        public List<String> product_arr;
        /**
         * Each entry keeps its own flag, separate from its group's isChecked.
         */
        public boolean isChecked;

    }
}
