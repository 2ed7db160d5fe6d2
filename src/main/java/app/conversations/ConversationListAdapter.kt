/*
 * Shows a list of chat headers. Each ConversationDetail becomes a clickable conversation row, each
 * PastChatsHeader becomes a text header, and any other item draws an empty view. getItemViewType
 * maps the item class to a number and onCreateViewHolder inflates by that number. onBindViewHolder
 * casts the holder back by item class, so both mappings must stay in step or the cast fails. Rows
 * decide whose name and picture to show by checking whether currentUser is the conversation's
 * advisor.
 */
package app.conversations

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileDetailsBindingBase
import app.binding.TextBaseBinding
import app.chat3.ChatHeader
import app.chat3.ChatType
import app.chat3.ConversationDetail
import app.chat3.PastChatsHeader
import app.profile.model.User2
import app.view.loadImage
import app.view.loadResource
import com.calvavo.R
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date

class ConversationListAdapter(
        val currentUser: User2?,
        val onItemClick: (conversationDetail: ConversationDetail) -> Unit
) : ListAdapter<ChatHeader, RecyclerView.ViewHolder>(ConversationDiffCallback()) {

    // view types: 101 conversation, 102 past chats header, -1 empty view
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ConversationDetail -> 101
            is PastChatsHeader -> 102
            else -> -1
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Items of any other type land in an EmptyViewHolder, which has nothing to bind.
        when (val item = getItem(position)) {
            is ConversationDetail -> (viewHolder as ConversationViewHolder).bind(currentUser, item, onItemClick)
            is PastChatsHeader -> (viewHolder as PastChatsHeaderViewHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with attachToRoot false, as RecyclerView attaches the row itself.
        val inflate: (layoutId: Int) -> View = { layoutId: Int ->
            LayoutInflater.from(parent.context)
                    .inflate(layoutId, parent, false)
        }
        return when (viewType) {
            101 -> {
                ConversationViewHolder(inflate(R.layout.list_item_conversation))
            }
            102 -> {
                PastChatsHeaderViewHolder(inflate(R.layout.list_item_past_chat_header))
            }
            else -> EmptyViewHolder(inflate(R.layout.list_item_empty_view))
        }
    }

    class ConversationViewHolder(
            view: View
    ) : RecyclerView.ViewHolder(view) {

        companion object {
            const val viewType = 0
        }

        val binding: ProfileDetailsBindingBase = ProfileDetailsBindingBase.bind(view)

        fun bind(currentUser: User2?, conversationDetail: ConversationDetail, onClick: (conversationDetail: ConversationDetail) -> Unit) {
            // When the current user is the advisor the row shows the other side's base user;
            // otherwise it shows the advisor.
            val conversationData = if (conversationDetail.isAdvisorId(currentUser?.userId)) conversationDetail.baseUser else conversationDetail.chatWithAdvisor
            binding.apply {
                name = conversationData.username
                location = conversationDetail.lastMessage
                // today: relative time, otherwise month and day
                bio = if (DateUtils.isToday(conversationDetail.modifiedAt.toEpochMilli())) {
                    // A minimum resolution of 0 lets very recent messages show seconds or minutes,
                    // abbreviated.
                    DateUtils.getRelativeTimeSpanString(
                            conversationDetail.modifiedAt.toEpochMilli(),
                            Date().time,
                            0L,
                            DateUtils.FORMAT_ABBREV_RELATIVE
                    ).toString()
                } else {
                    // Older messages show month and day in the device's time zone, with no year.
                    DateTimeFormatter.ofPattern("MMM dd").withZone(ZoneId.systemDefault()).format(conversationDetail.modifiedAt)
                }
                verified = conversationDetail.isClosed
                // && binds tighter than ||, so this is true for a closed chat of type TYPE_NONE,
                // or for a requested chat whose isAccepted is exactly false (null does not count).
                online = conversationDetail.isClosed && conversationDetail.chatType == ChatType.TYPE_NONE ||
                        conversationDetail.isRequested && conversationDetail.isAccepted == false
                root.setOnClickListener { onClick(conversationDetail) }
            }
            when {
                // Without a display picture, the default profile drawable is loaded.
                conversationData.displayPic != null -> binding.avatar.loadImage(url = conversationData.displayPic)
                else -> binding.avatar.loadResource(R.drawable.ic_profile)
            }
        }
    }

    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class PastChatsHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding: TextBaseBinding = TextBaseBinding.bind(view)

        fun bind(pastChatsHeader: PastChatsHeader) {
            binding.apply {
                // The header's text comes from its lastMessage field.
                text = pastChatsHeader.lastMessage
            }
        }
    }
}
