/*
 * Renders the post detail header as a Groupie item: author label and avatar, channel chips, the
 * first media image, a publish time, expandable body text, and a reaction footer. Footer reactions
 * with a zero count are dropped, sorted by count, and the highest three fill three icon slots,
 * with the summed count shown beside them. A ReactionPopup is built on every bind; the reaction
 * button's touch listener opens it, and its selection is passed to ReactionSelectedHandler. The
 * icon for the user's selected reaction is set separately, through setReactionIcon.
 */
package inspire.post.detail

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.advisor.progress.ScreenClickListener
import app.databinding.ItemChannelBinding
import app.databinding.ItemPostDetailHeaderBinding
import app.player.controls.ActionClickListener
import app.player.controls.ClickDispatcher
import app.player.controls.ClickListener
import app.ui.base.ExpandableText
import app.view.loadImage
import androidx.databinding.DataBindingUtil
import app.ui.util.hide
import app.ui.util.show
import app.view.loadResource
import com.github.pgreze.reactions.ReactionPopup
import com.github.pgreze.reactions.dsl.reactionConfig
import com.calvavo.R
import com.calvavo.jumpingmindsdata.inspire.Action
import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData
import com.xwray.groupie.viewbinding.BindableItem
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import ui.dpToPx
import ui.hide
import ui.show

class PostHeaderItem(
    @JvmField val context: Context,
    val postData: InspirePostWidgetData?,
    val listener: PostDetailHeaderInteraction
) : BindableItem<ItemPostDetailHeaderBinding>() {

  companion object {
    const val DEFAULT_VALUE = 0
  }


  /**
   * Views are reset or overwritten on each call, since the same binding can be reused for a new
   * bind.
   */
  override fun bind(binding: ItemPostDetailHeaderBinding, position: Int) {
    val user = postData?.header?.user
    val channels = postData?.header?.channel


    // The username fallback applies when the header title is null; with neither the label is empty.
    binding.actionView.text = postData?.header?.title?.let { "@$it" } ?: user?.username?.let { "@$it" } ?: ""

    binding.ivAvatar.loadImage(user?.userImageUrl)

    // Clearing the chips first keeps a rebind from adding them a second time.
    binding.flexboxLayout.removeAllViews()

    channels?.forEach { channel ->

      val channelView = ItemChannelBinding.inflate(LayoutInflater.from(binding.flexboxLayout.context))
      channelView.channelName.text = channel.name
      channelView.channelImg.loadImage(channel.imageUrl)

      // Every chip gets the same start and end margin, a bottom margin and no top margin.
      val params = ConstraintLayout.LayoutParams(
          ConstraintLayout.LayoutParams.WRAP_CONTENT,
          ConstraintLayout.LayoutParams.WRAP_CONTENT
      ).apply {
        setMargins(
            binding.flexboxLayout.context.resources.getDimensionPixelSize(R.dimen.channel_margin_start_end),
            0,
            binding.flexboxLayout.context.resources.getDimensionPixelSize(R.dimen.channel_margin_start_end),
            binding.flexboxLayout.context.resources.getDimensionPixelSize(R.dimen.channel_margin_bottom)
        )
      }
      channelView.rootLayout.layoutParams = params
      binding.flexboxLayout.addView(channelView.root)
    }

    // Only the first media entry is shown; a null or empty list takes the else branch.
    val link = postData?.body?.mediaList?.getOrNull(0)

    if (link != null) {
      binding.postActionImage.loadImage(link, cornerRadius = dpToPx(20))
      binding.postActionImage.show()
      binding.postActionImage.setOnClickListener(ScreenClickListener(this, link, 14))
    } else {
      // Clearing the drawable before hiding keeps a reused view from holding the previous post's
      // image.
      binding.postActionImage.setImageDrawable(null)
      binding.postActionImage.hide()
    }

    // Uses createdAt when publishedAt is null, with the same today/relative and month-day split as
    // comment rows; if both are null, the non-null assertion throws inside the try and the caption
    // is empty.
    val publishedText = (postData?.publishedAt ?: postData?.createdAt).let {
      if (DateUtils.isToday(it?.toEpochMilli() ?: 0)) {
        it?.let { publishedAt ->
          DateUtils.getRelativeTimeSpanString(
              publishedAt.toEpochMilli(), Date().getTime(), 0, DateUtils.FORMAT_ABBREV_RELATIVE
          ).toString()
        }
      } else {
        var result = ""
        try {
          result = DateTimeFormatter.ofPattern("MMM dd").withZone(ZoneId.systemDefault()).format(
              it!!
          )
        } catch (e: Exception) {
        }
        result
      }
    }

    binding.setCaption(publishedText)
    binding.setEnabled(false)

    Color.parseColor("#ff00ff")
    Color.parseColor("#ff00ff")

    // Resources.getFont exists only from API 26, so older devices fall back to the default bold
    // face.
    val typeface =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Typeface.create(context.resources.getFont(R.font.font_semi_bold), Typeface.NORMAL)
      } else {
        Typeface.DEFAULT_BOLD
      }

    val viewMoreFont =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Typeface.create(context.resources.getFont(R.font.font_semi_bold), Typeface.NORMAL)
      } else {
        Typeface.DEFAULT_BOLD
      }


    val readMoreText = context.getString(R.string.content_read_more)
    val readLessText = context.getString(R.string.content_read_less)
    val readMoreColor = ContextCompat.getColor(context, R.color.colorPrimary)
    val readLessColor = ContextCompat.getColor(context, R.color.colorPrimary)
    // A new ExpandableText is made per bind, with the read more and read less labels both in the
    // primary color.
    val expandableText = ExpandableText(
        context,
        220,
        2,
        readMoreText,
        readLessText,
        readMoreColor,
        readLessColor,
        typeface,
        viewMoreFont,
        false,
        true
    )

    // When the content is null, applyText is not called and postContent keeps whatever text it
    // already had.
    postData?.body?.content?.let { expandableText.applyText(binding.postContent, it) }

    val reactionPopup = ReactionPopup(context, reactionConfig(context, ReactionsConfigBlock))

    reactionPopup.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_reaction))

    // Only a count of exactly zero is removed; an action with a null count stays in the list, adds
    // 0 to the total, and sorts first because compareValues puts null below any number.
    val actions = postData?.footer?.actions?.filter { it.count != 0 }?.let { ArrayList(it) }


    // Sum all reaction counts
    var totalReactions = 0
    actions?.forEach { totalReactions += it.count ?: 0 }

    // Sort by count, lowest first
    val sortedActions = actions?.sortedWith(ActionCountComparator<Action>())

    // Slots are filled from the end of the ascending list, so counts 1, 9, 2, 5 sort to 1, 2, 5, 9
    // and give first 9, second 5, third 2. A name that reactionDrawable does not know hides only
    // its own slot.
    if (sortedActions != null) {
      if (sortedActions.size >= 3) {
        // pick last, 2nd last, and 3rd last
        val last = sortedActions[sortedActions.size - 1]
        val second = sortedActions[sortedActions.size - 2]
        val third = sortedActions[sortedActions.size - 3]

        // Display them
        val firstIcon = reactionDrawable(last.name)
        if (firstIcon != null) {
          binding.footerLayout.ivReactionFirst.setImageDrawable(firstIcon)
          binding.footerLayout.ivReactionFirst.visibility = View.VISIBLE
        } else {
          binding.footerLayout.ivReactionFirst.visibility = View.GONE
        }

        val secondIcon = reactionDrawable(second.name)
        if (secondIcon != null) {
          binding.footerLayout.ivReactionSecond.setImageDrawable(secondIcon)
          binding.footerLayout.ivReactionSecond.visibility = View.VISIBLE
        } else {
          binding.footerLayout.ivReactionSecond.visibility = View.GONE
        }

        val thirdIcon = reactionDrawable(third.name)
        if (thirdIcon != null) {
          binding.footerLayout.ivReactionThird.setImageDrawable(thirdIcon)
          binding.footerLayout.ivReactionThird.visibility = View.VISIBLE
        } else {
          binding.footerLayout.ivReactionThird.visibility = View.GONE
        }

      } else if (sortedActions.size == 2) {
        // get last two actions
        val last = sortedActions[sortedActions.size - 1]
        val second = sortedActions[sortedActions.size - 2]

        val firstIcon = reactionDrawable(last.name)
        if (firstIcon != null) {
          binding.footerLayout.ivReactionFirst.setImageDrawable(firstIcon)
          binding.footerLayout.ivReactionFirst.visibility = View.VISIBLE
        } else {
          binding.footerLayout.ivReactionFirst.visibility = View.GONE
        }

        val secondIcon = reactionDrawable(second.name)
        if (secondIcon != null) {
          binding.footerLayout.ivReactionSecond.setImageDrawable(secondIcon)
          binding.footerLayout.ivReactionSecond.visibility = View.VISIBLE
        } else {
          binding.footerLayout.ivReactionSecond.visibility = View.GONE
        }

        // With two reactions the third slot is hidden.
        binding.footerLayout.ivReactionThird.visibility = View.GONE

      } else if (sortedActions.size == 1) {
        // just one action
        val last = sortedActions[sortedActions.size - 1]

        val firstIcon = reactionDrawable(last.name)
        if (firstIcon != null) {
          binding.footerLayout.ivReactionFirst.setImageDrawable(firstIcon)
          binding.footerLayout.ivReactionFirst.visibility = View.VISIBLE
        } else {
          binding.footerLayout.ivReactionFirst.visibility = View.GONE
        }

        // With one reaction both the second and third slots are hidden.
        binding.footerLayout.ivReactionThird.visibility = View.GONE
        binding.footerLayout.ivReactionSecond.visibility = View.GONE

      } else {
        // no actions
        binding.footerLayout.ivReactionThird.visibility = View.GONE
        // An empty list, which happens when every action had a zero count, hides all three slots.
        binding.footerLayout.ivReactionSecond.visibility = View.GONE
        binding.footerLayout.ivReactionFirst.visibility = View.GONE
      }

      // Total count
      if (totalReactions != 0) {
        // The count label shows only a non-zero sum; when the footer's action list is null, the
        // whole block is skipped, and the slots and count keep their earlier visibility.
        binding.footerLayout.tvReactionCount.text = context.resources.getString(
            R.string.inspire_stats_count, totalReactions
        )
        binding.footerLayout.tvReactionCount.visibility = View.VISIBLE
      } else {
        binding.footerLayout.tvReactionCount.visibility = View.GONE
      }
    }

    // A null comment total leaves the label empty rather than passing a count to the plural
    // lookup.
    binding.footerLayout.tvCommentCount.text = postData?.totalCommentsCount?.let {
      context.resources.getQuantityString(R.plurals.comments_count, it, it)
    } ?: ""


    binding.footerLayout.reactionButton.setOnTouchListener(ReactionTouchListener(reactionPopup))

    // The selection is looked up in the unfiltered list, so a selected reaction with a zero count
    // still sets the icon.
    val action = postData?.footer?.actions?.firstOrNull { it.isSelected }

    // With no selected action the name is empty, and the unselected icon is used.
    setReactionIcon(binding, action != null, action?.name ?: "")

    reactionPopup.reactionSelectedListener = ReactionSelectedHandler(this, binding)

    binding.footerLayout.commentButton
      .setOnClickListener(ClickDispatcher(this, 28))

    binding.footerLayout.shareButton
      .setOnClickListener(ClickListener(this, 26))

    binding.footerLayout.reactionsView
      .setOnClickListener(ActionClickListener(this, 20))
  }

  /**
   * Matches the four known names without regard to case; null or any other name yields null, which
   * the footer uses to hide a slot.
   */
  fun reactionDrawable(reactionName: String?): Drawable? {
    return when (reactionName?.lowercase(Locale.ROOT)) {
      "like".lowercase(Locale.ROOT) -> {
        ContextCompat.getDrawable(context, R.drawable.ic_reaction_liked)
      }

      "celebrate".lowercase(Locale.ROOT) -> {
        ContextCompat.getDrawable(context, R.drawable.ic_reaction_clap)
      }

      "inspire".lowercase(Locale.ROOT) -> {
        ContextCompat.getDrawable(context, R.drawable.ic_reaction_inspire)
      }

      "hug".lowercase(Locale.ROOT) -> {
        ContextCompat.getDrawable(context, R.drawable.ic_reaction_hug)
      }

      else -> {
        null
      }
    }
  }

  /**
   * Unlike reactionDrawable, this match is case-sensitive: a selected "Like" falls to ic_clap_post
   * here while reactionDrawable("Like") returns the liked icon.
   */
  fun setReactionIcon(binding: ItemPostDetailHeaderBinding, isSelected: Boolean, action: String) {
    if (isSelected) {
      val icon = when (action) {
        "like" -> R.drawable.ic_reaction_liked
        "celebrate" -> R.drawable.ic_reaction_clap
        "inspire" -> R.drawable.ic_reaction_inspire
        "hug" -> R.drawable.ic_reaction_hug
        else -> R.drawable.ic_clap_post
      }
      binding.footerLayout.ivReaction.loadResource(icon)
    } else {
      binding.footerLayout.ivReaction.loadResource(R.drawable.ic_like_post)
    }
  }


  override fun getLayout(): Int = R.layout.item_post_detail_header

  override fun initializeViewBinding(view: View): ItemPostDetailHeaderBinding {

    // The non-null assertion throws if the inflated view has no data binding attached.
    return DataBindingUtil.bind<ItemPostDetailHeaderBinding>(view)!!
  }
}
