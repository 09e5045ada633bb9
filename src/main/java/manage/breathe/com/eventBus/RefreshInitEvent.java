/*
 * Event object that carries one boolean flag, isInit, set when it is constructed.
 */
package manage.breathe.com.eventBus;

/**
 * 刷新init事件
 */
public class RefreshInitEvent {
    public boolean isInit = false;

    public RefreshInitEvent(boolean isInit) {
        this.isInit = isInit;
    }
}
