/*
 * Modes for a transition's two ends; the start may not be UNSET.
 */
package app.adsession;

public enum Mode {
    NONE, DEFAULT, UNSET
}
