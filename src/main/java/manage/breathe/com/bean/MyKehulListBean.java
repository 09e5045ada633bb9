/*
 * Holds a list of customer entries in data.
 */
package manage.breathe.com.bean;

import java.util.List;

public class MyKehulListBean{

    public int code;
    public String msg;
    public List<MyKehulListInfo> data;

    public class MyKehulListInfo{

        public int kehu_dk_rank;
        public int kehu_rank;
        public String kh_id;
        public String name;
        public int age;
        public int sex;
        public String last_call_time;
        public String product;
        public boolean isCheck;
        public List<String> product_arr;
        public String id;
        public String kehu_sn;

        /**
         * The only constructor, so there is no no-argument one. As a non-static inner class it
         * also needs an enclosing MyKehulListBean, and isCheck starts false.
         */
        public MyKehulListInfo(String id) {
            this.id=id;
        }
    }
}
