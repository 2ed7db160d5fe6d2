/*
 * CoordinatorLayout whose window insets pass through a listener that is set up at construction.
 */
package com.calvavo.base

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

class WindowInsetsCoordinatorLayout(
  context: Context,
  attrs: AttributeSet?
) : CoordinatorLayout(context, attrs, DEFAULT_FLAGS) {

  companion object {
    const val DEFAULT_FLAGS = 0
  }

  init {
    // Replaces any insets listener the superclass set and returns the insets unchanged without
    // applying them.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets -> insets }
  }
}
