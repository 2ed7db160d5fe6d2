/*
 * Sets slide animation resources for forward navigation and for pops, and slideTransitions exposes
 * the setup to Java as a static field.
 */
package wallet

import androidx.navigation.AnimBuilder
import com.calvavo.R

object ScreenTransitions {
  object SlideTrans : (AnimBuilder) -> Unit {
    override fun invoke(t: AnimBuilder) = with(t) {
      enter = R.anim.screen_open_slide_enter
      exit = R.anim.screen_open_slide_exit
      popEnter = R.anim.screen_close_slide_enter
      popExit = R.anim.screen_close_slide_exit
    }
  }

  @JvmField val slideTransitions = SlideTrans
}
