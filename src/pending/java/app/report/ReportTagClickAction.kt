package app.report

import com.calvavo.core.remoteconfig.models.ReportTag
import reporting.ReportType

internal class ReportTagClickAction(
    private val dialog: ReportUserDialog,
    private val tag: ReportTag
) : () -> Unit {
    override fun invoke() {
        // The listener gets the live list before this tap's change is applied.
        dialog.listener?.onTagSelected(tag, dialog.selectedTags)
        // Tag types without a matching ReportType are treated as BINARY
        when {
            (ReportType.values().firstOrNull { it.type == tag.type } ?: ReportType.BINARY) == ReportType.BINARY ->
                if (dialog.selectedTags.contains(tag))
                    // Binary tags toggle in and out of the selection.
                    dialog.selectedTags.remove(tag)
                else dialog.selectedTags.add(tag)
            (ReportType.values().firstOrNull { it.type == tag.type } ?: ReportType.BINARY) == ReportType.OTHER -> {
                // "Other" is a toggle kept outside selectedTags.
                dialog.otherSelected = !dialog.otherSelected
                dialog.binding.setErrorText(
                    if (dialog.otherSelected) dialog.selectedHint
                    else dialog.defaultHint)
            }
        }
        // Runs after every tap, including tag types that change nothing.
        dialog.updateSubmitState()
    }
}
