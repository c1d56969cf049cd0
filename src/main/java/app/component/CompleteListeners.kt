package app.component

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import logging.LogHelper

/**
 * Logs the FCM registration token App asks for at start.
 */
object TokenCompleteListener : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) LogHelper.info("FCM Token: ${task.result}")
        else LogHelper.error("FCM token failed: ${task.exception}")
    }
}

/**
 * Logs the outcome of the push-topic subscription App makes at start.
 */
object TopicCompleteListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        LogHelper.info("topic subscribed=${task.isSuccessful}")
    }
}
