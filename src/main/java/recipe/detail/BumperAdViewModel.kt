/*
 * Decides whether a bumper ad may be loaded and exposes it, together with a skip countdown,
 * visibility flags and playback end actions for the view. loadBumperAd checks several gates in
 * order and fetches the ad only when all pass. The skipEnabled flag keeps a second load from
 * happening until isBumperEnabled resets it. Visibility is derived from two inputs: skipAllowed,
 * which onVideoUrlChanged sets when the playing URL is the ad's video, and the button style from
 * setAdPosition. Click and progress callbacks become PlaybackEndAction values on skipEvent. Seek
 * time and skipChecked are one-shot values: their consume methods return them and reset them.
 */
package recipe.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.menu.FavoriteButtonStyle
import app.history2.CommonPrefs
import app.history2.SettingsStore
import app.util.AddressCombiner
import app.repository.BumperAdRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import recipe.detail.RecipeDetailViewModel.Duration
import recipe.detail.RecipeDetailViewModel.PlaybackEndAction
import tv.every.delishkitchen.core.model.bumper.BumperAd
import tv.every.delishkitchen.core.model.bumper.SkipType
import logging.ErrorLogger
import java.util.Date

class BumperAdViewModel(
    private val commonPreference: CommonPrefs,
    private val bumperAdsRepository: BumperAdRepository,
    private val aBTestPreference: SettingsStore,
) : ViewModel() {

    private val mutableAdState = MutableLiveData<BumperAd?>()
    val bumperAd: LiveData<BumperAd?> = mutableAdState

    /**
     * Snapshot of the position taken by onAdPositionSelected; loadBumperAd checks this field, not
     * the live value.
     */
    private var adPosition: FavoriteButtonStyle? = null

    private val mutableAdPosition = MutableLiveData<FavoriteButtonStyle?>()
    private val adPositionLive: LiveData<FavoriteButtonStyle?> = mutableAdPosition

    // バンパー広告が挿入されるとき(動画を開始するとき)はtrue
    private var skipEnabled: Boolean = false

    private val mutableSkipAllowed = MutableLiveData<Boolean>()
    val skipAllowed: LiveData<Boolean> = mutableSkipAllowed

    private var seekTime: Long = 0

    private val mutableCloseEvent = MutableLiveData<Unit>()
    val closeEvent: LiveData<Unit> = mutableCloseEvent

    private val mutableSkipState = MutableLiveData<Duration>()
    val skipState: LiveData<Duration> = mutableSkipState

    private var skipChecked: Boolean = false

    private val mutableSkipEvent = MutableLiveData<PlaybackEndAction>()
    val skipEvent: LiveData<PlaybackEndAction> = mutableSkipEvent

    /**
     * True only when skipAllowed is exactly true and the position is null or FAVORITE_FAB;
     * distinctUntilChanged drops repeated equal values.
     */
    val adVisibleFlag: LiveData<Boolean> = AddressCombiner.combine(skipAllowed, adPositionLive) { allowed, position ->
        allowed == true && position.isAdPositionValid()
    }.distinctUntilChanged()

    /**
     * First element is whether the position is valid, second is the possibly null visibility flag.
     */
    val skipButtonVisible: LiveData<Pair<Boolean, Boolean?>> =
        AddressCombiner.combine(adPositionLive, adVisibleFlag) { position, visible -> position.isAdPositionValid() to visible }

    /**
     * Has a side effect: it stores the result in skipChecked so consumeSkipChecked can report it
     * later.
     */
    private fun isBumperEnabled(): Boolean {
        skipChecked = commonPreference.recipeDetailPreviousIndex == 1
        return skipChecked
    }

    /**
     * A null position counts as valid, so the ad is allowed before any position has been set.
     */
    private fun FavoriteButtonStyle?.isAdPositionValid(): Boolean {
        return this == null || this == FavoriteButtonStyle.FAVORITE_FAB
    }

    /**
     * NON_SKIPPABLE never updates skipState, SKIPPABLE goes straight to Indefinite, and every
     * other type counts down from skippableSec. Example with 5 seconds: it first posts Seconds(5);
     * then a tick with 4950 ms left gives 4950/1000+1 = 5, a tick with 900 ms left gives 1, and
     * once no time is left it gives Indefinite. When skippableSec is null it posts Seconds(0), the
     * loop never runs, and Indefinite is never posted.
     */
    fun startSkipCountdown() = viewModelScope.launch {
        val ad = bumperAd.value ?: return@launch
        when (ad.skipType) {
            SkipType.NON_SKIPPABLE -> {
                return@launch
            }
            SkipType.SKIPPABLE -> {
                mutableSkipState.value =
                    Duration.Indefinite()
                return@launch
            }
            else -> {
            }
        }
        val skippableSec = ad.skippableSec
        mutableSkipState.value = Duration.Seconds(skippableSec?.toLong() ?: 0L)
        // skippableSec is an Int here, so this product is computed in Int before it is added to
        // the Long time.
        val skipMillis = (skippableSec ?: 0) * 1000
        val endTime = Date().time + skipMillis
        var remaining = endTime - Date().time
        // Assigning .value directly relies on viewModelScope running on the main thread.
        while (remaining > 0) {
            delay(100L)
            remaining = endTime - Date().time
            mutableSkipState.value = if (remaining <= 0L) {
                Duration.Indefinite()
            } else {
                Duration.Seconds(remaining / 1000 + 1)
            }
        }
    }

    fun setAdPosition(
        position: FavoriteButtonStyle?,
    ) {
        mutableAdPosition.postValue(position)
    }

    fun onVideoProgress(progress: Int) {
        // ENDED is posted only when the ad's video is the one playing and progress equals exactly
        // 1.
        if (
            skipAllowed.value == true
            && progress == 1
        ) {
            mutableSkipEvent.postValue(PlaybackEndAction.ENDED)
        }
    }

    fun onPlayClicked() {
        mutableSkipEvent.postValue(PlaybackEndAction.PLAY)
    }

    fun onAdPositionSelected() {
        // Reads the value last delivered on the main thread, so a position passed to setAdPosition
        // shows up here only after the main thread has applied it.
        adPosition = adPositionLive.value
    }

    fun onVideoUrlChanged(url: String) {
        // With no ad loaded, the right side is null and this posts false.
        mutableSkipAllowed.postValue(
            url == bumperAd.value?.video?.url
        )
    }

    fun loadBumperAd(
        bumperAdId: Long,
        preAction: () -> Unit,
    ) = viewModelScope.launch {
        // Each gate below clears bumperAd, so observers see null rather than a stale ad.
        if (aBTestPreference.mspExcludeFromBumperAd.isNotEmpty())  {
            mutableAdState.value = null
            return@launch
        }
        // A previous index of 1 clears skipEnabled, so an ad may load again even after an earlier
        // load.
        if (isBumperEnabled()) {
            skipEnabled = false
        }
        if (skipEnabled) {
            mutableAdState.value = null
            return@launch
        }
        if (!adPosition.isAdPositionValid()) {
            mutableAdState.value = null
            return@launch
        }
        // Set before the fetch so that a second call while this one is running is rejected.
        // preAction runs only when the fetch actually goes ahead.
        skipEnabled = true
        preAction()
        runCatching {
            bumperAdsRepository.getBumperAd2(bumperAdId)
        }
            .onSuccess {
                mutableAdState.value = it
            }
            .onFailure {
                ErrorLogger.e(it, "error.")
                mutableAdState.value = null
            }
    }

    /**
     * Returns the stored time once; later calls return 0 until setSeekTime runs again.
     */
    fun consumeSeekTime(): Long {
        val time = seekTime
        seekTime = 0
        return time
    }

    fun setSeekTime(time: Long) {
        seekTime = time
    }

    fun onCloseClicked() {
        mutableSkipEvent.postValue(PlaybackEndAction.CLOSE)
    }

    /**
     * Unlike onCloseClicked, skipping also fires closeEvent.
     */
    fun onSkipClicked() {
        mutableSkipEvent.postValue(PlaybackEndAction.SKIP)
        mutableCloseEvent.postValue(Unit)
    }

    /**
     * Returns whether the last isBumperEnabled check was true and resets it, so each check is
     * reported once.
     */
    fun consumeSkipChecked(): Boolean {
        val checked = skipChecked
        skipChecked = false
        return checked
    }
}
