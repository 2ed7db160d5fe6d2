/*
 * Small shared utilities: a state-finality check, hash mixing, a Uri builder preset with a scheme,
 * a fixed source of coroutine main-dispatcher factories, and logging an exception's message after
 * a caller-supplied prefix.
 */
package com.beldetro.pro.core;

import android.content.res.Resources;
import android.net.Uri;

import com.beldetro.pro.helpers.Logger;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.test.internal.TestMainDispatcherFactory;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class CoreUtils {

    // States 4 and 5 are final; 1 to 3 are not, anything else throws.
    public static boolean isFinalState(int state) {
        if (state == 1) {
            return false;
        }
        if (state == 2) {
            return false;
        }
        if (state == 3) {
            return false;
        }
        if (state == 4) {
            return true;
        }
        if (state != 5) {
            // Throwing a null reference raises a NullPointerException, so an unknown state fails
            // here instead of returning false.
            throw null;
        }
        return true;
    }

    /**
     * Int arithmetic wraps on overflow. For example, a hashCode of 10 with offset 1 and factor 31
     * gives (10 + 1) * 31 = 341.
     */
    public static int hashCombine(Object value, int offset, int factor) {
        return (value.hashCode() + offset) * factor;
    }

    public static Uri.Builder uriBuilderWithScheme(Resources resources, String message, String scheme) {
        // Throws if resources is null, reporting message as the parameter name; only scheme
        // reaches the builder.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resources, message);
        return new Uri.Builder().scheme(scheme);
    }

    public static String describe(String prefix, Type type) {
        return prefix + type;
    }

    /**
     * Both factories are built eagerly in a fixed order, test before Android, and any failure
     * while building them is wrapped in a ServiceConfigurationError.
     */
    public static Iterator mainDispatcherFactories() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{
                    new TestMainDispatcherFactory(),
                    new AndroidDispatcherFactory()
            }).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * The builder is changed in place. A null exception message is appended as the text "null",
     * and the whole builder is logged.
     */
    public static void logException(Exception e, StringBuilder builder) {
        builder.append(e.getMessage());
        String message = builder.toString();
        Logger.error(message);
    }
}
