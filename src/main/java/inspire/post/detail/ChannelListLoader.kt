/*
 * Fills the channel picker from a loaded resource: its data is read as a list of channels, and one
 * row is inflated into the container per channel. Rows can be marked selected by the passed-in
 * channel or by the channel id in the fragment's navigation arguments. A selected row shows its
 * icon in the selected image view and is handed to ResetAndSetUserHandler right away. Clicks go
 * through TaggedClickListener wrapping UserStateChangeHandler. Success and empty results are
 * logged as separate analytics events.
 */
package inspire.post.detail

import app.advisor.progress.TaggedClickListener
import app.chat.state.Resource
import app.databinding.ChannelItemBaseBinding
import androidx.databinding.DataBindingUtil
import app.databinding.PostDetailBinding
import app.view.loadImage
import com.calvavo.R
import com.calvavo.inspire.post.InspirePostFragment
import inspire.InspireChannelData
import kotlin.jvm.internal.Lambda

class ChannelListLoader(
    val fragment: InspirePostFragment, val binding: PostDetailBinding
) : Lambda<Unit>(2), Function2<Resource<*>, InspireChannelData?, Unit> {
  override fun invoke(resource: Resource<*>, selectedChannel: InspireChannelData?) {
    // A null list ends the call at once, without logging and without clearing the container.
    val list = resource.data as List<InspireChannelData>?
    if (list != null) {
      val channelId = fragment.navArgs.channelId
      // Clearing first keeps repeated calls from stacking duplicate rows.
      binding.channelContainer.removeAllViews()
      if (list.isNotEmpty()) {
        fragment.inspireAnalyticsLogger.tracker.logEvent("inspire__create__channel_loaded__success")
        fragment.isSubmitting = true
        list.forEach {
          binding.channelContainer.addView(
              DataBindingUtil.inflate<ChannelItemBaseBinding>(fragment.layoutInflater, R.layout.inspire_channel_item, null, false).apply {
                setChannelName(it.displayName)
                // Either test marks a row, so one channel equal to the passed-in selection and
                // another matching the navigation id both show as selected, and each gets its own
                // ResetAndSetUserHandler call in list order.
                val isChannelSelected = selectedChannel == it || channelId == it.id

                setSelected(isChannelSelected)
                val onChannelClick = UserStateChangeHandler(selectedChannel, fragment, it)
                val onChannelSelected = ResetAndSetUserHandler(fragment)

                if (isChannelSelected) {
                  selectedChannelImageIV.loadImage(it.channelIcon)

                  onChannelSelected.invoke(it)
                } else {
                  unSelectedChannelImageIV.loadImage(it.channelIcon)
                }
                root.setOnClickListener(TaggedClickListener(onChannelClick, it, 10))
              }.root
          )
        }
        if (!fragment.isSubmitting) {
          // Starts the container shifted down by the dimension offset and slides it to zero over
          // 300 ms.
          binding.channelContainer.apply {
            alpha = 1f
            translationY = fragment.requireContext()
              .resources
              .getDimension(R.dimen.cytevia_response_translation)
            animate()
              .translationY(0f)
              .alpha(1f)
              .setDuration(300L)
              .start()
          }

        }
      } else {
        fragment.inspireAnalyticsLogger.tracker.logEvent("inspire__create__channels_loaded__error")
      }
    }
  }
}
