/*
 * Tests NotificationDaoImpl against an in-memory Room database built from NotificationStoreDb, a
 * hand-written RoomDatabase subclass. Its companion NotificationStoreDb_Impl creates the
 * notification table itself. The test upserts twice with an overlapping id, reads the rows back,
 * marks all of them read and checks the flag. NotificationStoreDb_Impl supplies the three things
 * Room asks of a database implementation: the open helper, the invalidation tracker and
 * clearAllTables, which here does nothing.
 */
package app.notification

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.test.core.app.ApplicationProvider
import com.calvavo.datastore.notification.NotificationEntity
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationDaoImplTest {

    /**
     * Only id, title and modifiedAt vary; createdAt is fixed at 1 ms.
     */
    private fun notification(id: String, title: String, modifiedAt: Long) =
        NotificationEntity(id, title, "body", null, false, createdAt = Instant.ofEpochMilli(1), modifiedAt = Instant.ofEpochMilli(modifiedAt))

    @Test
    fun refreshUpdatesStoredNotificationsAndStopMarksThemRead() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, NotificationStoreDb::class.java).build()
        val dao = NotificationDaoImpl(db)

        dao.upsertAll(listOf(notification("n1", "Old title", 10)))
        // A second refresh brings n1 back with new text: its insert is ignored and the row updated.
        dao.upsertAll(listOf(notification("n1", "New title", 30), notification("n2", "Other", 20)))

        val stored = dao.getAllNotifications()
        // n1 now carries the second refresh's title and appears only once, beside the newly added
        // n2.
        assertEquals(listOf("New title", "Other"), stored.map { it.title })
        dao.markAllRead()
        assertTrue(dao.getAllNotifications().all { it.isRead })
        db.close()
    }
}

/** The notification table of the app's schema, opened in memory for the DAO under test. */
abstract class NotificationStoreDb : RoomDatabase()

/**
 * Room finds the implementation by appending _Impl to the database class name, so this name must
 * stay as it is; the suppression only silences the naming warning.
 */
@Suppress("ClassName")
class NotificationStoreDb_Impl : NotificationStoreDb() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        // The columns mirror NotificationEntity's fields, and notification_id is
                        // the primary key, so a second row with the same id conflicts.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationEntity` (`notification_id` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT, `chat_request_id` TEXT, `is_actionable` INTEGER NOT NULL, `is_peer_new_to_community` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `modified_at` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, `peer_created_at` TEXT, PRIMARY KEY(`notification_id`))")
                    }

                    // Starts Room's invalidation tracking on the opened database, which observers
                    // of table changes rely on.
                    override fun onOpen(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
                }).build()
        )

    /**
     * Only the NotificationEntity table is tracked for changes.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, "NotificationEntity")

    override fun clearAllTables() = Unit
}
