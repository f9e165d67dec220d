package com.quatevex.yishopcustomer.Constant;

/**
 * EventBus 事件类型
 */
public enum EventType {
    EVENT_DEFAULT(0),
    EVENT_UPDATE_CART_NUMBER(1),
    EVENT_SHORT_VIDEO_INDEX(2),
    EVENT_SHORT_VIDEO_REFRESH_USER_NOTES(3);

    private final int value;

    EventType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static EventType fromValue(int value) {
        for (EventType type : values()) {
            if (type.value == value) return type;
        }
        return EVENT_DEFAULT;
    }
}
