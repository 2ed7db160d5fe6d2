/*
 * Null-checks the first argument using the message in str, then loads string resource i from the
 * settings fragment, null-checks it using str2, and returns it; the first argument itself is never
 * returned.
 */
package app.analytics2;

import com.calvavo.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class  SettingsStringUtil {

    public static String getRequiredString(String accessMyData, String str, SettingsFragment settingsFragment, int i, String str2) {

        String title = accessMyData;
        Intrinsics.checkNotNullExpressionValue(title, str);
        String string = settingsFragment.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, str2);
        return string;
    }

}
