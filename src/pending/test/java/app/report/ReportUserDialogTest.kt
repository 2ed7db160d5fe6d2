package app.report

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.calvavo.R
import com.calvavo.core.remoteconfig.models.ReportTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The chat screen's report dialog, built as its menu builds it: which picks allow a report, and what it reports. */
@RunWith(RobolectricTestRunner::class)
class ReportUserDialogTest {

    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    private val harassment = ReportTag(1, "Harassment", 0)
    private val other = ReportTag(2, "Other", 1)
    private val submitted = mutableListOf<String>()

    private fun dialog(): ReportUserDialog {
        val builder = ReportUserDialog.Builder(context)
        builder.title = "Report"
        builder.hint = "Tell us more (optional)"
        builder.hintWithoutOptional = "Tell us more"
        builder.positiveText = "Report"
        builder.negativeText = "Cancel"
        builder.tags = listOf(harassment, other)
        builder.callback = object : ReportUserDialog.Listener {
            override fun onSubmit(input: String) {
                submitted += input
            }

            override fun onTagSelected(tag: ReportTag, selectedTags: List<ReportTag>?) {}
        }
        return builder.build().also { it.show() }
    }

    private fun ReportUserDialog.submitEnabled(): Boolean {
        binding.executePendingBindings()
        return binding.btnConfirm.isEnabled
    }

    @Test
    fun aPickedReasonAllowsTheReportAndIsWhatItSays() {
        val dialog = dialog()
        assertFalse(dialog.submitEnabled())

        ReportTagClickAction(dialog, harassment)()
        assertTrue(dialog.submitEnabled())
        dialog.binding.btnConfirm.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("Harassment"), submitted)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun otherNeedsTypedTextAndTogglingAReasonOffDisallowsAgain() {
        val dialog = dialog()
        ReportTagClickAction(dialog, harassment)()
        ReportTagClickAction(dialog, harassment)()
        assertFalse(dialog.submitEnabled())

        ReportTagClickAction(dialog, other)()
        dialog.binding.executePendingBindings()
        assertEquals("Tell us more", dialog.binding.inputField.hint?.toString())
        assertFalse(dialog.submitEnabled())
        dialog.binding.etInput.setText("spam links")
        assertTrue(dialog.submitEnabled())

        dialog.binding.btnConfirm.performClick()
        assertEquals(listOf("spam links"), submitted)
    }
}
