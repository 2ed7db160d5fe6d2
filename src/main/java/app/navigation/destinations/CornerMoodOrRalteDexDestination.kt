/*
 * Builds one of two deep links from the same string argument, where variant picks both the route
 * and the query key that carries argument.
 */
package app.navigation.destinations

import android.net.Uri
import app.navigation.DeepLinks

class CornerMoodOrRalteDexDestination(val argument: String, val variant: Int) : DestinationChangedListener {
    /**
     * Example: argument "x" with variant 0 gives corners/mood with cornerType=x, while variant 1
     * or -5 gives ralteDex with conversation_id=x.
     */
    override fun getUri(): Uri =
        when (variant) {
            // Only 0 selects the mood route. Every other variant falls through to ralteDex.
            0 -> DeepLinks.forRoute("corners/mood")
                                .buildUpon()
                                .appendQueryParameter("cornerType", argument)
                                .build()

            else -> DeepLinks.forRoute("ralteDex")
                            .buildUpon()
                            .appendQueryParameter("conversation_id", argument)
                            .build()
        }
}
