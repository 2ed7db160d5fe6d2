/*
 * Runs a Callable against a RoomDatabase from coroutines: createFlow wraps the work in a flow, and
 * the two suspend functions return its result. Both suspend functions call the Callable directly
 * on the current thread when db.m() and db.i() are both true. Otherwise they prefer the dispatcher
 * of a MaintenanceCallback element in the caller's context over the database's transaction or
 * query dispatcher, with inTransaction choosing between those two.
 */
package app.coroutines

import android.os.CancellationSignal
import common.FeedbackCommentUtils
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Nothing runs until the flow is collected, and each collection runs the FlowBlock built from
 * these arguments.
 */
fun <R> createFlow(
    db: RoomDatabase,
    inTransaction: Boolean,
    tableNames: Array<String>,
    callable: Callable<R>
): Flow<R> = flow(FlowBlock(inTransaction, db, tableNames, callable, null))

suspend fun <R> executeWithSignal(
    db: RoomDatabase,
    inTransaction: Boolean,
    signal: CancellationSignal,
    callable: Callable<R>
): R {
    return if (db.m() && db.i()) {
        callable.call()
    } else {
        val context = coroutineContext[MaintenanceCallback]?.dispatcher ?: if (inTransaction) {
            FeedbackCommentUtils.transactionDispatcher(db)
        } else {
            FeedbackCommentUtils.queryDispatcher(db)
        }
        // The callable runs in a GlobalScope job rather than as a child of the caller, so the
        // caller's cancellation reaches it only through CancellationHandler, which cancels both
        // the signal and the job. A thrown exception resumes the caller with that exception.
        suspendCancellableCoroutine { continuation ->
            val job = GlobalScope.launch(context) {
                try {
                    continuation.resume(callable.call())
                } catch (throwable: Throwable) {
                    continuation.resumeWithException(throwable)
                }
            }
            continuation.invokeOnCancellation(
                CancellationHandler(signal, job)
            )
        }
    }
}

suspend fun <R> executeSuspend(
    db: RoomDatabase,
    inTransaction: Boolean,
    callable: Callable<R>
): R {
    return if (db.m() && db.i()) {
        callable.call()
    } else {
        // Unlike executeWithSignal, withContext keeps the work tied to the caller, so cancelling
        // the caller cancels it without any signal.
        withContext(
            (
                    coroutineContext[MaintenanceCallback]?.dispatcher
                        ?: if (inTransaction) {
                            FeedbackCommentUtils.transactionDispatcher(db)
                        } else {
                            FeedbackCommentUtils.queryDispatcher(db)
                        }
                    ),
            Models(callable, null)
        )
    }
}
