/*
 * Carries eight integer fields in one data object: six is_ fields and two counts, check_wh_count
 * and check_kh_count.
 */
package manage.breathe.com.bean;

public class WorkRedPointBean{
    public int code;
    public String msg;
    public WorkRedPointinfo data;

    public class WorkRedPointinfo{
        public int is_check_work;
        public int is_check_back;
        public int is_check_kehu;
        public int check_wh_count;
        public int check_kh_count;
        public int is_work_must;
        public int is_user_comment;
        public int is_user_work_must;

    }
}
