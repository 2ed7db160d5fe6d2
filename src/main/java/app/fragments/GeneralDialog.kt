/*
 * Builds a cancelable dialog from an AlertDialogBuilder, and the constructor is private, so
 * build() is the only way to create one. Construction stores the two listeners and the quote list.
 * The init block then runs init(), which inflates the layout, sizes the window to 90% of the
 * screen width and copies each non-null builder value into a binding variable. Buttons are wired
 * only when their text is given, and the quote items fill a Groupie adapter on the guidelines
 * list.
 */
package app.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.databinding3.NpsBaseBinding
import app.view.getScreenWidth
import com.calvavo.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import quote.QuoteItem

class GeneralDialog private constructor(builder: AlertDialogBuilder) : Dialog(builder.context) {
    @JvmField val firstButtonListener : (View) -> Unit = builder.firstButtonListener ?: { _: View ->
        if (isShowing) dismiss()
    }

    /**
     * A missing second listener becomes a no-op, so the submit button needs no null check.
     */
    @JvmField val secondButtonListener : (View) -> Unit = builder.secondButtonListener ?: { _: View -> }

    private val quotes: List<QuoteItem>? = builder.quotes

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    private fun init(builder: AlertDialogBuilder) {
        val title: CharSequence? = builder.title
        val subtitle: CharSequence? = builder.subtitle
        val primaryButtonText: CharSequence? = builder.primaryButtonText
        val secondaryButtonText: CharSequence? = builder.secondaryButtonText
        val highlight: Boolean? = builder.highlight
        val iconRes: Int? = builder.iconRes
        val showClose: Boolean? = builder.showClose

        // Has to run before setContentView; Android rejects window features once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val binding: NpsBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_general_dialog, null, false
        )

        setContentView(binding.root)

        binding.executePendingBindings()

        val dialogWidth = (context.getScreenWidth() * 0.9).toInt()
        window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)

        // showClose is false unless the builder changes it, so enabled is set to false even when
        // the caller never touches it.
        binding.enabled = showClose

        val adapter = GroupAdapter<GroupieViewHolder>()

        // Builder fields map to binding variables by position, not by name: title goes to
        // description, subtitle to title, primary text to subtitle and secondary text to
        // buttonText.
        title?.let {
            binding.description = it
        }

        subtitle?.let {
            binding.title = it
        }

        primaryButtonText?.let {
            binding.subtitle = it
            binding.shareButton.setOnClickListener { view -> firstButtonListener(view) }
        }

        secondaryButtonText?.let {
            binding.buttonText = it
            binding.submitButton.setOnClickListener { view -> secondButtonListener(view) }
        }

        // highlight is written to loading only when non-null; a null value leaves the binding's
        // own default.
        highlight?.let {
            val enable : Boolean = highlight
            binding.loading = enable
        }

        iconRes?.let {
            val icon : Int = iconRes
            binding.heartIcon.setImageResource(icon)
        }

        // The adapter is attached even without quotes, which leaves the list empty.
        binding.guidelinesRecyclerView.adapter = adapter
        // Reads the quotes property, which is already set because its initializer comes before the
        // init block. apply changes each QuoteItem itself, so the caller's objects also end up
        // selected, visible and at 14f text size.
        quotes?.let { it ->
            adapter.update(it.map { it.apply {
                    isSelected = true
                    isVisible = true
                    textSize = 14f }},
                true)
        }
    }

    class AlertDialogBuilder(val context: Context) {
        var title: CharSequence? = null
        var subtitle: CharSequence? = null
        var primaryButtonText: CharSequence? = null
        var secondaryButtonText: CharSequence? = null
        var secondButtonListener: ((View) -> Unit)? = null
        var firstButtonListener: ((View) -> Unit)? = null
        var iconRes: Int? = null
        var highlight: Boolean? = null
        var showClose: Boolean? = false
        var quotes: List<QuoteItem>? = null

        /**
         * Creates the dialog but does not show it.
         *
         * @return A new [GeneralDialog].
         */
        fun build(): GeneralDialog {
            return GeneralDialog(this)
        }
    }

    init {
        init(builder)
    }

    override fun dismiss() {
        if (this.isShowing) {
            super.dismiss()
        }
    }
}
