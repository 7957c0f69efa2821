/*
 * Waits ten seconds, then adds the keep-screen-on flag to the fragment's activity window, if there
 * is one.
 */
package unnamed

import ar.tvplayer.tv.player.ui.PlayerHostFragment
import android.view.WindowManager
import kotlinx.coroutines.delay

class KeepScreenOnCoroutine(
    private val fragment: PlayerHostFragment,
) {
    suspend fun invoke() {
        delay(10_000)
        fragment.activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
