/*
 * Immutable EventBus message: subscribers switch on the int type, and the optional string payload
 * stays null when the one-argument constructor is used.
 */
package lib.common.base.entity;

/**
 * EventBus 传递的消息，按类型区分，可附带一个字符串
 */
public class EventMessage {
    private final int type;
    /**
     * Null unless set by the two-argument constructor; there is no setter.
     */
    private String data;

    public EventMessage(int type) {
        this.type = type;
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
