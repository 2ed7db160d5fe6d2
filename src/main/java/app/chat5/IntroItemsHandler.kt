/*
 * Restyles each chat request info item with gray and white icon flags, a 14 text size and an
 * inverse primary text color, then hands the list to the intro fragment's adapter.
 */
package app.chat5

import app.chatrequest.ChatRequestContentState
import com.calvavo.R
import com.calvavo.home.chatrequests.steps.ChatRequestIntroFragment

class IntroItemsHandler(
    private val fragment: ChatRequestIntroFragment,
) : (ChatRequestContentState) -> Unit {
    override fun invoke(p1: ChatRequestContentState) {
        fragment.adapter.updateAsync(
            p1.chatRequestInfo.map {
                // apply returns its receiver, so the list holds the same item objects, mutated in
                // place.
                it.apply {
                    turnIconColorGray = true
                    turnIconWhite = true
                    textSize = 14f
                    textDrawableColor = R.color.textColorPrimaryInverse
                }
            },
            true,
            null,
        )
    }
}
