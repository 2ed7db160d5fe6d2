/*
 * Typing indicator of three dots in a centered row, each dot pulsing between half and full scale.
 * Each dot has its own short scale animator kept in animators. One infinite loopAnimator counts
 * from 0 to dotCount once per second and feeds ViewAnimatorUpdateListener with this view. Becoming
 * visible or attaching to a window starts the loop, and any other visibility cancels it. Detaching
 * cancels the loop and every dot animator.
 */
package com.calvavo.commonui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.calvavo.R
import app.player.controls.ViewAnimatorUpdateListener
import ui.dpToPx
import app.ui.base.ScaleAnimatorListener

class TypingLoader(context: Context, attrs: AttributeSet) :
  FrameLayout(context, attrs) {

  companion object {
    const val DEFAULT_FLAGS = 0
  }

  private var dotCount: Int = 0
  private var dotDrawable: Int = 0
  private var dotMargin: Int = 0
  private var dotRadius: Int = 0

  private var maxScale = 0f
  private var minScale = 0f

  private lateinit var dotProgressBar: LinearLayout

  val animators = mutableListOf<Animator>()
  /**
   * Starts at -1, outside the dot indices 0 until dotCount.
   */
  var currentIndex = -1
  private var loopAnimator: ValueAnimator? = null
  private var duration: Long = 0

  init {
    dotMargin = 0.dpToPx()
    // Each dot is a square of twice this radius, 8 dp per side, with zero margin.
    dotRadius = 4.dpToPx()
    dotCount = 3
    duration = 1_000
    minScale = .5f
    maxScale = 1f
    dotDrawable = R.drawable.ic_dot
    clipChildren = false
    clipToPadding = false
    dotProgressBar = LinearLayout(
      context
    ).apply {
      layoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      ).apply {
        gravity = Gravity.CENTER
      }
      clipChildren = false
      clipToPadding = false
    }
    addView(dotProgressBar)

    animators.clear()
    for (i in 0 until dotCount) {
      val view = View(context).apply {
        layoutParams = LayoutParams(dotRadius * 2, dotRadius * 2).also {
          it.setMargins(dotMargin, dotMargin, dotMargin, dotMargin)
        }
        scaleX = minScale
        scaleY = minScale
        setBackgroundResource(dotDrawable)
      }
      dotProgressBar.addView(view)
      ValueAnimator.ofFloat(minScale, maxScale).apply {
        addUpdateListener(ScaleAnimatorListener(view))
        // Each dot pulse gets a third of the loop: 1000 / 3 = 333 ms up. With one reverse repeat,
        // that is about 666 ms up and back down.
        duration = this@TypingLoader.duration / dotCount
        repeatCount = 1
        repeatMode = ValueAnimator.REVERSE
        interpolator = LinearInterpolator()
      }.also {
        animators.add(it)
      }
    }
    loopAnimator?.cancel()
    loopAnimator =
      ValueAnimator.ofInt(0, dotCount).apply {
        addUpdateListener(ViewAnimatorUpdateListener(this@TypingLoader, ViewAnimatorUpdateListener.MODE_TYPING_LOADER))
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
        duration = this@TypingLoader.duration
        interpolator = LinearInterpolator()
      }
    // The loop starts in init, before the view is attached or visible.
    loopAnimator?.start()
  }

  override fun setVisibility(visibility: Int) {
    if (visibility == View.VISIBLE) {
      loopAnimator?.start()
    } else {
      loopAnimator?.cancel()
    }
    super.setVisibility(visibility)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Skips start when the loop is already running, so reattaching does not restart the cycle from
    // 0.
    if (visibility == View.VISIBLE && loopAnimator?.isStarted != true) {
      loopAnimator?.start()
    }
  }

  override fun onDetachedFromWindow() {
    loopAnimator?.cancel()
    animators.forEach { it.cancel() }
    super.onDetachedFromWindow()
  }
}
