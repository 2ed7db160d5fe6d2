/*
 * Small static helpers: one builds text from a list, and the other checks two Apollo parameters
 * before creating an exception.
 */
package app.graphql.adapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;

public final class ErrorHelper {
    public static String appendWithSeparator(StringBuilder builder, List<?> list, char separator) {
        // The list is appended in its toString form. For example, an empty builder, [a, b] and ','
        // give "[a, b],". The returned text includes anything the builder held before.
        builder.append(list);
        builder.append(separator);
        return builder.toString();
    }

    public static IllegalStateException newStateException(JsonReader reader, String readerName, CustomScalarAdapters adapters, String adaptersName, String message) {
        // Throws if either argument is null, using the given name in the message. Otherwise it
        // returns the exception without throwing it.
        Intrinsics.checkNotNullParameter(reader, readerName);
        Intrinsics.checkNotNullParameter(adapters, adaptersName);
        return new IllegalStateException(message);
    }
}
