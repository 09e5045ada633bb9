/*
 * Holds a response whose data is a single int rather than an object.
 */
package manage.breathe.com.bean;

public class IndexRedDotBean {
    public int code;
    public String msg;
    public int data;
}
