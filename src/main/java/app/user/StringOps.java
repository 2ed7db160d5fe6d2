/*
 * Static string helpers that concatenate a number between two strings and append a Boolean with a
 * separator.
 */
package app.user;

public final class StringOps {

    public static String concat(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }

    /**
     * Changes the given builder and returns all of its text so far.
     */
    public static String append(StringBuilder builder, Boolean value, char separator) {
        builder.append(value);
        builder.append(separator);
        return builder.toString();
    }

}
