package app.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.criteria.CriteriaModel
import app.databinding3.DualButtonPanelBinding
import app.peerchatitems.GuidelineItem
import app.view.getScreenWidth
import com.calvavo.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * Builds a two-button dialog with an icon, a title and a list of guideline rows
 * (layout_general_dialog_rev_cta). The confirm button runs [onConfirm] and closes the dialog, the
 * cancel button only closes it.
 */
class AlertDialogBuilder(val context: Context) {
    var title: CharSequence? = null
    var guidelines: List<CriteriaModel> = emptyList()
    var cancelText: CharSequence? = null
    var confirmText: CharSequence? = null
    var isCancellable: Boolean = true
    var iconRes: Int? = null

    /** Whether the guideline rows start ticked. */
    var checkedValue: Boolean = false
    var onConfirm: (() -> Unit)? = null

    /** Creates the dialog but does not show it. */
    fun build(): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(isCancellable)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding: DualButtonPanelBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_general_dialog_rev_cta, null, false
        )
        dialog.setContentView(binding.root)
        // 90% of the screen width, as the app's other dialogs.
        dialog.window?.setLayout((context.getScreenWidth() * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        binding.titleText.text = title
        iconRes?.let { binding.icon.setImageResource(it) }
        binding.primaryButton.text = confirmText
        binding.primaryButton.setOnClickListener {
            onConfirm?.invoke()
            dialog.dismiss()
        }
        binding.secondaryButton.text = cancelText
        binding.secondaryButton.setOnClickListener { dialog.dismiss() }
        val guidelineList = binding.root.findViewById<RecyclerView>(R.id.gd_guidelines_recycler_view)
        guidelineList.layoutManager = LinearLayoutManager(context)
        val adapter = GroupAdapter<GroupieViewHolder>()
        guidelineList.adapter = adapter
        adapter.update(guidelines.map {
            GuidelineItem(it.id, it.type, it.title, it.description).apply { isEnabled = checkedValue }
        })
        return dialog
    }
}
