package app.graphql.adapter;

import java.util.List;

import j4.e_2;
import q2.f_2;
import u2.d_2;

public final class ErrorHelper {
    /**
     * Appends the list's string form, then the separator, and returns the builder's whole text,
     * not only the appended part.
     */
    public static String appendWithSeparator(StringBuilder builder, List<?> list, char separator) {
        builder.append(list);
        builder.append(separator);
        return builder.toString();
    }

    /**
     * Returns the exception without throwing it, so the caller must throw it.
     */
    public static IllegalStateException newStateException(d_2 reader, String readerName, f_2 adapters, String adaptersName, String message) {
        e_2.h(reader, readerName);
        e_2.h(adapters, adaptersName);
        return new IllegalStateException(message);
    }
}
