/*
 * Carries a type and one payload through the event bus. Each put stores its value and returns the
 * same event, so it can be chained after the constructor. Each getter checks the stored type
 * before returning the value.
 */
package com.evbelor.scales.utils;

/**
 * Event bus message: a type plus one String, int or boolean payload set with put().
 */
public class MessageEvent {

    private final String type;
    /**
     * Holds the last value put, so a later put replaces an earlier one of any type.
     */
    private Object value;

    public MessageEvent(String type) {
        this.type = type;
    }

    public MessageEvent put(String value) {
        this.value = value;
        return this;
    }

    public MessageEvent put(int value) {
        this.value = value;
        return this;
    }

    public MessageEvent put(boolean value) {
        this.value = value;
        return this;
    }

    public String getType() {
        return type;
    }

    /**
     * Getters never throw on a type mismatch: an event built with put(true) gives null from
     * getString, 0 from getInt and true from getBoolean.
     */
    public String getString() {
        return value instanceof String ? (String) value : null;
    }

    public int getInt() {
        return value instanceof Integer ? (Integer) value : 0;
    }

    /**
     * Also false when nothing was put, so a missing payload can't be told apart from false.
     */
    public boolean getBoolean() {
        return value instanceof Boolean && (Boolean) value;
    }

    @Override
    public String toString() {
        return "MessageEvent{type=" + type + ", value=" + value + "}";
    }
}
