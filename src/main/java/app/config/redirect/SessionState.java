/*
 * Immutable record of one redirect session: an instance id, a redirect count, a session time, the
 * list of PageResponse results, the last url, html and image strings, a publisher id and a
 * metadata string. Every value is set once through the constructor, which passes each of the seven
 * reference arguments, paired with a fixed string, through Invoker calls before storing it. New
 * states come only from the instance copy, which first checks the same seven arguments with
 * UrlTask, or from the static copy, which fills masked fields from an existing instance and then
 * delegates to it. equals, hashCode and toString all use the nine values in constructor order.
 */
package app.config.redirect;

import com.startapp.common.c.f;

import java.util.ArrayList;
import java.util.List;

import guard.strings.StringDecryptor;
import guard.runtime.Invoker;

import org.jetbrains.annotations.NotNull;

import app.util.crypto.UrlTask;

public final class SessionState {

  private String instanceIdCopy;
  private int numOfRedirectCount;
  private int numOfRedirectBackup;
  private int numOfRedirectTotal;
  private long sessionTimeStart;
  private long sessionTimeEnd;
  private long sessionTimeElapsed;
  private long sessionTimeLast;
  @f(b = ArrayList.class, c = PageResponse.class)
  @NotNull
  private List<PageResponse> redirectUrlList;
  @NotNull
  private String publisherIdCopy;
  private String metaDataCache;
  private String metaDataHold;
  private String metaDataPrev;
  @NotNull
  private String metaDataNext;
  private String lastUrlCache;
  private String lastUrlHold;
  private String lastUrlPrev;
  @NotNull
  private String lastUrlNext;
  private String lastHtmlCache;
  @NotNull
  private String lastHtmlHold;
  private String lastImageCache;
  @NotNull
  private String lastImageHold;
  private String lastImagePrev;
  private String lastImageNext;

  private final String publisherId;
  private final String instanceId;
  private final int numOfRedirect;
  private final long sessionTime;
  private final List<PageResponse> redirectUrls;
  private final String lastUrl;
  private final String lastHtml;
  private final String lastImage;
  private final String metaData;

  /**
   * numOfRedirect and sessionTime are primitives and are stored without any call. redirectUrls is
   * stored by reference, so a caller that still holds the list can change what this state reports.
   */
  public SessionState(@NotNull String instanceId, int numOfRedirect, long sessionTime,
      @NotNull List<PageResponse> redirectUrls, @NotNull String lastUrl,
      @NotNull String lastHtml, @NotNull String lastImage,
      @NotNull String publisherId, @NotNull String metaData) {
    Invoker.obfuscate(828, null,
        new Object[]{instanceId, StringDecryptor.decryptString("6963091ec7824ecafc7a3717c08f6a64")});
    Invoker.obfuscate(829, null,
        new Object[]{redirectUrls, StringDecryptor.decryptString("ab64731e446f3d5b49c76133c8347d14")});
    Invoker.obfuscate(830, null,
        new Object[]{lastUrl, StringDecryptor.decryptString("bbc245056913a34e30c4327650ecef8d")});
    Invoker.obfuscate(831, null,
        new Object[]{lastHtml, StringDecryptor.decryptString("b2fb9738ca384db28644d6364dcc83c7")});
    Invoker.obfuscate(832, null,
        new Object[]{lastImage, StringDecryptor.decryptString("049267129beec9d31f79ad03c93d2043")});
    Invoker.obfuscate(833, null,
        new Object[]{publisherId, StringDecryptor.decryptString("173d55c1933ddc8ef3320e6ca9ccc187")});
    Invoker.obfuscate(834, null,
        new Object[]{metaData, StringDecryptor.decryptString("91eb6816b6cd6247e1a1747a91bdaaec")});
    this.instanceId = instanceId;
    this.numOfRedirect = numOfRedirect;
    this.sessionTime = sessionTime;
    this.redirectUrls = redirectUrls;
    this.lastUrl = lastUrl;
    this.lastHtml = lastHtml;
    this.lastImage = lastImage;
    this.publisherId = publisherId;
    this.metaData = metaData;
  }

  // Copies the instance; each field whose bit is set in the mask is taken from the instance.
  @NotNull
  public static SessionState copy(SessionState instance,
      String instanceId, int numOfRedirect, long sessionTime, List<PageResponse> redirectUrls,
      String lastUrl, String lastHtml, String lastImage, String publisherId, String metaData,
      int mask, Object obj) {
    // Bits follow constructor order from 1 (instanceId) to 256 (metaData). Example: mask 48 (16
    // and 32) keeps lastUrl and lastHtml from instance and uses the other seven arguments; mask
    // 511 reproduces every value of instance.
    if ((mask & 1) != 0) {
      instanceId = instance.instanceId;
    }
    if ((mask & 2) != 0) {
      numOfRedirect = instance.numOfRedirect;
    }
    if ((mask & 4) != 0) {
      sessionTime = instance.sessionTime;
    }
    if ((mask & 8) != 0) {
      redirectUrls = instance.redirectUrls;
    }
    if ((mask & 16) != 0) {
      lastUrl = instance.lastUrl;
    }
    if ((mask & 32) != 0) {
      lastHtml = instance.lastHtml;
    }
    if ((mask & 64) != 0) {
      lastImage = instance.lastImage;
    }
    if ((mask & 128) != 0) {
      publisherId = instance.publisherId;
    }
    if ((mask & 256) != 0) {
      metaData = instance.metaData;
    }
    // Goes through the instance copy, so any value taken from the arguments still has to pass its
    // UrlTask checks.
    return instance
        .copy(instanceId, numOfRedirect, sessionTime, redirectUrls, lastUrl, lastHtml, lastImage,
            publisherId, metaData);
  }

  /**
   * component1 to component9 follow constructor order, which differs from field declaration order:
   * publisherId is declared first but returned by component8.
   */
  @NotNull
  public final String component1() {
    return instanceId;
  }

  public final int component2() {
    return numOfRedirect;
  }

  public final long component3() {
    return sessionTime;
  }

  @NotNull
  public final List<PageResponse> component4() {
    return redirectUrls;
  }

  @NotNull
  public final String component5() {
    return lastUrl;
  }

  @NotNull
  public final String component6() {
    return lastHtml;
  }

  @NotNull
  public final String component7() {
    return lastImage;
  }

  @NotNull
  public final String component8() {
    return publisherId;
  }

  @NotNull
  public final String component9() {
    return metaData;
  }

  @NotNull
  public final SessionState copy(
      @NotNull String instanceId,
      int numOfRedirect,
      long sessionTime,
      @NotNull List<PageResponse> redirectUrls,
      @NotNull String lastUrl,
      @NotNull String lastHtml,
      @NotNull String lastImage,
      @NotNull String publisherId,
      @NotNull String metaData) {
    // The seven reference arguments are checked in constructor order with the same strings the
    // constructor uses; the new state then repeats its own Invoker calls on them.
    UrlTask.checkNotNullOrFail(instanceId, StringDecryptor.decryptString("6963091ec7824ecafc7a3717c08f6a64"));
    UrlTask.checkNotNullOrFail(redirectUrls, StringDecryptor.decryptString("ab64731e446f3d5b49c76133c8347d14"));
    UrlTask.checkNotNullOrFail(lastUrl, StringDecryptor.decryptString("bbc245056913a34e30c4327650ecef8d"));
    UrlTask.checkNotNullOrFail(lastHtml, StringDecryptor.decryptString("b2fb9738ca384db28644d6364dcc83c7"));
    UrlTask.checkNotNullOrFail(lastImage, StringDecryptor.decryptString("049267129beec9d31f79ad03c93d2043"));
    UrlTask.checkNotNullOrFail(publisherId, StringDecryptor.decryptString("173d55c1933ddc8ef3320e6ca9ccc187"));
    UrlTask.checkNotNullOrFail(metaData, StringDecryptor.decryptString("91eb6816b6cd6247e1a1747a91bdaaec"));
    return new SessionState(
        instanceId,
        numOfRedirect,
        sessionTime,
        redirectUrls,
        lastUrl,
        lastHtml,
        lastImage,
        publisherId,
        metaData
    );
  }

  @Override
  public boolean equals(Object o) {
    // A same-reference argument returns true at once; null or any other type fails instanceof and
    // gives false.
    if (this != o) {
      if (o instanceof SessionState) {
        SessionState it = (SessionState) o;
        // Fields are compared in constructor order and && stops at the first mismatch; the two
        // primitives use ==, the rest go through Invoker calls whose results are cast to Boolean
        // and unboxed.
        return (Boolean) Invoker.obfuscate(835, null, new Object[]{instanceId, it.instanceId})
            && numOfRedirect == it.numOfRedirect
            && sessionTime == it.sessionTime
            && (Boolean) Invoker.obfuscate(836, null, new Object[]{redirectUrls, it.redirectUrls})
            && (Boolean) Invoker.obfuscate(837, null, new Object[]{lastUrl, it.lastUrl})
            && (Boolean) Invoker.obfuscate(838, null, new Object[]{lastHtml, it.lastHtml})
            && (Boolean) Invoker.obfuscate(839, null, new Object[]{lastImage, it.lastImage})
            && (Boolean) Invoker.obfuscate(840, null, new Object[]{publisherId, it.publisherId})
            && (Boolean) Invoker.obfuscate(841, null, new Object[]{metaData, it.metaData});
      }
      return false;
    }
    return true;
  }

  @NotNull
  public final String getInstanceId() {
    return instanceId;
  }

  @NotNull
  public final String getLastHtml() {
    return lastHtml;
  }

  @NotNull
  public final String getLastImage() {
    return lastImage;
  }

  @NotNull
  public final String getLastUrl() {
    return lastUrl;
  }

  @NotNull
  public final String getMetaData() {
    return metaData;
  }

  public final int getNumOfRedirect() {
    return numOfRedirect;
  }

  @NotNull
  public final String getPublisherId() {
    return publisherId;
  }

  /**
   * Returns the stored list itself; adding or removing entries through it changes this state's
   * equals and hashCode results.
   */
  @NotNull
  public final List<PageResponse> getRedirectUrls() {
    return redirectUrls;
  }

  public final long getSessionTime() {
    return sessionTime;
  }

  @Override
  public int hashCode() {
    // 31-multiplier chain over instanceId, numOfRedirect and sessionTime; sessionTime is folded by
    // XORing its low and high 32 bits, e.g. 5 gives 5 ^ 0 = 5, and 2^32 + 3 gives 3 ^ 1 = 2.
    int hashCode = (((((instanceId != null ? instanceId.hashCode() : 0) * 31) + numOfRedirect)
        * 31) + ((int) sessionTime ^ ((int) (sessionTime >>> 32)))) * 31;
    // The list hash combines each PageResponse.hashCode, so two states with the same entries in
    // the same order hash alike.
    int hashCode2 = (hashCode
        + (redirectUrls != null ? redirectUrls.hashCode() : 0)) * 31;
    int hashCode3 = (hashCode2 + (lastUrl != null ? lastUrl.hashCode() : 0)) * 31;
    int hashCode4 = (hashCode3 + (lastHtml != null ? lastHtml.hashCode() : 0)) * 31;
    int hashCode5 = (hashCode4 + (lastImage != null ? lastImage.hashCode() : 0)) * 31;
    int hashCode6 = (hashCode5 + (publisherId != null ? publisherId.hashCode() : 0)) * 31;
    // Terms are added in the same order that equals compares them, so equal states always produce
    // equal hashes.
    return hashCode6 + (metaData != null ? metaData.hashCode() : 0);
  }

  @Override
  public String toString() {
    // Nine values sit between literal pieces; redirectUrls prints through the list's toString,
    // which calls each PageResponse.toString, and the closing piece is the same literal
    // PageResponse ends with.
    return StringDecryptor.decryptString("297ce92b42727eab0fd809688d81c99a4b473de1ff45b6a87129a24e94e58f5e")
        + instanceId
        + StringDecryptor.decryptString("d10217a5c223ed49d890c8857f0ba2945c1d7ecb3619bf0e2e37b254834c0700")
        + numOfRedirect
        + StringDecryptor.decryptString("12447f66d91845b477d0d70286344525") + sessionTime
        + StringDecryptor.decryptString("1b7b5fbb7de7903058c6ebf5df1ec038") + redirectUrls
        + StringDecryptor.decryptString("4bf357de332916469b05f2caf5e314d0") + lastUrl
        + StringDecryptor.decryptString("25e7213af1bb0fe936921c7e92db3473") + lastHtml
        + StringDecryptor.decryptString("669dcb8e8517823420c9b4553a33b5ae") + lastImage
        + StringDecryptor.decryptString("1ff63ffa79a17b3d3a7a5b471db4af88") + publisherId
        + StringDecryptor.decryptString("2c763d1cc46230004ebc567a0d04c40c") + metaData
        + StringDecryptor.decryptString("7913732bc99d497f17bd58e45fe0d2a6");
  }
}
