/*
 * Rebuilds the response buttons from a list of responses and animates them in. Each response
 * becomes an inflated item that shows its title and, on click, goes to a ScreenClickListener built
 * from the fragment, the response and 20.
 */
package app.cytevia

import app.advisor.progress.ScreenClickListener
import app.cytevia.databinding.CyteviaBinding
import com.calvavo.R
import com.calvavo.databinding.ItemCyteviaResponseBinding
import com.calvavo.snuggle.CyteviaFragment
import cytevia.CyteviaResponse

class CyteviaResponsesRenderer(
    private val fragment: CyteviaFragment,
    private val binding: CyteviaBinding
) : (List<CyteviaResponse>) -> Unit {

    override fun invoke(responses: List<CyteviaResponse>) {
        // Old views are cleared on every call, so an empty list leaves the container blank and
        // nothing is animated.
        binding.responsesContainer.removeAllViews()
        if (responses.isNotEmpty()) {
            // The container starts hidden and shifted down before the items are added, so the
            // animation at the end fades it in and slides it up over 300 ms.
            binding.responsesContainer.alpha = 0f
            binding.responsesContainer.translationY =
                fragment.requireContext().resources.getDimension(R.dimen.cytevia_response_translation)
            responses.forEach {
                binding.responsesContainer.addView(
                    ItemCyteviaResponseBinding.inflate(
                        fragment.layoutInflater,
                        null,
                        false
                    ).apply {
                        text = it.title
                        root.setOnClickListener(
                            ScreenClickListener(
                                fragment,
                                it,
                                20
                            )
                        )
                    }.root
                )
            }
            binding.responsesContainer.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(300)
                .start()
        }
    }
}
