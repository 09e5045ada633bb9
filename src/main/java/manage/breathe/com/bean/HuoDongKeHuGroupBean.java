/*
 * Holds a response whose data is a list of named entries, each with its own list of group_id and
 * group_name pairs.
 */
package manage.breathe.com.bean;

import java.util.List;

public class HuoDongKeHuGroupBean {
    public int code;
    public String msg;
    public List<HuoDongKeHuGroupInfo> data;

    public class HuoDongKeHuGroupInfo {
        public String name;
        public List<HuoDongKeHuGroupListInfo> group_list;
    }

    public class HuoDongKeHuGroupListInfo {
        public String group_id;
        public String group_name;
    }

}
