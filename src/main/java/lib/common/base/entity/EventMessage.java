package lib.common.base.entity;

/**
 * EventBus 传递的消息：类型和可选的数据
 */
public class EventMessage {
    private final int type;
    private final String data;

    public EventMessage(int type) {
        this(type, null);
    }

    public EventMessage(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
