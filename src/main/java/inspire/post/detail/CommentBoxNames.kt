package inspire.post.detail

import android.widget.EditText
import app.databinding.PostInputBinding

// The comment box's text field under the names the comment handlers give it.

val PostInputBinding.commentInput: EditText get() = inputField

val PostInputBinding.textInput: EditText get() = inputField
