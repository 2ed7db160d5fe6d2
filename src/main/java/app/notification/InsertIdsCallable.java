package app.notification;

import androidx.room.EntityInsertionAdapter;

import com.calvavo.datastore.notification.NotificationEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts every entity in one transaction and returns the row ids in the list's order. An empty
 * list gives an empty result.
 */
public class InsertIdsCallable implements Callable {
    public final NotificationDaoImpl dao;
    public final List entities;

    public InsertIdsCallable(NotificationDaoImpl notificationDaoImpl, List list) {
        this.dao = notificationDaoImpl;
        this.entities = list;
    }

    @Override
    public Object call() throws Exception {
        this.dao.database.assertNotSuspendingTransaction();
        this.dao.database.beginTransaction();
        try {
            EntityInsertionAdapter<NotificationEntity> entityInserter = this.dao.insertAdapter;
            Collection collection = this.entities;
            // The adapter binds each entity to its cached statement, collects the row id returned
            // for each, and releases the statement even if an insert throws. The transaction then
            // ends without being marked successful.
            ArrayList arrayList = new ArrayList(entityInserter.insertAndReturnIdsList(collection));
            this.dao.database.setTransactionSuccessful();
            return arrayList;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
