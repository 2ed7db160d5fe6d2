/*
 * Builds a fresh in-memory Room database for each test and closes it afterwards. All writes and
 * reads go through the DAO that DatabaseModule makes from that database. One test checks the order
 * in which observeAll emits notifications, and the other checks that clearAllTables leaves no
 * rows.
 */
package com.calvavo.datastore.database

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.calvavo.datastore.notification.NotificationEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant

/**
 * The app's database as DatabaseModule hands it out (schema 33, its thirteen tables), here in
 * memory: a DAO writes through it, a flow reads back, and clearAllTables empties it.
 */
@RunWith(RobolectricTestRunner::class)
class CalvaVoDatabaseTest {

    private lateinit var database: CalvaVoDatabase

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // An in-memory database disappears when it is closed, so each test starts with empty
        // tables.
        database = Room.inMemoryDatabaseBuilder(context, CalvaVoDatabase::class.java).build()
    }

    @After
    fun tearDown() {
        database.close()
    }

    /**
     * The created and modified times are the same second, so only isActionable and that time tell
     * rows apart.
     */
    private fun notification(id: String, actionable: Boolean, modified: Long) = NotificationEntity(
        notificationId = id, title = "t$id", body = null, chatRequestId = null, isActionable = actionable,
        createdAt = Instant.ofEpochSecond(modified), modifiedAt = Instant.ofEpochSecond(modified)
    )

    @Test
    fun notificationsGoInAndComeBackActionableFirst() = runBlocking {
        val dao = DatabaseModule.notificationDao(database)
        // n1 is the newer row (200 s against 100 s) but not actionable, so the expected order n2,
        // n1 shows that actionable ranks above recency.
        dao.insertIds(listOf(notification("n1", false, 200), notification("n2", true, 100)))

        val stored = dao.observeAll().first()

        assertEquals(listOf("n2", "n1"), stored.map { it.notificationId })
    }

    @Test
    fun clearAllTablesEmptiesTheDatabase() = runBlocking {
        val dao = DatabaseModule.notificationDao(database)
        dao.insertIds(listOf(notification("n1", false, 200)))

        // Room refuses clearAllTables on the main thread, and under Robolectric runBlocking runs
        // on it, hence the switch to IO.
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { database.clearAllTables() }

        assertTrue(dao.getAllNotifications().isEmpty())
    }
}
