/*
 * Opens the app with the TV guide channel list as the activity's root content fragment.
 */
package ar.tvplayer.tv

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import ar.tvplayer.tv.tvguide.ui.TvGuideChannelsListFragment

class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, TvGuideChannelsListFragment()).commit()
        }
    }
}
