/*
 * Wraps one notify call on a foreground service so it can be queued and run later as a task. The
 * id and the notification are final, so every run of an instance posts the same notification under
 * the same id.
 */
package app.work.foreground;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public class NotificationRunnable implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;
    public final Notification notification;

    public NotificationRunnable(SystemForegroundService systemForegroundService, int i, Notification notification) {
        this.service = systemForegroundService;
        this.notificationId = i;
        this.notification = notification;
    }

    @Override
    public void run() {
        this.service.notify(this.notificationId, this.notification);
    }
}
