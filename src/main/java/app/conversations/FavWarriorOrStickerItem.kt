/*
 * Binds either a favourite mwarrior or a sticker, chosen by kind. Each public constructor fixes
 * the kind, the layout and the data type together, so the casts in bindItem match what was stored.
 * The click callback is stored untyped and receives the same data object that was passed in.
 */
package app.conversations

import androidx.databinding.ViewDataBinding
import app.binding.AvatarTitleBindingBase
import app.binding2.StickerBinding
import app.chat3.AdvisorChatSummary
import app.util.convertToRelativeTimeSpanString
import app.view.BindingItem
import app.view.loadImage
import com.calvavo.R
import java.time.Instant

/**
 * kind 0: favourite mwarrior item, any other kind: sticker item
 */
class FavWarriorOrStickerItem private constructor(
    val kind: Int,
    @JvmField val data: Any,
    layoutRes: Int,
    @JvmField val onClick: (Any?) -> Unit
) : BindingItem<ViewDataBinding>(layoutRes) {
    
    /**
     * Kind 1 stores the image URL as data; the cast callback is always called with that String.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(imageUrl: String, onClick: (String?) -> Unit):this(1, imageUrl, R.layout.item_sticker, onClick as (Any?) -> Unit)
    
    /**
     * Kind 0 stores the summary; its callback is only ever given that same AdvisorChatSummary, so
     * the unchecked cast holds.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(mWarrior:AdvisorChatSummary, onClick: (AdvisorChatSummary) -> Unit):this(0, mWarrior, R.layout.list_item_fav_mwarrior, onClick as (Any?) -> Unit)
    
    override fun bindItem(viewBinding: ViewDataBinding, position: Int): Unit = with(viewBinding) {
        when (kind){
            0->{
                val avatarBinding = this as AvatarTitleBindingBase
                val advisor = (data as AdvisorChatSummary).advisor
                avatarBinding.avatar.loadImage(
                    url = advisor.displayPic,
                    placeholderResId = R.drawable.ic_avatar_user
                )
                avatarBinding.titleText = advisor.username
                val lastConnectOn = (data as AdvisorChatSummary).lastConnectOn
                // The first 19 characters are parsed as UTC. Null or short values end in the
                // catch, leaving the subtitle null.
                val instant = try {
                    Instant.parse("${lastConnectOn?.substring(0, 19)}.0Z")
                } catch (e: Exception) {
                    null
                }
                avatarBinding.subtitleText = instant?.convertToRelativeTimeSpanString(isShortFormat = true)
                avatarBinding.reconnectButton.setOnClickListener {
                    onClick(data)
                }
            }
            else->{
                // Any kind other than 0 is treated as a sticker whose data is the image URL.
                val stickerBinding = this as StickerBinding
                stickerBinding.stickerIv.loadImage(url = data as String)
                stickerBinding.stickerLayout.setOnClickListener {
                    onClick(data)
                }
            }
        }
    }

    companion object {
        const val viewType = 0
    }
}
