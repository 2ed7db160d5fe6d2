package app.coroutines

import android.os.CancellationSignal
import kotlinx.coroutines.Job

/**
 * Cancels both the signal and the job once the waiting continuation is cancelled.
 */
class CancellationHandler(
    val cancellationSignal: CancellationSignal,
    val job: Job
) : (Throwable?) -> Unit {

    /**
     * Both are cancelled so neither the signal nor the launched job outlives the cancelled waiter.
     */
    override fun invoke(cause: Throwable?) {
        cancellationSignal.cancel()
        job.cancel()
    }
}
