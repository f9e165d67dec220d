package lib.common.base.entity;

/**
 * EventBus 传递的消息，按类型区分
 */
public class EventMessage {
    private final int type;

    public EventMessage(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
