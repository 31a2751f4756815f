/*
 * Lists the four states a transmission can report: sending, progress, success and fail.
 */
package com.melvario.mydog.diary.entity.event;

public enum TransmissionType {
    SENDING,PROGRESS,SUCCESS,FAIL
}
