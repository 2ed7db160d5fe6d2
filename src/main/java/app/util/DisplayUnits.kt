package app.util

import android.content.res.Resources

/** This many density-independent pixels in pixels of this display. */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
