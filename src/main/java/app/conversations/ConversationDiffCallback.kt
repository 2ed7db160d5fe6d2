/*
 * Tells RecyclerView's diffing how to compare ChatHeader rows: past-chats headers always match
 * each other, conversations match by id, and all other pairs differ.
 */
package app.conversations

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.chat3.ChatHeader
import app.chat3.ConversationDetail
import app.chat3.PastChatsHeader

class ConversationDiffCallback : DiffUtil.ItemCallback<ChatHeader>() {

    override fun areItemsTheSame(oldItem: ChatHeader, newItem: ChatHeader): Boolean {
        return when {
            oldItem is PastChatsHeader && newItem is PastChatsHeader -> {
                true
            }
            oldItem is ConversationDetail && newItem is ConversationDetail -> {
                // A conversation keeps its row across updates while its id stays the same.
                oldItem.id == newItem.id
            }
            else -> false
        }
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ChatHeader, newItem: ChatHeader): Boolean {
        return when {
            oldItem is PastChatsHeader && newItem is PastChatsHeader -> {
                true
            }
            oldItem is ConversationDetail && newItem is ConversationDetail -> {
                // Only these three fields trigger a rebind; if any other field of a same-id
                // conversation changes, the old row content stays on screen.
                oldItem.lastMessage == newItem.lastMessage
                        && oldItem.isUnreadMessage == newItem.isUnreadMessage
                        && oldItem.submittedFeedbackType == newItem.submittedFeedbackType
            }
            else -> {
                // areItemsTheSame rejects every such pair, so DiffUtil never reaches this branch
                // for them.
                true
            }
        }
    }
}
