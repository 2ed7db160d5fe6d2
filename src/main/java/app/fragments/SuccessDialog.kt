package app.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding3.SuccessDialogBaseBinding
import app.view.getScreenWidth
import com.calvavo.R

class SuccessDialog private constructor(builder: SuccessDialogBuilder):Dialog(builder.context) {

    /**
     * This falls back to DismissDialogAction when the builder has no handler. Declaring it before
     * init ensures it is assigned before the listener is wired.
     */
    @JvmField val onCloseClick = builder.onButtonClick ?: DismissDialogAction(this)

    /**
     * Any field left null keeps the layout's own default for that element.
     */
    class SuccessDialogBuilder(
        val context: Context
    ){

        @JvmField var title:CharSequence? = null
        @JvmField var message: CharSequence? = null
        @JvmField var buttonText: CharSequence?= null
        @JvmField var showCloseButton: Boolean?= null
        @JvmField var iconRes: Int? = null
        @JvmField var onButtonClick: ((View) -> Unit)? = null

        fun build(): SuccessDialog{
            return SuccessDialog(this)
        }
    }

    init{
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = LayoutInflater.from(context)
        val binding:SuccessDialogBaseBinding = DataBindingUtil.inflate(inflater, R.layout.layout_success_dialog, null, false)
        setContentView(binding.root)
        binding.executePendingBindings()

        val displayWidth = context.getScreenWidth()
        // Width is 90% of the screen, e.g. 1080 px gives 972 px. Height wraps the content.
        window?.setLayout((displayWidth * 0.9).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)

        builder.title?.let { binding.setTxtPlayersInviteText(it) }
        builder.message?.let { binding.setTxtDescriptionText(it) }

        // The click handler is attached only when button text is given.
        builder.buttonText?.let {
            binding.setButtonText(it)
            binding.actionButton.setOnClickListener{ onCloseClick(it) }
        }

        builder.showCloseButton?.let {
            binding.setConstraintLayoutVisible(it)
        }

        builder.iconRes?.let {
            binding.imageView.setImageResource(it)
        }
    }

    /**
     * Dismissing an already hidden dialog does nothing, so repeated calls are harmless.
     */
    override fun dismiss() {
        if(isShowing) {
            super.dismiss()
        }
    }

    companion object{
        const val defaultTheme = 0
    }
}
