/*
 * Enum of two text slide animations, each holding a short string key.
 */
package com.calvavo.jumpingmindsdata.corners

import androidx.annotation.Keep

@Keep
enum class TextAnimation(val key: String)  {
      ANIM_SLIDE_IN("in"),
      ANIM_SLIDE_OUT("out");

      companion object
}
