/*
 * Launches a coroutine in the fragment's lifecycleScope, which cancels it when the fragment is
 * destroyed.
 */
package ar.tvplayer.core.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun Fragment.launchInLifecycle(block: suspend CoroutineScope.() -> Unit) = lifecycleScope.launch(block = block)
