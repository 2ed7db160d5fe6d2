/*
 * Returns the module's context, throwing NullPointerException with a message when that context is
 * null.
 */
package app.base;

import android.content.Context;

import java.util.Objects;

public final class ContextModule implements ai.a_2 {
  public static Context provideContext(mg.a_2 module) {
    Context context = module.a;
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
