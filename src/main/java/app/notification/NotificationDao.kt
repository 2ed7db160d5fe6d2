/*
 * Stores notifications for the app. It offers a list observed newest-modified first, an upsert
 * built from an ignoring insert followed by a full-row replace for rows that already existed, and
 * deletes by id, of everything, or beyond the 50 newest by createdAt. It can also mark every row
 * read.
 */
package app.notification

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.calvavo.datastore.notification.NotificationEntity
import kotlinx.coroutines.flow.Flow
import java.time.Instant

@Dao
interface NotificationDao {

    /**
     * The list is ordered by modifiedAt, while deleteOld ranks rows by createdAt.
     */
    @Query("SELECT * FROM NotificationEntity ORDER BY modifiedAt DESC")
    fun observeAll(): Flow<List<NotificationEntity>>

    /**
     * INSERT OR REPLACE deletes the conflicting row and inserts a new one with only these seven
     * columns. Columns not listed, such as isRead, are therefore not carried over from the old
     * row.
     */
    @Query(
        "INSERT OR REPLACE INTO NotificationEntity " +
            "(notificationId, title, body, chatRequestId, isActionable, createdAt, modifiedAt) " +
            "VALUES(:notificationId, :title, :body, :chatRequestId, :isActionable, :createdAt, :modifiedAt) "
    )
    suspend fun updateNotification(
        notificationId: String,
        title: String?,
        body: String?,
        chatRequestId: String?,
        isActionable: Boolean,
        createdAt: Instant,
        modifiedAt: Instant,
    )

    /**
     * With IGNORE, Room returns one row id per element in list order, or -1 for an element whose
     * insert conflicted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertIds(notifications: List<NotificationEntity>): List<Long>

    /**
     * Inserts the notifications and updates those whose insert was ignored.
     */
    @Transaction
    suspend fun upsertAll(notifications: List<NotificationEntity>) {
        // The returned ids line up with notifications by position. For [a, b] where only b already
        // exists, the ids are [n, -1], so only b is rewritten by updateNotification.
        val indices = insertIds(notifications)
        notifications.filterIndexed { index, _ ->
            indices[index] == -1L
        }.forEach {
            updateNotification(
                it.notificationId,
                it.title,
                it.body,
                it.chatRequestId,
                it.isActionable,
                it.createdAt,
                it.modifiedAt,
            )
        }
    }

    @Query("DELETE FROM NotificationEntity WHERE notificationId IN (:ids)")
    suspend fun deleteByIds(ids: List<String>)

    @Query("SELECT * FROM NotificationEntity")
    suspend fun getAllNotifications(): List<NotificationEntity>

    @Query("DELETE FROM NotificationEntity")
    suspend fun deleteAll()

    /**
     * Keeps the 50 newest notifications.
     */
    @Query("DELETE FROM NotificationEntity WHERE notificationId NOT IN (SELECT notificationId FROM NotificationEntity ORDER BY createdAt DESC LIMIT 50)")
    suspend fun deleteOld()

    @Query("UPDATE NotificationEntity SET isRead = 1")
    suspend fun markAllRead()

    /**
     * Runs deleteAll inside a transaction.
     */
    @Transaction
    suspend fun clear() {
        deleteAll()
    }
}
