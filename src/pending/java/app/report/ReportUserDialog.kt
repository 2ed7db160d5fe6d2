package app.report

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding3.ProfileFormBinding
import app.view.getScreenWidth
import com.calvavo.R
import com.calvavo.core.remoteconfig.models.ReportTag
import report.ReportTagItem
import com.xwray.groupie.GroupAdapter as e_2

class ReportUserDialog(builder: Builder) : Dialog(builder.context) {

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
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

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

        binding.executePendingBindings()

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
        groupAdapter.updateAsync(items, true, null)
        binding.setRecyclerVisible(true)

        binding.etInput.addTextChangedListener(ReportInputWatcher(this))
        iconResId?.let { binding.avatarImage.setImageResource(it) }
        // Null values leave the layout's own text and image unchanged.
        title?.let { binding.setHint(it) }
        message?.let { binding.setTitleText(it) }
        // This overwrites the line above with cancelable, which is true here.
        binding.setRecyclerVisible(cancelable)
        // The hint starts as defaultHint; ReportTagClickAction swaps it while "other" is selected.
        binding.setErrorText(defaultHint)
        binding.setSubtitleText(positiveButtonText ?: context.getText(R.string.btn_okay))
        binding.setButtonText(negativeButtonText ?: context.getText(R.string.btn_cancel))
        binding.btnCancel.setOnClickListener { listener?.onCancel(); dismiss() }
        // The listener is called before the dialog closes.
        binding.btnConfirm.setOnClickListener {
            listener?.onSubmit(reportInput())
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
                binding.setAvatarVisible(true)
            }
            selectedTags.size == 0 && !otherSelected -> {
                binding.setAvatarVisible(false)
            }
            selectedTags.size == 0 && otherSelected -> {
                binding.setAvatarVisible(!otherText.isNullOrEmpty())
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

        /** The names the chat screen's menu sets the same values under. */
        var iconRes: Int?
            get() = iconResId
            set(value) { iconResId = value }
        var hint: CharSequence?
            get() = defaultHint
            set(value) { defaultHint = value }
        var hintWithoutOptional: CharSequence?
            get() = selectedHint
            set(value) { selectedHint = value }
        var positiveText: CharSequence?
            get() = positiveButtonText
            set(value) { positiveButtonText = value }
        var negativeText: CharSequence?
            get() = negativeButtonText
            set(value) { negativeButtonText = value }
        var callback: Listener?
            get() = listener
            set(value) { listener = value }

        fun build(): ReportUserDialog = ReportUserDialog(this)
    }

    interface Listener {
        fun onSubmit(input: String)
        fun onOtherTextChanged(text: String) {}
        fun onTagSelected(tag: ReportTag, selectedTags: List<ReportTag>?)
        fun onCancel() {}
    }
}
