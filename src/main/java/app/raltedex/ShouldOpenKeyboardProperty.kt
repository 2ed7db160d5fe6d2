/*
 * Reference to RalteDexState.shouldOpenKeyboard, a nullable Boolean by signature; get casts its
 * receiver to RalteDexState.
 */
package app.raltedex

import kotlin.jvm.internal.PropertyReference1Impl

public object ShouldOpenKeyboardProperty : PropertyReference1Impl(RalteDexState::class.java, "shouldOpenKeyboard", "getShouldOpenKeyboard()Ljava/lang/Boolean;", 0) {

  public override fun get(receiver: Any?): Any? = (receiver as RalteDexState).shouldOpenKeyboard
}
