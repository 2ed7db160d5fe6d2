/*
 * Shows one story as a list row: binding loads the story's icon, the user's avatar and a blurred
 * copy of the icon as the background, and wires the icon, header and divider taps to the
 * constructor callbacks. One touch listener, shared by the header and the divider, reports presses
 * and releases through onTouchDown and onTouchUp.
 */
package app.comic.hilt

import android.view.MotionEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.calvavo.R
import com.calvavo.jumpingmindsdata.corners.CornersWidgetData
import app.advisor.progress.TaggedClickListener
import app.ui.binding2.BaseStoryBinding
import app.view.BindingItem
import app.view.BlurredBitmapTarget
import app.view.loadImage

class ComicStoryItem(
    val story: CornersWidgetData?,
    val onStoryClick: (story: CornersWidgetData, type: String) -> Unit,
    @JvmField val onImageClick: () -> Unit,
    @JvmField val onTagSelected: (storyId: String, tag: String) -> Unit,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val onUserClick: () -> Unit,
    val onTouchDown: () -> Unit,
    val onTouchUp: () -> Unit
) : BindingItem<ViewDataBinding>(R.layout.list_item_comic_story) {

    private lateinit var storyBinding: BaseStoryBinding

    override fun bindItem(viewBinding: ViewDataBinding, position: Int) {
        // The cast requires the layout to inflate a BaseStoryBinding; any other binding throws
        // ClassCastException.
        val binding = (viewBinding as BaseStoryBinding).also { storyBinding = it }
        binding.setPosition(R.color.colorBackground)
        // With a null story only the view model and the listeners below are set, so images and
        // corners are left as the view already holds them.
        story?.let { nonNullData ->
            binding.icon.loadImage(nonNullData.body.iconUrl.orEmpty(), R.drawable.ic_wrong_red)
            binding.userAvatar.loadImage(
                if (nonNullData.header?.user == null) "" else nonNullData.header?.user?.userImageUrl.orEmpty()
            )
            binding.setCorners(nonNullData)
            with(binding.root) {
                Glide.with(context).asBitmap().load(nonNullData.body.iconUrl)
                    .into(BlurredBitmapTarget(this, this))
            }
            binding.setClickListener(TaggedClickListener(this, nonNullData, 3))
        }
        binding.setViewModel(MatchAdapter(this))
        binding.icon.setOnClickListener { onImageClick() }
        binding.headerRoot.setOnClickListener { onUserClick() }
        binding.divider.setOnClickListener { onDismiss() }
        // The header and divider share this listener, so a press on one and a release on the other
        // are timed against the same downTime.
        binding.headerRoot.setOnTouchListener(touchListener)
        binding.divider.setOnTouchListener(touchListener)
    }

    private val touchListener = object : View.OnTouchListener {
        private var downTime = 0L
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            when (event?.action) {
                // For example, a press at 1000 ms and a release at 1600 ms gives 600 > 500, so the
                // release is consumed.
                MotionEvent.ACTION_UP -> {
                    onTouchUp()
                    // A release after a long press is consumed so no click follows
                    return (System.currentTimeMillis() - downTime) > 500L
                }
                // A cancel still reports onTouchUp but never consumes the event.
                MotionEvent.ACTION_CANCEL -> onTouchUp()
                MotionEvent.ACTION_DOWN -> {
                    downTime = System.currentTimeMillis()
                    onTouchDown()
                }
            }
            // Returning false leaves the events to the click listeners set in bindItem.
            return false
        }
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }
}
