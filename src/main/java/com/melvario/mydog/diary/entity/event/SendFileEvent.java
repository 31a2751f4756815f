/*
 * Pairs a list position with a transmission state that never changes after construction. The
 * int-only constructor defaults the state to SENDING, and the type-only constructor keeps the
 * default position, so getPosition returns -1 there.
 */
package com.melvario.mydog.diary.entity.event;

public class SendFileEvent {
    private int position = -1;
    private final TransmissionType type;

    public SendFileEvent(int position) {
        this.type = TransmissionType.SENDING;
        this.position = position;
    }

    public SendFileEvent(int position, TransmissionType type) {
        this.type = type;
        this.position = position;
    }

    public SendFileEvent(TransmissionType type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public TransmissionType getType() {
        return type;
    }
}
