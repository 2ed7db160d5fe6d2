/*
 * Passes a new title to the view model as a TitleStateAction applied through withState.
 */
package app.raltedex

import com.calvavo.raltedex.RalteDexFragment

class SetTitleHandler(private val fragment: RalteDexFragment) :
    (String) -> Unit {
    override fun invoke(title: String) {
        val viewModel = fragment.viewModel
        viewModel.withState(TitleStateAction(viewModel, title))
    }
}
