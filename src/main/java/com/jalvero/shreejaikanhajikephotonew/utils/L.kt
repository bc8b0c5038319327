package com.jalvero.shreejaikanhajikephotonew.utils

import android.util.Log

object L {

    private const val TAG = "Krishna Wallpaper"

    fun d(message: String){
        // Call the helper directly here; wrapping it would shift the frame index it reads.
        Log.d(TAG,"${getCallerLineNumber()} - $message")
    }

    fun e(message: String){
        Log.e(TAG,"${getCallerLineNumber()} - $message")
    }

    // Frame 0 is this method, frame 1 the logging method, frame 2 its caller.
    private fun getCallerLineNumber(): Int {
        return Throwable().stackTrace[2].lineNumber
    }

}
