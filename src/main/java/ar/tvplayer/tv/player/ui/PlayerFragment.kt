/*
 * Player fragments exposing a readiness flag, a channels job slot and a switch that shows the
 * player's view.
 */
package ar.tvplayer.tv.player.ui

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Job
import unnamed.R

class PlayerHostFragment : Fragment()

class PlayerFragment : Fragment(R.layout.fragment_player) {
    var channelsJob: Job? = null
    /**
     * True while the lifecycle is STARTED or RESUMED.
     */
    val isStarted get() = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    var isReady = false

    fun showPlayerControls() {
        requireView().isVisible = true
    }
}
