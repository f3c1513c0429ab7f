package util;

/**
 * The string concatenation the compiler moved out of DataBinderMapperImpl's error paths.
 */
public final class Messages {
    private Messages() {
    }

    public static String concat(Object value, String prefix) {
        return prefix + value;
    }
}
