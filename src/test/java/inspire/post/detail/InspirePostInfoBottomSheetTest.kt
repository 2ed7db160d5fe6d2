/*
 * Shows InspirePostInfoBottomSheet for a status on a started MainActivity and idles the main
 * looper so the fragment transaction runs. Its texts are compared with what RemoteConfigManager2
 * returns for keys built from that status, so the checks hold whatever the config values are. The
 * first test then closes the sheet; the second recreates the activity and finds the restored sheet
 * by its tag.
 */
package inspire.post.detail

import android.os.Looper
import app.remoteconfig.RemoteConfigManager2
import com.calvavo.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The status strip of an own post opens this sheet; it shows the title and description that
 * remote config gives for the post's status, and its close button dismisses it.
 */
@RunWith(RobolectricTestRunner::class)
class InspirePostInfoBottomSheetTest {

    @Test
    fun showsTheTextsOfTheStatusAndCloses() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = InspirePostInfoBottomSheet("rejected")
        sheet.show(activity.supportFragmentManager, "postInfo")
        shadowOf(Looper.getMainLooper()).idle()

        val config = RemoteConfigManager2()
        // Runs pending data binding so the text views hold their bound values before they are
        // read.
        sheet.binding.executePendingBindings()
        assertEquals(config.getString("inspire_post_bottom_sheet_rejected_title"), sheet.binding.titleView.text.toString())
        assertEquals(config.getString("inspire_post_bottom_sheet_rejected_description"), sheet.binding.subtitleView.text.toString())

        sheet.binding.closeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A null lookup by tag shows the dismiss transaction ran.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("postInfo"))
    }

    @Test
    fun recreatedSheetShowsTheTextsOfTheStatusAgain() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        InspirePostInfoBottomSheet("published").show(controller.get().supportFragmentManager, "postInfo")
        shadowOf(Looper.getMainLooper()).idle()

        // `recreate` destroys the activity and restores its fragments, so the sheet looked up
        // below is the restored one, not the instance shown above.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = controller.get().supportFragmentManager.findFragmentByTag("postInfo") as InspirePostInfoBottomSheet
        sheet.binding.executePendingBindings()
        assertEquals(RemoteConfigManager2().getString("inspire_post_bottom_sheet_published_title"), sheet.binding.titleView.text.toString())
    }
}
