package com.zaltabex.lib_data.entity.eventbus;

/**
 * An EventBus message: a code from EventBusConstants and its data, which may be null.
 */
public class EventEntity {
    /**
     * Both fields are final, so an event cannot be altered after it is posted.
     */
    private final int code;
    private final Object data;

    public EventEntity(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }
}
