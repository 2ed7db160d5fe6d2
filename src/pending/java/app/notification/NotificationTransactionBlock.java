package app.notification;

import async.Continuation2;
import functional.UnaryFunction;

import java.util.List;

public final class NotificationTransactionBlock implements UnaryFunction {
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
        Continuation2 continuation2 = (Continuation2) continuation;

        // This calls the interface's default body, not dao.upsertAll, which would wrap a fresh
        // block and call runBlock again.
        return NotificationDao.DefaultImpls.upsertAll(notificationDao, entityList, continuation2);
    }
}
