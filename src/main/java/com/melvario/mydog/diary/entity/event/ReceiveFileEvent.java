/*
 * Wraps one info string that is set once in the constructor and never changes.
 */
package com.melvario.mydog.diary.entity.event;

public class ReceiveFileEvent {
    private final String info;

    public ReceiveFileEvent(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
