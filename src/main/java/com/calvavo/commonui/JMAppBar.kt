/*
 * App bar that inflates a toolbar layout into itself and takes its initial title from the JMAppBar
 * styled attributes. The binding is lazy, but init touches it first, so it exists before any
 * setter or menu access. The setters forward clicks, drawables and texts to the toolbar and its
 * navigation icon.
 */
package com.calvavo.commonui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.calvavo.R
import app.databinding3.ToolbarBaseBinding

class JMAppBar(context: Context, attrs: AttributeSet?) : AppBarLayout(context, attrs, DEFAULT_FLAGS) {

  companion object {
    const val DEFAULT_FLAGS = 0
  }

  private val bindingLazy: Lazy<ToolbarBaseBinding> = lazy {
    ToolbarBaseBinding.inflate(LayoutInflater.from(context), this, true)
  }

  private val binding: ToolbarBaseBinding
    get() = bindingLazy.value

  val menu: Menu
    get() = binding.toolbar.menu

  init {
    // Index 0 of the JMAppBar styleable is read as the title, which is null when the attribute is
    // absent.
    val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.JMAppBar,DEFAULT_FLAGS,DEFAULT_FLAGS)
    val title = styledAttributes.getString(0)
    binding.toolbar.title = title
    setBackgroundResource(R.color.bg_app_bar)
    // The typed array must be recycled after its last read.
    styledAttributes.recycle()
  }

  fun setAdditionalButtonsOptionMenu(onClickListener: Function0<Unit>) {
    binding.navigationIcon.setOnClickListener { onClickListener.invoke() }
  }

  fun setDrawableImage(background: Int) {
    binding.navigationIcon.setBackgroundResource(background)
  }

  fun setOnBackPressListener(onClick: Function0<Unit>) {
    binding.toolbar.setNavigationOnClickListener { onClick.invoke() }
  }

  fun setOverflowIcon(overflowIcon: Int) {
    binding.toolbar.overflowIcon = ContextCompat.getDrawable(context, overflowIcon)
  }

  fun setPrimaryButton(isVisible: Boolean){
    // Sets the layout's toolbarVisible binding variable rather than a view property.
    binding.setToolbarVisible(isVisible)
  }

  fun setSubTitle(subTitle: String?) {
    binding.toolbar.subtitle = subTitle
  }

  fun setText(title: String?) {
    binding.toolbar.title = title
  }
}
