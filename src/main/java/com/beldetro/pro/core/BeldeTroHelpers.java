/*
 * Static helpers that OR int flags together, build a string around a class's simple name, and pass
 * an error code and message to a listener as a BeldeTroException.
 */
package com.beldetro.pro.core;

import com.beldetro.pro.exceptions.BeldeTroException;

public final class BeldeTroHelpers {

    // Adds the 128 flag to the given flags.
    public static int addDefaultFlag(int flags) {
        return combineFlags(flags, 0, 0, 0, 128);
    }

    public static int combineFlags(int first, int second, int third, int fourth, int fifth) {
        return first | second | third | fourth | fifth;
    }

    /**
     * The simple name is written twice, before middle and before suffix, and everything already in
     * builder is kept in front. For example, String.class, an empty builder, ":" and "!" give
     * "String:String!".
     */
    public static String appendClassName(Class<?> type, StringBuilder builder, String middle, String suffix) {
        builder.append(type.getSimpleName());
        builder.append(middle);
        builder.append(type.getSimpleName());
        builder.append(suffix);
        return builder.toString();
    }

    public static void notifyError(String code, String message, BeldeTro.CallbackListener listener) {
        listener.onError(new BeldeTroException(code, message));
    }
}
