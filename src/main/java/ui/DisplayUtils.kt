/*
 * Converts dp to pixels by system density, truncating: 3dp at 1.5 gives 4.
 */
package ui

import android.content.res.Resources

fun Int.dpToPx() = (this * Resources.getSystem().displayMetrics.density).toInt()
