/*
 * Read accessor for InspireViewState.selectedChannelId; a state of any other type throws
 * ClassCastException.
 */
package app.channel.posts

import kotlin.jvm.internal.PropertyReference1Impl

object SelectedChannelIdProperty : PropertyReference1Impl(
    InspireViewState::class.java,
    "selectedChannelId",
    "getSelectedChannelId()Ljava/lang/String;",
    0
) {

    override fun get(state: Any?): Any? = (state as InspireViewState).selectedChannelId
}
