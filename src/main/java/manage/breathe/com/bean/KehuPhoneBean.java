/*
 * Carries an integer code, a message and a list of strings.
 */
package manage.breathe.com.bean;

import java.util.ArrayList;

public class KehuPhoneBean{

    public int code;
    public String msg;
    public ArrayList<String> data;
}
