/*
 * Stores, updates, deletes and reads chat session rows in the ChatSessionEntity table through
 * Room, handing every operation to the caller as a Kotlin suspend call or a Flow. The constructor
 * builds three kinds of reusable SQL objects: an insert adapter, an update adapter, and three
 * delete statements. Each write method opens a transaction, runs one of these objects and commits.
 * Each read binds a conversation id, walks a cursor and rebuilds ChatSessionEntity objects column
 * by column. Private converters turn the RequestState, PaymentStatus and ChatRequestType enums
 * into their constant names for storage and back on read, and the write and read paths must agree
 * on those names.
 */
package chat.conversation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.chat3.ChatRequestType;
import app.chat3.PaymentStatus;
import app.chat3.RequestState;


import com.calvavo.datastore.chat.conversation.ChatSessionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ChatSessionSyncer on top of one RoomDatabase. All SQL objects are created once in the
 * constructor and shared by every call, so one instance can serve many coroutines. The methods
 * that take a Continuation are Kotlin suspend functions seen from Java: they return either the
 * result or the coroutine-suspended marker.
 */
public final class ChatSessionDao implements ChatSessionSyncer {
    /**
     * Database that every adapter, statement and query in this class runs against. Its transaction
     * and query helpers drive all the methods below.
     */
    public final RoomDatabase database;

    /**
     * Inserts whole ChatSessionEntity objects with INSERT OR REPLACE. insertSession and
     * insertSessions share it, so both follow the same conflict rule.
     */
    public final EntityInsertionAdapter insertAdapter;

    /**
     * Writes every column of an existing row, matched by sessionId. Used only by updateSession.
     */
    public final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Reusable DELETE with no parameters that empties the table; used by deleteAllSessions.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Reusable DELETE that prunes the table down to the newest rows by modifiedAt; used by
     * deleteOldSessions.
     */
    public final SharedSQLiteStatement deleteOldStatement;

    /**
     * Reusable DELETE with one parameter, the conversation id; used by deleteByConversationId.
     */
    public final SharedSQLiteStatement deleteByConversationStatement;

    /**
     * Builds every SQL object up front against the given database. No SQL runs here; each
     * statement's text is compiled only when a method first acquires or uses it.
     */
    public ChatSessionDao(final RoomDatabase _database) {
        this.database = _database;
        // The column list and the bind order below must stay in step: placeholder N receives the
        // Nth column, so a reordered column or a shifted index would silently write values into
        // the wrong column.
        this.insertAdapter = new EntityInsertionAdapter(_database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that collides with an existing one on a uniqueness
                // constraint is deleted and then inserted again in full, so reinserting a session
                // overwrites all fourteen columns instead of failing.
                return "INSERT OR REPLACE INTO `ChatSessionEntity` (`sessionId`,`conversationId`,`status`,`createdAt`,`modifiedAt`,`chatDuration`,`peerResponseType`,`advisorResponseType`,`extensionStatus`,`extensionEnabled`,`session_key`,`isPaid`,`sessionTypeFromChatRequest`,`session_started_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object item) {
                // The adapter API passes Object; any item that is not a ChatSessionEntity fails
                // here with a ClassCastException before anything is bound.
                final ChatSessionEntity entity = (ChatSessionEntity) item;
                // Each nullable value is bound as SQL NULL instead of calling bindString with
                // null, so missing fields are stored as NULL and the read paths turn them back
                // into null.
                if (entity.getSessionId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getSessionId());
                }
                if (entity.getConversationId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getConversationId());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getStatus());
                }
                if (entity.getCreatedAt() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCreatedAt());
                }
                if (entity.getModifiedAt() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getModifiedAt());
                }
                if (entity.getChatDuration() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getChatDuration());
                }
                if (entity.getPeerResponseType() == null) {
                    statement.bindNull(7);
                } else {
                    // Enum fields are stored as their constant names, for example
                    // RequestState.ACCEPTED becomes the text ACCEPTED. The read side expects
                    // exactly these names and throws on anything else.
                    statement.bindString(7, __requestState_responseTypeToString_1(entity.getPeerResponseType()));
                }
                if (entity.getAdvisorResponseType() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, __requestState_responseTypeToString_1(entity.getAdvisorResponseType()));
                }
                if (entity.getExtensionStatus() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, __paymentStatus_extensionStatusToString_1(entity.getExtensionStatus()));
                }
                // Booleans are stored as integers: true becomes 1, false becomes 0, and a null
                // Boolean stays NULL. This keeps three states in the column, which the reads
                // rebuild as true, false or null.
                final Integer _tmp;
                if (entity.getExtensionEnabled() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getExtensionEnabled() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp);
                }
                // The entity's connectionId goes into the column named session_key; the read paths
                // look up that same column name to fill connectionId.
                if (entity.getConnectionId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getConnectionId());
                }
                final Integer _tmp_1;
                if (entity.isPaid() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.isPaid() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp_1);
                }
                if (entity.getSessionTypeFromChatRequest() == null) {
                    statement.bindNull(13);
                } else {
                    // The session type is stored by name, for example ChatRequestType.EXTENSION
                    // becomes the text EXTENSION.
                    statement.bindString(13, __chatRequestType_sessionTypeToString_1(entity.getSessionTypeFromChatRequest()));
                }
                // sessionStartTime maps to the session_started_at column, the last of the fourteen
                // placeholders.
                if (entity.getSessionStartTime() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getSessionStartTime());
                }
            }
        };
        // Binds the same fourteen values as the insert adapter, plus a fifteenth used only to find
        // the row. A change to the column set has to be made in both adapters.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(_database) {
            @Override
            public String createQuery() {
                // sessionId is both a SET target and the WHERE key. Both take the entity's current
                // sessionId, so the row keeps its id. A session with no matching row changes
                // nothing and raises no error. OR ABORT undoes this statement on a constraint
                // violation and throws.
                return "UPDATE OR ABORT `ChatSessionEntity` SET `sessionId` = ?,`conversationId` = ?,`status` = ?,`createdAt` = ?,`modifiedAt` = ?,`chatDuration` = ?,`peerResponseType` = ?,`advisorResponseType` = ?,`extensionStatus` = ?,`extensionEnabled` = ?,`session_key` = ?,`isPaid` = ?,`sessionTypeFromChatRequest` = ?,`session_started_at` = ? WHERE `sessionId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object item) {
                final ChatSessionEntity entity = (ChatSessionEntity) item;
                if (entity.getSessionId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getSessionId());
                }
                if (entity.getConversationId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getConversationId());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getStatus());
                }
                if (entity.getCreatedAt() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCreatedAt());
                }
                if (entity.getModifiedAt() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getModifiedAt());
                }
                if (entity.getChatDuration() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getChatDuration());
                }
                if (entity.getPeerResponseType() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, __requestState_responseTypeToString_1(entity.getPeerResponseType()));
                }
                if (entity.getAdvisorResponseType() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, __requestState_responseTypeToString_1(entity.getAdvisorResponseType()));
                }
                if (entity.getExtensionStatus() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, __paymentStatus_extensionStatusToString_1(entity.getExtensionStatus()));
                }
                final Integer _tmp;
                if (entity.getExtensionEnabled() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getExtensionEnabled() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp);
                }
                if (entity.getConnectionId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getConnectionId());
                }
                final Integer _tmp_1;
                if (entity.isPaid() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.isPaid() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp_1);
                }
                if (entity.getSessionTypeFromChatRequest() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, __chatRequestType_sessionTypeToString_1(entity.getSessionTypeFromChatRequest()));
                }
                if (entity.getSessionStartTime() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getSessionStartTime());
                }
                // Parameter 15 feeds the WHERE clause. A null sessionId binds NULL there, and
                // sessionId = NULL never matches in SQL, so nothing is updated.
                if (entity.getSessionId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getSessionId());
                }
            }
        };
        // Removes every row in one statement; there is no WHERE clause and nothing to bind.
        this.deleteAllStatement = new SharedSQLiteStatement(_database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ChatSessionEntity";
                return _query;
            }
        };
        this.deleteOldStatement = new SharedSQLiteStatement(_database) {
            @Override
            public String createQuery() {
                // Keeps the 100 rows with the greatest modifiedAt and deletes the rest. With 150
                // rows, the subquery returns the newest 100 ids and the other 50 are deleted; with
                // 100 or fewer rows nothing is deleted. modifiedAt is bound as text, so newest
                // means greatest in text order. Rows sharing the boundary value may fall on either
                // side.
                final String _query = "DELETE FROM ChatSessionEntity where sessionId NOT IN (SELECT sessionId from ChatSessionEntity ORDER BY modifiedAt DESC LIMIT 100)";
                return _query;
            }
        };
        this.deleteByConversationStatement = new SharedSQLiteStatement(_database) {
            @Override
            public String createQuery() {
                // Deletes every session of one conversation, not just the first match. The single
                // placeholder is bound per call in deleteByConversationId.
                final String _query = "DELETE FROM ChatSessionEntity WHERE conversationId=?";
                return _query;
            }
        };
    }

    /**
     * Inserts or replaces one session inside its own write transaction, so a failure leaves the
     * table as it was.
     */
    @Override
    public Object insertSession(final ChatSessionEntity session,
            final Continuation<? super Unit> $completion) {
        // The true flag asks Room to run the callable as a write transaction off the calling
        // coroutine; the call suspends until the callable returns or throws, and a thrown
        // exception reaches the caller.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Room check made before a blocking transaction is opened, so this begin/end pair
                // cannot be started on a thread that is inside a suspending transaction.
                database.assertNotSuspendingTransaction();
                // The begin, mark-successful and end order is what makes the write all-or-nothing:
                // if insert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the change back.
                database.beginTransaction();
                try {
                    insertAdapter.insert(session);
                    // Only reached when the insert did not throw; it must come before
                    // endTransaction, or the work would be rolled back even though it succeeded.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on success and on failure alike, so a transaction is never left open on
                    // this connection.
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Inserts a batch under one transaction. Either every session is written or, if any row
     * throws, none are. An empty list commits an empty transaction and changes nothing.
     */
    @Override
    public Object insertSessions(final List<ChatSessionEntity> sessions,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    // Each element goes through the same INSERT OR REPLACE. If the list holds two
                    // sessions that collide on a unique column, the later one replaces the
                    // earlier.
                    insertAdapter.insert(sessions);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Overwrites all columns of the row whose sessionId equals the given session's. There is no
     * partial update: fields left null in the entity become NULL in the row.
     */
    @Override
    public Object updateSession(final ChatSessionEntity session,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    // handle runs the UPDATE and returns the number of rows changed; the count is
                    // dropped, so a session that is not in the table goes unnoticed by the caller.
                    updateAdapter.handle(session);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Empties the table in one transaction; calling it on an empty table is harmless.
     */
    @Override
    public Object deleteAllSessions(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire returns the shared compiled statement, or a fresh one if another caller
                // holds it. Every acquire must be matched by the release below, or the shared copy
                // can never be handed out again.
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Released only after the transaction ends, so the statement is not handed to
                    // another caller while this one may still be running.
                    deleteAllStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Trims the table to its 100 most recently modified sessions; see the statement's query for
     * how ties and text ordering behave.
     */
    @Override
    public Object deleteOldSessions(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteOldStatement.acquire();
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of deleted rows, which is ignored
                    // here.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteOldStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Deletes all sessions of one conversation in one transaction.
     */
    @Override
    public Object deleteByConversationId(final String conversationId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteByConversationStatement.acquire();
                // The id is bound before the transaction opens. A null id binds NULL, and
                // conversationId = NULL is never true in SQL, so a null id deletes nothing.
                if (conversationId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, conversationId);
                }
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteByConversationStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Returns the first session stored for a conversation, or null when there is none. There is no
     * ORDER BY, so when a conversation has several sessions, which one comes back is up to SQLite.
     */
    @Override
    public Object getSessionByConversationId(final String conversationId,
            final Continuation<? super ChatSessionEntity> $completion) {
        final String _sql = "SELECT * FROM ChatSessionEntity WHERE conversationId=?";
        // Takes a query object with one argument slot from Room's pool; it is handed back in the
        // finally block once the cursor is done.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        // Lets Room abort the running query when the calling coroutine is cancelled. The false
        // flag means the read runs without opening a transaction.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<ChatSessionEntity>()
         {
            @Override
            public ChatSessionEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are found by name, so SELECT * works whatever the physical column
                    // order; a renamed or missing column throws IllegalArgumentException before
                    // any row is read.
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
                    final int _cursorIndexOfChatDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "chatDuration");
                    final int _cursorIndexOfPeerResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "peerResponseType");
                    final int _cursorIndexOfAdvisorResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "advisorResponseType");
                    final int _cursorIndexOfExtensionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionStatus");
                    final int _cursorIndexOfExtensionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionEnabled");
                    final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_key");
                    final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaid");
                    final int _cursorIndexOfSessionTypeFromChatRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTypeFromChatRequest");
                    final int _cursorIndexOfSessionStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "session_started_at");
                    final ChatSessionEntity _result;
                    // Only the first row is read; if the cursor is empty, the method yields null
                    // instead of an entity.
                    if (_cursor.moveToFirst()) {
                        final String _tmpSessionId;
                        if (_cursor.isNull(_cursorIndexOfSessionId)) {
                            _tmpSessionId = null;
                        } else {
                            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        }
                        final String _tmpConversationId;
                        if (_cursor.isNull(_cursorIndexOfConversationId)) {
                            _tmpConversationId = null;
                        } else {
                            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        final String _tmpModifiedAt;
                        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
                            _tmpModifiedAt = null;
                        } else {
                            _tmpModifiedAt = _cursor.getString(_cursorIndexOfModifiedAt);
                        }
                        final String _tmpChatDuration;
                        if (_cursor.isNull(_cursorIndexOfChatDuration)) {
                            _tmpChatDuration = null;
                        } else {
                            _tmpChatDuration = _cursor.getString(_cursorIndexOfChatDuration);
                        }
                        // Unlike the text columns, enum columns are read without an isNull check
                        // and passed straight to the converter, which returns null for a null
                        // string and throws for any text that is not one of its known names.
                        final RequestState _tmpPeerResponseType;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfPeerResponseType);
                        _tmpPeerResponseType = __requestState_stringToResponseType_1(_tmp);
                        final RequestState _tmpAdvisorResponseType;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAdvisorResponseType);
                        _tmpAdvisorResponseType = __requestState_stringToResponseType_1(_tmp_1);
                        final PaymentStatus _tmpExtensionStatus;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfExtensionStatus);
                        _tmpExtensionStatus = __paymentStatus_stringToExtensionStatus_1(_tmp_2);
                        // Rebuilds the stored integer as a Boolean: NULL gives null, 0 gives
                        // false, and any other value gives true, so a stored 2 also reads as true.
                        final Boolean _tmpExtensionEnabled;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfExtensionEnabled)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfExtensionEnabled);
                        }
                        if (_tmp_3 == null) {
                            _tmpExtensionEnabled = null;
                        } else {
                            _tmpExtensionEnabled = _tmp_3 != 0;
                        }
                        final String _tmpConnectionId;
                        if (_cursor.isNull(_cursorIndexOfConnectionId)) {
                            _tmpConnectionId = null;
                        } else {
                            _tmpConnectionId = _cursor.getString(_cursorIndexOfConnectionId);
                        }
                        final Boolean _tmpIsPaid;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfIsPaid)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPaid);
                        }
                        if (_tmp_4 == null) {
                            _tmpIsPaid = null;
                        } else {
                            _tmpIsPaid = _tmp_4 != 0;
                        }
                        final ChatRequestType _tmpSessionTypeFromChatRequest;
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfSessionTypeFromChatRequest);
                        _tmpSessionTypeFromChatRequest = __chatRequestType_stringToSessionType_1(_tmp_5);
                        final String _tmpSessionStartTime;
                        if (_cursor.isNull(_cursorIndexOfSessionStartTime)) {
                            _tmpSessionStartTime = null;
                        } else {
                            _tmpSessionStartTime = _cursor.getString(_cursorIndexOfSessionStartTime);
                        }
                        // Arguments are passed in the entity constructor's parameter order, which
                        // differs from the column names at two places: session_key feeds
                        // connectionId and session_started_at feeds sessionStartTime.
                        _result = new ChatSessionEntity(_tmpSessionId, _tmpConversationId, _tmpStatus, _tmpCreatedAt, _tmpModifiedAt, _tmpChatDuration, _tmpPeerResponseType, _tmpAdvisorResponseType, _tmpExtensionStatus, _tmpExtensionEnabled, _tmpConnectionId, _tmpIsPaid, _tmpSessionTypeFromChatRequest, _tmpSessionStartTime);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the pooled query released even if a converter
                    // throws partway through the row.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns a Flow of the first ongoing session of a conversation, re-read whenever
     * ChatSessionEntity changes. Nothing runs until the Flow is collected.
     */
    @Override
    public kotlinx.coroutines.flow.Flow<ChatSessionEntity> observeOngoingSessions(final String conversationId) {
        // The status test is a literal, case-sensitive text comparison, so only rows whose status
        // is exactly ongoing qualify. With several ongoing sessions and no ORDER BY, which one is
        // emitted is up to SQLite.
        final String _sql = "SELECT * FROM ChatSessionEntity WHERE conversationId=? AND status='ongoing'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        // The table-name array tells Room which table's invalidation re-runs the callable. Any
        // insert, update or delete on ChatSessionEntity causes a fresh read and emission,
        // including null once no ongoing session remains.
        return CoroutinesRoom.createFlow(database, false, new String[] {"ChatSessionEntity"}, new Callable<ChatSessionEntity>()
         {
            @Override
            public ChatSessionEntity call() throws Exception {
                // The same bound query runs again on every emission, which is why it is acquired
                // once outside the callable instead of per call.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
                    final int _cursorIndexOfChatDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "chatDuration");
                    final int _cursorIndexOfPeerResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "peerResponseType");
                    final int _cursorIndexOfAdvisorResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "advisorResponseType");
                    final int _cursorIndexOfExtensionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionStatus");
                    final int _cursorIndexOfExtensionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionEnabled");
                    final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_key");
                    final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaid");
                    final int _cursorIndexOfSessionTypeFromChatRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTypeFromChatRequest");
                    final int _cursorIndexOfSessionStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "session_started_at");
                    final ChatSessionEntity _result;
                    // Each emission carries at most one entity, taken from the first row; an empty
                    // result emits null, so collectors must handle null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpSessionId;
                        if (_cursor.isNull(_cursorIndexOfSessionId)) {
                            _tmpSessionId = null;
                        } else {
                            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        }
                        final String _tmpConversationId;
                        if (_cursor.isNull(_cursorIndexOfConversationId)) {
                            _tmpConversationId = null;
                        } else {
                            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        final String _tmpModifiedAt;
                        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
                            _tmpModifiedAt = null;
                        } else {
                            _tmpModifiedAt = _cursor.getString(_cursorIndexOfModifiedAt);
                        }
                        final String _tmpChatDuration;
                        if (_cursor.isNull(_cursorIndexOfChatDuration)) {
                            _tmpChatDuration = null;
                        } else {
                            _tmpChatDuration = _cursor.getString(_cursorIndexOfChatDuration);
                        }
                        final RequestState _tmpPeerResponseType;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfPeerResponseType);
                        _tmpPeerResponseType = __requestState_stringToResponseType_1(_tmp);
                        final RequestState _tmpAdvisorResponseType;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAdvisorResponseType);
                        _tmpAdvisorResponseType = __requestState_stringToResponseType_1(_tmp_1);
                        final PaymentStatus _tmpExtensionStatus;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfExtensionStatus);
                        _tmpExtensionStatus = __paymentStatus_stringToExtensionStatus_1(_tmp_2);
                        final Boolean _tmpExtensionEnabled;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfExtensionEnabled)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfExtensionEnabled);
                        }
                        if (_tmp_3 == null) {
                            _tmpExtensionEnabled = null;
                        } else {
                            _tmpExtensionEnabled = _tmp_3 != 0;
                        }
                        final String _tmpConnectionId;
                        if (_cursor.isNull(_cursorIndexOfConnectionId)) {
                            _tmpConnectionId = null;
                        } else {
                            _tmpConnectionId = _cursor.getString(_cursorIndexOfConnectionId);
                        }
                        final Boolean _tmpIsPaid;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfIsPaid)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPaid);
                        }
                        if (_tmp_4 == null) {
                            _tmpIsPaid = null;
                        } else {
                            _tmpIsPaid = _tmp_4 != 0;
                        }
                        final ChatRequestType _tmpSessionTypeFromChatRequest;
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfSessionTypeFromChatRequest);
                        _tmpSessionTypeFromChatRequest = __chatRequestType_stringToSessionType_1(_tmp_5);
                        final String _tmpSessionStartTime;
                        if (_cursor.isNull(_cursorIndexOfSessionStartTime)) {
                            _tmpSessionStartTime = null;
                        } else {
                            _tmpSessionStartTime = _cursor.getString(_cursorIndexOfSessionStartTime);
                        }
                        _result = new ChatSessionEntity(_tmpSessionId, _tmpConversationId, _tmpStatus, _tmpCreatedAt, _tmpModifiedAt, _tmpChatDuration, _tmpPeerResponseType, _tmpAdvisorResponseType, _tmpExtensionStatus, _tmpExtensionEnabled, _tmpConnectionId, _tmpIsPaid, _tmpSessionTypeFromChatRequest, _tmpSessionStartTime);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each run. The query object must stay usable
                    // for later re-runs, so it is not released here.
                    _cursor.close();
                }
            }

            // The query object is released only when this callable is finalized, after which it
            // must not be run again.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns every session of a conversation, newest modifiedAt first, as a list that is empty
     * rather than null when nothing matches.
     */
    @Override
    public Object getSessionsByConversationId(final String conversationId,
            final Continuation<? super List<ChatSessionEntity>> $completion) {
        // modifiedAt holds text, so DESC sorts in descending text order; this only matches time
        // order if all stored values use one format of fixed width.
        final String _sql = "SELECT * FROM ChatSessionEntity WHERE conversationId=? ORDER BY modifiedAt DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ChatSessionEntity>>()
         {
            @Override
            public List<ChatSessionEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
                    final int _cursorIndexOfChatDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "chatDuration");
                    final int _cursorIndexOfPeerResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "peerResponseType");
                    final int _cursorIndexOfAdvisorResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "advisorResponseType");
                    final int _cursorIndexOfExtensionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionStatus");
                    final int _cursorIndexOfExtensionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionEnabled");
                    final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_key");
                    final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaid");
                    final int _cursorIndexOfSessionTypeFromChatRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTypeFromChatRequest");
                    final int _cursorIndexOfSessionStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "session_started_at");
                    // The list is sized from the row count up front, so it does not grow while
                    // rows are added.
                    final List<ChatSessionEntity> _result = new ArrayList<ChatSessionEntity>(_cursor.getCount());
                    // moveToNext starts before the first row, so every row is visited once, and an
                    // empty cursor skips the loop and leaves the list empty.
                    while (_cursor.moveToNext()) {
                        final ChatSessionEntity _item;
                        final String _tmpSessionId;
                        if (_cursor.isNull(_cursorIndexOfSessionId)) {
                            _tmpSessionId = null;
                        } else {
                            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        }
                        final String _tmpConversationId;
                        if (_cursor.isNull(_cursorIndexOfConversationId)) {
                            _tmpConversationId = null;
                        } else {
                            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        final String _tmpModifiedAt;
                        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
                            _tmpModifiedAt = null;
                        } else {
                            _tmpModifiedAt = _cursor.getString(_cursorIndexOfModifiedAt);
                        }
                        final String _tmpChatDuration;
                        if (_cursor.isNull(_cursorIndexOfChatDuration)) {
                            _tmpChatDuration = null;
                        } else {
                            _tmpChatDuration = _cursor.getString(_cursorIndexOfChatDuration);
                        }
                        final RequestState _tmpPeerResponseType;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfPeerResponseType);
                        _tmpPeerResponseType = __requestState_stringToResponseType_1(_tmp);
                        final RequestState _tmpAdvisorResponseType;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAdvisorResponseType);
                        _tmpAdvisorResponseType = __requestState_stringToResponseType_1(_tmp_1);
                        final PaymentStatus _tmpExtensionStatus;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfExtensionStatus);
                        _tmpExtensionStatus = __paymentStatus_stringToExtensionStatus_1(_tmp_2);
                        final Boolean _tmpExtensionEnabled;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfExtensionEnabled)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfExtensionEnabled);
                        }
                        if (_tmp_3 == null) {
                            _tmpExtensionEnabled = null;
                        } else {
                            _tmpExtensionEnabled = _tmp_3 != 0;
                        }
                        final String _tmpConnectionId;
                        if (_cursor.isNull(_cursorIndexOfConnectionId)) {
                            _tmpConnectionId = null;
                        } else {
                            _tmpConnectionId = _cursor.getString(_cursorIndexOfConnectionId);
                        }
                        final Boolean _tmpIsPaid;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfIsPaid)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPaid);
                        }
                        if (_tmp_4 == null) {
                            _tmpIsPaid = null;
                        } else {
                            _tmpIsPaid = _tmp_4 != 0;
                        }
                        final ChatRequestType _tmpSessionTypeFromChatRequest;
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfSessionTypeFromChatRequest);
                        _tmpSessionTypeFromChatRequest = __chatRequestType_stringToSessionType_1(_tmp_5);
                        final String _tmpSessionStartTime;
                        if (_cursor.isNull(_cursorIndexOfSessionStartTime)) {
                            _tmpSessionStartTime = null;
                        } else {
                            _tmpSessionStartTime = _cursor.getString(_cursorIndexOfSessionStartTime);
                        }
                        _item = new ChatSessionEntity(_tmpSessionId, _tmpConversationId, _tmpStatus, _tmpCreatedAt, _tmpModifiedAt, _tmpChatDuration, _tmpPeerResponseType, _tmpAdvisorResponseType, _tmpExtensionStatus, _tmpExtensionEnabled, _tmpConnectionId, _tmpIsPaid, _tmpSessionTypeFromChatRequest, _tmpSessionStartTime);
                        _result.add(_item);
                    }
                    // Rows keep the query's order, so index 0 is the session with the greatest
                    // modifiedAt.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Maps a RequestState to the name written to peerResponseType and advisorResponseType, for
     * example DECLINED to DECLINED; null maps to null.
     */
    private String __requestState_responseTypeToString_1(final RequestState _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case NONE:
            return "NONE";
            case PENDING:
            return "PENDING";
            case ACCEPTED:
            return "ACCEPTED";
            case DECLINED:
            return "DECLINED";
            default:
            // Reached only by a RequestState constant not listed above; such a value makes the
            // whole insert or update throw instead of being stored.
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Turns stored text back into a RequestState. The match is exact and case-sensitive: PENDING
     * returns RequestState.PENDING, while pending throws IllegalArgumentException.
     */
    private RequestState __requestState_stringToResponseType_1(final String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "NONE":
            return RequestState.NONE;
            case "PENDING":
            return RequestState.PENDING;
            case "ACCEPTED":
            return RequestState.ACCEPTED;
            case "DECLINED":
            return RequestState.DECLINED;
            default:
            // An unknown stored name fails the whole read, not just this field, so a row written
            // with a newer name cannot be read here.
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * Maps each of the eight listed PaymentStatus constants to its own name for the
     * extensionStatus column, for example TIMED_OUT to TIMED_OUT.
     */
    private String __paymentStatus_extensionStatusToString_1(final PaymentStatus _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case PENDING:
            return "PENDING";
            case INITIATED:
            return "INITIATED";
            case CANCELLED:
            return "CANCELLED";
            case SUCCESSFUL:
            return "SUCCESSFUL";
            case INSUFFICIENT_BALANCE:
            return "INSUFFICIENT_BALANCE";
            case TIMED_OUT:
            return "TIMED_OUT";
            case QUOTA_EXHAUSTED:
            return "QUOTA_EXHAUSTED";
            case NONE:
            return "NONE";
            default:
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Reverses the mapping above for extensionStatus; the names must match exactly, so
     * INSUFFICIENT_BALANCE converts but insufficient_balance throws.
     */
    private PaymentStatus __paymentStatus_stringToExtensionStatus_1(final String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "PENDING":
            return PaymentStatus.PENDING;
            case "INITIATED":
            return PaymentStatus.INITIATED;
            case "CANCELLED":
            return PaymentStatus.CANCELLED;
            case "SUCCESSFUL":
            return PaymentStatus.SUCCESSFUL;
            case "INSUFFICIENT_BALANCE":
            return PaymentStatus.INSUFFICIENT_BALANCE;
            case "TIMED_OUT":
            return PaymentStatus.TIMED_OUT;
            case "QUOTA_EXHAUSTED":
            return PaymentStatus.QUOTA_EXHAUSTED;
            case "NONE":
            return PaymentStatus.NONE;
            default:
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * Maps the four listed ChatRequestType constants to their names for the
     * sessionTypeFromChatRequest column.
     */
    private String __chatRequestType_sessionTypeToString_1(final ChatRequestType _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case FREE:
            return "FREE";
            case PAID:
            return "PAID";
            case EXTENSION:
            return "EXTENSION";
            case RECONNECT:
            return "RECONNECT";
            default:
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Turns stored session-type text back into a ChatRequestType, for example RECONNECT to
     * ChatRequestType.RECONNECT. Any other text throws, and null stays null.
     */
    private ChatRequestType __chatRequestType_stringToSessionType_1(final String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "FREE":
            return ChatRequestType.FREE;
            case "PAID":
            return ChatRequestType.PAID;
            case "EXTENSION":
            return ChatRequestType.EXTENSION;
            case "RECONNECT":
            return ChatRequestType.RECONNECT;
            default:
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }
}
