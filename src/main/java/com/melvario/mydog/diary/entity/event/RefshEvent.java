/*
 * Declares no members, so one instance differs from another only by its class.
 */
package com.melvario.mydog.diary.entity.event;

public class RefshEvent {
}
