package com.jalvero.shreejaikanhajikephotonew

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AlertDialog
import com.jalvero.shreejaikanhajikephotonew.activities.MainActivity

class MyApplication : Application() {

    /**
     * The list and the position in it that the slider opens on, set by updateImgPathArray.
     */
    var imgPathArray = arrayListOf<String>()
        private set
    var imgPathPos = 0
        private set

    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun updateImgPathArray(pos: Int, imgPathArray: ArrayList<String>) {
        imgPathPos = pos
        this.imgPathArray = imgPathArray
    }

    /**
     * Starts target from activity, and finishes activity when finishCurrent is true. No full-screen
     * ad is loaded in this app, so none is shown first.
     */
    fun navigateWithAdCheck(activity: Activity, target: Class<out Activity>, finishCurrent: Boolean) {
        activity.startActivity(Intent(activity, target))
        if (finishCurrent) {
            activity.finish()
        }
    }

    fun showNoInternetDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.no_internet_title)
            .setMessage(R.string.no_internet_message)
            .setPositiveButton(R.string.retry) { _, _ -> (activity as? MainActivity)?.navigateToNextScreen() }
            .setNegativeButton(R.string.close, null)
            .show()
    }
}
