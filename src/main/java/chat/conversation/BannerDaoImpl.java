/*
 * Stores and reads banner rows in the Room table BannerEntity. The constructor builds two
 * statement adapters that the insert and update methods share. Both adapters bind an entity's four
 * fields the same way and store the banner type as its enum constant name. Insert and update each
 * run their adapter inside a write transaction through Room's coroutine support, and upsert passes
 * its arguments to BannerDao's default implementation. observeBySessionKey returns a Flow that
 * Room re-runs whenever the BannerEntity table changes, and it rebuilds the first matching row
 * into an entity.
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

import app.chat3.BannerType;
import com.calvavo.datastore.chat.conversation.BannerEntity;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each method reads or writes through the single RoomDatabase passed to the constructor.
 */
public final class BannerDaoImpl implements BannerDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    /**
     * The converters object is only passed to requireNonNull before each banner type conversion.
     * The conversions themselves are written inline as name() and valueOf().
     */
    public final com.calvavo.datastore.chat.ChatTypeConverters converters = new com.calvavo.datastore.chat.ChatTypeConverters();

    public final EntityDeletionOrUpdateAdapter updateAdapter;

    public BannerDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter(roomDatabase) {

            @Override
            public String createQuery() {
                // The column order here must match bind indexes 1 to 4 below. OR REPLACE deletes
                // any row that conflicts on a uniqueness constraint before inserting, so insert
                // can also overwrite an existing banner.
                return "INSERT OR REPLACE INTO `BannerEntity` (`conversationId`,`chatBannerType`,`content`,`session_key`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                // The adapter is a raw type, so it receives each row as Object and must cast it.
                BannerEntity value = (BannerEntity) o;
                if (value.getConversationId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getConversationId());
                }
                BannerType bannerType = value.getChatBannerType();
                Objects.requireNonNull(BannerDaoImpl.this.converters);
                // The enum is stored by constant name, so a constant named X becomes the text "X"
                // and a null type becomes SQL NULL. Renaming a constant leaves old rows that
                // valueOf cannot read back.
                String conversion = bannerType != null ? bannerType.name() : null;
                if (conversion == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, conversion);
                }
                if (value.getContent() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getContent());
                }
                // The session_key column is filled from the entity's connection id, and
                // observeBySessionKey later filters on this value.
                if (value.getConnectionId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getConnectionId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                BannerEntity value = (BannerEntity) o;
                if (value.getConversationId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getConversationId());
                }
                BannerType bannerType = value.getChatBannerType();
                Objects.requireNonNull(BannerDaoImpl.this.converters);
                String conversion = bannerType != null ? bannerType.name() : null;
                if (conversion == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, conversion);
                }
                if (value.getContent() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getContent());
                }
                if (value.getConnectionId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getConnectionId());
                }
                // Index 5 is the WHERE argument, bound to the same conversationId as index 1, so
                // update rewrites the row that has this id and never changes the id. With a null
                // id, the test = NULL matches no row.
                if (value.getConversationId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getConversationId());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE removes any other row that the new values would collide with on a
                // uniqueness constraint.
                return "UPDATE OR REPLACE `BannerEntity` SET `conversationId` = ?,`chatBannerType` = ?,`content` = ?,`session_key` = ? WHERE `conversationId` = ?";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object insert(final BannerEntity bannerEntity, Continuation<? super Unit> continuation) {
        // Passing true runs the callable on Room's transaction executor, so the suspending caller
        // is not blocked while the write happens.
        return CoroutinesRoom.execute(
                this.database,
                true,
                new Callable<Unit>() {

                    @Override
                    public Unit call() throws Exception {
                        RoomDatabase db = BannerDaoImpl.this.database;
                        db.assertNotSuspendingTransaction();
                        db.beginTransaction();
                        try {
                            BannerDaoImpl.this.insertAdapter.insert(bannerEntity);
                            // The transaction is marked successful only after the write returns.
                            // If the write throws, the endTransaction call in finally rolls it
                            // back instead of committing.
                            BannerDaoImpl.this.database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            BannerDaoImpl.this.database.endTransaction();
                        }
                    }
                },
                continuation);
    }

    @Override
    public Object update(final BannerEntity bannerEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(
                this.database,
                true,
                new Callable<Unit>() {

                    @Override
                    public Unit call() throws Exception {
                        RoomDatabase db = BannerDaoImpl.this.database;
                        db.assertNotSuspendingTransaction();
                        db.beginTransaction();
                        try {
                            // handle binds and runs the UPDATE and ignores the affected-row count,
                            // so an entity whose conversationId matches no row is silently left
                            // unsaved.
                            BannerDaoImpl.this.updateAdapter.handle(bannerEntity);
                            BannerDaoImpl.this.database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            BannerDaoImpl.this.database.endTransaction();
                        }
                    }
                },
                continuation);
    }

    @Override
    public Object upsert(String conversationId, String content, BannerType bannerType, String sessionKey, Boolean flag, Continuation<? super Unit> continuation) {
        // The upsert logic lives in BannerDao's default method, reached through DefaultImpls. This
        // forwards every argument unchanged, including the continuation.
        return BannerDao.DefaultImpls.upsert(this, conversationId, content, bannerType, sessionKey, flag, continuation);
    }

    @Override
    public kotlinx.coroutines.flow.Flow<BannerEntity> observeBySessionKey(String sessionKey) {
        // The pooled query with one argument stays bound for the life of the Flow and is re-run on
        // each change, so it is released only in finalize below.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM BannerEntity WHERE session_key=?", 1);
        acquire.bindString(1, sessionKey);
        return CoroutinesRoom.createFlow(
                this.database,
                false,
                new String[]{"BannerEntity"},
                new Callable<BannerEntity>() {
                    @Override
                    public BannerEntity call() throws Exception {
                        BannerEntity bannerEntity = null;
                        Cursor query = DBUtil.query(BannerDaoImpl.this.database, acquire, false, null);
                        try {
                            // The columns are looked up by name, so a renamed or dropped column
                            // throws here instead of reading a wrong index.
                            int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(query, "conversationId");
                            int bannerTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "chatBannerType");
                            int contentIndex = CursorUtil.getColumnIndexOrThrow(query, "content");
                            int sessionKeyIndex = CursorUtil.getColumnIndexOrThrow(query, "session_key");
                            // Only the first row is read. If several rows share the session key
                            // the rest are ignored, and with no match the Flow emits null.
                            if (query.moveToFirst()) {
                                String rowSessionKey = null;
                                String conversationId = !query.isNull(conversationIdIndex) ? query.getString(conversationIdIndex) : null;
                                String typeName = query.isNull(bannerTypeIndex) ? null : query.getString(bannerTypeIndex);
                                Objects.requireNonNull(BannerDaoImpl.this.converters);
                                // valueOf throws IllegalArgumentException for stored text that
                                // names no current BannerType constant, which fails this emission.
                                BannerType bannerType = typeName != null ? BannerType.valueOf(typeName) : null;
                                String content = !query.isNull(contentIndex) ? query.getString(contentIndex) : null;
                                if (!query.isNull(sessionKeyIndex)) {
                                    rowSessionKey = query.getString(sessionKeyIndex);
                                }
                                bannerEntity = new BannerEntity(conversationId, bannerType, content, rowSessionKey);
                            }
                            return bannerEntity;
                        } finally {
                            query.close();
                        }
                    }

                    @Override
                    public void finalize() {
                        // The query returns to Room's pool only when the garbage collector
                        // finalizes this callable, not when a collector of the Flow stops.
                        acquire.release();
                    }
                });
    }
}
