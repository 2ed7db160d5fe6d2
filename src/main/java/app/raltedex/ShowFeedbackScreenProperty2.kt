package app.raltedex

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * get casts its receiver, so anything but RalteDexViewState throws ClassCastException.
 */
object ShowFeedbackScreenProperty2 : PropertyReference1Impl(
    RalteDexViewState::class.java, "showFeedbackScreen", "getShowFeedbackScreen()Z", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RalteDexViewState).showFeedbackScreen
    }
}
