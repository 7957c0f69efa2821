/*
 * Search screen whose focus-lock flag starts locked.
 */
package ar.tvplayer.tv.search.ui

import androidx.fragment.app.Fragment

class SearchFragment : Fragment() {
    var isFocusLocked = true
}
