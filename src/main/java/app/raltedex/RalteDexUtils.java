/*
 * Static helpers for mode conversion, dialog builder creation, warning logging and text colouring.
 */
package app.raltedex;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.fragments.GeneralDialog;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import enums.Enums;

public final class RalteDexUtils {
  public static int[] getDefaultModes() {
    return Enums.values(4);
  }

  /**
   * Maps modes 1 to 4 to lower-case keys, for example 3 becomes "two_way_with_comments". Any other
   * value throws a NullPointerException through throw null.
   */
  public static String getModeKey(int i) {
    if (i == 1) {
      return "one_way_without_comments";
    }
    if (i == 2) {
      return "one_way_with_comments";
    }
    if (i == 3) {
      return "two_way_with_comments";
    }
    if (i != 4) {
      throw null;
    }
    return "two_way_without_comments";
  }

  public static String getModeName(int i) {
    // Uses the same 1 to 4 mapping in upper case, for example 2 becomes "ONE_WAY_WITH_COMMENTS".
    // Unknown values return the text "null" instead of throwing.
    return i != 1 ? i != 2 ? i != 3 ? i != 4 ? "null" : "TWO_WAY_WITHOUT_COMMENTS" : "TWO_WAY_WITH_COMMENTS" : "ONE_WAY_WITH_COMMENTS" : "ONE_WAY_WITHOUT_COMMENTS";
  }

  public static GeneralDialog.AlertDialogBuilder newPresenterFactory(Context context, String str, Context appContext) {
    // Only context is null-checked, with str as the message. The builder itself is created from
    // appContext.
    Intrinsics.checkNotNullExpressionValue(context, str);
    return new GeneralDialog.AlertDialogBuilder(appContext);
  }

  public static void logWarning(int i, String str, int i2, String str2) {
    // i only sets the StringBuilder's initial capacity. For example, logWarning(16, "count=", 5,
    // "Tag") logs "count=5" under tag "Tag".
    Log.w(str2, new StringBuilder(i).append(str).append(i2).toString());
  }

  public static void setTextColorFromRes(ConstraintLayout constraintLayout, int i, AppCompatTextView appCompatTextView) {
    appCompatTextView.setTextColor(ContextCompat.getColor(constraintLayout.getContext(), i));
  }
}
