/*
 * Three load states, in ordinal order NONE, READY, STARTED.
 */
package app.webbridge.event;

public enum LoadState {
    NONE, READY, STARTED
}
