/*
 * Waits 500 ms, then sets the view holder's isFocusLocked flag back to false.
 */
package unnamed

import ar.tvplayer.tv.tvguide.ui.TvGuideChannelsListFragment
import kotlinx.coroutines.delay

class ChannelsViewHolderLockFocusCoroutine(
    private val viewHolder: TvGuideChannelsListFragment.ChannelsAdapter.ViewHolder,
) {
    suspend fun invoke() {
        delay(500)
        viewHolder.isFocusLocked = false
    }
}
