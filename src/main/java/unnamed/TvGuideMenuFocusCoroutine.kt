/*
 * Re-anchors the guide's floating menu on the given view with fades. If the menu is already shown
 * on that view, it returns at once. If the menu is shown elsewhere, it first fades out over 150
 * ms; if it is hidden, it becomes visible but transparent. After layout, it anchors the menu and
 * fades it in over 150 ms.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.view.isVisible
import ar.tvplayer.tv.commons.ui.view.FloatingMenu
import ar.tvplayer.tv.tvguide.ui.TvGuideChannelsListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class TvGuideMenuFocusCoroutine(
    private val fragment: TvGuideChannelsListFragment,
    private val view: View,
) {
    suspend fun invoke(
        coroutineScope: CoroutineScope,
    ) {
        val floatingMenu = fragment.findCachedViewById(R.id.floatingMenu) as FloatingMenu
        if (floatingMenu.isVisible && floatingMenu.anchorView == view) {
            return
        }
        // The anchor is set before the fade-out, so a repeat call for this view during the fade
        // returns at the check above.
        floatingMenu.anchorView = view
        if (floatingMenu.isVisible) {
            val hideAnimation = ObjectAnimator.ofFloat(floatingMenu, View.ALPHA, 0f)
            hideAnimation.duration = 150
            hideAnimation.addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        floatingMenu.isVisible = false
                    }
                },
            )
            hideAnimation.start()
            hideAnimation.awaitAnimatorEnd()
            // The end listener has hidden the menu, so it is shown again at alpha 0 for the
            // fade-in below.
            floatingMenu.isVisible = true
        } else {
            floatingMenu.isVisible = true
            floatingMenu.alpha = 0f
        }
        fragment.waitForLayout(view)
        // Skips anchoring and the fade-in if the scope was cancelled while waiting for layout.
        if (!coroutineScope.isActive) return
        fragment.anchorMenu(view)
        floatingMenu.animate()
            .alpha(1f)
            .withLayer()
            .setDuration(150)
    }
}
