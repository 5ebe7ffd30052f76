/*
 * Kinds of session content: a caller's WebView, or native resources.
 */
package app.adsession;

public enum ContextType {
    WEBVIEW, NATIVE
}
