package app.raltedex

import com.calvavo.raltedex.RalteDexViewModel

class ReportStateCollector(private val model: RalteDexViewModel) : Function1<RalteDexState, Unit> {
    /**
     * Every state passed in launches an extend-chat coroutine.
     */
    override fun invoke(state: RalteDexState) {
        model.launchExtendChatCoroutine(state)
    }

}
