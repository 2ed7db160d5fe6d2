/*
 * Singleton reference to InspireViewState's prefilledData. The property name and the JVM getter
 * descriptor given to the base class must match that getter.
 */
package inspire.post.detail

import app.channel.posts.InspireViewState
import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to InspireViewState.prefilledData
object PrefilledDataPropertyRef : PropertyReference1Impl(
    InspireViewState::class.java,
    "prefilledData",
    "getPrefilledData()Lcom/calvavo/inspire/post/InspirePreFilledPostData;",
    0,
) {
    /**
     * Casting throws ClassCastException whenever the receiver is not an InspireViewState.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as InspireViewState).prefilledData
    }
}
