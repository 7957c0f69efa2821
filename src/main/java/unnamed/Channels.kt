/*
 * Holds channel data and the LiveData chain behind the channel list. The repository filters
 * channels by typed number and exposes an options set. The view model's mediator carries a pair of
 * channels and options, which ChannelsObserver rebuilds from both sources whenever either one
 * emits.
 */
package unnamed

import androidx.lifecycle.*

data class ChannelToProgrammesJoined(val number: Int, val name: String, val url: String)

class PlayerRepository(val channels: List<ChannelToProgrammesJoined>) {
    val options = MutableLiveData<Set<Int>>(emptySet())

    // Prefix match on the number as text: "1" matches 1, 10 and 12 but not 2.
    suspend fun loadChannelsByNumber(channelNumber: String) = channels.filter { it.number.toString().startsWith(channelNumber) }
}

class ChannelsListViewModel : ViewModel() {
    var repository: PlayerRepository? = null
    var channelsForTvGuideLiveData: LiveData<List<ChannelToProgrammesJoined>>? = null
    var optionsLiveData: LiveData<Set<Int>>? = null
    val mediatorLiveData = MediatorLiveData<Pair<List<ChannelToProgrammesJoined>, Set<Int>>>()
}

object TvGuideChannelsLoader {
    fun loadChannels(repository: PlayerRepository, showAll: Boolean, channels: Collection<ChannelToProgrammesJoined>) =
        MutableLiveData(if (showAll) repository.channels else channels.toList())
}

object ChannelOptionsSource {
    /**
     * The mapped LiveData follows repository.options.
     */
    fun optionsLiveData(repository: PlayerRepository) = repository.options.map { it }
}

class ChannelsObserver(private val viewModel: ChannelsListViewModel) : Observer<Any> {
    override fun onChanged(value: Any) {
        // Each side falls back to empty, so one source can emit before the other has a value.
        viewModel.mediatorLiveData.value =
            (viewModel.channelsForTvGuideLiveData?.value ?: emptyList()) to (viewModel.optionsLiveData?.value ?: emptySet())
    }
}

typealias OptionsObserver = ChannelsObserver
