package app.navigation.destinations

import com.calvavo.R

/**
 * Both blocks set the same four resources. The fade variant reuses one enter/exit pair, so opening
 * and closing look alike.
 */
object NavAnimations {

    /**
     * Open and close animations of a screen
     */
    val screenSlideAnim: e1.b_2.() -> Unit = {
        a = R.anim.screen_open_enter
        b = R.anim.screen_open_exit

        c = R.anim.screen_close_enter
        d = R.anim.screen_close_exit
    }

    /**
     * Screen fades in while previous screen fades out
     */
    val screenFadeAnim: e1.b_2.() -> Unit = {
        a = R.anim.screen_fade_enter
        b = R.anim.screen_fade_exit

        c = R.anim.screen_fade_enter
        d = R.anim.screen_fade_exit
    }
}
