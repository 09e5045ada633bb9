/*
 * Pairs an id, set by the only constructor, with an isCheck flag.
 */
package manage.breathe.com.bean;

public class MineCustomerBean{
    public String id;
    public boolean isCheck;

    public MineCustomerBean(String key) {
        this.id=key;
    }
}
