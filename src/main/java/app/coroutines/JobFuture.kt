package app.coroutines

import androidx.work.impl.utils.futures.SettableFuture as SettableResultFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Job

/**
 * [ListenableFuture] backed by [underlying] that follows the completion of [job].
 */
class JobFuture<R>(
  val job: Job,
  val underlying: SettableResultFuture<R> = SettableResultFuture.create()
): ListenableFuture<R> {
  init {
    // Job cancellation and failure reach the future. Normal completion leaves underlying as
    // is, so its result must be set separately.
    job.invokeOnCompletion { cause ->
      // Cancel the future together with the job
      if (cause is CancellationException) underlying.cancel(true)
      else if (cause != null) underlying.setException(cause)
    }
  }

  override fun addListener(listener: Runnable, executor: Executor) {
    underlying.addListener(listener, executor)
  }

  /**
   * Only underlying is cancelled here; job is not touched.
   */
  override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
    return underlying.cancel(mayInterruptIfRunning)
  }

  @Throws(InterruptedException::class)
  override fun get(): R {
    return underlying.get()
  }

  @Throws(InterruptedException::class, TimeoutException::class)
  override fun get(timeout: Long, unit: TimeUnit): R {
    return underlying.get(timeout, unit)
  }

  override fun isCancelled(): Boolean {
    return underlying.isCancelled
  }

  override fun isDone(): Boolean {
    return underlying.isDone
  }
}
