/*
 * Carries a foreground service and a notification id, so that cancelling that notification can be
 * queued as a task and run later.
 */
package app.work.foreground;

import androidx.work.impl.foreground.SystemForegroundService;

public class CancelNotificationRunnable implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;

    public CancelNotificationRunnable(SystemForegroundService systemForegroundService, int i) {
        this.service = systemForegroundService;
        this.notificationId = i;
    }

    @Override
    public void run() {
        this.service.cancelNotification(this.notificationId);
    }
}
