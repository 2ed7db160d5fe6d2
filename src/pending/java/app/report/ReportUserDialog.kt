package app.report

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.g1_2
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding3.ProfileFormBinding
import app.view.getScreenWidth
import com.calvavo.R
import com.calvavo.core.remoteconfig.models.ReportTag
import report.ReportTagItem
import yf.e_2

internal class ReportUserDialog(builder: Builder) : Dialog(builder.context) {

    @DrawableRes
    internal val iconResId: Int? = builder.iconResId
    internal val title: CharSequence? = builder.title
    internal val message: CharSequence? = builder.message
    /**
     * Nothing here sets this to false, so it is still true when init reads it.
     */
    internal var cancelable: Boolean = true
    internal val defaultHint: CharSequence? = builder.defaultHint
    internal val selectedHint: CharSequence? = builder.selectedHint
    internal val positiveButtonText: CharSequence? = builder.positiveButtonText
    internal val negativeButtonText: CharSequence? = builder.negativeButtonText
    private val tags: List<ReportTag>? = builder.tags
    internal val listener: Listener? = builder.listener
    internal val selectedTags = mutableListOf<ReportTag>()
    internal var otherSelected: Boolean = false
    internal var otherText: String? = null
    internal lateinit var binding: ProfileFormBinding

    init {
        g1_2.a = true

        // This must come before setContentView, because a window feature cannot be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(cancelable)

        // A transparent window lets only the inflated layout's own background show.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_report_user_dialog,
            null,
            false
        )

        setContentView(binding.root)

        binding.i()

        // 90% of the screen width, for example 1080 px becomes 972 px.
        val width = (context.getScreenWidth() * 0.9).toInt()
        window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

        val groupAdapter = e_2<Nothing>()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = groupAdapter
        }
        // Null tags give an empty list rather than a failure.
        val items = tags?.map {
            ReportTagItem(
                id = it.id,
                title = it.text,
                onClick = ReportTagClickAction(this, it)
            )
        } ?: emptyList()
        groupAdapter.G(items, true, null)
        binding.recyclerVisible = true

        binding.etInput.addTextChangedListener(ReportInputWatcher(this))
        iconResId?.let { binding.avatarImage.setImageResource(it) }
        // Null values leave the layout's own text and image unchanged.
        title?.let { binding.hint = it }
        message?.let { binding.titleText = it }
        // This overwrites the line above with cancelable, which is true here.
        binding.recyclerVisible = cancelable
        // The hint starts as defaultHint; ReportTagClickAction swaps it while "other" is selected.
        binding.errorText = defaultHint
        binding.subtitleText = positiveButtonText ?: context.getText(R.string.btn_okay)
        binding.buttonText = negativeButtonText ?: context.getText(R.string.btn_cancel)
        binding.cancelButton.setOnClickListener { dismiss() }
        // The listener is called before the dialog closes.
        binding.btnConfirm.setOnClickListener {
            listener?.onSubmit()
            dismiss()
        }
    }

    /**
     * Submit rule: any selected tag shows it. With no tags, it stays hidden unless "other" is
     * selected and otherText is non-empty.
     */
    internal fun updateSubmitState() {
        when {
            selectedTags.size != 0 -> {
                binding.avatarVisible = true
            }
            selectedTags.size == 0 && !otherSelected -> {
                binding.avatarVisible = false
            }
            selectedTags.size == 0 && otherSelected -> {
                binding.avatarVisible = !otherText.isNullOrEmpty()
            }
        }
    }

    override fun dismiss() {
        // Repeated calls do nothing once the dialog is no longer showing.
        if (isShowing) super.dismiss()
    }

    /**
     * The dialog copies these values once at construction, so later changes to the builder are not
     * applied.
     */
    class Builder(val context: Context) {
        var iconResId: Int? = null
        var title: CharSequence? = null
        var message: CharSequence? = null
        var defaultHint: CharSequence? = null
        var selectedHint: CharSequence? = null
        var positiveButtonText: CharSequence? = null
        var negativeButtonText: CharSequence? = null
        var listener: Listener? = null
        var tags: List<ReportTag>? = null
    }

    internal interface Listener {
        fun onSubmit()
        fun onOtherTextChanged(text: String)
        fun onTagSelected(tag: ReportTag, selectedTags: List<ReportTag>)
    }
}
