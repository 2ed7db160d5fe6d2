/*
 * Two static helpers: combineHash adds a seed to an object's hash and multiplies the sum, and
 * containsKeyWithLoader looks up a key in a Bundle.
 */
package app.graphql;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import java.lang.Object;

public final class BundleUtils {
  public static int combineHash(Object input, int seedHash, int factor) {
    return (input.hashCode() + seedHash) * factor;
  }
  public static boolean containsKeyWithLoader(Bundle bundle, String name, Class cls, String key) {
    Intrinsics.checkNotNullParameter(bundle, name);
    // The Bundle is given the class loader of cls before containsKey, so any classes it has to
    // resolve while reading its contents come from that loader.
    bundle.setClassLoader(cls.getClassLoader());
    return bundle.containsKey(key);
  }
}
