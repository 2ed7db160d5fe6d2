/*
 * Keeps a service in the foreground with one notification until stop is called. Once stopped,
 * later startForeground calls do nothing, since both methods lock on this object.
 */
package app.notifications

import android.app.Notification
import android.app.Service

class ForegroundNotifier(
        private val service: Service,
        private val notificationId: Int,
        private var notification: Notification
) {
    private var stopped: Boolean = false

    @Synchronized
    fun stop() {
        stopped = true
        service.stopForeground(true)
        androidx.core.app.NotificationManagerCompat.from(service).cancel(null, notificationId)
    }

    fun startForeground() {
        synchronized(this) {
            if (!stopped) service.startForeground(notificationId, notification)
        }
    }

}
