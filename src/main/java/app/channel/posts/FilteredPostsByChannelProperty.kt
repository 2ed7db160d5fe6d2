/*
 * Read accessor for InspireViewState.filteredPostsByChannel; the cast throws ClassCastException if
 * the argument is another type.
 */
package app.channel.posts

import kotlin.jvm.internal.PropertyReference1Impl

object FilteredPostsByChannelProperty : PropertyReference1Impl(
    InspireViewState::class.java,
    "filteredPostsByChannel",
    "getFilteredPostsByChannel()Ljava/util/Map;",
    0
) {

    override fun get(state: Any?): Any? = (state as InspireViewState).filteredPostsByChannel
}
