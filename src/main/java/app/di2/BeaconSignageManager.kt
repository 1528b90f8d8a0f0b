/*
 * Turns beacon ranging into signage notifications: when ranging reports beacons, the signage
 * preference is on and the request interval has passed, it takes the strongest beacon, asks the
 * API for notifications for that beacon's three identifiers and shows the first one.
 * SignagePreferences holds the state that all methods share: the enabled flag, the last notified
 * time and the permission-shown flag. observeBeaconContext must run first, because it registers
 * this object as the monitor's listener and applies later beacon-context changes. startMonitoring
 * and stopMonitoring switch the preference and both monitors together.
 */
package app.di2

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.distinctUntilChanged
import app.api.SignageNotificationApi
import app.beacon.BeaconContextProvider
import app.beacon.BeaconMonitor
import app.beacon.BeaconRegionListener
import app.core.NotificationHelper
import app.history2.SignagePreferences
import app.logging.AnalyticsTracker
import app.logging.ResultCallback
import app.param.ResourceIdsFour
import app.param.ResourceIdsThree
import tv.every.delishkitchen.core.type.NotificationChannelType
import app.util.DateUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import jp.co.bradavio.AIBeaconSDK.AIBeaconManager
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.Region
import tv.every.delishkitchen.core.model.BeaconContext
import tv.every.delishkitchen.core.model.signageNotification.SignageNotificationDto
import tv.every.delishkitchen.feature_signage.SignageActivity
import java.util.Date

class BeaconSignageManager(
    context: Context,
    private val beaconMonitorManager: BeaconMonitor,
    private val signagePreference: SignagePreferences,
    private val signageNotificationApi: SignageNotificationApi,
    private val signageLogger: ResultCallback,
    private val delishLogger: AnalyticsTracker
) : BeaconRegionListener {

    private val appContext = context
    /**
     * The given context must implement BeaconContextProvider, or construction fails with a
     * ClassCastException.
     */
    private val beaconContextProvider = context as BeaconContextProvider

    override fun didEnterRegion(region: Region) {
        super.didEnterRegion(region)
    }

    override fun didExitRegion(region: Region) {
        super.didExitRegion(region)
    }

    override fun didRangeBeaconsInRegion(beacons: Collection<Beacon>, region: Region) {
        signageLogger.accept("didRangeBeaconsInRegion:all", region.toString())
        // isRequestIntervalElapsed returns false while no beacon context is loaded, so nothing is
        // requested until one exists.
        if (!isRequestIntervalElapsed() || !isSignageEnabled()) return
        // The time is stored before the beacon is picked and before the request, so an empty
        // beacon list or a failed request still starts a new interval.
        signagePreference.setNotifiedTime(DateUtils.toTimestamp(Date()))
        // RssiComparator sorts by descending signal strength, so the first beacon is the
        // strongest; an empty collection ends the call here.
        val beacon = beacons.asSequence()
            .sortedWith(RssiComparator())
            .firstOrNull() ?: return
        signageLogger.accept("didRangeBeaconsInRegion:filtered", region.toString())
        signageNotificationApi.getSignageNotifications(
            beacon.id1.toString(),
            beacon.id2.toInt(),
            beacon.id3.toInt()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (!it.isSuccessful) return@subscribe
                // An unsuccessful response, a missing body or an empty list shows nothing; only
                // the first notification is shown.
                val notification = it.body()?.data?.signageNotifications?.firstOrNull() ?: return@subscribe
                signageLogger.accept("didRangeBeaconsInRegion:notify", region.toString())
                showSignageNotification(notification)
            }, {})
    }

    fun stopMonitoring() {
        // Turning the flag off first also makes didRangeBeaconsInRegion and applyBeaconContext
        // return early from now on.
        signagePreference.setEnabled(false)
        signagePreference.clearNotifiedTime()
        beaconMonitorManager.stopAllRegions()
        AIBeaconManager.sharedInstance().stopAiBeaconMonitoring()
    }

    fun startMonitoring() {
        signagePreference.setEnabled(true)
        // With no loaded context, no region is started, but AIBeaconManager monitoring still
        // starts. Each uuid is passed as both of the first two arguments.
        beaconContextProvider.getBeaconContext()
            .value?.uuids
            ?.forEach {
                beaconMonitorManager.startMonitoring(it, it, null, null)
            }
        AIBeaconManager.sharedInstance().startAiBeaconMonitoring()
        delishLogger.trackStartedMonitoring()
    }

    /**
     * A missing context counts as disabled.
     */
    fun isBeaconEnabled() = (beaconContextProvider.getBeaconContext().value?.enabled
            ?: false) && beaconMonitorManager.isBluetoothSupported()

    fun isSignageEnabled() = signagePreference.enabled

    /**
     * The value is the flag that setPendingSignage sets.
     */
    fun isSignageActive() = signagePreference.recommendPermissionShown

    fun observeBeaconContext() {
        beaconMonitorManager.setListener(this)
        // distinctUntilChanged skips values equal to the previous one. observeForever is not tied
        // to a lifecycle, so each call adds another observer.
        beaconContextProvider.getBeaconContext().distinctUntilChanged()
            .observeForever {
                applyBeaconContext(it)
            }
    }

    fun setPendingSignage() {
        signagePreference.setRecommendPermissionShown(true)
    }

    private fun isRequestIntervalElapsed(): Boolean {
        val beaconContext = beaconContextProvider.getBeaconContext().value ?: return false
        val notifiedTime = signagePreference.getNotifiedTime()
        // The difference must be strictly greater: with requestInterval 60 and a stored time of
        // 1000, a now of 1060 gives false and 1061 gives true.
        return DateUtils.toTimestamp(Date()) - notifiedTime > beaconContext.requestInterval
    }

    private fun showSignageNotification(dto: SignageNotificationDto) {
        // Only the last path segment is passed on: a path ending in /items/42 gives 42. A URL with
        // no path shows nothing.
        val resourceId = Uri.parse(dto.customUrl).lastPathSegment ?: return
        // Request code 0 with FLAG_UPDATE_CURRENT makes each new notification update the extras of
        // the one shared PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            appContext,
            0,
            SignageActivity.createIntent(appContext, resourceId)
                .setAction(Intent.ACTION_MAIN)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification =
            NotificationHelper.INSTANCE.buildNotification(
                appContext,
                NotificationChannelType.DEFAULT,
                dto.title,
                dto.body,
                pendingIntent,
                ResourceIdsThree.defaultSmallIcon,
                null,
                dto.imageUrl,
                ResourceIdsFour.defaultColor
            )
        NotificationHelper.INSTANCE.showNotification(
            appContext,
            "BEACON_NOTIFICATION",
            0,
            notification.build()
        )
    }

    private fun applyBeaconContext(context: BeaconContext) {
        // Context changes are ignored while signage is off. A disabled context calls
        // stopMonitoring, which also clears the flag, so only startMonitoring turns signage back
        // on.
        if (!isSignageEnabled()) return
        if (context.enabled) {
            beaconMonitorManager.updateMonitoredUuids(context.uuids)
            AIBeaconManager.sharedInstance().startAiBeaconMonitoring()
            delishLogger.trackStartedMonitoring()
        } else {
            stopMonitoring()
        }
    }

    // Orders beacons by descending signal strength
    class RssiComparator : Comparator<Beacon> {

        override fun compare(o1: Beacon, o2: Beacon): Int {
            // The arguments are swapped to sort in descending order: -50 comes before -70.
            return compareValues(o2.rssi, o1.rssi)
        }
    }

    companion object
}
