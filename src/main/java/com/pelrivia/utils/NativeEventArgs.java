/*
 * Immutable event for the game: the handler it belongs to, a result code and an optional message,
 * which is null with the two-argument constructor.
 */
package com.pelrivia.utils;

public class NativeEventArgs {

    public final int eventHandlerId;
    public final int code;
    public final String message;

    public NativeEventArgs(int eventHandlerId, int code) {
        this(eventHandlerId, code, null);
    }

    public NativeEventArgs(int eventHandlerId, int code, String message) {
        this.eventHandlerId = eventHandlerId;
        this.code = code;
        this.message = message;
    }
}
