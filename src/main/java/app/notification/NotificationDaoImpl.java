/*
 * Room-style data access for a table of notifications, built on RoomDatabase and CoroutinesRoom.
 * One-shot reads and all writes are suspend calls that hand a Callable to CoroutinesRoom.execute,
 * and observeAll instead returns a Flow that re-runs the same SELECT whenever the table is
 * invalidated. Inserts go through insertAdapter via InsertIdsCallable, and upsertAll runs the
 * interface's default body inside withTransaction via NotificationTransactionBlock. Both helpers
 * reach the database and adapter through this class's public fields. The column order used in bind
 * and in the cursor readers must match the SQL text, because parameters and fields are matched by
 * position.
 */
package app.notification;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.calvavo.datastore.notification.NotificationEntity;

import java.time.Instant;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import kotlin.coroutines.Continuation;
import dbconverter.InstantConverter;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Data access for NotificationEntity. Every write runs inside a transaction opened after
 * assertNotSuspendingTransaction(), and the fixed-text statements live in adapter fields so that one compiled
 * statement is reused across calls.
 */
public final class NotificationDaoImpl implements NotificationDao {
    /**
     * Public so that InsertIdsCallable and NotificationTransactionBlock can open transactions on
     * the same database this DAO uses.
     */
    public final RoomDatabase database;
    /**
     * Read by InsertIdsCallable, which calls insertAndReturnIdsList on it inside its own
     * transaction.
     */
    public final EntityInsertionAdapter<NotificationEntity> insertAdapter;
    /**
     * Each SharedSQLiteStatement keeps a cached statement and a lock flag. The callers below clear the flag
     * once they finish with the cached statement.
     */
    public final SharedSQLiteStatement updateStatement;
    /**
     * Runs UPDATE with no WHERE clause, so it touches every row. It is acquired and released only
     * by markAllRead.
     */
    public final SharedSQLiteStatement markReadStatement;
    /**
     * Keeps the 50 rows with the newest created_at and deletes the rest. It is acquired and
     * released only by deleteOld.
     */
    public final SharedSQLiteStatement trimStatement;

    /**
     * The database is stored first because each adapter and shared statement below is bound to
     * that same instance.
     */
    public NotificationDaoImpl(RoomDatabase roomDatabase) {
        final RoomDatabase db = (this.database = roomDatabase);
        // bind fills placeholders 1 to 10 in the exact order of the column list in createQuery.
        // Reordering either side without the other would write values into the wrong columns.
        this.insertAdapter = new EntityInsertionAdapter<NotificationEntity>(db) {
            @Override
            public void bind(final SupportSQLiteStatement statement, final NotificationEntity notificationEntity) {
                // Each nullable string is sent through bindNull explicitly rather than passing a
                // null reference to bindString, so a null field becomes SQL NULL.
                if (notificationEntity.getNotificationId() == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, notificationEntity.getNotificationId());
                }
                if (notificationEntity.getTitle() == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, notificationEntity.getTitle());
                }
                if (notificationEntity.getBody() == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, notificationEntity.getBody());
                }
                if (notificationEntity.getChatRequestId() == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, notificationEntity.getChatRequestId());
                }
                // Booleans are stored as 1 or 0. The cursor readers below turn any non-zero
                // integer back into true.
                statement.bindLong(5, notificationEntity.isActionable() ? 1L : 0L);
                statement.bindLong(6, notificationEntity.isPeerNewToCommunity() ? 1L : 0L);
                // Timestamps are stored as the Long that InstantConverter produces, and a null
                // result is stored as NULL. The readers reverse this with
                // InstantConverter.toInstant.
                final Long createdAt = InstantConverter.INSTANCE.toLong(notificationEntity.getCreatedAt());
                if (createdAt == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindLong(7, createdAt);
                }
                final Long modifiedAt = InstantConverter.INSTANCE.toLong(notificationEntity.getModifiedAt());
                if (modifiedAt == null) {
                    statement.bindNull(8);
                }
                else {
                    statement.bindLong(8, modifiedAt);
                }
                // is_read is placeholder 9, between modified_at and peer_created_at, matching its
                // position in the column list.
                statement.bindLong(9, notificationEntity.isRead() ? 1L : 0L);
                if (notificationEntity.getPeerCreatedAt() == null) {
                    statement.bindNull(10);
                }
                else {
                    statement.bindString(10, notificationEntity.getPeerCreatedAt());
                }
            }

            @Override
            public String createQuery() {
                // INSERT OR IGNORE skips a row that would break a table constraint instead of
                // failing the whole batch. For that row, the statement's executeInsert reports -1
                // rather than a row id.
                return "INSERT OR IGNORE INTO `NotificationEntity` (`notification_id`,`title`,`body`,`chat_request_id`,`is_actionable`,`is_peer_new_to_community`,`created_at`,`modified_at`,`is_read`,`peer_created_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        // Placeholders 1 to 6 carry the new values and placeholder 7 is the id in the WHERE
        // clause. is_peer_new_to_community, is_read and peer_created_at are left unchanged by this
        // statement.
        this.updateStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE NotificationEntity SET title=?, body=?, chat_request_id=?, is_actionable=?, created_at=?, modified_at=? WHERE notification_id = ?";
            }
        };
        this.markReadStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE NotificationEntity SET is_read = 1";
            }
        };
        this.trimStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Example: with 73 rows, the subquery keeps the 50 newest by created_at and 23
                // rows are deleted. SQLite sorts NULL created_at values last under DESC, so those
                // rows are among the first removed.
                return "DELETE FROM NotificationEntity where notification_id NOT IN (SELECT notification_id from NotificationEntity ORDER BY created_at DESC LIMIT 50)";
            }
        };
    }
    
    @Override
    public Object getAllNotifications(final Continuation<? super List<NotificationEntity>> continuation2) {
        // Takes no bound arguments (count 0). Actionable rows come first, then rows in order of
        // most recent modified_at.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM NotificationEntity ORDER BY is_actionable DESC, modified_at DESC", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // The false flag runs this read outside a transaction. The cancellation signal ties the
        // query to the calling coroutine's cancellation.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<NotificationEntity>>() {
            @Override
            public List<NotificationEntity> call() throws Exception {
                final Cursor cursor = DBUtil.query(NotificationDaoImpl.this.database, query, false, null);
                try {
                    // Indexes are looked up by name once, before the loop. getColumnIndexOrThrow
                    // throws if SELECT * no longer returns a column with that name.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notification_id");
                    final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    final int bodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "body");
                    final int chatRequestIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chat_request_id");
                    final int actionableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_actionable");
                    final int peerNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_peer_new_to_community");
                    final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    final int modifiedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified_at");
                    final int readIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_read");
                    final int peerCreatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "peer_created_at");
                    // getCount gives the row total up front, so the list is sized once.
                    final ArrayList<NotificationEntity> list = new ArrayList<NotificationEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String notificationId;
                        // Each nullable column is tested with isNull, so SQL NULL reaches the
                        // entity as Java null.
                        if (cursor.isNull(idIndex)) {
                            notificationId = null;
                        }
                        else {
                            notificationId = cursor.getString(idIndex);
                        }
                        String title;
                        if (cursor.isNull(titleIndex)) {
                            title = null;
                        }
                        else {
                            title = cursor.getString(titleIndex);
                        }
                        String body;
                        if (cursor.isNull(bodyIndex)) {
                            body = null;
                        }
                        else {
                            body = cursor.getString(bodyIndex);
                        }
                        String chatRequestId;
                        if (cursor.isNull(chatRequestIdIndex)) {
                            chatRequestId = null;
                        }
                        else {
                            chatRequestId = cursor.getString(chatRequestIdIndex);
                        }
                        // Boolean columns are read as integers, where 0 is false and anything else
                        // is true.
                        final boolean actionable = cursor.getInt(actionableIndex) != 0;
                        final boolean peerNewToCommunity = cursor.getInt(peerNewIndex) != 0;
                        Long createdAtValue;
                        if (cursor.isNull(createdAtIndex)) {
                            createdAtValue = null;
                        }
                        else {
                            createdAtValue = cursor.getLong(createdAtIndex);
                        }
                        // A null Long, coming from a NULL column, is passed straight to the
                        // converter.
                        final Instant createdAt = InstantConverter.toInstant(createdAtValue);
                        Long modifiedAtValue;
                        if (cursor.isNull(modifiedAtIndex)) {
                            modifiedAtValue = null;
                        }
                        else {
                            modifiedAtValue = cursor.getLong(modifiedAtIndex);
                        }
                        // Constructor arguments follow the entity's field order, not the cursor's
                        // column order. is_read and peer_created_at are read inline here.
                        list.add(new NotificationEntity(notificationId, title, body, chatRequestId, actionable, peerNewToCommunity, createdAt, InstantConverter.toInstant(modifiedAtValue), cursor.getInt(readIndex) != 0, cursor.isNull(peerCreatedAtIndex) ? null : cursor.getString(peerCreatedAtIndex)));
                    }
                    return list;
                }
                finally {
                    // The cursor is closed and the pooled query released even if mapping throws,
                    // so the query object must not be used after this call.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation2);
    }

    @Override
    public Object insertIds(final List<NotificationEntity> list, final Continuation<? super List<Long>> continuation2) {
        // The true flag runs the callable as a write inside a transaction context. The returned
        // ids line up with the positions of the input list.
        return CoroutinesRoom.execute(this.database, true, new InsertIdsCallable(this, list), continuation2);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation2) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The DELETE is compiled fresh on each call and is not cached. It is closed only
                // after the transaction has ended, in the finally block.
                final SupportSQLiteStatement statement = NotificationDaoImpl.this.database.compileStatement("DELETE FROM NotificationEntity");
                NotificationDaoImpl.this.database.assertNotSuspendingTransaction();
                NotificationDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    NotificationDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    NotificationDaoImpl.this.database.endTransaction();
                    statement.close();
                }
            }
        }, continuation2);
    }

    @Override
    public Object deleteByIds(final List<String> list, final Continuation<? super Unit> continuation2) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Example: three ids produce "DELETE ... in (?,?,?)". Because the placeholder
                // count depends on the list size, the statement cannot be shared and is compiled
                // per call.
                final StringBuilder builder = new StringBuilder("DELETE FROM NotificationEntity WHERE notification_id in (");
                StringUtil.appendPlaceholders(builder, list.size());
                builder.append(")");
                final SupportSQLiteStatement statement = NotificationDaoImpl.this.database.compileStatement(builder.toString());
                // SQLite parameter indexes start at 1, so the first id goes to placeholder 1.
                int index = 1;
                for (final String id : list) {
                    // A null id is bound as NULL. Under SQL rules a comparison with NULL is never
                    // true, so that entry matches no row.
                    if (id == null) {
                        statement.bindNull(index);
                    }
                    else {
                        statement.bindString(index, id);
                    }
                    ++index;
                }
                // Parameters are bound before the transaction begins. Only the execute step runs
                // inside it.
                NotificationDaoImpl.this.database.assertNotSuspendingTransaction();
                NotificationDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    NotificationDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    NotificationDaoImpl.this.database.endTransaction();
                    statement.close();
                }
            }
        }, continuation2);
    }

    @Override
    public Object upsertAll(final List<NotificationEntity> list, final Continuation<? super Unit> continuation2) {
        // The whole default upsertAll body runs inside one withTransaction block, so its reads and
        // writes commit or roll back together.
        return RoomDatabaseKt.withTransaction(this.database, new NotificationTransactionBlock(this, list), continuation2);
    }
    
    /**
     * Returns Unit whether or not a row matched. If no row has that id, zero rows change and
     * nothing reports it.
     */
    @Override
    public Object updateNotification(final String id, final String title, final String body, final String chatRequestId, final boolean actionable, final Instant createdAt, final Instant modifiedAt, final Continuation<? super Unit> continuation2) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire hands back the shared compiled UPDATE. Its bindings from the previous
                // call are overwritten below before it runs.
                final SupportSQLiteStatement statement = NotificationDaoImpl.this.updateStatement.acquire();
                if (title == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, title);
                }
                if (body == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, body);
                }
                if (chatRequestId == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, chatRequestId);
                }
                statement.bindLong(4, actionable ? 1L : 0L);
                final Long createdAtValue = InstantConverter.INSTANCE.toLong(createdAt);
                if (createdAtValue == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindLong(5, createdAtValue);
                }
                final Long modifiedAtValue = InstantConverter.INSTANCE.toLong(modifiedAt);
                if (modifiedAtValue == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindLong(6, modifiedAtValue);
                }
                if (id == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindString(7, id);
                }
                // The transaction check and begin happen only after all seven parameters are
                // bound.
                NotificationDaoImpl.this.database.assertNotSuspendingTransaction();
                NotificationDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    NotificationDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    // The transaction ends before the shared statement is released, so it is not
                    // handed to another caller while this update may still be in progress.
                    NotificationDaoImpl.this.database.endTransaction();
                    // frees the shared statement for reuse
                    final SharedSQLiteStatement adapter = NotificationDaoImpl.this.updateStatement;
                    adapter.release(statement);
                }
            }
        }, continuation2);
    }

    /**
     * Listing NotificationEntity makes Room re-run call and emit a new list each time that table
     * is invalidated by a write.
     */
    @Override
    public Flow<List<NotificationEntity>> observeAll() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM NotificationEntity ORDER BY is_actionable DESC, modified_at DESC", 0);
        // The false flag runs each emission's query outside a transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[] { "NotificationEntity" }, (Callable<List<NotificationEntity>>)new Callable<List<NotificationEntity>>() {
            @Override
            public List<NotificationEntity> call() throws Exception {
                // The same acquired query is reused for every emission, so it is not released in
                // the finally block here.
                final Cursor cursor = DBUtil.query(NotificationDaoImpl.this.database, query, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notification_id");
                    final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    final int bodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "body");
                    final int chatRequestIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chat_request_id");
                    final int actionableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_actionable");
                    final int peerNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_peer_new_to_community");
                    final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    final int modifiedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified_at");
                    final int readIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_read");
                    final int peerCreatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "peer_created_at");
                    final ArrayList<NotificationEntity> list = new ArrayList<NotificationEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String notificationId;
                        if (cursor.isNull(idIndex)) {
                            notificationId = null;
                        }
                        else {
                            notificationId = cursor.getString(idIndex);
                        }
                        String title;
                        if (cursor.isNull(titleIndex)) {
                            title = null;
                        }
                        else {
                            title = cursor.getString(titleIndex);
                        }
                        String body;
                        if (cursor.isNull(bodyIndex)) {
                            body = null;
                        }
                        else {
                            body = cursor.getString(bodyIndex);
                        }
                        String chatRequestId;
                        if (cursor.isNull(chatRequestIdIndex)) {
                            chatRequestId = null;
                        }
                        else {
                            chatRequestId = cursor.getString(chatRequestIdIndex);
                        }
                        final boolean actionable = cursor.getInt(actionableIndex) != 0;
                        final boolean peerNewToCommunity = cursor.getInt(peerNewIndex) != 0;
                        Long createdAtValue;
                        if (cursor.isNull(createdAtIndex)) {
                            createdAtValue = null;
                        }
                        else {
                            createdAtValue = cursor.getLong(createdAtIndex);
                        }
                        final Instant createdAt = InstantConverter.toInstant(createdAtValue);
                        Long modifiedAtValue;
                        if (cursor.isNull(modifiedAtIndex)) {
                            modifiedAtValue = null;
                        }
                        else {
                            modifiedAtValue = cursor.getLong(modifiedAtIndex);
                        }
                        list.add(new NotificationEntity(notificationId, title, body, chatRequestId, actionable, peerNewToCommunity, createdAt, InstantConverter.toInstant(modifiedAtValue), cursor.getInt(readIndex) != 0, cursor.isNull(peerCreatedAtIndex) ? null : cursor.getString(peerCreatedAtIndex)));
                    }
                    return list;
                }
                finally {
                    cursor.close();
                }
            }
            
            // The pooled query is returned only when this Callable is finalized, after which no
            // further emission can use it.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * The catch and rethrow give the same cleanup order on both paths: end the transaction, then
     * release the shared statement.
     */
    @Override
    public Object deleteOld(final Continuation<? super Unit> continuation2) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement statement = NotificationDaoImpl.this.trimStatement.acquire();
                NotificationDaoImpl.this.database.assertNotSuspendingTransaction();
                NotificationDaoImpl.this.database.beginTransaction();
                final Unit result;
                try {
                    statement.executeUpdateDelete();
                    NotificationDaoImpl.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                }
                catch (Throwable t) {
                    NotificationDaoImpl.this.database.endTransaction();
                    NotificationDaoImpl.this.trimStatement.release(statement);
                    throw t;
                }
                NotificationDaoImpl.this.database.endTransaction();
                // frees the shared statement for reuse
                final SharedSQLiteStatement adapter = NotificationDaoImpl.this.trimStatement;
                adapter.release(statement);
                return result;
            }
        }, continuation2);
    }

    /**
     * Marks every row read in one transaction, using the same end-then-release order as deleteOld.
     */
    @Override
    public Object markAllRead(final Continuation<? super Unit> continuation2) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement statement = NotificationDaoImpl.this.markReadStatement.acquire();
                NotificationDaoImpl.this.database.assertNotSuspendingTransaction();
                NotificationDaoImpl.this.database.beginTransaction();
                final Unit result;
                try {
                    statement.executeUpdateDelete();
                    NotificationDaoImpl.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                }
                catch (Throwable t) {
                    NotificationDaoImpl.this.database.endTransaction();
                    NotificationDaoImpl.this.markReadStatement.release(statement);
                    throw t;
                }
                NotificationDaoImpl.this.database.endTransaction();
                // frees the shared statement for reuse
                final SharedSQLiteStatement adapter = NotificationDaoImpl.this.markReadStatement;
                adapter.release(statement);
                return result;
            }
        }, continuation2);
    }
}
