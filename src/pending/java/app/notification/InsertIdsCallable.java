package app.notification;

import app.coroutines.EntityInserter;
import sqlite.SqlStatement;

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
        this.dao.database.checkAccess();
        this.dao.database.beginTransaction();
        try {
            EntityInserter entityInserter = this.dao.insertAdapter;
            Collection collection = this.entities;
            SqlStatement statement = entityInserter.acquire();
            ArrayList arrayList;
            // The statement goes back to the inserter even if an insert throws. The transaction
            // then ends without being marked successful.
            try {
                arrayList = new ArrayList(collection.size());
                int n = 0;

                // collects the row id returned for each inserted entity
                for (Object e : collection) {
                    entityInserter.bind(statement, e);
                    arrayList.add(n, statement.executeInsert());
                    ++n;
                }
            } finally {
                entityInserter.release(statement);
            }
            this.dao.database.setTransactionSuccessful();
            return arrayList;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
