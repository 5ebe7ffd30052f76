package app.util.crypto;

public final class UrlTask {
    /**
     * A null value throws IllegalArgumentException naming the parameter.
     */
    public static void checkNotNullOrFail(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException("Parameter specified as non-null is null: " + name);
        }
    }
}
