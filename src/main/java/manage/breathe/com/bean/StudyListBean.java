/*
 * Holds a list of file entries, each with a string fid, a float file_size beside a size string,
 * and an integer is_share.
 */
package manage.breathe.com.bean;

import java.util.List;

public class StudyListBean{

    public int code;
    public String msg;
    public List<StudyListBeanInfo> data;

    public class StudyListBeanInfo{

        public String fid;
        public String icon;
        public String title;
        public String file_url;
        public String file_ext;
        public float file_size;
        public String file_type_name;
        public String size;
        public String addtime;
        public int is_share;
    }
}
