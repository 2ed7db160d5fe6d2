package app.report

import android.text.Editable
import android.text.TextWatcher
import app.databinding3.ProfileFormBinding

/** The reason text box of the report dialog. */
internal val ProfileFormBinding.etInput get() = inputField

/**
 * The report (submit) button: the binding gives it the positive text and enables it by avatarVisible
 * (its field is named cancelButton; the field named confirmButton is the cancel button).
 */
internal val ProfileFormBinding.btnConfirm get() = cancelButton

/** The dismiss button (text from setButtonText). */
internal val ProfileFormBinding.btnCancel get() = confirmButton

/** Keeps the typed reason as the dialog's "other" text and updates the submit button. */
internal class ReportInputWatcher(private val dialog: ReportUserDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        dialog.otherText = s?.toString()
        dialog.listener?.onOtherTextChanged(s?.toString().orEmpty())
        dialog.updateSubmitState()
    }
}

/** What the report says: the picked reasons' texts, then the typed text when "other" is picked. */
internal fun ReportUserDialog.reportInput(): String =
    (selectedTags.map { it.text } + listOfNotNull(otherText?.takeIf { otherSelected && it.isNotBlank() })).joinToString(", ")
