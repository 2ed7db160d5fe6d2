/*
 * Reads createNewPostSelectedChannel from an InspireViewState; any other receiver type throws a
 * ClassCastException at the cast.
 */
package inspire.post.detail

import app.channel.posts.InspireViewState
import kotlin.jvm.internal.PropertyReference1Impl

object SelectedChannelProperty : PropertyReference1Impl(
    InspireViewState::class.java, "createNewPostSelectedChannel",
    "getCreateNewPostSelectedChannel()Lcom/calvavo/jumpingmindsdata/inspire/InspireChannelData;", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as InspireViewState).createNewPostSelectedChannel
}
