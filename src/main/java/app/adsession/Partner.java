/*
 * Keeps an immutable name and version pair, built only through create. create passes each value
 * with its own message to a helper call before building the object, and the private constructor
 * means no other code can skip that step.
 */
package app.adsession;

import guard.strings.StringDecryptor;
import guard.runtime.Invoker;

public class Partner {
    private final String name;
    private final String version;

    private Partner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static Partner create(String name, String version) {
        Invoker.obfuscate(181, null, new Object[]{name, StringDecryptor.decryptString("78e6816b7037bcd029c2321d0beae3d7a3a522da52b410bb6467eb3df6b8e316")});
        Invoker.obfuscate(182, null, new Object[]{version, StringDecryptor.decryptString("aed445df9265d22e576e883df2a503ad494b050b164d62537e4f5ecf947126e8")});
        return new Partner(name, version);
    }

    public String getName() {
        return this.name;
    }

    public String getVersion() {
        return this.version;
    }
}
