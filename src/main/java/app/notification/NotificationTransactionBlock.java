/*
 * Wraps a call to the interface's default upsertAll as a Function1 over a continuation. This lets
 * NotificationDaoImpl.upsertAll pass it to withTransaction, so that body runs inside one database
 * transaction.
 */
package app.notification;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class NotificationTransactionBlock implements Function1 {
    public final NotificationDaoImpl dao;
    public final List entities;

    public NotificationTransactionBlock(NotificationDaoImpl notificationDaoImpl, List list) {
        this.dao = notificationDaoImpl;
        this.entities = list;
    }

    @Override
    public final Object invoke(Object continuation) {
        NotificationDaoImpl notificationDao = this.dao;
        List entityList = this.entities;
        Continuation continuation2 = (Continuation) continuation;

        return NotificationDao.DefaultImpls.upsertAll(notificationDao, entityList, continuation2);
    }
}
