/*
 * Shows a dialog with a text field and two buttons, built like SuccessDialog.
 * TextInputDialogBuilder collects an icon, texts, button labels, a background and a
 * TextInputCallback, and build() passes it to the private constructor, whose init inflates the
 * form layout and binds each value. Button labels that are not set fall back to the okay and
 * cancel strings. Both button clicks end by dismissing the dialog. show2 builds and shows the
 * dialog in one call, from resource ids.
 */
package app.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.view.LayoutInflater
import android.view.Window
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import app.databinding3.FormBinding
import app.view.getScreenWidth
import com.calvavo.R

class TextInputDialog private constructor(
    builder: TextInputDialogBuilder
) :Dialog(builder.context) {

    interface TextInputCallback{
        fun onTextEntered(text: Editable)
        fun onConfirm()
    }

    /**
     * This is read only inside the btnNegative click listener, and it may be null, in which case
     * the click just dismisses.
     */
    @JvmField val listener: TextInputCallback? = builder.callback

    class TextInputDialogBuilder(
        val context: Context
    ){

        var iconRes: Int? = null
        var title: CharSequence? = null
        var message: CharSequence? = null
        /**
         * Defaults to false. Init passes it to the layout's enabled variable, not to
         * setCancelable.
         */
        var cancelable: Boolean? = false
        var hint: CharSequence? = null
        var positiveText: CharSequence? = null
        var negativeText: CharSequence? = null
        var buttonBackground:Int? = null
        var callback: TextInputCallback? = null

        fun build(): TextInputDialog {
            return TextInputDialog(this)
        }
    }

    override fun dismiss() {
        if(isShowing) {
            super.dismiss()
        }
    }

    init{
        // This is a process-wide AppCompat switch that lets vector drawables load from resources,
        // and it stays on after this dialog is gone.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<FormBinding>(inflater, R.layout.layout_text_input_dialog, null, false)
        setContentView(binding.root)
        binding.executePendingBindings()

        val displayWidth = context.getScreenWidth()
        window?.setLayout((displayWidth * 0.9).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)

        builder.iconRes?.let { binding.icon.setImageResource(it) }
        builder.title?.let { binding.setMessage(it) }
        builder.message?.let { binding.setErrorText(it) }
        // The dialog itself is made cancelable above whatever this value is; here the value only
        // reaches the binding.
        binding.setEnabled(builder.cancelable)
        binding.setLabel(builder.hint)
        // A null positiveText falls back to the okay string, and a null negativeText on the next
        // line falls back to cancel.
        binding.setHelperText(builder.positiveText ?: context.getText(R.string.btn_okay))
        binding.setHint(builder.negativeText ?: context.getText(R.string.btn_cancel))
        // This is the only place the callback is called: it receives the field's current Editable
        // before the dialog closes. onConfirm is not called here.
        binding.btnNegative.setOnClickListener {
            listener?.onTextEntered(binding.inputField.text!!)
            dismiss()
        }
        // This background is applied only to btnNegative.
        builder.buttonBackground?.let { binding.btnNegative.setBackgroundResource(it) }
        // btnPositive only closes the dialog and reports nothing to the callback.
        binding.btnPositive.setOnClickListener { dismiss() }
    }

    companion object{
        /**
         * The title and subtitle are plain strings, while the hint and button labels are read from
         * resource ids. The dialog is shown at once and not returned, so the caller keeps no
         * handle to dismiss it.
         */
        fun show2(
            context: Context,
            title: String,
            subtitle: String,
            iconRes: Int,
            cancelable: Boolean,
            hintRes: Int,
            positiveTextRes: Int,
            negativeTextRes: Int,
            buttonBackground: Int? = null,
            actionListener: (TextInputCallback)
        ){
            val builder = TextInputDialogBuilder(context).apply {
                this.iconRes = iconRes
                this.title = title
                this.message = subtitle
                this.hint = context.getText(hintRes)
                this.cancelable = cancelable
                this.positiveText = context.getText(positiveTextRes)
                this.negativeText = context.getText(negativeTextRes)
                callback = actionListener
                this.buttonBackground = buttonBackground
            }.build()

            builder.show()

        }
    }


}
