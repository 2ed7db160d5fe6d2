/*
 * Chat screen app bar that inflates its toolbar layout into itself and drives most of it through
 * layout binding variables (title, subtitle, favorite, added, sosEnabled) rather than direct view
 * calls. Init resets these to an empty title, a null subtitle and favorite off, and setAvatar
 * later turns favorite on. The click setters forward to the back, title, avatar, favorite and sos
 * views.
 */
package com.calvavo.commonui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.imageview.ShapeableImageView
import com.calvavo.R
import app.databinding3.ToolbarBinding
import app.view.loadImage
import app.view.loadResource

class JMChatAppBar(
  context: Context,
  attrs: AttributeSet?
) : AppBarLayout(context, attrs, DEFAULT_FLAGS) {

  companion object {
    const val DEFAULT_FLAGS = 0
  }

  private val bindingLazy: Lazy<ToolbarBinding> = lazy {
    ToolbarBinding.inflate(LayoutInflater.from(context), this, true)
  }

  private val binding: ToolbarBinding
    get() = bindingLazy.value

  val menu: Menu
    get() = binding.toolbar.menu

  init {
    with(binding) {
      setTitle("")
      setSubtitle(null)
      setFavorite(false)
    }
    setBackgroundResource(R.color.bg_app_bar)
  }

  fun inflateMenu(menuResId: Int, clickListener: Function1<Int, Unit>) {
    binding.toolbar.inflateMenu(menuResId)
    // Every menu click is passed to the caller by item id and reported as handled by returning
    // true.
    binding.toolbar.setOnMenuItemClickListener { item ->
      val itemId = item.itemId
      clickListener.invoke(itemId)
      true
    }
  }

  fun setMenuVisible(visible: Boolean?) {
    // Passes the nullable flag straight to the added binding variable.
    binding.setAdded(visible)
  }

  fun setAddToPreferIconVisibility(visible: Boolean) {
    // The visibility flag drives the sosEnabled binding variable.
    binding.setSosEnabled(visible)
  }

  fun setAvatar(url: String?) {
    // Favorite is set to true whether a URL or null is given.
    binding.setFavorite(true)
    if (url != null) {
      val avatar: ShapeableImageView = binding.avatar
      avatar.loadImage(url)
    } else {
      val avatar: ShapeableImageView = binding.avatar
      avatar.loadResource(R.drawable.ic_profile)
    }
  }

  fun setOnAddMwarriorClickListener(onClick: Function0<Unit>) {
    binding.favoriteIcon.setOnClickListener { onClick.invoke() }
  }

  fun setOnAvatarClickListener(onClick: Function0<Unit>) {
    binding.avatar.setOnClickListener { onClick.invoke() }
  }

  fun setOnBackPressListener(onClick: Function0<Unit>) {
    binding.backIcon.setOnClickListener { onClick.invoke() }
  }

  fun setOnTitleClickListener(onClick: Function0<Unit>) {
    binding.titleView.setOnClickListener { onClick.invoke() }
  }

  fun setOverflowIcon(overflowIcon: Int) {
    binding.toolbar.overflowIcon = ContextCompat.getDrawable(context, overflowIcon)
  }

  fun setSosOptionsMenu(onClickListener: Function0<Unit>) {
    binding.sosButton.setOnClickListener { onClickListener.invoke() }
  }

  fun setSubTitle(subTitle: String?) {
    binding.setSubtitle(subTitle)
  }

  fun setTitle(title: String?) {
    binding.setTitle(title)
  }
}
