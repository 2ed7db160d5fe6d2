/*
 * Stores and watches payment orders in SQLite through Room. saveOrder writes a whole row,
 * updateSubscriptionStatus rewrites only the status of one row, and observeOrder returns a Flow
 * that re-reads one row by id. The writes are suspending calls, each in its own transaction.
 * Because the Flow is tied to the OrderEntity table, each committed write makes it emit the row
 * again, which is how a status change reaches the watcher.
 */
package app.payments;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calvavo.datastore.payments.OrderEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import payment.PaymentStatus;
import payment.SubscriptionFor;

/**
 * Room implementation of PaymentRepository over table OrderEntity (the table CalvaVoDatabase_Impl
 * creates); enums are stored by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDao_Impl implements PaymentRepository {
    private final RoomDatabase __db;

    // Reused by every saveOrder; it holds the prepared insert and binds one entity per call.
    private final EntityInsertionAdapter<OrderEntity> __insertionAdapterOfOrderEntity;

    // Shared UPDATE statement: each use acquires it and must release it afterwards.
    private final SharedSQLiteStatement __preparedStmtOfUpdateSubscriptionStatus;

    public OrderDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOrderEntity = new EntityInsertionAdapter<OrderEntity>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes a save with an existing id overwrite that row: saving order o1
                // twice leaves one o1 row holding the second save's values.
                return "INSERT OR REPLACE INTO `OrderEntity` (`id`,`amount`,`currency`,`subscriptionType`,`paymentStatus`,`contentId`,`paymentId`,`errorMessage`,`subscriptionFor`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, OrderEntity entity) {
                // Placeholders are numbered from 1 in the INSERT's column order; id is the one
                // column bound with no null check.
                statement.bindString(1, entity.getId());
                bindNullable(statement, 2, entity.getAmount());
                bindNullable(statement, 3, entity.getCurrency());
                bindNullable(statement, 4, entity.getSubscriptionType());
                // An enum goes in as its name, e.g. PAID as the text PAID, and comes back through
                // valueOf in observeOrder.
                bindNullable(statement, 5, entity.getPaymentStatus() == null ? null : entity.getPaymentStatus().name());
                bindNullable(statement, 6, entity.getContentId());
                bindNullable(statement, 7, entity.getPaymentId());
                bindNullable(statement, 8, entity.getErrorMessage());
                bindNullable(statement, 9, entity.getSubscriptionFor() == null ? null : entity.getSubscriptionFor().name());
            }
        };
        this.__preparedStmtOfUpdateSubscriptionStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OrderEntity SET paymentStatus = ? WHERE id = ?";
            }
        };
    }

    // Chooses the bind call by runtime type: null binds SQL NULL, an Integer binds as a long, and
    // anything else is cast to String, so enums must be passed by name.
    private static void bindNullable(SupportSQLiteStatement statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof Integer) {
            statement.bindLong(index, (Integer) value);
        } else {
            statement.bindString(index, (String) value);
        }
    }

    @Override
    public Object saveOrder(final OrderEntity orderEntity, final Continuation<? super Unit> continuation) {
        // Suspends the caller while Room runs the callable on its own executor; true runs it as a
        // transaction.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfOrderEntity.insert(orderEntity);
                    // Without this mark, endTransaction rolls the insert back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateSubscriptionStatus(final String orderId, final PaymentStatus status,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The outer finally returns the statement even when the update throws.
                final SupportSQLiteStatement statement = __preparedStmtOfUpdateSubscriptionStatus.acquire();
                bindNullable(statement, 1, status == null ? null : status.name());
                statement.bindString(2, orderId);
                try {
                    __db.beginTransaction();
                    try {
                        // An unknown id updates zero rows and inserts nothing.
                        statement.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfUpdateSubscriptionStatus.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<OrderEntity> observeOrder(final String orderId) {
        // Acquired and bound once, then re-run on every change, so it is released only when the
        // callable is finalized.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM OrderEntity WHERE id = ?", 1);
        query.bindString(1, orderId);
        // The table list makes every committed write to OrderEntity, including both methods above,
        // trigger a fresh query and emission.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"OrderEntity"}, new Callable<OrderEntity>() {
            @Override
            public OrderEntity call() {
                final Cursor cursor = DBUtil.query(__db, query, false, (CancellationSignal) null);
                try {
                    // No row with this id yields null, so watchers see null until the order is
                    // saved.
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int amount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                    final int currency = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
                    final int subscriptionType = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionType");
                    final int paymentStatus = CursorUtil.getColumnIndexOrThrow(cursor, "paymentStatus");
                    final int contentId = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
                    final int paymentId = CursorUtil.getColumnIndexOrThrow(cursor, "paymentId");
                    final int errorMessage = CursorUtil.getColumnIndexOrThrow(cursor, "errorMessage");
                    final int subscriptionFor = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionFor");
                    // A stored status or subscriptionFor that names no enum constant makes valueOf
                    // throw IllegalArgumentException.
                    return new OrderEntity(
                            cursor.getString(id),
                            cursor.isNull(amount) ? null : cursor.getInt(amount),
                            cursor.isNull(currency) ? null : cursor.getString(currency),
                            cursor.isNull(subscriptionType) ? null : cursor.getString(subscriptionType),
                            cursor.isNull(paymentStatus) ? null : PaymentStatus.valueOf(cursor.getString(paymentStatus)),
                            cursor.isNull(contentId) ? null : cursor.getString(contentId),
                            cursor.isNull(paymentId) ? null : cursor.getString(paymentId),
                            cursor.isNull(errorMessage) ? null : cursor.getString(errorMessage),
                            cursor.isNull(subscriptionFor) ? null : SubscriptionFor.valueOf(cursor.getString(subscriptionFor)));
                } finally {
                    // Runs on every path, including the early null return.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }
}
