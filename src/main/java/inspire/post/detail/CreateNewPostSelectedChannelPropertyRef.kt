/*
 * Singleton reference to InspireViewState's createNewPostSelectedChannel. The name and the JVM
 * getter descriptor passed to the base class must match that getter for reflective lookups.
 */
package inspire.post.detail

import app.channel.posts.InspireViewState
import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to InspireViewState.createNewPostSelectedChannel
object CreateNewPostSelectedChannelPropertyRef : PropertyReference1Impl(
    InspireViewState::class.java,
    "createNewPostSelectedChannel",
    "getCreateNewPostSelectedChannel()Lcom/calvavo/jumpingmindsdata/inspire/InspireChannelData;",
    0,
) {
    /**
     * The unchecked receiver must be an InspireViewState, or the cast throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as InspireViewState).createNewPostSelectedChannel
    }
}
