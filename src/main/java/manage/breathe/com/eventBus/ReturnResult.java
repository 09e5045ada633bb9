/*
 * Holds one status string, set at construction and only read afterwards.
 */
package manage.breathe.com.eventBus;

/**
 * 全局字符串事件（EventBus）："添加成功"、"时间过期"、"token失效" …
 */
public class ReturnResult {
    private String status;

    public ReturnResult(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
