/*
 * Stores message rows in the SQLite table CyteviaMessageEntity and reads them back by session. The
 * constructor builds one insertion adapter on the shared database. insert passes each entity
 * through that adapter, which binds nine fields in column order. findLatestBySessionId returns the
 * newest row for a session, or null. findAllBySessionId hands m_2.a a callable that reads every
 * row for the session in ascending createdAt order. Both readers map cursor columns to the entity
 * the same way, turning the stored Long createdAt back through InstantConverter.
 */
package app.data.message;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.Unit;

import com.calvavo.snugglesbot.impl.data.CyteviaMessageEntity;

import converter.InstantConverter;

import ei.d_2;

import app.coroutines.c0_2;
import app.coroutines.h0_2;
import app.coroutines.m_2;
import app.coroutines.p_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import l1.b_2;
import l1.c_2;

import m1.f_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDaoImpl implements MessageDao {
    // The adapter, the insert callable and both query callables all use this one instance, which
    // the constructor also hands to the adapter.
    public final c0_2 __db;

    // Built once in the constructor and reused by every insert; b() supplies the SQL and d() binds
    // one entity to it.
    public final p_2 __insertionAdapterOfCyteviaMessageEntity;

    public MessageDaoImpl(c0_2 database) {
        this.__db = database;
        this.__insertionAdapterOfCyteviaMessageEntity = new p_2(database) {
            @Override
            public String b() {
                // INSERT OR IGNORE skips a row that breaks a uniqueness constraint instead of
                // failing or replacing it, so insert never overwrites a stored message.
                return "INSERT OR IGNORE INTO `CyteviaMessageEntity` (`id`,`sessionId`,`senderId`,`message`,`imageUrl`,`messageType`,`correspondingNodeId`,`nextNodeId`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Binds placeholders 1 to 9 in the same order as the column list in b(), so adding or
            // reordering a column means changing both. A null field takes the S0 branch and a
            // present one takes e0 or x by type. For example, an entity with a null id and a
            // non-null sessionId takes S0 for placeholder 1 and x for placeholder 2.
            @Override
            public void d(f_2 statement, Object o) {
                CyteviaMessageEntity entity = (CyteviaMessageEntity) o;
                if (entity.getId() == null) {
                    statement.S0(1);
                } else {
                    // intValue unboxes the Integer id, so it is reached only after the null check
                    // above; unboxing null would throw a NullPointerException.
                    statement.e0(1, entity.getId().intValue());
                }
                if (entity.getSessionId() == null) {
                    statement.S0(2);
                } else {
                    statement.x(2, entity.getSessionId());
                }
                if (entity.getSenderId() == null) {
                    statement.S0(3);
                } else {
                    statement.x(3, entity.getSenderId());
                }
                if (entity.getMessage() == null) {
                    statement.S0(4);
                } else {
                    statement.x(4, entity.getMessage());
                }
                if (entity.getImageUrl() == null) {
                    statement.S0(5);
                } else {
                    statement.x(5, entity.getImageUrl());
                }
                if (entity.getMessageType() == null) {
                    statement.S0(6);
                } else {
                    statement.x(6, entity.getMessageType());
                }
                if (entity.getCorrespondingNodeId() == null) {
                    statement.S0(7);
                } else {
                    statement.x(7, entity.getCorrespondingNodeId());
                }
                if (entity.getNextNodeId() == null) {
                    statement.S0(8);
                } else {
                    statement.x(8, entity.getNextNodeId());
                }
                InstantConverter instantConverter = InstantConverter.INSTANCE;
                // createdAt is stored as the Long from fromInstant, so ORDER BY createdAt in the
                // queries below sorts on that number.
                Long lValueOf = InstantConverter.fromInstant(entity.getCreatedAt());
                // A null result from fromInstant takes the same S0 branch as a null field.
                if (lValueOf == null) {
                    statement.S0(9);
                } else {
                    statement.e0(9, lValueOf);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    // Wraps the write in a Callable that m_2.c runs with the shared database and the caller's
    // continuation. On success the callable yields n.a. Because the SQL ignores conflicting rows,
    // a second insert of a clashing row completes the same way and stores nothing.
    @Override
    public Object insert(CyteviaMessageEntity cyteviaMessageEntity, d_2<? super n> continuation) {
        return m_2.c(this.__db, true, new Callable<n>() {
            @Override
            public n call() throws Exception {
                // o() runs only when g() returns normally, while k() in finally runs either way;
                // an exception from g() therefore skips o() and still reaches k().
                __db.a();
                __db.j();
                try {
                    __insertionAdapterOfCyteviaMessageEntity.g(cyteviaMessageEntity);
                    __db.o();
                    return n.a;
                } finally {
                    __db.k();
                }
            }
        }, continuation);
    }

    // Binds the session id once, before the read runs, then passes m_2.b the database, a new
    // CancellationSignal and the callable. The result is one entity built from the first row, or
    // null when no row matches.
    @Override
    public Object findLatestBySessionId(String str, d_2<? super CyteviaMessageEntity> continuation) {
        // Newest row for the session; rows with equal createdAt leave the pick undefined, and
        // SQLite sorts NULL createdAt last in descending order.
        final h0_2 roomSQLiteQueryH = h0_2.h("SELECT * FROM CyteviaMessageEntity WHERE sessionId=? ORDER BY createdAt DESC LIMIT 1", 1);
        // This uses the same null-or-value binding as the insertion adapter, here for the single
        // placeholder of the query.
        if (str == null) {
            roomSQLiteQueryH.S0(1);
        } else {
            roomSQLiteQueryH.x(1, str);
        }
        return m_2.b(this.__db, false, new CancellationSignal(), new Callable<CyteviaMessageEntity>() {
            @Override
            public CyteviaMessageEntity call() throws Exception {
                c0_2 db = __db;
                h0_2 statement = roomSQLiteQueryH;
                CyteviaMessageEntity cyteviaMessageEntity = null;
                // Column indices are looked up by name once, not per row.
                Cursor cursorB = c_2.b(db, statement, false, null);
                try {
                    // Each index comes from the column name, so the mapping below does not depend
                    // on where SELECT * puts each column.
                    int iA = b_2.a(cursorB, "id");
                    int iA2 = b_2.a(cursorB, "sessionId");
                    int iA3 = b_2.a(cursorB, "senderId");
                    int iA4 = b_2.a(cursorB, "message");
                    int iA5 = b_2.a(cursorB, "imageUrl");
                    int iA6 = b_2.a(cursorB, "messageType");
                    int iA7 = b_2.a(cursorB, "correspondingNodeId");
                    int iA8 = b_2.a(cursorB, "nextNodeId");
                    int iA9 = b_2.a(cursorB, "createdAt");
                    // No matching row leaves moveToFirst false, so the method yields null.
                    if (cursorB.moveToFirst()) {
                        // getInt and getLong cannot return null, so NULL is checked first to keep
                        // a missing value as null.
                        Integer numValueOf = cursorB.isNull(iA) ? null : Integer.valueOf(cursorB.getInt(iA));
                        String string = cursorB.isNull(iA2) ? null : cursorB.getString(iA2);
                        String string2 = cursorB.isNull(iA3) ? null : cursorB.getString(iA3);
                        String string3 = cursorB.isNull(iA4) ? null : cursorB.getString(iA4);
                        String string4 = cursorB.isNull(iA5) ? null : cursorB.getString(iA5);
                        String string5 = cursorB.isNull(iA6) ? null : cursorB.getString(iA6);
                        String string6 = cursorB.isNull(iA7) ? null : cursorB.getString(iA7);
                        String string7 = cursorB.isNull(iA8) ? null : cursorB.getString(iA8);
                        Long lValueOf = cursorB.isNull(iA9) ? null : Long.valueOf(cursorB.getLong(iA9));
                        InstantConverter instantConverter = InstantConverter.INSTANCE;
                        // Arguments follow the table's column order, with id first and createdAt
                        // last. The stored Long goes back through toInstant, the inverse direction
                        // of the fromInstant used on insert.
                        cyteviaMessageEntity = new CyteviaMessageEntity(numValueOf, string, string2, string3, string4, string5, string6, string7, InstantConverter.toInstant(lValueOf));
                    }
                    return cyteviaMessageEntity;
                } finally {
                    // The statement is released after its single run; it is not used again.
                    cursorB.close();
                    roomSQLiteQueryH.release();
                }
            }
        }, continuation);
    }

    // This method does not run the query itself. It binds the argument and gives m_2.a the
    // database, the table name CyteviaMessageEntity and the callable, and each run of call() reads
    // the full ordered list for the session.
    @Override
    public xi.f_2<List<CyteviaMessageEntity>> findAllBySessionId(String str) {
        // Oldest first; in SQLite rows with NULL createdAt come before all others.
        final h0_2 roomSQLiteQueryH = h0_2.h("SELECT * FROM CyteviaMessageEntity WHERE sessionId=? ORDER BY createdAt ASC", 1);
        if (str == null) {
            roomSQLiteQueryH.S0(1);
        } else {
            roomSQLiteQueryH.x(1, str);
        }
        return m_2.a(this.__db, false, new String[]{"CyteviaMessageEntity"}, new Callable<List<CyteviaMessageEntity>>() {
            @Override
            public void finalize() {
                roomSQLiteQueryH.release();
            }

            @Override
            public List<CyteviaMessageEntity> call() throws Exception {
                c0_2 db = __db;
                h0_2 statement = roomSQLiteQueryH;
                Cursor cursorB = c_2.b(db, statement, false, null);
                try {
                    int iA = b_2.a(cursorB, "id");
                    int iA2 = b_2.a(cursorB, "sessionId");
                    int iA3 = b_2.a(cursorB, "senderId");
                    int iA4 = b_2.a(cursorB, "message");
                    int iA5 = b_2.a(cursorB, "imageUrl");
                    int iA6 = b_2.a(cursorB, "messageType");
                    int iA7 = b_2.a(cursorB, "correspondingNodeId");
                    int iA8 = b_2.a(cursorB, "nextNodeId");
                    int iA9 = b_2.a(cursorB, "createdAt");
                    // No rows gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursorB.getCount());
                    // Each row maps exactly as in findLatestBySessionId, including the null checks
                    // before getInt and getLong. getCount only sizes the list up front and does
                    // not limit it.
                    while (cursorB.moveToNext()) {
                        Integer numValueOf = cursorB.isNull(iA) ? null : Integer.valueOf(cursorB.getInt(iA));
                        String string = cursorB.isNull(iA2) ? null : cursorB.getString(iA2);
                        String string2 = cursorB.isNull(iA3) ? null : cursorB.getString(iA3);
                        String string3 = cursorB.isNull(iA4) ? null : cursorB.getString(iA4);
                        String string4 = cursorB.isNull(iA5) ? null : cursorB.getString(iA5);
                        String string5 = cursorB.isNull(iA6) ? null : cursorB.getString(iA6);
                        String string6 = cursorB.isNull(iA7) ? null : cursorB.getString(iA7);
                        String string7 = cursorB.isNull(iA8) ? null : cursorB.getString(iA8);
                        Long lValueOf = cursorB.isNull(iA9) ? null : Long.valueOf(cursorB.getLong(iA9));
                        InstantConverter instantConverter = InstantConverter.INSTANCE;
                        arrayList.add(new CyteviaMessageEntity(numValueOf, string, string2, string3, string4, string5, string6, string7, InstantConverter.toInstant(lValueOf)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed per run, unlike findLatestBySessionId, which also
                    // releases its statement in finally; here the statement stays bound for the
                    // next call().
                    cursorB.close();
                }
            }
        });
    }
}
