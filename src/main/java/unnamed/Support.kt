/*
 * Stream parameters, plus a suspend wrapper that waits for an animator to end.
 */
package unnamed

import android.animation.Animator
import androidx.core.animation.doOnEnd
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

data class StreamParams(val url: String, val startPosition: Long)

suspend fun Animator.awaitAnimatorEnd() = suspendCancellableCoroutine {
    /**
     * Cancelling the waiting coroutine cancels the animator too.
     */
    it.invokeOnCancellation { cancel() }
    doOnEnd { _ -> it.resume(Unit) }
}
