/*
 * New CyteviaSessionManager instances on the same preferences stand for restarts of the app. A
 * session created and given a mood must come back with the same id and mood when the same tree
 * version is asked for. Asking for another version gives a new id. The second test plants a
 * cut-off stored session under KEY_CYTEVIA_SESSION_v1 and expects a fresh session that then stays.
 */
package data.cytevia

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.calvavo.jumpingmindsdata.chat.CyteviaSessionMetaData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bot's session survives a restart, with its mood, until the tree version changes. */
@RunWith(RobolectricTestRunner::class)
class CyteviaSessionManagerTest {
    @Test
    fun sessionKeptAcrossRestartUntilTreeChanges() {
        val prefs = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("cytevia-test", Context.MODE_PRIVATE)
        val first = CyteviaSessionManager(prefs)
        val session = first.getSession(1)
        // The mood is set on the manager that created the session, after `getSession`.
        first.updateMetaData(CyteviaSessionMetaData(userMoodId = "okay"))

        val restarted = CyteviaSessionManager(prefs).getSession(1)
        assertEquals(session.id, restarted.id)
        assertEquals("okay", restarted.metaInformation?.userMoodId)

        assertNotEquals(session.id, CyteviaSessionManager(prefs).getSession(2).id)
    }

    @Test
    fun aTruncatedStoredSessionIsReplaced() {
        val prefs = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("cytevia-truncated-test", Context.MODE_PRIVATE)
        // `commit` writes synchronously, so the broken value is stored before the manager reads
        // it.
        prefs.edit().putString("KEY_CYTEVIA_SESSION_v1", "{\"id\":\"old\",\"createdAtInMillis\":").commit()

        val session = CyteviaSessionManager(prefs).getSession(1)
        assertNotEquals("old", session.id)
        // A second manager returns the same replacement id, so the replacement was stored.
        assertEquals(session.id, CyteviaSessionManager(prefs).getSession(1).id)
    }
}
