/*
 * Drives MainActivity under Robolectric. It checks the grid's size and layout and the banner's ad
 * setup. It also checks that tapping a cell opens the slider at that image, or, when offline,
 * shows a dialog whose retry does. JUnit creates a new instance for each test, so the fields set
 * up a fresh activity every time.
 */
package com.jalvero.shreejaikanhajikephotonew

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.jalvero.shreejaikanhajikephotonew.activities.MainActivity
import com.jalvero.shreejaikanhajikephotonew.activities.WallpaperSliderSliderMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * setup() runs create through resume, so the grid is laid out and its child views exist before
     * any test reads them.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val app = activity.application as MyApplication
    private val grid = activity.findViewById<RecyclerView>(R.id.rvImages)
    private val connectivityManager = activity.getSystemService(ConnectivityManager::class.java)
    private val connectivity = shadowOf(connectivityManager)

    init {
        // Robolectric's default network has no capabilities; a phone's has internet.
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        connectivity.setNetworkCapabilities(connectivityManager.activeNetwork, internet)
    }

    private fun tapCell(position: Int) {
        // Only cells that are already laid out have a view holder, so the !! fails the test for a
        // position that is off screen.
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs the tasks queued on the main looper, so the posted effects of the click finish
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun opensOnTwoColumnGridOfTheHundredWallpapers() {
        assertEquals(100, grid.adapter!!.itemCount)
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        val (first, second) = grid.getChildAt(0) to grid.getChildAt(1)
        // Half the grid's width and equal tops show that the first two cells sit side by side in
        // one row.
        assertEquals(grid.width / 2, first.width)
        assertEquals(first.top, second.top)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun bannerLoadsWithTestDeviceIdsAndFollowsTheLifecycle() {
        val ids = activity.resources.getStringArray(R.array.admob_test_device_ids_array).toList()
        assertEquals(ids, MobileAds.getRequestConfiguration().testDeviceIds)
        assertTrue(activity.findViewById<AdView>(R.id.adView).isLoading)
        // Walking the controller through pause, resume, stop and destroy only has to finish
        // without throwing.
        controller.pause().resume().pause().stop().destroy()
    }

    @Test
    fun tapOnlineOpensSliderOnTheTappedImage() {
        tapCell(3)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WallpaperSliderSliderMainActivity::class.java.name, next.component!!.className)
        assertEquals(3, app.imgPathPos)
        // One hundred distinct URLs show that the stored list is the whole grid, with no repeats.
        assertEquals(100, app.imgPathArray.distinct().size)
        assertFalse(activity.isFinishing)

        // Built from the captured intent, the slider reads the same MyApplication, so it opens on
        // index 3.
        val slider = Robolectric.buildActivity(WallpaperSliderSliderMainActivity::class.java, next).setup().get()
        val pages = slider.findViewById<RecyclerView>(R.id.rvSlider)
        assertEquals(3, (pages.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
    }

    @Test
    fun tapOfflineShowsNoInternetDialogWhoseRetryOpensTheSameImage() {
        // With no active default network, the tap takes the offline path: nothing starts and the
        // dialog shows.
        connectivity.setDefaultNetworkActive(false)
        tapCell(2)
        assertNull(shadowOf(activity).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)

        connectivity.setDefaultNetworkActive(true)
        // Retry calls MainActivity.navigateToNextScreen, which now starts the slider at the index
        // 2 chosen earlier, because the network is back.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WallpaperSliderSliderMainActivity::class.java.name, next.component!!.className)
        assertEquals(2, app.imgPathPos)
    }
}
