/*
 * Only suspends for 100 ms and then returns, with no other effect.
 */
package unnamed

import kotlinx.coroutines.delay

class MoveSelectedChannelCoroutine {
    suspend fun invoke() {
        delay(100)
    }
}
