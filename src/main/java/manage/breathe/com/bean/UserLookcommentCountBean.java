/*
 * Wraps a single integer look_count inside its data object.
 */
package manage.breathe.com.bean;

public class UserLookcommentCountBean{

    public int code;
    public String msg;
    public UserLookcommentCountInfo data;

    public class UserLookcommentCountInfo{

        public int look_count;
    }
}
