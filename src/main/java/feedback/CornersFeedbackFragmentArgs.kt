package feedback

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the corner feedback screen: the corner and the background it keeps. */
data class CornersFeedbackFragmentArgs(val cornerType: String = "", val backgroundImageUrl: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CornersFeedbackFragmentArgs =
            CornersFeedbackFragmentArgs(bundle.getString("cornerType") ?: "", bundle.getString("backgroundImageUrl"))
    }
}
