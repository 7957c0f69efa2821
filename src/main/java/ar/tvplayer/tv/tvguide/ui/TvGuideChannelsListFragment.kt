/*
 * Shows the TV guide and, once its view exists, starts a coroutine bound to its lifecycle. It also
 * offers helpers to update the clock text, wait for layout, place the floating menu beside a view,
 * and open the current channel's stream in another app. loadExternalPlayer turns currentChannel
 * into StreamParams, which openExternalPlayer then wraps in a VIEW intent.
 */
package ar.tvplayer.tv.tvguide.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import ar.tvplayer.core.util.launchInLifecycle
import java.util.Date
import kotlinx.coroutines.CompletableDeferred
import unnamed.*

class TvGuideChannelsListFragment : Fragment(R.layout.fragment_tv_guide_channels_list) {
    class ChannelsAdapter { class ViewHolder { var isFocusLocked = true } }

    var currentChannel: ChannelToProgrammesJoined? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        launchInLifecycle { TvGuideCurrentTimeCoroutine(this@TvGuideChannelsListFragment).invoke() }
    }

    // Returns null before the view is created or after it is destroyed.
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    // %tR formats the current time as 24-hour hours:minutes, for example 14:05.
    fun refreshCurrentTime(scrollToNow: Boolean) {
        (findCachedViewById(R.id.currentTime) as TextView).text = "%tR".format(Date())
    }

    // doOnLayout runs at once on a view that is already laid out, so this returns without hanging
    // in that case.
    suspend fun waitForLayout(view: View) = CompletableDeferred<Unit>().also { view.doOnLayout { _ -> it.complete(Unit) } }.await()

    // Puts the menu right of the view, top-aligned: a view at x 300 with width 100 puts the menu
    // at x 400.
    fun anchorMenu(view: View) {
        val menu = findCachedViewById(R.id.floatingMenu)!!
        menu.x = view.x + view.width
        menu.y = view.y
    }

    // Null when no channel is selected; otherwise the channel url with delayMs as the start
    // position.
    suspend fun loadExternalPlayer(delayMs: Long) = currentChannel?.let { StreamParams(it.url, delayMs) }

    fun openExternalPlayer(streamParams: StreamParams, channel: ChannelToProgrammesJoined?, progressMs: Long, useDefault: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(streamParams.url), "video/*")
            .putExtra("position", progressMs).putExtra("title", channel?.name)
        // useDefault starts the matching app directly; otherwise the user picks one from a
        // chooser.
        startActivity(if (useDefault) intent else Intent.createChooser(intent, null))
    }
}
