/*
 * Refreshes the channel list's interactive state every five seconds, looping until the coroutine
 * is cancelled.
 */
package unnamed

import ar.tvplayer.tv.player.ui.channels.PlayerChannelsListFragment
import kotlinx.coroutines.delay

class PlayerInteractiveStateCoroutine(
    private val fragment: PlayerChannelsListFragment,
) {
    suspend fun invoke() {
        while (true) {
            fragment.refreshInteractiveState()
            delay(5000)
        }
    }
}
