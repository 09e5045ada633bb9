/*
 * Holds a list of learning-file entries. Each entry has an integer study_count and study_lv beside
 * its title, file type, time and icon strings.
 */
package manage.breathe.com.bean;

import java.util.List;

public class ManageLearnDataBean{

    public int code;
    public String msg;
    public List<ManageLearnDataInfo> data;

    public class ManageLearnDataInfo{

        public int study_count;
        public String title;
        public String fid;
        public int file_type;
        public String addtime;
        public String icon;
        public int study_lv;
    }
}
