/*
 * Immutable value for one page result: a url, a load time, a response code and a list of cookie
 * strings. The constructor and the instance copy both pass the url and cookies arguments, each
 * paired with a fixed string, through calls before storing anything. The static copy lets a caller
 * keep chosen fields from an existing instance by bit mask. equals and hashCode use all four
 * values in the same order, and toString places them between literal pieces.
 */
package app.config.redirect;

import java.util.List;

import guard.strings.StringDecryptor;
import guard.runtime.Invoker;

import org.jetbrains.annotations.NotNull;

import app.util.crypto.UrlTask;

public final class PageResponse {

  @NotNull
  private String urlCopy;
  private long loadTimeCache;
  private int responseCache;
  private List cookiesCache;
  @NotNull
  private List<String> cookiesHold;

  private final String url;
  private final long loadTime;
  private final int response;
  private final List cookies;

  /**
   * Only url and cookies go through the Invoker calls; loadTime and response are primitives and
   * are stored as given. The list reference is kept as is, so later changes made by the caller
   * show through getCookies and component4.
   */
  public PageResponse(@NotNull String url, long loadTime,
      int response,
      @NotNull List<String> cookies) {
    Invoker.obfuscate(768, null,
        new Object[]{url, StringDecryptor.decryptString("a28e9f967c7ab62fb906178e93ea37d4")});
    Invoker.obfuscate(769, null,
        new Object[]{cookies, StringDecryptor.decryptString("7a49ca653ed8e994129789fc84e9a61b")});
    this.url = url;
    this.loadTime = loadTime;
    this.response = response;
    this.cookies = cookies;
  }

  // Copies the instance; each field whose bit is set in the mask is taken from the instance.
  @NotNull
  public static PageResponse copy(PageResponse instance, String url, long loadTime, int response,
      List cookies,
      int mask, Object obj) {
    // Example: mask 14 (bits 2, 4 and 8) keeps loadTime, response and cookies from instance, so
    // only the url argument is used; mask 0 takes every value from the arguments.
    if ((mask & 1) != 0) {
      url = instance.url;
    }
    if ((mask & 2) != 0) {
      loadTime = instance.loadTime;
    }
    if ((mask & 4) != 0) {
      response = instance.response;
    }
    if ((mask & 8) != 0) {
      cookies = instance.cookies;
    }
    // Delegates to the instance copy, so values taken from the arguments face the same url and
    // cookies checks as a direct call.
    return instance.copy(url, loadTime, response, cookies);
  }

  /**
   * component1 to component4 return the fields in constructor order, the same values as the
   * matching getters.
   */
  @NotNull
  public final String component1() {
    return url;
  }

  public final long component2() {
    return loadTime;
  }

  public final int component3() {
    return response;
  }

  @NotNull
  public final List<String> component4() {
    return cookies;
  }

  @NotNull
  public final PageResponse copy(
      @NotNull String url,
      long loadTime,
      int response,
      @NotNull List<String> cookies) {
    UrlTask.checkNotNullOrFail(url, StringDecryptor.decryptString("a28e9f967c7ab62fb906178e93ea37d4"));
    UrlTask.checkNotNullOrFail(cookies, StringDecryptor.decryptString("7a49ca653ed8e994129789fc84e9a61b"));
    return new PageResponse(url, loadTime, response, cookies);
  }

  @Override
  public boolean equals(Object o) {
    // A same-reference argument returns true at once; null or another type fails instanceof and
    // gives false.
    if (this != o) {
      if (o instanceof PageResponse) {
        PageResponse it = (PageResponse) o;
        // && stops at the first mismatch; each Invoker result is cast to Boolean and unboxed, so a
        // non-Boolean result throws ClassCastException and a null one throws NullPointerException.
        return (Boolean) Invoker.obfuscate(770, null, new Object[]{url, it.url})
            && loadTime == it.loadTime
            && response == it.response
            && (Boolean) Invoker.obfuscate(771, null, new Object[]{cookies, it.cookies});
      }
      return false;
    }
    return true;
  }

  @NotNull
  public final List<String> getCookies() {
    return cookies;
  }

  public final long getLoadTime() {
    return loadTime;
  }

  public final int getResponse() {
    return response;
  }

  @NotNull
  public final String getUrl() {
    return url;
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier chain; loadTime is folded by XORing its high and low 32 bits, e.g.
    // 4294967297 (2^32 + 1) gives 2^32, which casts to 0.
    int hashCode = (((((url != null ? url.hashCode() : 0) * 31)
        + (int) (loadTime ^ (loadTime >>> 32))) * 31) + response) * 31;
    return hashCode + (cookies != null ? cookies.hashCode() : 0);
  }

  @Override
  public String toString() {
    return StringDecryptor.decryptString("b56db8c3adbfd8990fa4add964c525378725e6b2419bd37c65446d9ebc853bb1")
        + url
        + StringDecryptor.decryptString("f9a81bd2984e39834acf00b33325087f")
        + loadTime
        + StringDecryptor.decryptString("a4eeee75228307a50c9160bea7a8bf5b")
        + response
        + StringDecryptor.decryptString("9417359be8b2a918534e5061813e8737")
        + cookies
        + StringDecryptor.decryptString("7913732bc99d497f17bd58e45fe0d2a6");
  }
}
