/*
 * Binds one feed post into a list row. bind fills the header label, date, channel tags, reaction
 * summary, comment count, optional top strip, first media image and collapsible body text. It
 * hands each clickable view a small listener object built with this item. It also stores the
 * binding, which handleAction later casts to PostItemBaseBinding, so handleAction depends on bind
 * having run. getReactionDrawable and setReactionIcon turn reaction names into icons for the
 * summary and for the user's own reaction button.
 */
package app.channel.posts

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.view.BindingItem
import app.databinding.ItemChannelBinding
import app.databinding.PostItemBaseBinding
import app.view.loadImage
import app.view.loadResource
import app.view.createReactionConfig
import app.ui.util.dpToPx
import app.ui.util.hide
import app.ui.util.show
import com.calvavo.R
import com.calvavo.jumpingmindsdata.inspire.Action
import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import app.ui.base.ExpandableText
import app.view.ReactionPopupWindow
import app.advisor.progress.ScreenClickListener
import app.fragments.ViewClickListener
import analytics.inspire.DiffItem

/**
 * Every field that bind reads from post goes through safe calls, so a null post binds an empty row
 * with hidden footer icons, no tags and no image.
 */
class InspirePostItem(
    @JvmField val post: InspirePostWidgetData?,
    @JvmField val showTopStrip: Boolean?,
    @JvmField val onLinkClick: (String) -> Unit,
    @JvmField val onReactionClick: (InspirePostWidgetData, String, String) -> Unit,
    @JvmField val onPostClick: (InspirePostWidgetData) -> Unit,
    @JvmField val onUserClick: (InspirePostWidgetData) -> Unit,
    @JvmField val onCommentClick: (InspirePostWidgetData) -> Unit,
    @JvmField val onShareClick: (InspirePostWidgetData) -> Unit,
    @JvmField val onMoreClick: (InspirePostWidgetData) -> Unit,
    @JvmField val onReportClick: (InspirePostWidgetData) -> Unit,
) : BindingItem<ViewDataBinding>(R.layout.item_post) {
    @JvmField var fragmentManager: androidx.fragment.app.FragmentManager? = null

    companion object {
        /**
         * Added to 3 to give the size at which bind shows three reaction icons; at 0 that case
         * needs at least three actions.
         */
        const val DEFAULT_FLAGS = 0

        /**
         * Mirrors a tapped reaction: the footer button shows the opposite of the action's current
         * selection, so tapping a selected reaction shows the unselected icon, then
         * onReactionClick receives the post, endpoint and name. A null action does nothing, a null
         * name skips both steps, and a null endpoint or post skips only the callback.
         */
        fun handleAction(
            item: InspirePostItem,
            action: Action?,
        ) {
            if (action != null) {
                val name = action.name
                if (name != null) {
                    item.setReactionIcon(item.binding as PostItemBaseBinding, !action.isSelected, name)
                }
                val apiEndPoint = action.apiEndPoint
                val reactionName = action.name
                if (apiEndPoint != null && reactionName != null) {
                    item.post?.let { post ->
                        item.onReactionClick(
                            post,
                            apiEndPoint,
                            reactionName,
                        )
                    }
                }
            }
        }
    }

    /**
     * Answers true for any other item, whatever either post holds.
     */
    override fun hasSameContentAs(other: DiffItem): Boolean {
        return true
    }

    override fun bind(vb: ViewDataBinding, position: Int) {
        // Kept on the item so handleAction can update the same footer after this bind.
        val binding = (vb as PostItemBaseBinding).also { this.binding = it }
        // A header title wins over the username and each gets an @ prefix, so a null title with
        // username abc gives @abc, and both missing give empty text.
        binding.timeText.text = post?.header?.title?.let { "@$it" } ?: post?.header?.user?.username?.let { "@$it" } ?: ""
        binding.postImg.loadImage(post?.header?.user?.userImageUrl)
        binding.timeText.setOnClickListener(PostClickListener(this, 0))
        binding.postImg.setOnClickListener(PostCallbackClickListener(this, 0))
        // createdAt is used only when publishedAt is null.
        val postTime = post?.publishedAt ?: post?.createdAt
        // A null time is checked as epoch 0, which is not today, so it reaches the else branch,
        // where postTime!! throws and the catch yields an empty label.
        val time: String? = if (DateUtils.isToday(postTime?.toEpochMilli() ?: 0L)) {
            postTime?.let {
                // Today's posts get an abbreviated span relative to the current clock, with 0 as
                // the minimum resolution.
                DateUtils.getRelativeTimeSpanString(it.toEpochMilli(), Date().time, 0, DateUtils.FORMAT_ABBREV_RELATIVE).toString()
            }
        } else {
            try {
                val pattern = "MMM dd"
                // Older posts show an abbreviated month and a two-digit day in the device's
                // default zone; formatting an Instant with month fields needs that zone.
                val dateFormat = DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.systemDefault())
                dateFormat.format(postTime!!)
            } catch (e: Exception) {
                ""
            }
        }
        binding.setTitle(time)

        // Clear existing tags
        binding.tagsLayout.removeAllViews()

        // Add new tags
        for (channel in post?.header?.channel.orEmpty()) {
            // Each channel gets a freshly inflated view with no parent, so the params set below
            // are the ones it keeps when added; the clearing above keeps a rebound row from
            // showing the previous post's channels.
            val channelView = ItemChannelBinding.inflate(LayoutInflater.from(binding.tagsLayout.context))
            channelView.channelName.text = channel.name
            channelView.channelImg.loadImage(channel.imageUrl)

            // Same horizontal margin on both sides, none on top and a separate bottom margin, all
            // read from dimension resources in pixels.
            val params =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                )

            // Set margins
            params.setMargins(
                binding.tagsLayout.context.resources.getDimensionPixelSize(R.dimen.channel_margin_start_end),
                0,
                binding.tagsLayout.context.resources.getDimensionPixelSize(R.dimen.channel_margin_start_end),
                binding.tagsLayout.context.resources.getDimensionPixelSize(R.dimen.channel_margin_bottom),
            )

            channelView.rootLayout.layoutParams = params

            binding.tagsLayout.addView(channelView.root)
        }
        val actions = post?.footer?.actions
        // Only zero counts are dropped: a null count passes the filter and adds 0 to the total, so
        // counts 5, 0, 2 and null keep three actions and total 7.
        val filteredArray = actions?.filter { it.count != 0 }
        val totalCount = filteredArray?.sumOf { it.count ?: 0 } ?: 0
        val sortedArray = filteredArray?.sortedWith(ActionCountComparator())
        // When the footer has no actions, this block is skipped. The reaction icons and the count
        // text are then hidden on this bind.
        if (sortedArray != null) {
            // Reaction icons are taken from the end of the sorted list
            if (sortedArray.size >= DEFAULT_FLAGS + 3) {
                // With three or more entries, the last three fill icon1 to icon3 in reverse order,
                // with the last entry in icon1; earlier entries get no icon, and a name
                // getReactionDrawable does not know hides its slot instead of keeping an old
                // drawable.
                val firstReaction = sortedArray[sortedArray.size - 1]
                val secondReaction = sortedArray[sortedArray.size - 2]
                val thirdReaction = sortedArray[sortedArray.size - 3]
                getReactionDrawable(firstReaction.name)?.let {
                    binding.footerLayout.reactionIcon1.setImageDrawable(it)
                    binding.footerLayout.reactionIcon1.visibility = View.VISIBLE
                } ?: run {
                    binding.footerLayout.reactionIcon1.visibility = View.GONE
                }
                getReactionDrawable(secondReaction.name)?.let {
                    binding.footerLayout.reactionIcon2.setImageDrawable(it)
                    binding.footerLayout.reactionIcon2.visibility = View.VISIBLE
                } ?: run {
                    binding.footerLayout.reactionIcon2.visibility = View.GONE
                }
                getReactionDrawable(thirdReaction.name)?.let {
                    binding.footerLayout.reactionIcon3.setImageDrawable(it)
                    binding.footerLayout.reactionIcon3.visibility = View.VISIBLE
                } ?: run {
                    binding.footerLayout.reactionIcon3.visibility = View.GONE
                }
            } else if (sortedArray.size == 2) {
                // Two entries fill icon1 and icon2, and icon3 is hidden so a third icon from an
                // earlier bind does not stay visible.
                val firstReaction = sortedArray[sortedArray.size - 1]
                val secondReaction = sortedArray[sortedArray.size - 2]
                getReactionDrawable(firstReaction.name)?.let {
                    binding.footerLayout.reactionIcon1.setImageDrawable(it)
                    binding.footerLayout.reactionIcon1.visibility = View.VISIBLE
                } ?: run {
                    binding.footerLayout.reactionIcon1.visibility = View.GONE
                }
                getReactionDrawable(secondReaction.name)?.let {
                    binding.footerLayout.reactionIcon2.setImageDrawable(it)
                    binding.footerLayout.reactionIcon2.visibility = View.VISIBLE
                } ?: run {
                    binding.footerLayout.reactionIcon2.visibility = View.GONE
                }
                binding.footerLayout.reactionIcon3.visibility = View.GONE
            } else if (sortedArray.size == 1) {
                val firstReaction = sortedArray[sortedArray.size - 1]
                getReactionDrawable(firstReaction.name)?.let {
                    binding.footerLayout.reactionIcon1.setImageDrawable(it)
                    binding.footerLayout.reactionIcon1.visibility = View.VISIBLE
                } ?: run {
                    binding.footerLayout.reactionIcon1.visibility = View.GONE
                }
                binding.footerLayout.reactionIcon3.visibility = View.GONE
                binding.footerLayout.reactionIcon2.visibility = View.GONE
            } else {
                // An empty list here means every action had a zero count, since a null footer
                // never reaches this block; all three icons are hidden.
                binding.footerLayout.reactionIcon3.visibility = View.GONE
                binding.footerLayout.reactionIcon2.visibility = View.GONE
                binding.footerLayout.reactionIcon1.visibility = View.GONE
            }
            // The summed total goes through a format string; the text is hidden at 0, which also
            // happens when every kept count is null.
            if (totalCount != 0) {
                binding.footerLayout.reactionCountText.text =
                    context.resources.getString(R.string.inspire_stats_count, totalCount)
                binding.footerLayout.reactionCountText.visibility = View.VISIBLE
            } else {
                binding.footerLayout.reactionCountText.visibility = View.GONE
            }
        } else {
            binding.footerLayout.reactionIcon3.visibility = View.GONE
            binding.footerLayout.reactionIcon2.visibility = View.GONE
            binding.footerLayout.reactionIcon1.visibility = View.GONE
            binding.footerLayout.reactionCountText.visibility = View.GONE
        }

        val commentCount = post?.totalCommentsCount
        binding.footerLayout.commentCountText.text =
            commentCount?.let {
                // The plural form is chosen by the count, and the count is also the format
                // argument, so 1 and 5 can get different wording; a null count gives empty text.
                context.resources.getQuantityString(R.plurals.comments_count, it, it)
            } ?: ""

        // The first action marked selected decides the user's own reaction button; with none,
        // setReactionIcon gets false and an empty name and shows the unselected icon.
        val selectedAction = post?.footer?.actions?.firstOrNull { it.isSelected == true }
        setReactionIcon(binding, selectedAction != null, selectedAction?.name ?: "")

        val reactionPopupStyle = createReactionConfig(context, PopupDefaults.style)
        // A new popup is built on every bind and captured by the touch listener, so each bind
        // replaces the reaction button's popup; its dismiss listener receives this item.
        val popup = ReactionPopupWindow(context, reactionPopupStyle)
        popup.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bg_reaction))
        binding.footerLayout.reactionButton.setOnTouchListener(ReactionPopupTouchListener(popup))

        popup.onDismissListener = PopupDismissListener(this)

        binding.card.setOnClickListener(PostClickListener(this, 1))

        binding.footerLayout.commentButton.setOnClickListener(PostCallbackClickListener(this, 1))

        // Share and the like icon both use PostOptionsClickListener, told apart by 0 and 1, just
        // as header text and card share PostClickListener, and avatar and comment button share
        // PostCallbackClickListener.
        binding.footerLayout.shareButton.setOnClickListener(PostOptionsClickListener(this, 0))
        val topStripData = post?.header?.topStrip
        // The strip appears only when showTopStrip is true, with null counting as false, and strip
        // data exists; colors are parsed only from values starting with #, otherwise the views
        // keep their current color.
        if (showTopStrip == true && topStripData != null) {
            binding.postStatusContainer.show()
            binding.commentCount.text = topStripData.text
            binding.imageView.setOnClickListener(ScreenClickListener(topStripData, this, 12))
            if (topStripData.fontColor.startsWith("#")) {
                binding.commentCount.setTextColor(Color.parseColor(topStripData.fontColor))
            }
            if (topStripData.bgColor?.startsWith("#") == true) {
                binding.postStatusContainer.setBackgroundColor(Color.parseColor(topStripData.bgColor))
            }
        } else {
            binding.postStatusContainer.hide()
        }

        // Only the first media entry is shown, with 20 dp corners converted to pixels; with no
        // media the drawable is cleared before hiding, so an earlier image does not linger.
        val media = post?.body?.mediaList?.getOrNull(0)
        if (media != null) {
            binding.postActionImage.loadImage(media, cornerRadiusInPixels = dpToPx(20))
            binding.postActionImage.show()
            binding.postActionImage.setOnClickListener(ViewClickListener(this, media, 11))
        } else {
            binding.postActionImage.setImageDrawable(null)
            binding.postActionImage.hide()
        }

        val boldTextColor = Color.parseColor("#ff00ff")
        val normalTextColor = Color.parseColor("#ff00ff")

        val typefaceBold =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Resources.getFont needs API 26, so older devices fall back to the platform bold
                // typeface.
                Typeface.create(context.resources.getFont(R.font.font_semi_bold), Typeface.NORMAL)
            } else {
                Typeface.DEFAULT_BOLD
            }
        val typefaceNormal =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Typeface.create(context.resources.getFont(R.font.font_semi_bold), Typeface.NORMAL)
            } else {
                Typeface.DEFAULT_BOLD
            }

        // The body text goes through ExpandableText with " Read More" and " Less" labels in the
        // primary color, and it is applied only when the post has content.
        val expandableText =
            ExpandableText(
                context,
                220,
                2,
                " Read More",
                " Less",
                androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimary),
                androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimary),
                typefaceBold,
                typefaceNormal,
                false,
                false,
            )
        post?.body?.content?.let {
            expandableText.applyText(binding.postContent, it)
        }
        binding.likeIcon.setOnClickListener(PostOptionsClickListener(this, 1))
    }

    /**
     * Matches case-insensitively, so Like or LIKE gives the liked drawable; unknown or null names
     * return null, which bind turns into a hidden icon slot.
     */
    fun getReactionDrawable(reaction: String?): Drawable? {
        val drawable =
            when (reaction?.lowercase()) {
                "like".lowercase() -> {
                    androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_reaction_liked)
                }
                "celebrate".lowercase() -> {
                    androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_reaction_clap)
                }
                "inspire".lowercase() -> {
                    androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_reaction_inspire)
                }
                "hug".lowercase() -> {
                    androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_reaction_hug)
                }
                else -> {
                    null
                }
            }
        return drawable
    }

    /**
     * Unlike getReactionDrawable, the match here is case-sensitive, so a selected Like falls to
     * the default clap icon, and any unselected call shows the plain like icon whatever the name.
     */
    fun setReactionIcon(
        binding: PostItemBaseBinding,
        selected: Boolean,
        reaction: String,
    ) {
        if (selected) {
            when (reaction) {
                "like" -> binding.footerLayout.ivReaction.loadResource(R.drawable.ic_reaction_liked)
                "celebrate" -> binding.footerLayout.ivReaction.loadResource(R.drawable.ic_reaction_clap)
                "inspire" -> binding.footerLayout.ivReaction.loadResource(R.drawable.ic_reaction_inspire)
                "hug" -> binding.footerLayout.ivReaction.loadResource(R.drawable.ic_reaction_hug)
                else -> {
                    binding.footerLayout.ivReaction.loadResource(R.drawable.ic_clap_post)
                }
            }
        } else {
            binding.footerLayout.ivReaction.loadResource(R.drawable.ic_like_post)
        }
    }
}
