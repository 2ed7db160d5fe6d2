/*
 * Draws one FlowCornerViewState onto the flow corner binding and fragment. It first sets the
 * loading flag and whether the fragment's back callback is on. Then, unless the position has
 * passed the last item, it binds the current item's view data, plays its text animation, loads its
 * image and background, and applies corner-specific colours and backgrounds. Once past the last
 * item it navigates to feedback instead. Background images load asynchronously through Glide and
 * BackgroundImageTarget, so a fetched image arrives later and replaces whatever background is set
 * by then.
 */
package app.corners.mood

import resources.ColorResolver
import app.sound.CornerType
import app.ui.binding2.FlowCornerBinding
import app.view.loadImage
import app.view.util.DrawableUtils
import com.bumptech.glide.Glide
import com.calvavo.R
import com.calvavo.corners.flow.FlowCornerFragment

class ViewStateRenderer(
        private val binding: FlowCornerBinding,
        private val fragment: FlowCornerFragment
) : (FlowCornerViewState) -> Unit {
    @Suppress("NestedBlockDepth")
    override fun invoke(viewState: FlowCornerViewState) {

        with(viewState) {
            binding.setThirdVisible(viewState.isLoading)
            // The back callback is off while loading and after the last item; for example, loading
            // false with isLastItem true gives false.
            fragment.bPressedCallback.isEnabled = !viewState.isLoading && !viewState.isLastItem

            if (!viewState.isLastItem) {
                // Actually render the data.
                binding.setCorner(viewState.flowCornerViewData)
                binding.setFlowState(viewState.currentFlowCornerType)

                binding.setFirstVisible(viewState.showPeaceBackground)
                binding.setSecondVisible(viewState.playMorningAnimation)
                binding.setFourthVisible(viewState.flowCornerViewData.playMusic)

                fragment.playCornerAnimation(viewState.flowCornerViewData.description1?.textAnimation, true)

                // The image is shown only when no breathing animation plays and showImage is set;
                // a null URL is passed on as an empty string.
                if (!viewState.flowCornerViewData.playBreathingAnimation && viewState.flowCornerViewData.showImage) {
                    binding.imageView3.loadImage(viewState.currentFlowCornerData.imageUrl.orEmpty())
                }

                // This is skipped for a null or empty URL, leaving the corner-type branch below to
                // decide the background.
                if (!viewState.flowCornerViewData.backgroundImageUrl.isNullOrEmpty()) {
                    Glide
                            .with(fragment.requireContext())
                            .asBitmap()
                            .load(viewState.flowCornerViewData.backgroundImageUrl)
                            .into(BackgroundImageTarget(fragment))
                }


                // The type comes from the fragment's navigation argument, not from
                // currentFlowCornerType; an unknown key falls back to PEACE_CORNER.
                when (CornerType.values().find { it.key == fragment.navArgs.cornerType } ?: CornerType.PEACE_CORNER) {
                    CornerType.PEACE_CORNER -> {
                        if (viewState.showPeaceBackground) {
                            binding.cornerRoot.background =
                                    DrawableUtils.getDrawable(fragment.requireContext(), R.drawable.bg_peace)
                        }
                    }
                    CornerType.MORNING_CORNER -> {
                        // Morning corners colour three text views with colorBackground on every
                        // render.
                        ColorResolver.getColor(fragment.requireContext(), R.color.colorBackground)
                                .let {
                                    fragment.binding.subtitleText.setTextColor(it)
                                    fragment.binding.text3.setTextColor(it)
                                    fragment.binding.text4.setTextColor(it)
                                }

                        // Morning corners without a background image URL also get bg_peace.
                        if (viewState.flowCornerViewData.backgroundImageUrl.isNullOrEmpty()) {
                            binding.cornerRoot.background =
                                    DrawableUtils.getDrawable(fragment.requireContext(), R.drawable.bg_peace)
                        }
                    }
                    CornerType.COMIC_CORNER -> Unit
                }
            } else {
                // Past the last item nothing is bound; the current item's background URL is handed
                // to the feedback screen with isExit false.
                fragment
                        .navigateToFeedback(
                                isExit = false,
                                backgroundImageUrl = currentFlowCornerData.backgroundImageUrl
                        )
            }
        }
    }
}
