/*
 * Holds the fixed settings for a session and can only be built through its two factory methods.
 * One factory is for a WebView ad, the other for a custom reference with a list of verification
 * resources. The constructor derives the context type from whether a resource list was passed, and
 * AdSession reads that type to choose its driver.
 */
package app.adsession;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.device.checks.Preconditions;
import guard.strings.StringDecryptor;
import guard.runtime.Invoker;

public final class AdSessionConfiguration {
    private final Partner partner;
    /**
     * The constructor copies the given entries into this object's own list; the list stays empty
     * for a WebView configuration.
     */
    private final List<ResourceEntry> verificationResources = new ArrayList();
    private final WebView webView;
    private final String customReference;
    private final ContextType contextType;
    private final String content;

    private AdSessionConfiguration(Partner partner, WebView webView, String customReference, List<ResourceEntry> verificationResources, String content) {
        this.partner = partner;
        this.webView = webView;
        this.customReference = customReference;
        // The resource list decides the type: the WebView factory passes null, which gives
        // WEBVIEW, and the resource factory passes a non-null list, which gives NATIVE even when
        // that list is empty.
        if (verificationResources != null) {
            this.verificationResources.addAll(verificationResources);
            this.contextType = ContextType.NATIVE;
        } else {
            this.contextType = ContextType.WEBVIEW;
        }
        this.content = content;
    }

    /**
     * Leaves customReference and the resource list null, so the result always has the WEBVIEW
     * context type.
     */
    public static AdSessionConfiguration create(Partner partner, WebView webView, String content) {
        Invoker.obfuscate(178, null, new Object[]{partner, StringDecryptor.decryptString("7237cc3b8e3ebd0dcbf955b5e7ac40a7")});
        Invoker.obfuscate(179, null, new Object[]{webView, StringDecryptor.decryptString("dc3b66a76ca1a8b3360032f2b271bd28")});
        if (content != null) {
            Invoker.obfuscate(180, null, new Object[]{content, Integer.valueOf(256), StringDecryptor.decryptString("c6bfb965d4cda1a66ebfebf58bee79d53d31f736caa381b2017edcdfaf38bec84065050942346c673d96695ea29ba7c86e062813096467d6b2663f2731fe735b")});
        }
        return new AdSessionConfiguration(partner, webView, null, null, content);
    }

    /**
     * Partner, customReference and resources must be non-null; webView is left null.
     */
    public static AdSessionConfiguration create(Partner partner, String customReference, List<ResourceEntry> resources, String content) {
        Preconditions.checkNotNull(partner, StringDecryptor.decryptString("7237cc3b8e3ebd0dcbf955b5e7ac40a7"));
        Preconditions.checkNotNull(customReference, StringDecryptor.decryptString("58b7c2d46fa214b9a773984dd89455c74e6a3345bc4e87b194bb741ceba394f3"));
        Preconditions.checkNotNull(resources, StringDecryptor.decryptString("de1b7cb42c545d59bf21e3ba377baaa8ee7697757c3f1e15bc9e01712e8f97e7d9de679a9b428d5cc777237613c82bec"));
        // Null content is allowed and skips checkMaxLength; a non-null string is checked against a
        // maximum of 256.
        if (content != null) {
            Preconditions.checkMaxLength(content, 256, StringDecryptor.decryptString("c6bfb965d4cda1a66ebfebf58bee79d53d31f736caa381b2017edcdfaf38bec84065050942346c673d96695ea29ba7c86e062813096467d6b2663f2731fe735b"));
        }
        return new AdSessionConfiguration(partner, null, customReference, resources, content);
    }

    public Partner getPartner() {
        return this.partner;
    }

    public List<ResourceEntry> getVerificationResources() {
        // Callers get a read-only view that still reflects this list; trying to change it throws
        // UnsupportedOperationException.
        return Collections.unmodifiableList(this.verificationResources);
    }

    public WebView getWebView() {
        return this.webView;
    }

    public String getContent() {
        return this.content;
    }

    public String getCustomReference() {
        return this.customReference;
    }

    public ContextType getContextType() {
        return this.contextType;
    }
}
