/*
 * Reflective reference to ConversationListState.shouldShowAdvisorTab whose getter signature
 * returns a boxed Boolean. get casts its receiver, so any other type throws ClassCastException.
 */
package app.conversations

import kotlin.jvm.internal.PropertyReference1Impl

object ShouldShowAdvisorTabReference :
        PropertyReference1Impl(
                ConversationListState::class.java,
                "shouldShowAdvisorTab",
                "getShouldShowAdvisorTab()Ljava/lang/Boolean;",
                0
        ) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ConversationListState).shouldShowAdvisorTab
    }
}
