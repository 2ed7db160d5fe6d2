/*
 * Copies the field's text into the fragment's userInputText on every change. The before and after
 * callbacks do nothing.
 */
package inspire.post.detail

import android.text.Editable
import android.text.TextWatcher
import com.calvavo.inspire.post.InspirePostFragment

class InspirePostContentWatcher(private val fragment: InspirePostFragment): TextWatcher{
    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(currentText: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence is stored as the text "null", because Kotlin's toString on a null
        // reference returns that.
        fragment.userInputText = currentText.toString()
    }
}
