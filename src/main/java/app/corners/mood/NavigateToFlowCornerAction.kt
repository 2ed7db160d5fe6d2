/*
 * Navigates from the mood fragment to the flow corner screen. It passes the chosen feeling's label
 * in lower case and the corner type, taken over unchanged from the fragment's own arguments.
 * CornerDataResultHandler posts it with a delay after the data loads.
 */
package app.corners.mood

import android.os.Bundle
import com.calvavo.R
import com.calvavo.corners.flow.FlowCornerMoodFragment
import androidx.navigation.fragment.NavHostFragment
import java.util.Locale

class NavigateToFlowCornerAction(private val fragment: FlowCornerMoodFragment, private val feeling: Feeling) : () -> Unit {
    override fun invoke() {
        // The feeling is sent as its localized label text, lowercased with Locale.ROOT so the
        // result does not depend on the device locale's case rules.
        NavHostFragment.findNavController(fragment).navigate(
                R.id.flowCornerFragment,
                FlowCornerFragmentArgs(
                        fragment.getString(feeling.labelResId).lowercase(Locale.ROOT),
                        fragment.navArgs.cornerType
                ).let { args ->
                    Bundle().apply {
                        // These keys must match the ones FlowCornerFragmentArgs.fromBundle reads.
                        putString("feelingSelected", args.feelingSelected)
                        putString("cornerType", args.cornerType)
                    }
                }
        )
    }
}
