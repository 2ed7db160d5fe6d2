package app.navigation.destinations

import android.net.Uri
import com.razorpay.h_2

/**
 * The meaning of argument depends on variant. For variant 0 it is a corner type; for any other
 * value it is a conversation id.
 */
class CornerMoodOrRalteDexDestination(val argument: String, val variant: Int) : DestinationChangedListener {
    override fun getUri(): Uri =
        when (variant) {
            // Only 0 selects the mood route. Every other variant falls through to ralteDex.
            0 -> h_2.a("corners/mood")
                                .buildUpon()
                                .appendQueryParameter("cornerType", argument)
                                .build()

            else -> h_2.a("ralteDex")
                            .buildUpon()
                            .appendQueryParameter("conversation_id", argument)
                            .build()
        }
}
