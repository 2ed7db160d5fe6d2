package app.corners.mood

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the guided screens: the feeling picked and the corner (PEACE, MORNING). */
data class FlowCornerFragmentArgs(val feelingSelected: String = "", val cornerType: String = "") : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("feelingSelected", feelingSelected)
        putString("cornerType", cornerType)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlowCornerFragmentArgs =
            FlowCornerFragmentArgs(bundle.getString("feelingSelected") ?: "", bundle.getString("cornerType") ?: "")
    }
}

/** Arguments of the mood pick: the corner (PEACE, MORNING). */
data class MoodFragmentArgs(val cornerType: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MoodFragmentArgs = MoodFragmentArgs(bundle.getString("cornerType") ?: "")
    }
}
