/*
 * Holds only the integer code and message string, with no payload.
 */
package manage.breathe.com.bean;

public class NetHeaderBean {

    public int code;
    public String msg;
}
