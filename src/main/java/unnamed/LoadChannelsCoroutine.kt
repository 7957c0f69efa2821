/*
 * Builds the TV guide's channel and option LiveData from the repository. It stores each one on the
 * view model and registers both as sources of the view model's mediator, each with its own
 * observer.
 */
package unnamed

import kotlinx.coroutines.delay

class LoadChannelsCoroutine(
    private val viewModel: ChannelsListViewModel,
    private val shouldDelay: Boolean,
    private val showAll: Boolean,
    private val channels: Collection<ChannelToProgrammesJoined>,
) {
    suspend fun invoke() {
        // The optional 200 ms pause happens before any loading starts.
        if (shouldDelay) delay(200)
        // The repository must be set before invoke runs, or the non-null assertion throws.
        val loadedChannels = TvGuideChannelsLoader.loadChannels(
            viewModel.repository!!,
            showAll,
            channels,
        )
        viewModel.channelsForTvGuideLiveData = loadedChannels
        viewModel.mediatorLiveData.addSource(
            loadedChannels,
            ChannelsObserver(viewModel),
        )
        val loadedOptions = ChannelOptionsSource.optionsLiveData(
            viewModel.repository!!,
        )
        viewModel.optionsLiveData = loadedOptions
        viewModel.mediatorLiveData.addSource(
            loadedOptions,
            OptionsObserver(viewModel),
        )
    }
}
