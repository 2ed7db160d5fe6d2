/*
 * Reads the mood screen's one navigation argument, the corner type, from a bundle into an args
 * object whose default is an empty string.
 */
package app.corners.mood

import android.os.Bundle
import androidx.navigation.NavArgs

data class FlowCornerMoodFragmentArgs(
    val cornerType: String = "",
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlowCornerMoodFragmentArgs {
            bundle.setClassLoader(FlowCornerMoodFragmentArgs::class.java.classLoader)
            val __cornerType : String
            when {
                // A missing key falls back to an empty string, but a key present with a null value
                // throws.
                bundle.containsKey("cornerType") -> {
                    __cornerType = bundle.getString("cornerType") ?:
                            throw IllegalArgumentException("Argument \"cornerType\" is marked as non-null but was passed a null value.")
                }
                else -> __cornerType = ""
            }
            return FlowCornerMoodFragmentArgs(__cornerType)
        }
    }
}
