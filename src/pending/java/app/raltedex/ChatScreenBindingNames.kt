package app.raltedex

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ChatScreenBinding
import app.binding2.FeedbackOptionsBinding
import com.google.android.material.textfield.TextInputEditText

// The chat screen's views under the names its code uses.

/** The message list. */
val ChatScreenBinding.recyclerView: RecyclerView get() = messageList

/** The message input. */
val ChatScreenBinding.messageView: TextInputEditText get() = messageInput

/** The post-chat feedback sheet. */
val ChatScreenBinding.feedbackIncluded: FeedbackOptionsBinding get() = feedbackBinding
