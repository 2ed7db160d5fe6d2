/*
 * After each edit, pushes the title text into the fragment's view model. Empty text resets the
 * state, and any other text is stored through SetCommentTextReducer.
 */
package inspire.post.detail

import android.text.Editable
import android.text.TextWatcher
import app.channel.posts.ResetStateReducer
import app.channel.posts.SetCommentTextReducer
import com.calvavo.inspire.post.InspirePostFragment

class InspirePostTitleWatcher(private val fragment: InspirePostFragment): TextWatcher{

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        val viewModel = fragment.viewModel
        // A null editable also resets the state and then returns, just as an empty one does.
        val post = editable ?: return viewModel.setState(ResetStateReducer)
        if(post.isEmpty()){
            viewModel.setState(ResetStateReducer)
        }else{
            viewModel.setState(SetCommentTextReducer(post))
        }

    }
}
