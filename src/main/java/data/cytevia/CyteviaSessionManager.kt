/*
 * Keeps one chat session, cached in memory and persisted as JSON in SharedPreferences under a
 * single key. getSession returns the cached or stored session, and replaces it with a fresh one
 * when it is missing, unreadable, older than four hours, or built for a different treeVersion.
 * saveSession writes and caches in one step, so both copies stay in step. updateMetaData stamps
 * the metadata and re-saves it only when a session is present.
 */
package data.cytevia

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.calvavo.jumpingmindsdata.chat.CyteviaSession
import com.calvavo.jumpingmindsdata.chat.CyteviaSessionMetaData
import com.google.gson.JsonParseException
import java.util.Date
import java.util.UUID
import ui.logCrashlyticsException

class CyteviaSessionManager(private val preferences: SharedPreferences) {
    private val gson = Gson()
    /**
     * Null until getSession or saveSession runs; once set, getSession no longer reads
     * SharedPreferences.
     */
    private var currentSession: CyteviaSession? = null
    /**
     * Held in memory only; getSession never restores it, though updateMetaData also copies it into
     * the saved session.
     */
    var currentMetaData: CyteviaSessionMetaData? = null
        private set

    private fun createSession(treeVersion: Int) : CyteviaSession {
        val session = CyteviaSession(
            id = UUID.randomUUID().toString(),
            createdAtInMillis = Date().time,
            treeVersion = treeVersion
        )

        saveSession(session)
        return session
    }

    fun getSession(treeVersion: Int) : CyteviaSession {
        val cachedSession = currentSession
        // current running session
        return if (cachedSession == null) {
            val activeSessionString = preferences.getString(KEY_CYTEVIA_SESSION_v1, null)
            if (activeSessionString != null) {
                val parsedSession: CyteviaSession? = try {
                    val session = gson.fromJson(activeSessionString, CyteviaSession::class.java)
                    currentSession = session
                    session
                } catch (ex: JsonParseException) {
                    this@CyteviaSessionManager.logCrashlyticsException(ex,
                        "[CyteviaSessionManager] Error parsing active session"
                    )
                    null
                }

                // Example: a session created five hours ago, or saved with treeVersion 2 when 3 is
                // requested, is replaced by a new one.
                if (parsedSession == null || isExpired(parsedSession) || treeVersion != parsedSession.treeVersion) {
                    createSession(treeVersion)
                } else {
                    parsedSession
                }
            } else {
                createSession(treeVersion)
            }
        } else if (isExpired(cachedSession) || (currentSession != null && treeVersion != currentSession!!.treeVersion)) {
            createSession(treeVersion)
        } else {
            currentSession!!
        }
    }

    fun isExpired(session: CyteviaSession): Boolean {
        val currentTimeMillis = Date().time
        val diff = currentTimeMillis - session.createdAtInMillis
        // 4 hours
        return diff > 14400000
    }

    fun saveSession(session: CyteviaSession) {
        preferences.edit {
            putString(KEY_CYTEVIA_SESSION_v1, gson.toJson(session))
        }

        currentSession = session
    }

    fun updateMetaData(metaData: CyteviaSessionMetaData) {
        metaData.updatedAtInMillis = Date().time
        currentMetaData = metaData
        // With no session, the metadata lives only in currentMetaData and nothing is persisted.
        if (currentSession != null) {
            currentSession!!.metaInformation = metaData
        }

        if (currentSession != null) {
            saveSession(currentSession!!)
        }
    }

    companion object {
        private const val KEY_CYTEVIA_SESSION_v1 = "KEY_CYTEVIA_SESSION_v1"
    }
}
