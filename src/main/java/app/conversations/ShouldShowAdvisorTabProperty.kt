/*
 * Property reference to ConversationListState.shouldShowAdvisorTab that reads it through a cast,
 * so any other receiver throws ClassCastException.
 */
package app.conversations

import kotlin.jvm.internal.PropertyReference1Impl

object ShouldShowAdvisorTabProperty : PropertyReference1Impl(
        ConversationListState::class.java, "shouldShowAdvisorTab", "getShouldShowAdvisorTab()Ljava/lang/Boolean;",0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ConversationListState).shouldShowAdvisorTab
    }
}
