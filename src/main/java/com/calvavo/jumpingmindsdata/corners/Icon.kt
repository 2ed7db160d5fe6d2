/*
 * Enum of two icon constants, each holding a lowercase string key.
 */
package com.calvavo.jumpingmindsdata.corners

import androidx.annotation.Keep

@Keep
enum class Icon(val key: String)  {
      SNOOZE("snooze"),
      HEADSET("headset");

      companion object
}
