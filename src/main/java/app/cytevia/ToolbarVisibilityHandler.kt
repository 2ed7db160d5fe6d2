/*
 * Reacts to the toolbar's expanded flag by changing the toolbar background and, when expanded,
 * swapping the contents of the fragment's group adapter. Each tile pairs a drawable and a title
 * string with a click action: four tiles open navigation destinations and one shows a short
 * snackbar. The fragment's sectionAdapter must be set before an expand, because it is removed from
 * groupAdapter first.
 */
package app.cytevia

import androidx.core.content.ContextCompat
import ui.setSnackbarColor
import app.corners.injection.CornerItemBinder
import app.navigation.destinations.CornerMoodOrRalteDexDestination
import app.navigation.destinations.CornersComicDestination
import app.navigation.destinations.CornersSoundDestination
import app.sound.CornerItemData
import app.view.navigateWithAction
import com.google.android.material.snackbar.Snackbar
import com.calvavo.R
import com.calvavo.snuggle.CyteviaFragment

/**
 * On expand, replaces the list with five corner tiles on white. On collapse, only the toolbar
 * background changes and the adapter is left as is.
 */
class ToolbarVisibilityHandler(private val fragment: CyteviaFragment) : (Boolean) -> Unit {

    override fun invoke(isExpanded: Boolean) {
        if (isExpanded) {
            // The colour is read through requireContext, so the fragment must be attached or the
            // call throws.
            fragment.binding.toolbarContainer.setBackgroundColor(
                ContextCompat.getColor(fragment.requireContext(), R.color.white)
            )
            with(fragment.groupAdapter) {
                val section =
                    fragment.sectionAdapter ?: throw RuntimeException("Group cannot be null")
                remove(section)

                // Tiles are passed to update in a fixed order: morning, sounds, comic, peace,
                // stories.
                update(
                    listOf(
                        CornerItemBinder(
                            CornerItemData(
                                R.drawable.mcorner_morning,
                                fragment.resources.getString(R.string.mcorner_morning_title)
                            ),
                            {
                                // Morning and peace use the same destination type and differ only
                                // by the string key. Both pass 0 as the second argument and null
                                // as the extra navigation argument.
                                fragment.navigateWithAction(
                                    CornerMoodOrRalteDexDestination("MORNING", 0),
                                    null
                                )
                            }),
                        CornerItemBinder(
                            CornerItemData(
                                R.drawable.mcorner_sounds,
                                fragment.resources.getString(R.string.mcorner_sounds_title)
                            ),
                            {
                                fragment.navigateWithAction(
                                    CornersSoundDestination,
                                    null
                                )
                            }),
                        CornerItemBinder(
                            CornerItemData(
                                R.drawable.mcorner_comic,
                                fragment.resources.getString(R.string.mcorner_comic_title)
                            ),
                            {
                                fragment.navigateWithAction(
                                    CornersComicDestination,
                                    null
                                )
                            }),
                        CornerItemBinder(
                            CornerItemData(
                                R.drawable.mcorner_peace,
                                fragment.resources.getString(R.string.mcorner_peace_title)
                            ),
                            {
                                fragment.navigateWithAction(
                                    CornerMoodOrRalteDexDestination("PEACE", 0),
                                    null
                                )
                            }),
                        CornerItemBinder(
                            CornerItemData(
                                R.drawable.mcorner_stories,
                                fragment.resources.getString(R.string.mcorner_stories_title)
                            ),
                            {
                                // The stories tile navigates nowhere. Instead it shows a short
                                // coming-soon snackbar anchored to the content container.
                                val mySnackbar = Snackbar.make(
                                    fragment.binding.contentContainer,
                                    R.string.coming_soon,
                                    Snackbar.LENGTH_SHORT
                                )
                                // The colour is set to colorPrimary before show, so the snackbar
                                // appears already coloured.
                                mySnackbar.setSnackbarColor(
                                    ContextCompat.getColor(
                                        fragment.requireContext(),
                                        R.color.colorPrimary
                                    )
                                )
                                mySnackbar.show()
                            })
                    ))
                // Refreshes the whole list after the remove and the update.
                notifyDataSetChanged()
            }
        } else {
            // A collapse switches back to the bg_cytevia_toolbar drawable. The section removed on
            // expand is not re-added here.
            fragment.binding.toolbarContainer.background =
                ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_cytevia_toolbar)
        }
    }
}
