/*
 * Restarts the fragment's channels job by cancelling any earlier job first. The new job waits two
 * seconds, then shows the player controls only if the fragment is both started and ready.
 */
package unnamed

import ar.tvplayer.core.util.launchInLifecycle
import ar.tvplayer.tv.player.ui.PlayerFragment
import kotlinx.coroutines.delay

class PlayerChannelsLoadedRunnable(
    private val fragment: PlayerFragment,
) : Runnable {

    override fun run() {
        fragment.channelsJob?.cancel()
        fragment.channelsJob = fragment.launchInLifecycle {
            delay(2000)
            if (!fragment.isStarted) return@launchInLifecycle
            if (!fragment.isReady) return@launchInLifecycle
            fragment.showPlayerControls()
        }
    }
}
