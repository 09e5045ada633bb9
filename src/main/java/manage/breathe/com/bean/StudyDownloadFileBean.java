/*
 * Carries one file's details. Here fid is an int, and the size appears twice: as a size string and
 * as a float file_size.
 */
package manage.breathe.com.bean;

public class StudyDownloadFileBean{

    public int code;
    public String msg;
    public StudyDownloadFileInfo data;

    public class StudyDownloadFileInfo{

        public int fid;
        public String icon;
        public String title;
        public String file_url;
        public String file_ext;
        public String file_type_name;
        public String size;
        public String file_desc;
        public float file_size;
        public String addtime;
        public String url;
        public int is_share;
    }
}
