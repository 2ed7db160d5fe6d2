/*
 * Scheduled action that switches the chat banner to the ended state.
 */
package app.raltedex

import app.chat3.BannerType
import com.calvavo.raltedex.RalteDexViewModel

internal class EndChatAction2(private val model: RalteDexViewModel) : Function0<Unit> {
    override fun invoke() {
        model.updateBanner(BannerType.ENDED)
    }
}
