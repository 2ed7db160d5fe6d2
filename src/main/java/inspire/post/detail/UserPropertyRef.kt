/*
 * Reflective reference to InspireViewState's user, built from the property name and the matching
 * JVM getter descriptor.
 */
package inspire.post.detail

import app.channel.posts.InspireViewState
import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to InspireViewState.user
object UserPropertyRef : PropertyReference1Impl(
    InspireViewState::class.java,
    "user",
    "getUser()Lcom/calvavo/jumpingmindsdata/user/User;",
    0,
) {
    /**
     * A receiver of any other type fails the cast with ClassCastException.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as InspireViewState).user
    }
}
