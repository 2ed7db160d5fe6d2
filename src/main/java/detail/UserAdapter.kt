package detail

import android.text.Editable
import android.text.TextWatcher
import app.databinding.CommentsBaseBinding
import com.calvavo.inspire.post.InspirePostDetailFragment

/**
 * Watches the comment box: the send button is enabled while the box holds more than blanks.
 */
class UserAdapter(
    private val binding: CommentsBaseBinding,
    private val fragment: InspirePostDetailFragment,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        binding.sendIcon.isEnabled = !s.isNullOrBlank()
    }
}
