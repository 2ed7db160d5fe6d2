package app.navigation.destinations

import androidx.navigation.AnimBuilder
import com.calvavo.R

/**
 * Both blocks set the same four resources. The fade variant reuses one enter/exit pair, so opening
 * and closing look alike.
 */
object NavAnimations {

    /**
     * Open and close animations of a screen
     */
    val screenSlideAnim: AnimBuilder.() -> Unit = {
        enter = R.anim.screen_open_enter
        exit = R.anim.screen_open_exit

        popEnter = R.anim.screen_close_enter
        popExit = R.anim.screen_close_exit
    }

    /**
     * Screen fades in while previous screen fades out
     */
    val screenFadeAnim: AnimBuilder.() -> Unit = {
        enter = R.anim.screen_fade_enter
        exit = R.anim.screen_fade_exit

        popEnter = R.anim.screen_fade_enter
        popExit = R.anim.screen_fade_exit
    }
}
