/*
 * Sends the current input text to the view model after every edit by reducing with
 * TypedMantraReducer.
 */
package mantra

import android.text.Editable
import android.text.TextWatcher
import com.calvavo.profile.mantra.MantraFragment

class MantraTextWatcher(private val fragment: MantraFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        // A null editable becomes an empty string, so the reducer never receives null.
        fragment.viewModel.reduce(TypedMantraReducer(editable?.toString().orEmpty()))
    }
}
