/*
 * Waits 500 ms, then sets the search fragment's isFocusLocked flag to false.
 */
package unnamed

import ar.tvplayer.tv.search.ui.SearchFragment
import kotlinx.coroutines.delay

class SearchLockFocusCoroutine(
    private val fragment: SearchFragment,
) {
    suspend fun invoke() {
        delay(500)
        fragment.isFocusLocked = false
    }
}
