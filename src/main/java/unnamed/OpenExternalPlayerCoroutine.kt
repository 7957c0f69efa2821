/*
 * Loads external-player stream parameters on the IO dispatcher. It then opens the external player
 * for the fragment's current channel at the start position those parameters give.
 */
package unnamed

import ar.tvplayer.tv.tvguide.ui.TvGuideChannelsListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class OpenExternalPlayerCoroutine(
    private val fragment: TvGuideChannelsListFragment,
    private val delayMs: Long,
    private val useDefault: Boolean,
) {
    suspend fun invoke(coroutineScope: CoroutineScope) {
        val params = withContext(Dispatchers.IO) {
            fragment.loadExternalPlayer(delayMs)
        }
        // Stops here if the scope was cancelled while loading or if no parameters came back.
        if (!coroutineScope.isActive || params == null) return
        fragment.openExternalPlayer(
            streamParams = params,
            channel = fragment.currentChannel,
            progressMs = params.startPosition,
            useDefault = useDefault,
        )
    }
}
