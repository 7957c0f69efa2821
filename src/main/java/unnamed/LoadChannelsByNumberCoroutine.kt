/*
 * Wraps a single suspending repository lookup of channels by a number string.
 */
package unnamed

class LoadChannelsByNumberCoroutine(
    private val repository: PlayerRepository,
    private val channelNumber: String,
) {
    suspend fun invoke() = repository.loadChannelsByNumber(channelNumber)
}
