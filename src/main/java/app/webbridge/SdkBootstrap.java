package app.webbridge;

import android.content.Context;

import app.webbridge.gate.ScreenLockMonitor;
import app.webbridge.SessionEvents;
import app.webbridge.gate.AnimatedProperty;

import guard.strings.StringDecryptor;
import guard.runtime.Invoker;

/**
 * Запуск SDK при совпадении мажорной версии
 */
public class SdkBootstrap {
    /**
     * The flag is set to true before the start-up calls, so a start-up call that throws still
     * leaves it true and blocks a retry.
     */
    private boolean active;
    private boolean unusedFlag1;
    private boolean unusedFlag2;
    private boolean unusedFlag3;
    private boolean unusedFlag4;

    /**
     * Returns true for any compatible version, whether or not this particular call performed the
     * start-up. A badly formatted version throws IllegalArgumentException from checkFormat before
     * any comparison happens.
     */
    boolean activate(String version, Context context) {
        prepare(version, context);
        if (isCompatible(version)) {
            if (!isActive()) {
                setActive(true);
                Invoker.obfuscate(213, (AnimatedProperty) Invoker.obfuscate(212, null, null), new Object[]{context});
                Invoker.obfuscate(215, (ScreenLockMonitor) Invoker.obfuscate(214, null, null), new Object[]{context});
                Invoker.obfuscate(216, null, new Object[]{context});
                Invoker.obfuscate(218, (SessionEvents) Invoker.obfuscate(217, null, null), new Object[]{context});
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * The split uses a limit of 2, so only the text before the first separator is parsed.
     * checkFormat runs first so that only a string matching the version pattern reaches parseInt.
     */
    int parseMajor(String version) {
        checkFormat(version);
        String[] parts = version.split(StringDecryptor.decryptString("4e6c720338bc130cc032f151a1c29b29"), 2);
        return Integer.parseInt(parts[0]);
    }

    private void prepare(String version, Context context) {
        checkFormat(version);
        Invoker.obfuscate(210, null,
                new Object[]{context, StringDecryptor.decryptString("1ed0b22400cd4446ed0fd60a8054bb8730246955ad8af547d2840f7c1027a808170ca81590d710cfe9a2d193d038495c")});
    }

    void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Validates the whole string against a fixed regular expression. A failure throws an
     * IllegalArgumentException whose message ends with the rejected version.
     */
    private void checkFormat(String version) {
        Invoker.obfuscate(211, null,
                new Object[]{version, StringDecryptor.decryptString("7e92492f385f59107209b6018482ea0129e9e54c048da47fd72a122031dbebd3")});
        if (!version.matches(StringDecryptor.decryptString("0cd83cd919e428ac31cf96159175f508d22cc75296c400f8565f81efc9a061ab"))) {
            throw new IllegalArgumentException(StringDecryptor.decryptString("c2812b1241e12f17b116f188400cf74a2895402f0bef38a92ebbf69df74162e6") + version);
        }
    }

    String currentVersion() {
        return StringDecryptor.decryptString("d3a612fcd66b05a66f15d1fb6e835523");
    }

    boolean isActive() {
        return active;
    }

    /**
     * Сравнивает мажорные номера версий
     */
    boolean isCompatible(String version) {
        // currentVersion is parsed on every call, so its constant must itself pass checkFormat, or
        // every compatibility check throws.
        return parseMajor(currentVersion()) == parseMajor(version);
    }
}
