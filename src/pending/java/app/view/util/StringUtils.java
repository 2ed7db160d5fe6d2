/*
 * Helpers to join three strings and to read one string value from a JSON reader after parameter
 * checks.
 */
package app.view.util;

import adapters.CustomScalarAdapters;
import intrinsics.Intrinsics;
import json.JsonReader;

public final class StringUtils {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public StringUtils() {}

    public static String readValidated(JsonReader reader, String out, CustomScalarAdapters customScalarAdapters, String customScalarType) {
        try {
            // Both checks and the read run inside the try, so anything they throw leaves through
            // rethrow unchanged, without being wrapped.
            Intrinsics.checkParameter(reader, out);
            Intrinsics.checkParameter(customScalarAdapters, customScalarType);
            String value = reader.readString();
            Intrinsics.checkValue(value);
            return value;
        } catch (Throwable e) {
            // Written as a throw so the compiler sees this branch end; rethrow itself never
            // returns.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
