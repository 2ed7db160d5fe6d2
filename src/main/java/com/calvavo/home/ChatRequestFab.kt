/*
 * Draws a round chat-request button whose look comes from three flags: open, loading and success.
 * Each setter stores its flag and then calls updateViews, which redraws everything from all three
 * flags, so the order of setter calls does not matter.
 */
package com.calvavo.home

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.calvavo.R
import app.binding.ViewPairBindingBase
import app.home.ChatRequestFabInflater

class ChatRequestFab(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {
    private var open = false
    private var loading = false
    private var successActionState: Boolean = false

    /**
     * Created by ChatRequestFabInflater on first access; the updateViews call in init is that
     * first access, so the child views exist before any setter runs.
     */
    private val bindingHolder = lazy(ChatRequestFabInflater(context, this))
    private val binding: ViewPairBindingBase
        get() = bindingHolder.value

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChatRequestFab, 0, 0)
        updateViews()
        typedArray.recycle()
    }

    /**
     * Background picks the success or the idle drawable; the spinner and icon follow loading and
     * open.
     */
    fun updateViews() {
        binding.spacer.setBackground(
            if (successActionState)
                ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_chat_request_fab_success,
                )
            else
                ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_chat_request_fab_ideal,
                )
        )

        if (loading) {
            // One full turn around the view's centre per second at constant speed, repeating until
            // cleared; each redraw while loading starts a new animation on spacer in place of the
            // running one.
            val anim = RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 1000
                interpolator = LinearInterpolator()
                repeatMode = Animation.RESTART
                repeatCount = Animation.INFINITE
            }
            binding.spacer.startAnimation(anim)
        } else {
            binding.spacer.clearAnimation()
        }
        if (open) binding.iconView.setImageResource(R.drawable.ic_request_chat_close)
        else binding.iconView.setImageResource(R.drawable.ic_request_chat)
        // Rotation targets an absolute angle, 180 when open and 0 when closed, so repeated calls
        // with an unchanged flag do not turn the icon further.
        binding.iconView.animate().rotation(if (open) 180f else 0f)
            .setDuration(200)
            .start()
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
        updateViews()
    }

    fun setOpen(open: Boolean) {
        this.open = open
        updateViews()
    }

    fun setSuccessActionState(success: Boolean) {
        this.successActionState = success
        updateViews()
    }
}
