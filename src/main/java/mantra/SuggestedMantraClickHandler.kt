/*
 * Handles a tap on a suggested mantra by reducing the view model with SelectMantraReducer. It
 * receives the tapped mantra, the view model itself and the full suggestion list. The cast to
 * Success throws unless the item was built from a successful load.
 */
package mantra

import app.profile.model.UserMantra
import app.result2.Async
import app.result2.Success
import com.calvavo.profile.mantra.MantraFragment

class SuggestedMantraClickHandler(
    private val fragment: MantraFragment,
    private val suggestedMantras: Async<List<UserMantra>>
) : (UserMantra) -> Unit {
    override fun invoke(mantra: UserMantra) {
        fragment.viewModel.run {
            reduce(
                SelectMantraReducer(
                    mantra,
                    this,
                    (suggestedMantras as Success<List<UserMantra>>).value
                )
            )
        }
    }
}
