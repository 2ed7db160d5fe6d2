package chat.conversation;

import android.database.Cursor;

import app.chat3.BannerType;
import com.calvavo.datastore.chat.conversation.BannerEntity;
import app.coroutines.c0_2;
import app.coroutines.h0_2;
import app.coroutines.p_2;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import m1.f_2;

public final class BannerDaoImpl implements BannerDao {
    public final c0_2 database;
    public final p_2 insertAdapter;
    public final androidx.lifecycle.m_2 converters = new androidx.lifecycle.m_2();

    public final p_2 updateAdapter;

    public BannerDaoImpl(c0_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new p_2(roomDatabase) {

            @Override
            public String b() {
                // On a uniqueness conflict, SQLite's OR REPLACE deletes the clashing row and then
                // inserts this one, so any column not given here is lost from the old row.
                return "INSERT OR REPLACE INTO `BannerEntity` (`conversationId`,`chatBannerType`,`content`,`session_key`) VALUES (?,?,?,?)";
            }

            @Override
            public void d(f_2 statement, Object o) {
                // The four positions follow the column list in the SQL above; reordering either
                // one alone would write values into the wrong columns.
                BannerEntity value = (BannerEntity) o;
                if (value.getConversationId() == null) {
                    statement.S0(1);
                } else {
                    statement.x(1, value.getConversationId());
                }
                BannerType bannerType = value.getChatBannerType();
                // This check never throws because converters is a final field set at construction;
                // the conversion itself is done inline by name().
                Objects.requireNonNull(BannerDaoImpl.this.converters);
                // The enum is stored by its constant name, so renaming a BannerType constant makes
                // existing rows fail valueOf when they are read back.
                String conversion = bannerType != null ? bannerType.name() : null;
                if (conversion == null) {
                    statement.S0(2);
                } else {
                    statement.x(2, conversion);
                }
                if (value.getContent() == null) {
                    statement.S0(3);
                } else {
                    statement.x(3, value.getContent());
                }
                // getConnectionId feeds the session_key column, which observeBySessionKey filters
                // on.
                if (value.getConnectionId() == null) {
                    statement.S0(4);
                } else {
                    statement.x(4, value.getConnectionId());
                }
            }
        };
        this.updateAdapter = new p_2(roomDatabase) {
            @Override
            public void d(f_2 statement, Object o) {
                BannerEntity value = (BannerEntity) o;
                if (value.getConversationId() == null) {
                    statement.S0(1);
                } else {
                    statement.x(1, value.getConversationId());
                }
                BannerType bannerType = value.getChatBannerType();
                Objects.requireNonNull(BannerDaoImpl.this.converters);
                String conversion = bannerType != null ? bannerType.name() : null;
                if (conversion == null) {
                    statement.S0(2);
                } else {
                    statement.x(2, conversion);
                }
                if (value.getContent() == null) {
                    statement.S0(3);
                } else {
                    statement.x(3, value.getContent());
                }
                if (value.getConnectionId() == null) {
                    statement.S0(4);
                } else {
                    statement.x(4, value.getConnectionId());
                }
                // The WHERE value comes from the same getter as position 1, so this update only
                // matches the row whose conversationId equals the entity's and cannot move a row
                // to a new conversationId.
                if (value.getConversationId() == null) {
                    statement.S0(5);
                } else {
                    statement.x(5, value.getConversationId());
                }
            }

            @Override
            public String b() {
                return "UPDATE OR REPLACE `BannerEntity` SET `conversationId` = ?,`chatBannerType` = ?,`content` = ?,`session_key` = ? WHERE `conversationId` = ?";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object insert(final BannerEntity bannerEntity, ei.d_2<? super bi.n> continuation) {
        return j1.m_2.c(
                this.database,
                true,
                new Callable<bi.n>() {

                    @Override
                    public bi.n call() throws Exception {
                        c0_2 db = BannerDaoImpl.this.database;
                        db.a();
                        db.j();
                        // The step after the write runs only when the write returns without
                        // throwing; the finally block runs on both paths.
                        try {
                            BannerDaoImpl.this.insertAdapter.g(bannerEntity);
                            BannerDaoImpl.this.database.o();
                            return bi.n.a;
                        } finally {
                            BannerDaoImpl.this.database.k();
                        }
                    }
                },
                continuation);
    }

    @Override
    public Object update(final BannerEntity bannerEntity, ei.d_2<? super bi.n> continuation) {
        return j1.m_2.c(
                this.database,
                true,
                new Callable<bi.n>() {

                    @Override
                    public bi.n call() throws Exception {
                        c0_2 db = BannerDaoImpl.this.database;
                        db.a();
                        db.j();
                        try {
                            BannerDaoImpl.this.updateAdapter.e(bannerEntity);
                            BannerDaoImpl.this.database.o();
                            return bi.n.a;
                        } finally {
                            BannerDaoImpl.this.database.k();
                        }
                    }
                },
                continuation);
    }

    @Override
    public Object upsert(String conversationId, String content, BannerType bannerType, String sessionKey, Boolean flag, ei.d_2<? super bi.n> continuation) {
        // Delegates to the interface's default implementation, passing every argument through
        // unchanged.
        return BannerDao.DefaultImpls.upsert(this, conversationId, content, bannerType, sessionKey, flag, continuation);
    }

    @Override
    public xi.f_2<BannerEntity> observeBySessionKey(String sessionKey) {
        // The query has exactly one argument, the session key, bound at position 1.
        final h0_2 acquire = h0_2.h("SELECT * FROM BannerEntity WHERE session_key=?", 1);
        acquire.x(1, sessionKey);
        return j1.m_2.a(
                this.database,
                false,
                new String[]{"BannerEntity"},
                new Callable<BannerEntity>() {
                    @Override
                    public BannerEntity call() throws Exception {
                        BannerEntity bannerEntity = null;
                        Cursor query = l1.c_2.b(BannerDaoImpl.this.database, acquire, false, null);
                        try {
                            int conversationIdIndex = l1.b_2.a(query, "conversationId");
                            int bannerTypeIndex = l1.b_2.a(query, "chatBannerType");
                            int contentIndex = l1.b_2.a(query, "content");
                            int sessionKeyIndex = l1.b_2.a(query, "session_key");
                            // Only the first matching row is read; if there are none, the emitted
                            // value is null.
                            if (query.moveToFirst()) {
                                String rowSessionKey = null;
                                // A NULL column becomes a null field rather than a default value.
                                String conversationId = !query.isNull(conversationIdIndex) ? query.getString(conversationIdIndex) : null;
                                String typeName = query.isNull(bannerTypeIndex) ? null : query.getString(bannerTypeIndex);
                                Objects.requireNonNull(BannerDaoImpl.this.converters);
                                // valueOf throws IllegalArgumentException for a stored name that
                                // matches no current constant.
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

                    // The query object is released only when this Callable is finalized, so it
                    // lives as long as the Callable does.
                    @Override
                    public void finalize() {
                        acquire.release();
                    }
                });
    }
}
