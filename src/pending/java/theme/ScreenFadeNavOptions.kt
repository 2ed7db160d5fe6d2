package theme

import com.calvavo.R
import e1.b_2

/**
 * Sets the slow fade enter and exit animation resources on the builder.
 */
internal object ScreenFadeNavOptions : (b_2) -> Unit {
  override fun invoke(builder: b_2) {
    builder.a = R.anim.screen_slow_fade_enter
    builder.b = R.anim.screen_slow_fade_exit
  }
}
