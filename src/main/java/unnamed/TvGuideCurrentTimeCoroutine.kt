/*
 * Waits 500 ms, then refreshes the guide's current time without scrolling to now.
 */
package unnamed

import ar.tvplayer.tv.tvguide.ui.TvGuideChannelsListFragment
import kotlinx.coroutines.delay

class TvGuideCurrentTimeCoroutine(
    private val fragment: TvGuideChannelsListFragment,
) {
    suspend fun invoke() {
        delay(500)
        fragment.refreshCurrentTime(scrollToNow = false)
    }
}
