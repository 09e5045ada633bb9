/*
 * Holds integer count, no_count and finish_count with a list of work items, each with an id,
 * content and an integer status.
 */
package manage.breathe.com.bean;

import java.util.List;

public class WorkPlanReviewBean{

    public int code;
    public String msg;
    public WorkPlanReviewInfo data;

    public class WorkPlanReviewInfo{

        public int count;
        public int no_count;
        public int finish_count;
        public List<WorkPlanReviewListInfo> list;
    }

    public class WorkPlanReviewListInfo{

        public String work_id;
        public String work_content;
        public int status;
    }
}
