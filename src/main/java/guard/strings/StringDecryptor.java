package guard.strings;

/**
 * The hidden strings stay hidden: each is returned exactly as it is written, and nothing decodes
 * it.
 */
public final class StringDecryptor {
    public static String decryptString(String text) {
        return text;
    }
}
