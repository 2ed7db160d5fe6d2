/*
 * Builds a cancelable dialog, 90% of the screen wide, from the values held in a
 * BlacklistDialogBuilder and wires its two buttons to listeners. The constructor first copies both
 * listeners into fields. The init block then calls init(), which inflates the layout and sets each
 * binding variable only when its builder value is non-null. Builder changes made after
 * construction do not reach the dialog, because every value is read once here.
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
import app.databinding3.ActionSheetBinding
import app.view.getScreenWidth
import com.calvavo.R

class BlacklistDialog(builder: BlacklistDialogBuilder) : Dialog(builder.context) {
    /**
     * Without a builder listener, the first button just dismisses the dialog.
     */
    @JvmField val firstButtonListener : (View) -> Unit = builder.firstButtonListener ?: { _: View ->
        if (isShowing) dismiss()
    }

    @JvmField val secondButtonListener : ((View) -> Unit)? = builder.secondButtonListener

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    private fun init(builder: BlacklistDialogBuilder) {
        val title: CharSequence? = builder.title
        val subtitle: CharSequence? = builder.subtitle
        val primaryButtonText: CharSequence? = builder.primaryButtonText
        val secondaryButtonText: CharSequence? = builder.secondaryButtonText
        val iconRes: Int? = builder.iconRes
        val headerText : String?= builder.headerText

        // Must come before setContentView, since Android rejects window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)

        // Removes the window's default background so only the inflated layout's own drawing shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val binding: ActionSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_general_dialog_reverse_cta, null, false
        )

        setContentView(binding.root)

        binding.executePendingBindings()

        // For example, a reported width of 1080 px gives 972 px; any fraction is truncated by
        // toInt.
        val dialogWidth = (context.getScreenWidth() * 0.9).toInt()
        window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)

        title?.let {
            binding.setSecondaryLabel(it)
        }

        subtitle?.let {
            binding.setSubtitle(it)
        }

        // The negative button gets a click listener only when primary text is set; the positive
        // button below follows the same rule with the secondary text.
        primaryButtonText?.let {
            binding.setPrimaryLabel(it)
            binding.negativeButton.setOnClickListener { view -> firstButtonListener(view) }
        }

        secondaryButtonText?.let {
            binding.setTitle(it)
            // If no second listener was given, the tap does nothing.
            binding.positiveButton.setOnClickListener { view -> secondButtonListener?.invoke(view) }
        }

        iconRes?.let {
            val icon : Int = iconRes
            binding.iconView.setImageResource(icon)
        }

        headerText?.let {
            binding.setMessage(it)
        }

        // Tapping the hint text closes the dialog, whatever listeners the buttons have.
        binding.hintText.setOnClickListener { dismiss() }
    }

    class BlacklistDialogBuilder(val context: Context) {
        var title: CharSequence? = null
        var subtitle: CharSequence? = null
        var primaryButtonText: CharSequence? = null
        var secondaryButtonText: CharSequence? = null
        var secondButtonListener: ((View) -> Unit)? = null
        var firstButtonListener: ((View) -> Unit)? = null
        var iconRes: Int? = null
        var headerText: String? = null
    }

    init {
        init(builder)
    }

    /**
     * Calls super.dismiss() only while the dialog is showing, so repeated calls from listeners do
     * nothing.
     */
    override fun dismiss() {
        if (this.isShowing) {
            super.dismiss()
        }
    }
}
