/*
 * Stores ChatRequestEntity objects in the SQLite table of the same name through Room, flattening
 * the nested user, match and advisor objects into prefixed columns so that one entity fills one
 * 21-column row. The four writes (save, update, status update, clear) each hand a blocking
 * callable to CoroutinesRoom.execute, which opens a transaction, runs one statement and commits
 * only if nothing threw. The two reads, a one-shot fetch and a Flow that re-queries on every table
 * change, map a cursor back to an entity with identical code. That mapping must mirror the bind
 * order of the two entity adapters. The status update and both reads touch only the row whose
 * internalId is 1, while save, update and clear act on whatever rows the entity or table holds.
 */
package chatrequest;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.calvavo.datastore.chat.chatrequest.ChatRequestEntity;
import com.calvavo.datastore.models.ServerChatWithAdvisor;
import com.calvavo.datastore.models.ServerChatWithUser;
import com.calvavo.datastore.models.ServerMatch;

import chat.conversation.StringListType;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ChatRequestDaoImpl implements ChatRequestRepository {
    /**
     * Database that every adapter, shared statement and query below is compiled against; its
     * begin/setSuccessful/end calls bracket each write.
     */
    public final RoomDatabase __db;
    /**
     * Used only by saveChatRequest; the constructor defines its column list and the bind order
     * that the readers must mirror.
     */
    public final EntityInsertionAdapter<ChatRequestEntity> __insertionAdapterOfChatRequestEntity;
    public final Object __converters = new Object();
    /**
     * Used only by updateChatRequest; it binds the same 21 values as the insertion adapter, then
     * the internalId again as placeholder 22 for the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<ChatRequestEntity> __updateAdapterOfChatRequestEntity;
    /**
     * One compiled statement shared across calls: updateStatus acquires it, binds the status and
     * must release it on both the success and the failure path.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateStatus;
    /**
     * Shared DELETE used by clearChatRequests; it has no placeholders, so nothing is bound between
     * acquire and execute.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Only defines the SQL and binding code; each adapter and shared statement calls its
     * createQuery when it is first acquired, not here.
     */
    public ChatRequestDaoImpl(RoomDatabase database) {
        this.__db = database;
        // Binds one entity to the 21 placeholders of the INSERT in createQuery(), in that column order: 1
        // internalId, 2–9 the plain fields, 10–15 user_*, 16–17 match_*, 18–21 advisor_*. Adding,
        // removing or reordering a column means changing both the list and every number below.
        this.__insertionAdapterOfChatRequestEntity = new EntityInsertionAdapter<ChatRequestEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ChatRequestEntity item) {
                final ChatRequestEntity entity = (ChatRequestEntity) item;
                // Bound without a null check, so the internalId column never receives NULL from
                // this adapter; the readers likewise read it with getInt and no null test.
                statement.bindLong(1, entity.getInternalId());
                // Every nullable String column follows this pattern: a null getter result is bound
                // as NULL, anything else as the text itself, and the readers undo it with isNull
                // and getString.
                if (entity.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getId());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getStatus());
                }
                if (entity.getMoodRecording() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getMoodRecording());
                }
                if (entity.getCreatedAt() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCreatedAt());
                }
                if (entity.getConversationId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getConversationId());
                }
                if (entity.getTag() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getTag());
                }
                // SQLite has no boolean type, so the nullable Boolean is stored as three states:
                // null becomes NULL, true becomes 1, false becomes 0.
                final Integer tmp;
                Boolean isPaid = entity.isPaid();
                if (isPaid == null) {
                    tmp = null;
                } else {
                    tmp = entity.isPaid() ? 1 : 0;
                }
                if (tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, tmp);
                }
                if (entity.getChatRequestType() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getChatRequestType());
                }
                // The user fills columns 10–15. A null user writes NULL into all six, and the
                // readers treat six NULLs as no user, so a user whose six fields are all null is
                // read back as a null user, not as an empty object.
                final ServerChatWithUser _tmpUser = entity.getUser();
                if (_tmpUser != null) {
                    if (_tmpUser.getId() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, _tmpUser.getId());
                    }
                    if (_tmpUser.getUsername() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, _tmpUser.getUsername());
                    }
                    if (_tmpUser.getDisplayPic() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, _tmpUser.getDisplayPic());
                    }
                    if (_tmpUser.getCreatedAt() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, _tmpUser.getCreatedAt());
                    }
                    if (_tmpUser.getObjectId() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, _tmpUser.getObjectId());
                    }
                    // Same three-state mapping as isPaid, written into user_isBlackListed.
                    final Integer _tmp;
                    Boolean isBlackListed = _tmpUser.isBlackListed();
                    if (isBlackListed == null) {
                        _tmp = null;
                    } else {
                        _tmp = _tmpUser.isBlackListed() ? 1 : 0;
                    }
                    if (_tmp == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindLong(15, _tmp);
                    }
                } else {
                    // With no user, all six user_* placeholders are set to NULL explicitly, giving
                    // the same row as a user whose every field is null.
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                }
                // A match fills two columns: desc, a list, is first turned into one string by
                // Gson, and score goes in as an integer. With no match, both columns take the
                // null branch.
                final ServerMatch _tmpMatch = entity.getMatch();
                if (_tmpMatch != null) {
                    final String _tmpDesc;
                    Objects.requireNonNull(__converters);
                    // For example, a desc of the two strings a and b is stored as the text
                    // ["a","b"]. Gson writes a null list as the JSON text null, which the readers'
                    // fromJson turns back into a null list.
                    _tmpDesc = new Gson().toJson(_tmpMatch.getDesc());
                    if (_tmpDesc == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, _tmpDesc);
                    }
                    // score is a nullable Integer; bindLong widens it to long on write and the
                    // readers take it back with getInt.
                    if (_tmpMatch.getScore() == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindLong(17, _tmpMatch.getScore());
                    }
                } else {
                    statement.bindNull(16);
                    statement.bindNull(17);
                }
                // The advisor fills columns 18–21; unlike the user it has no createdAt or
                // blacklist flag.
                final ServerChatWithAdvisor _tmpAdvisor = entity.getAdvisor();
                // As with the user, a null advisor and an advisor whose four fields are all null
                // produce the same four NULL columns.
                if (_tmpAdvisor != null) {
                    if (_tmpAdvisor.getId() == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindString(18, _tmpAdvisor.getId());
                    }
                    if (_tmpAdvisor.getUsername() == null) {
                        statement.bindNull(19);
                    } else {
                        statement.bindString(19, _tmpAdvisor.getUsername());
                    }
                    if (_tmpAdvisor.getDisplayPic() == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, _tmpAdvisor.getDisplayPic());
                    }
                    if (_tmpAdvisor.getObjectId() == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, _tmpAdvisor.getObjectId());
                    }
                } else {
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                }
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, a new row that clashes with an existing one on a unique key
                // makes SQLite delete the old row and insert this one, so saving an entity whose
                // key already exists overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `ChatRequestEntity` (`internalId`,`id`,`status`,`moodRecording`,`createdAt`,`conversationId`,`tag`,`isPaid`,`chatRequestType`,`user_id`,`user_username`,`user_displayPic`,`user_createdAt`,`user_objectId`,`user_isBlackListed`,`match_desc`,`match_score`,`advisor_id`,`advisor_username`,`advisor_displayPic`,`advisor_objectId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Its bind code repeats the insertion adapter's for placeholders 1–21, so any column
        // added, removed or reordered there has to be changed here too, along with the WHERE key
        // in placeholder 22.
        this.__updateAdapterOfChatRequestEntity = new EntityDeletionOrUpdateAdapter<ChatRequestEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ChatRequestEntity item) {
                final ChatRequestEntity entity = (ChatRequestEntity) item;
                // Placeholders 1–21 carry the new value of every column, internalId included, so
                // the whole row is rewritten, not just changed fields.
                statement.bindLong(1, entity.getInternalId());
                if (entity.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getId());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getStatus());
                }
                if (entity.getMoodRecording() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getMoodRecording());
                }
                if (entity.getCreatedAt() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCreatedAt());
                }
                if (entity.getConversationId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getConversationId());
                }
                if (entity.getTag() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getTag());
                }
                final Integer tmp;
                Boolean isPaid = entity.isPaid();
                if (isPaid == null) {
                    tmp = null;
                } else {
                    tmp = entity.isPaid() ? 1 : 0;
                }
                if (tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, tmp);
                }
                if (entity.getChatRequestType() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getChatRequestType());
                }
                // The user, match and advisor below are flattened exactly as in the insertion
                // adapter, using the same placeholder numbers and the same null rules.
                final ServerChatWithUser _tmpUser = entity.getUser();
                if (_tmpUser != null) {
                    if (_tmpUser.getId() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, _tmpUser.getId());
                    }
                    if (_tmpUser.getUsername() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, _tmpUser.getUsername());
                    }
                    if (_tmpUser.getDisplayPic() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, _tmpUser.getDisplayPic());
                    }
                    if (_tmpUser.getCreatedAt() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, _tmpUser.getCreatedAt());
                    }
                    if (_tmpUser.getObjectId() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, _tmpUser.getObjectId());
                    }
                    final Integer _tmp;
                    Boolean isBlackListed = _tmpUser.isBlackListed();
                    if (isBlackListed == null) {
                        _tmp = null;
                    } else {
                        _tmp = _tmpUser.isBlackListed() ? 1 : 0;
                    }
                    if (_tmp == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindLong(15, _tmp);
                    }
                } else {
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                }
                final ServerMatch _tmpMatch = entity.getMatch();
                if (_tmpMatch != null) {
                    final String _tmpDesc;
                    Objects.requireNonNull(__converters);
                    // The same Gson conversion as on insert, so a row written by either adapter is
                    // read back the same way.
                    _tmpDesc = new Gson().toJson(_tmpMatch.getDesc());
                    if (_tmpDesc == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, _tmpDesc);
                    }
                    if (_tmpMatch.getScore() == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindLong(17, _tmpMatch.getScore());
                    }
                } else {
                    statement.bindNull(16);
                    statement.bindNull(17);
                }
                final ServerChatWithAdvisor _tmpAdvisor = entity.getAdvisor();
                if (_tmpAdvisor != null) {
                    if (_tmpAdvisor.getId() == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindString(18, _tmpAdvisor.getId());
                    }
                    if (_tmpAdvisor.getUsername() == null) {
                        statement.bindNull(19);
                    } else {
                        statement.bindString(19, _tmpAdvisor.getUsername());
                    }
                    if (_tmpAdvisor.getDisplayPic() == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, _tmpAdvisor.getDisplayPic());
                    }
                    if (_tmpAdvisor.getObjectId() == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, _tmpAdvisor.getObjectId());
                    }
                } else {
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                }
                // Placeholder 22 is the WHERE key and holds the same internalId as placeholder 1,
                // so the update rewrites a row in place and cannot move it to another id; an
                // entity whose internalId matches no row changes nothing.
                statement.bindLong(22, entity.getInternalId());
            }

            @Override
            public String createQuery() {
                // OR REPLACE here means a unique-constraint clash caused by the new values deletes
                // the clashing row instead of failing the update.
                return "UPDATE OR REPLACE `ChatRequestEntity` SET `internalId` = ?,`id` = ?,`status` = ?,`moodRecording` = ?,`createdAt` = ?,`conversationId` = ?,`tag` = ?,`isPaid` = ?,`chatRequestType` = ?,`user_id` = ?,`user_username` = ?,`user_displayPic` = ?,`user_createdAt` = ?,`user_objectId` = ?,`user_isBlackListed` = ?,`match_desc` = ?,`match_score` = ?,`advisor_id` = ?,`advisor_username` = ?,`advisor_displayPic` = ?,`advisor_objectId` = ? WHERE `internalId` = ?";
            }
        };
        this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The WHERE clause is a literal, so no key is bound; only placeholder 1, the new
                // status, varies from call to call.
                final String _query = "UPDATE ChatRequestEntity SET status=? WHERE internalId=1";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so it removes every row, not only the one with internalId 1
                // that the readers look at.
                final String _query = "DELETE FROM ChatRequestEntity";
                return _query;
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public Object saveChatRequest(final ChatRequestEntity chatRequestEntity,
                                  Continuation<? super Unit> continuation2) {
        // The true flag makes Room run the callable on its transaction executor; the callable's
        // Unit comes back through continuation2 when the coroutine resumes.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Throws if this thread is already inside a suspending Room transaction, where
                // this blocking begin/end pair must not be used.
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    // If insert throws, setTransactionSuccessful is skipped, so endTransaction in
                    // the finally block rolls the insert back before the exception reaches the
                    // caller.
                    __insertionAdapterOfChatRequestEntity.insert(chatRequestEntity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation2);
    }

    /**
     * The given string becomes the status of the row with internalId 1.
     */
    @Override
    public Object updateStatus(final String status, Continuation<? super Unit> continuation2) {
        // Runs in a transaction like the other writes, but manages the shared statement by hand
        // instead of through an entity adapter.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Binding happens before assertNotSuspendingTransaction() and beginTransaction(), so only executeUpdateDelete() and setTransactionSuccessful() sit inside the try.
                final SupportSQLiteStatement stmt = __preparedStmtOfUpdateStatus.acquire();
                int _argIndex = 1;
                // A null status is stored as NULL. Such a row then disappears from
                // observeChatRequests, because NULL != 'completed' is not true in SQL.
                if (status == null) {
                    stmt.bindNull(_argIndex);
                } else {
                    stmt.bindString(_argIndex, status);
                }
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                final Unit result;
                try {
                    // Changes only rows whose internalId is 1. If none exists yet, for example
                    // before any save, it changes nothing and raises no error, so the call still
                    // returns Unit.
                    stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    __db.endTransaction();
                    __preparedStmtOfUpdateStatus.release(stmt);
                    throw e;
                }
                // Reached only after setTransactionSuccessful() succeeded. The catch above already covers the failure
                // path, so no finally is needed here.
                __db.endTransaction();
                // Hand the shared statement back so it can be reused
                __preparedStmtOfUpdateStatus.release(stmt);
                return result;
            }
        }, continuation2);
    }

    @Override
    public Object updateChatRequest(final ChatRequestEntity chatRequestEntity,
                                    Continuation<? super Unit> continuation2) {
        // Same transaction pattern as saveChatRequest: a throw inside the try skips
        // setTransactionSuccessful and the finally block rolls back.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    // handle() is used here where saveChatRequest uses insert(). The two adapters bind
                    // fields the same way and differ only in their SQL.
                    __updateAdapterOfChatRequestEntity.handle(chatRequestEntity);
                    // The count of rows that handle() changed is not returned, so the caller
                    // cannot tell whether any row matched the entity's internalId.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation2);
    }

    @Override
    public Object clearChatRequests(Continuation<? super Unit> continuation2) {
        // Uses the same acquire, transaction, release sequence as updateStatus, without a bind
        // step.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction starts; the catch below both rolls back and
                // releases, so a failure does not leave the shared statement held.
                final SupportSQLiteStatement stmt = __preparedStmtOfDeleteAll.acquire();
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                final Unit result;
                try {
                    // Deletes every row; on an empty table it succeeds and changes nothing.
                    stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(stmt);
                    throw e;
                }
                __db.endTransaction();
                // Hand the shared statement back so it can be reused
                __preparedStmtOfDeleteAll.release(stmt);
                return result;
            }
        }, continuation2);
    }

    @Override
    public Object fetchChatRequest(Continuation<? super ChatRequestEntity> continuation2) {
        // Reads only the row with internalId 1; rows saved under any other internalId are never
        // returned by this method.
        final String _sql = "SELECT * FROM ChatRequestEntity WHERE internalId=1";
        // The 0 is the number of arguments, since the SQL has no placeholders. This query object
        // serves one run and is released in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Handed to execute so that cancelling the calling coroutine can cancel the running query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means the read runs outside a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChatRequestEntity>() {
            @Override
            public ChatRequestEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before any row is read, so a
                    // column absent from the table throws here and not later as a wrong value.
                    final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfMoodRecording = CursorUtil.getColumnIndexOrThrow(_cursor, "moodRecording");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
                    final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
                    final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaid");
                    final int _cursorIndexOfChatRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatRequestType");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfUserUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_username");
                    final int _cursorIndexOfUserDisplayPic = CursorUtil.getColumnIndexOrThrow(_cursor, "user_displayPic");
                    final int _cursorIndexOfUserCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "user_createdAt");
                    final int _cursorIndexOfUserObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_objectId");
                    final int _cursorIndexOfUserIsBlackListed = CursorUtil.getColumnIndexOrThrow(_cursor, "user_isBlackListed");
                    final int _cursorIndexOfMatchDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "match_desc");
                    final int _cursorIndexOfMatchScore = CursorUtil.getColumnIndexOrThrow(_cursor, "match_score");
                    final int _cursorIndexOfAdvisorId = CursorUtil.getColumnIndexOrThrow(_cursor, "advisor_id");
                    final int _cursorIndexOfAdvisorUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "advisor_username");
                    final int _cursorIndexOfAdvisorDisplayPic = CursorUtil.getColumnIndexOrThrow(_cursor, "advisor_displayPic");
                    final int _cursorIndexOfAdvisorObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "advisor_objectId");
                    final ChatRequestEntity _result;
                    // Only the first row is mapped; when no row matches, the method returns null
                    // and does not throw.
                    if(_cursor.moveToFirst()) {
                        final int _tmpInternalId;
                        // Read with no null check, matching the insert and update adapters, which
                        // always bind internalId.
                        _tmpInternalId = _cursor.getInt(_cursorIndexOfInternalId);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpMoodRecording;
                        if (_cursor.isNull(_cursorIndexOfMoodRecording)) {
                            _tmpMoodRecording = null;
                        } else {
                            _tmpMoodRecording = _cursor.getString(_cursorIndexOfMoodRecording);
                        }
                        final String _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        final String _tmpConversationId;
                        if (_cursor.isNull(_cursorIndexOfConversationId)) {
                            _tmpConversationId = null;
                        } else {
                            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                        }
                        final String _tmpTag;
                        if (_cursor.isNull(_cursorIndexOfTag)) {
                            _tmpTag = null;
                        } else {
                            _tmpTag = _cursor.getString(_cursorIndexOfTag);
                        }
                        final Integer _tmpIsPaid;
                        if (_cursor.isNull(_cursorIndexOfIsPaid)) {
                            _tmpIsPaid = null;
                        } else {
                            _tmpIsPaid = _cursor.getInt(_cursorIndexOfIsPaid);
                        }
                        // Reverses the write-side mapping: NULL stays null and any nonzero
                        // integer, not only 1, becomes true; for example, a stored 2 reads as
                        // true.
                        final Boolean _tmpIsPaid_1;
                        if (_tmpIsPaid == null) {
                            _tmpIsPaid_1 = null;
                        } else {
                            _tmpIsPaid_1 = _tmpIsPaid != 0;
                        }
                        final String _tmpChatRequestType;
                        if (_cursor.isNull(_cursorIndexOfChatRequestType)) {
                            _tmpChatRequestType = null;
                        } else {
                            _tmpChatRequestType = _cursor.getString(_cursorIndexOfChatRequestType);
                        }
                        final ServerChatWithUser _tmpUser;
                        // A user is rebuilt unless all six user_* columns are NULL; one non-null
                        // column, for example only user_username, yields a user whose other five
                        // fields are null.
                        if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserUsername) && _cursor.isNull(_cursorIndexOfUserDisplayPic) && _cursor.isNull(_cursorIndexOfUserCreatedAt) && _cursor.isNull(_cursorIndexOfUserObjectId) && _cursor.isNull(_cursorIndexOfUserIsBlackListed))) {
                            final String _tmpId_1;
                            if (_cursor.isNull(_cursorIndexOfUserId)) {
                                _tmpId_1 = null;
                            } else {
                                _tmpId_1 = _cursor.getString(_cursorIndexOfUserId);
                            }
                            final String _tmpUsername;
                            if (_cursor.isNull(_cursorIndexOfUserUsername)) {
                                _tmpUsername = null;
                            } else {
                                _tmpUsername = _cursor.getString(_cursorIndexOfUserUsername);
                            }
                            final String _tmpDisplayPic;
                            if (_cursor.isNull(_cursorIndexOfUserDisplayPic)) {
                                _tmpDisplayPic = null;
                            } else {
                                _tmpDisplayPic = _cursor.getString(_cursorIndexOfUserDisplayPic);
                            }
                            final String _tmpCreatedAt_1;
                            if (_cursor.isNull(_cursorIndexOfUserCreatedAt)) {
                                _tmpCreatedAt_1 = null;
                            } else {
                                _tmpCreatedAt_1 = _cursor.getString(_cursorIndexOfUserCreatedAt);
                            }
                            final String _tmpObjectId;
                            if (_cursor.isNull(_cursorIndexOfUserObjectId)) {
                                _tmpObjectId = null;
                            } else {
                                _tmpObjectId = _cursor.getString(_cursorIndexOfUserObjectId);
                            }
                            final Integer _tmpIsBlackListed;
                            if (_cursor.isNull(_cursorIndexOfUserIsBlackListed)) {
                                _tmpIsBlackListed = null;
                            } else {
                                _tmpIsBlackListed = _cursor.getInt(_cursorIndexOfUserIsBlackListed);
                            }
                            final Boolean _tmpIsBlackListed_1;
                            if (_tmpIsBlackListed == null) {
                                _tmpIsBlackListed_1 = null;
                            } else {
                                // Same nonzero-is-true rule as isPaid.
                                _tmpIsBlackListed_1 = _tmpIsBlackListed != 0;
                            }
                            // Arguments follow the column order id, username, displayPic,
                            // createdAt, objectId, isBlackListed; swapping two String arguments
                            // would still compile.
                            _tmpUser = new ServerChatWithUser(_tmpId_1,_tmpUsername,_tmpDisplayPic,_tmpCreatedAt_1,_tmpObjectId,_tmpIsBlackListed_1);
                        } else {
                            _tmpUser = null;
                        }
                        final ServerMatch _tmpMatch;
                        // A match exists if either desc or score is present. With only a score
                        // stored, fromJson() still receives a null string for desc.
                        if (!(_cursor.isNull(_cursorIndexOfMatchDesc) && _cursor.isNull(_cursorIndexOfMatchScore))) {
                            final List<String> _tmpDesc;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfMatchDesc)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfMatchDesc);
                            }
                            Objects.requireNonNull(__converters);
                            // The TypeToken gives Gson the List<String> element type so desc comes
                            // back as strings. Gson returns null for a null string, and text that
                            // is not a JSON array of strings makes fromJson throw, which fails the
                            // whole read.
                            _tmpDesc = (List<String>) new Gson().fromJson(_tmp, new com.google.gson.reflect.TypeToken<List<String>>() {}.getType());
                            final Integer _tmpScore;
                            if (_cursor.isNull(_cursorIndexOfMatchScore)) {
                                _tmpScore = null;
                            } else {
                                _tmpScore = _cursor.getInt(_cursorIndexOfMatchScore);
                            }
                            _tmpMatch = new ServerMatch(_tmpDesc,_tmpScore);
                        } else {
                            _tmpMatch = null;
                        }
                        final ServerChatWithAdvisor _tmpAdvisor;
                        // The advisor is rebuilt under the same rule as the user, applied to its
                        // four columns: it is null only when all four are NULL.
                        if (!(_cursor.isNull(_cursorIndexOfAdvisorId) && _cursor.isNull(_cursorIndexOfAdvisorUsername) && _cursor.isNull(_cursorIndexOfAdvisorDisplayPic) && _cursor.isNull(_cursorIndexOfAdvisorObjectId))) {
                            final String _tmpId_2;
                            if (_cursor.isNull(_cursorIndexOfAdvisorId)) {
                                _tmpId_2 = null;
                            } else {
                                _tmpId_2 = _cursor.getString(_cursorIndexOfAdvisorId);
                            }
                            final String _tmpUsername_1;
                            if (_cursor.isNull(_cursorIndexOfAdvisorUsername)) {
                                _tmpUsername_1 = null;
                            } else {
                                _tmpUsername_1 = _cursor.getString(_cursorIndexOfAdvisorUsername);
                            }
                            final String _tmpDisplayPic_1;
                            if (_cursor.isNull(_cursorIndexOfAdvisorDisplayPic)) {
                                _tmpDisplayPic_1 = null;
                            } else {
                                _tmpDisplayPic_1 = _cursor.getString(_cursorIndexOfAdvisorDisplayPic);
                            }
                            final String _tmpObjectId_1;
                            if (_cursor.isNull(_cursorIndexOfAdvisorObjectId)) {
                                _tmpObjectId_1 = null;
                            } else {
                                _tmpObjectId_1 = _cursor.getString(_cursorIndexOfAdvisorObjectId);
                            }
                            _tmpAdvisor = new ServerChatWithAdvisor(_tmpId_2,_tmpUsername_1,_tmpDisplayPic_1,_tmpObjectId_1);
                        } else {
                            _tmpAdvisor = null;
                        }
                        // The constructor's argument order differs from the column order: user,
                        // match, moodRecording and advisor sit between status and createdAt, and
                        // isPaid and chatRequestType come last, so a change here must follow the
                        // constructor, not the table.
                        _result = new ChatRequestEntity(_tmpInternalId,_tmpId,_tmpStatus,_tmpUser,_tmpMatch,_tmpMoodRecording,_tmpAdvisor,_tmpCreatedAt,_tmpConversationId,_tmpTag,_tmpIsPaid_1,_tmpChatRequestType);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Runs whether the mapping succeeded or threw. Releasing the query here is
                    // possible because fetchChatRequest runs it exactly once.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation2);
    }

    @Override
    public Flow<ChatRequestEntity> observeChatRequests() {
        // Same row as fetchChatRequest, but the row drops out once its status is 'completed'. A
        // NULL status is filtered out too, since comparing NULL with != is never true.
        final String _sql = "SELECT * FROM ChatRequestEntity WHERE internalId=1 AND status!='completed'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room re-runs the callable and emits its result each time the ChatRequestEntity table
        // changes, including writes to rows other than internalId 1, so the flow can emit the same
        // entity again.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"ChatRequestEntity"}, new Callable<ChatRequestEntity>() {
            @Override
            public ChatRequestEntity call() throws Exception {
                // As in fetchChatRequest, no cancellation signal is passed to the query itself.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column lookup and row mapping from here to the result repeat
                    // fetchChatRequest line for line, and any change must be made in both places.
                    final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfMoodRecording = CursorUtil.getColumnIndexOrThrow(_cursor, "moodRecording");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
                    final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
                    final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaid");
                    final int _cursorIndexOfChatRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatRequestType");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfUserUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_username");
                    final int _cursorIndexOfUserDisplayPic = CursorUtil.getColumnIndexOrThrow(_cursor, "user_displayPic");
                    final int _cursorIndexOfUserCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "user_createdAt");
                    final int _cursorIndexOfUserObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_objectId");
                    final int _cursorIndexOfUserIsBlackListed = CursorUtil.getColumnIndexOrThrow(_cursor, "user_isBlackListed");
                    final int _cursorIndexOfMatchDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "match_desc");
                    final int _cursorIndexOfMatchScore = CursorUtil.getColumnIndexOrThrow(_cursor, "match_score");
                    final int _cursorIndexOfAdvisorId = CursorUtil.getColumnIndexOrThrow(_cursor, "advisor_id");
                    final int _cursorIndexOfAdvisorUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "advisor_username");
                    final int _cursorIndexOfAdvisorDisplayPic = CursorUtil.getColumnIndexOrThrow(_cursor, "advisor_displayPic");
                    final int _cursorIndexOfAdvisorObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "advisor_objectId");
                    final ChatRequestEntity _result;
                    // Only the first row is mapped; with no matching row the flow emits null
                    // instead of skipping the emission.
                    if(_cursor.moveToFirst()) {
                        final int _tmpInternalId;
                        _tmpInternalId = _cursor.getInt(_cursorIndexOfInternalId);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpMoodRecording;
                        if (_cursor.isNull(_cursorIndexOfMoodRecording)) {
                            _tmpMoodRecording = null;
                        } else {
                            _tmpMoodRecording = _cursor.getString(_cursorIndexOfMoodRecording);
                        }
                        final String _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        final String _tmpConversationId;
                        if (_cursor.isNull(_cursorIndexOfConversationId)) {
                            _tmpConversationId = null;
                        } else {
                            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                        }
                        final String _tmpTag;
                        if (_cursor.isNull(_cursorIndexOfTag)) {
                            _tmpTag = null;
                        } else {
                            _tmpTag = _cursor.getString(_cursorIndexOfTag);
                        }
                        final Integer _tmpIsPaid;
                        if (_cursor.isNull(_cursorIndexOfIsPaid)) {
                            _tmpIsPaid = null;
                        } else {
                            _tmpIsPaid = _cursor.getInt(_cursorIndexOfIsPaid);
                        }
                        final Boolean _tmpIsPaid_1;
                        if (_tmpIsPaid == null) {
                            _tmpIsPaid_1 = null;
                        } else {
                            _tmpIsPaid_1 = _tmpIsPaid != 0;
                        }
                        final String _tmpChatRequestType;
                        if (_cursor.isNull(_cursorIndexOfChatRequestType)) {
                            _tmpChatRequestType = null;
                        } else {
                            _tmpChatRequestType = _cursor.getString(_cursorIndexOfChatRequestType);
                        }
                        final ServerChatWithUser _tmpUser;
                        // A user is rebuilt unless all six user_* columns are NULL, the same rule
                        // as in fetchChatRequest.
                        if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserUsername) && _cursor.isNull(_cursorIndexOfUserDisplayPic) && _cursor.isNull(_cursorIndexOfUserCreatedAt) && _cursor.isNull(_cursorIndexOfUserObjectId) && _cursor.isNull(_cursorIndexOfUserIsBlackListed))) {
                            final String _tmpId_1;
                            if (_cursor.isNull(_cursorIndexOfUserId)) {
                                _tmpId_1 = null;
                            } else {
                                _tmpId_1 = _cursor.getString(_cursorIndexOfUserId);
                            }
                            final String _tmpUsername;
                            if (_cursor.isNull(_cursorIndexOfUserUsername)) {
                                _tmpUsername = null;
                            } else {
                                _tmpUsername = _cursor.getString(_cursorIndexOfUserUsername);
                            }
                            final String _tmpDisplayPic;
                            if (_cursor.isNull(_cursorIndexOfUserDisplayPic)) {
                                _tmpDisplayPic = null;
                            } else {
                                _tmpDisplayPic = _cursor.getString(_cursorIndexOfUserDisplayPic);
                            }
                            final String _tmpCreatedAt_1;
                            if (_cursor.isNull(_cursorIndexOfUserCreatedAt)) {
                                _tmpCreatedAt_1 = null;
                            } else {
                                _tmpCreatedAt_1 = _cursor.getString(_cursorIndexOfUserCreatedAt);
                            }
                            final String _tmpObjectId;
                            if (_cursor.isNull(_cursorIndexOfUserObjectId)) {
                                _tmpObjectId = null;
                            } else {
                                _tmpObjectId = _cursor.getString(_cursorIndexOfUserObjectId);
                            }
                            final Integer _tmpIsBlackListed;
                            if (_cursor.isNull(_cursorIndexOfUserIsBlackListed)) {
                                _tmpIsBlackListed = null;
                            } else {
                                _tmpIsBlackListed = _cursor.getInt(_cursorIndexOfUserIsBlackListed);
                            }
                            final Boolean _tmpIsBlackListed_1;
                            if (_tmpIsBlackListed == null) {
                                _tmpIsBlackListed_1 = null;
                            } else {
                                _tmpIsBlackListed_1 = _tmpIsBlackListed != 0;
                            }
                            _tmpUser = new ServerChatWithUser(_tmpId_1,_tmpUsername,_tmpDisplayPic,_tmpCreatedAt_1,_tmpObjectId,_tmpIsBlackListed_1);
                        } else {
                            _tmpUser = null;
                        }
                        final ServerMatch _tmpMatch;
                        // A match exists when either column is non-null; with only a score stored,
                        // desc is rebuilt as null from a null string.
                        if (!(_cursor.isNull(_cursorIndexOfMatchDesc) && _cursor.isNull(_cursorIndexOfMatchScore))) {
                            final List<String> _tmpDesc;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfMatchDesc)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfMatchDesc);
                            }
                            Objects.requireNonNull(__converters);
                            // Text that is not a JSON array of strings makes fromJson throw inside
                            // the flow's collector, failing the flow rather than a single
                            // emission.
                            _tmpDesc = (List<String>) new Gson().fromJson(_tmp, new com.google.gson.reflect.TypeToken<List<String>>() {}.getType());
                            final Integer _tmpScore;
                            if (_cursor.isNull(_cursorIndexOfMatchScore)) {
                                _tmpScore = null;
                            } else {
                                _tmpScore = _cursor.getInt(_cursorIndexOfMatchScore);
                            }
                            _tmpMatch = new ServerMatch(_tmpDesc,_tmpScore);
                        } else {
                            _tmpMatch = null;
                        }
                        final ServerChatWithAdvisor _tmpAdvisor;
                        // The advisor follows the same all-four-NULL rule as in fetchChatRequest.
                        if (!(_cursor.isNull(_cursorIndexOfAdvisorId) && _cursor.isNull(_cursorIndexOfAdvisorUsername) && _cursor.isNull(_cursorIndexOfAdvisorDisplayPic) && _cursor.isNull(_cursorIndexOfAdvisorObjectId))) {
                            final String _tmpId_2;
                            if (_cursor.isNull(_cursorIndexOfAdvisorId)) {
                                _tmpId_2 = null;
                            } else {
                                _tmpId_2 = _cursor.getString(_cursorIndexOfAdvisorId);
                            }
                            final String _tmpUsername_1;
                            if (_cursor.isNull(_cursorIndexOfAdvisorUsername)) {
                                _tmpUsername_1 = null;
                            } else {
                                _tmpUsername_1 = _cursor.getString(_cursorIndexOfAdvisorUsername);
                            }
                            final String _tmpDisplayPic_1;
                            if (_cursor.isNull(_cursorIndexOfAdvisorDisplayPic)) {
                                _tmpDisplayPic_1 = null;
                            } else {
                                _tmpDisplayPic_1 = _cursor.getString(_cursorIndexOfAdvisorDisplayPic);
                            }
                            final String _tmpObjectId_1;
                            if (_cursor.isNull(_cursorIndexOfAdvisorObjectId)) {
                                _tmpObjectId_1 = null;
                            } else {
                                _tmpObjectId_1 = _cursor.getString(_cursorIndexOfAdvisorObjectId);
                            }
                            _tmpAdvisor = new ServerChatWithAdvisor(_tmpId_2,_tmpUsername_1,_tmpDisplayPic_1,_tmpObjectId_1);
                        } else {
                            _tmpAdvisor = null;
                        }
                        // Same argument order as in fetchChatRequest, which differs from the
                        // column order.
                        _result = new ChatRequestEntity(_tmpInternalId,_tmpId,_tmpStatus,_tmpUser,_tmpMatch,_tmpMoodRecording,_tmpAdvisor,_tmpCreatedAt,_tmpConversationId,_tmpTag,_tmpIsPaid_1,_tmpChatRequestType);
                    } else {
                        // For example, after updateStatus("completed") or clearChatRequests the
                        // next emission is null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each run; the query must stay usable because
                    // the flow runs it again on every table change.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query is released only when this callable is garbage-collected, since the
                // flow may run it any number of times before then.
                _statement.release();
            }
        });
    }
}
