/*
 * Tracks whether the device is interactive, refreshed on demand from PowerManager.
 */
package ar.tvplayer.tv.player.ui.channels

import android.os.PowerManager
import androidx.fragment.app.Fragment

class PlayerChannelsListFragment : Fragment() {
    var isInteractive = true

    fun refreshInteractiveState() {
        // Throws unless the fragment is attached.
        isInteractive = requireContext().getSystemService(PowerManager::class.java)!!.isInteractive
    }
}
