/*
 * Guard methods that throw instead of returning a status. Argument checks raise
 * IllegalArgumentException and session-state checks raise IllegalStateException. Most session
 * checks get a Boolean about the AdSession from an Invoker call with a fixed id and throw on the
 * wrong answer. The two controller checks instead inspect the AdSessionDriver returned for the
 * session. verifyAndSubmit is the only method that acts after its check passes, handing the
 * session to a further Invoker call.
 */
package app.device.checks;

import android.text.TextUtils;

import app.adsession.AdSession;
import app.adsession.Mode;
import app.webbridge.event.AdSessionDriver;

import guard.strings.StringDecryptor;
import guard.runtime.Invoker;

public class Preconditions {
    public static void checkEnabled() {
        // Throws when call 273 answers false. A null answer fails the unboxing with a
        // NullPointerException instead.
        if (!(Boolean) Invoker.obfuscate(273, null, null)) {
            throw new IllegalStateException(StringDecryptor.decryptString("39450dded6e4867fdd8183f27962b50f44f77ab804709bb5614522ff4d3e3e76c8ab45fd75cb1548c77ff5734e618512"));
        }
    }

    public static void checkNotNull(Object obj, String msg) {
        if (obj == null) {
            throw new IllegalArgumentException(msg);
        }
    }

    /**
     * str must be non-null, because a null str throws from length() before the message is used. A
     * length equal to max passes: with max 3, "abc" is accepted and "abcd" is rejected.
     */
    public static void checkMaxLength(String str, int max, String msg) {
        if (str.length() > max) {
            throw new IllegalArgumentException(msg);
        }
    }

    public static void checkNotEmpty(String str, String msg) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one throws. A string of
        // spaces passes.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException(msg);
        }
    }

    public static void checkNotUnset(Mode mode) {
        // mode must be non-null, because equals is called on it. Only Mode.UNSET is rejected.
        if (mode.equals(Mode.UNSET)) {
            throw new IllegalArgumentException(StringDecryptor.decryptString("130c99166dfc4e2b136579369daf40c7ad57bf48f85e169b54aed2d21c42b89e"));
        }
    }

    public static void checkNotBlocked(AdSession adSession) {
        // This throws when the answer is true, the reverse of checkEnabled.
        if ((Boolean) Invoker.obfuscate(274, adSession, null)) {
            throw new IllegalStateException(StringDecryptor.decryptString("a9599cf6bb1bbd4e8f3813221d425f71487e942c87adef2157e9d3b2dc5e4233"));
        }
    }

    /**
     * Private and reached only from verifyAndSubmit, so a session for which call 281 answers false
     * never reaches call 276.
     */
    private static void checkPermitted(AdSession adSession) {
        if (!(Boolean) Invoker.obfuscate(281, adSession, null)) {
            throw new IllegalStateException(StringDecryptor.decryptString("b33a74399cb0272d47e8bffcaec8262e7ea382750731f06011da04a190c60670"));
        }
    }

    public static void verifyAndSubmit(AdSession adSession) {
        checkPermitted(adSession);
        // Runs only if checkPermitted returned normally, since its exception ends this method
        // first.
        Invoker.obfuscate(276, null, new Object[]{adSession});
    }

    /**
     * A null driver from call 277 would throw a NullPointerException before the controller is
     * read.
     */
    public static void checkNoSessionController(AdSession adSession) {
        // The SessionController is read from the driver returned for this session. A session that
        // already has one is refused, so it gets at most one.
        if (((AdSessionDriver) Invoker.obfuscate(277, adSession, null)).getSessionController() != null) {
            throw new IllegalStateException(StringDecryptor.decryptString("2ccda5883fdd3437a9454f429b042fb54a10cc3c08b662fa9f988f6f5af11ae94857e5d0ab4ef06bfed428ace609bfa3"));
        }
    }

    public static void checkSupported(AdSession adSession) {
        // Throws when call 279 answers false.
        if (!(Boolean) Invoker.obfuscate(279, adSession, null)) {
            throw new IllegalStateException(StringDecryptor.decryptString("da4cb6864fa457d8b41daff015dcb6e4517b478886e17ffbe2c041b12f65569f73e83972f2be1be57b36b4167332107ae5c0899ac3a5af464210bd7e00937f29"));
        }
    }

    public static void checkNotRestricted(AdSession adSession) {
        // Throws when call 275 answers true, like checkNotBlocked.
        if ((Boolean) Invoker.obfuscate(275, adSession, null)) {
            throw new IllegalStateException(StringDecryptor.decryptString("dd5e5eca1b16c230de6f2f25af31dab0a43d20e8af75ff5fc5c89f187e6893e9"));
        }
    }

    public static void checkCompatible(AdSession adSession) {
        // Throws when call 280 answers false.
        if (!(Boolean) Invoker.obfuscate(280, adSession, null)) {
            throw new IllegalStateException(StringDecryptor.decryptString("a12d4861f4099489feb66a3e7809cfc9276e37b7e9c9a08f213144f37210840b8a389bbee883839aaeb2fdb9e2c4ed34d7f5b9307efc2e2bbc75c34843ad885e"));
        }
    }

    public static void checkNoTransitionController(AdSession adSession) {
        // Same rule as checkNoSessionController, applied to the driver's TransitionController.
        if (((AdSessionDriver) Invoker.obfuscate(278, adSession, null)).getTransitionController() != null) {
            throw new IllegalStateException(StringDecryptor.decryptString("f34ef29516193a65fbd0aae9f2043fab1a2ccf038d86e26f3df17d350436f71f63565ae5184e9e79df07d0c7f19b07ac"));
        }
    }
}
