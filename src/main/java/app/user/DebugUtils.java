/*
 * Static debugging helpers for appending a value with a separator and for capturing the current
 * call stack.
 */
package app.user;

public final class DebugUtils {

    /**
     * Mutates the builder and returns its whole contents, not just the appended part.
     */
    public static String append(StringBuilder builder, Integer value, char separator) {
        builder.append(value);
        builder.append(separator);
        return builder.toString();
    }

    public static StackTraceElement[] currentStackTrace() {
        return new Throwable().getStackTrace();
    }

}
