package app.raltedex

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * get casts the receiver, so anything but a RalteDexState throws ClassCastException.
 */
public object ShowFeedbackScreenProperty : PropertyReference1Impl(RalteDexState::class.java, "showFeedbackScreen", "getShowFeedbackScreen()Z", 0) {

  public override fun get(receiver: Any?): Any? = (receiver as RalteDexState).showFeedbackScreen
}
