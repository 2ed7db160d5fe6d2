package report

import com.calvavo.core.remoteconfig.models.ReportTag
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The report sheet: the chosen tags and the other text; its submit click hands them, as one text,
 * to listener and dismisses the sheet.
 */
class ReportBottomSheet : BottomSheetDialogFragment() {
    @JvmField var reportTags: List<ReportTag> = emptyList()
    @JvmField var otherText: String? = null
    @JvmField var listener: Listener? = null

    fun interface Listener {
        fun onReportSubmitted(reasons: String)
    }
}
