/*
 * Navigation animation block that applies the slow fade resources to the entering and exiting
 * screens.
 */
package theme

import com.calvavo.R
import androidx.navigation.AnimBuilder

internal object ScreenFadeNavOptions : (AnimBuilder) -> Unit {
  override fun invoke(builder: AnimBuilder) {
    builder.enter = R.anim.screen_slow_fade_enter
    builder.exit = R.anim.screen_slow_fade_exit
  }
}
