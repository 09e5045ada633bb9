/*
 * Wraps one file record. Its inner class has the same name, StudyListBeanInfo, as the one in
 * StudyListBean, but the two are distinct types, and this one adds file_desc and url.
 */
package manage.breathe.com.bean;

public class StudyFileInfoBean{

    public int code;
    public String msg;
    public StudyListBeanInfo data;

    public class StudyListBeanInfo{

        public String fid;
        public String icon;
        public String title;
        public String file_url;
        public String file_ext;
        public float file_size;
        public String file_type_name;
        public String size;
        public String file_desc;
        public String addtime;
        public String url;
        public int is_share;
    }
}
