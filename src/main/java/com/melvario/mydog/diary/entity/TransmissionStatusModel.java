package com.melvario.mydog.diary.entity;

import com.melvario.mydog.diary.entity.event.TransmissionType;

/**
 * Transfer state of one item; progress is in bytes sent.
 */
public class TransmissionStatusModel {
    private final TransmissionType type;
    private final int progress;

    public TransmissionStatusModel(TransmissionType type, int progress) {
        this.type = type;
        this.progress = progress;
    }

    public TransmissionType getType() { return type; }
    public int getProgress() { return progress; }
}
