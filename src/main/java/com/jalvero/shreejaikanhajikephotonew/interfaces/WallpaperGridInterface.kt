/*
 * Callback for a cell tap, carrying the tapped index and the whole list.
 */
package com.jalvero.shreejaikanhajikephotonew.interfaces

interface WallpaperGridInterface {
    fun onWallpaperItemChange(position: Int, imgPathArray: ArrayList<String>)
}
