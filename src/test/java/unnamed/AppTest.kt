/*
 * Robolectric tests that step the main looper by hand to check when the guide's coroutines take
 * effect and how the channel LiveData chain merges its sources. start builds the activity with the
 * guide, player and search fragments, launches the coroutines under test, and advances the clock.
 * At each expected moment it asserts a value just before and exactly at that time. channels checks
 * number filtering, the mediator's channel and option pair, and when a move coroutine completes.
 */
package unnamed

import android.os.PowerManager
import android.view.*
import android.widget.TextView
import androidx.core.view.*
import androidx.fragment.app.*
import ar.tvplayer.core.util.*
import ar.tvplayer.tv.*
import ar.tvplayer.tv.player.ui.*
import ar.tvplayer.tv.player.ui.channels.*
import ar.tvplayer.tv.search.ui.*
import ar.tvplayer.tv.tvguide.ui.*
import java.util.*
import java.util.concurrent.TimeUnit.*
import kotlinx.coroutines.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class AppTest {
    // Numbers 1, 2, 10 and 12, so searching "1" yields three channels and "2" only one.
    private val channels = listOf(1, 2, 10, 12).map { ChannelToProgrammesJoined(it, "C$it", "u$it") }

    // Advances one millisecond at a time so timed callbacks fire at their own moments rather than
    // in one jump.
    private fun idle(ms: Int) = repeat(ms) { ShadowLooper.idleMainLooper(1, MILLISECONDS) }

    // Checks the value at ms minus one and again at ms, so the change must land exactly at ms.
    private fun <T> flip(ms: Int, before: T, after: T, value: () -> T) {
        idle(ms - 1)
        assertEquals(before, value())
        idle(1)
        assertEquals(after, value())
    }

    @Test
    fun start() {
        ShadowChoreographer.setPaused(true)
        val a = Robolectric.setupActivity(MainActivity::class.java)
        val f = a.supportFragmentManager.fragments[0] as TvGuideChannelsListFragment
        // commitNow attaches each fragment synchronously, so its view exists before the next step.
        fun <T : Fragment> add(f: T) = f.also { a.supportFragmentManager.commitNow { add(android.R.id.content, it) } }
        val host = add(PlayerHostFragment())
        val player = add(PlayerFragment())
        val list = add(PlayerChannelsListFragment())
        val search = add(SearchFragment())
        val holder = TvGuideChannelsListFragment.ChannelsAdapter.ViewHolder()
        f.launchInLifecycle { ChannelsViewHolderLockFocusCoroutine(holder).invoke() }
        search.launchInLifecycle { SearchLockFocusCoroutine(search).invoke() }
        PlayerChannelsLoadedRunnable(player).run()
        val time = f.findCachedViewById(R.id.currentTime) as TextView
        // Before 500 ms the clock text is not the current minute and both focus locks hold; at 500
        // ms all three flip.
        flip(500, listOf(false, true, true), listOf(true, false, false)) {
            // Accepts the previous minute too, in case the minute rolls over between setting and
            // checking.
            listOf("${time.text}" in listOf(0, 60000).map { "%tR".format(Date().time - it) }, holder.isFocusLocked, search.isFocusLocked)
        }
        idle(2500)
        player.isReady = true
        // After the player is ready, two runs one second apart must reveal the controls 1000 ms
        // after the second run's idle.
        repeat(2) { PlayerChannelsLoadedRunnable(player).run(); idle(1000) }
        flip(1000, false, true) { player.requireView().isVisible }
        host.launchInLifecycle { KeepScreenOnCoroutine(host).invoke() }
        list.launchInLifecycle { PlayerInteractiveStateCoroutine(list).invoke() }
        // With the screen off, the list must read non-interactive at 5000 ms, and keep-screen-on
        // must be set 5000 ms after that.
        shadowOf(a.getSystemService(PowerManager::class.java)).turnScreenOn(false)
        flip(5000, true, false) { list.isInteractive }
        flip(5000, false, true) { shadowOf(a.window).getFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }

        // A null channel must start nothing; only the pass with channel 1 launches an activity.
        for (channel in listOf(null, channels[0])) {
            f.currentChannel = channel
            runBlocking { OpenExternalPlayerCoroutine(f, 5000, true).invoke(this) }
        }
        val intent = shadowOf(a).nextStartedActivity
        assertEquals("u1" to 5000L, intent.dataString to intent.getLongExtra("position", 0))
        // Exactly one activity was started.
        assertNull(shadowOf(a).nextStartedActivity)

        val menu = f.findCachedViewById(R.id.floatingMenu)!!
        for (x in listOf(0f, 300f)) {
            // Anchor views 100 wide, at x 0 and then x 300.
            val view = View(a).also { (f.view as ViewGroup).addView(it, 100, 50); it.x = x }
            f.launchInLifecycle { TvGuideMenuFocusCoroutine(f, view).invoke(this) }
            idle(100)
            // After 100 ms the menu is still fading in and still at x 100; by 1000 ms it is
            // visible, opaque and at the anchor's right edge.
            assertTrue(menu.alpha < 1 && menu.x == 100f)
            idle(900)
            assertEquals(listOf(true, x + 100, 1f), listOf(menu.isVisible, menu.x, menu.alpha))
        }
    }

    @Test
    fun channels() = runBlocking {
        val repo = PlayerRepository(channels)
        // "1" matches 1, 10 and 12, so the result is every channel except 2.
        assertEquals(channels - channels[1], LoadChannelsByNumberCoroutine(repo, "1").invoke())
        assertEquals(listOf(channels[1]), LoadChannelsByNumberCoroutine(repo, "2").invoke())
        val model = ChannelsListViewModel().apply { repository = repo }
        // MediatorLiveData only observes its sources while it has an active observer.
        model.mediatorLiveData.observeForever {}
        // With the third argument false the mediator carries the two given channels; with it true
        // and an empty list, it carries every repository channel.
        LoadChannelsCoroutine(model, false, false, channels.take(2)).invoke()
        // Options set after loading must still update the pair.
        repo.options.value = setOf(2)
        assertEquals(channels.take(2) to setOf(2), model.mediatorLiveData.value)
        LoadChannelsCoroutine(model, false, true, listOf()).invoke()
        assertEquals(channels to setOf(2), model.mediatorLiveData.value)
        val move = MainScope().launch { MoveSelectedChannelCoroutine().invoke() }
        // The move coroutine must complete exactly at 100 ms.
        flip(100, false, true) { move.isCompleted }
    }
}
