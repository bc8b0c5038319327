/*
 * Builds a sideways pager from the list and position that MyApplication holds, so
 * updateImgPathArray has to run before this activity starts, or the pager shows the empty default
 * list.
 */
package com.jalvero.shreejaikanhajikephotonew.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.jalvero.shreejaikanhajikephotonew.MyApplication
import com.jalvero.shreejaikanhajikephotonew.R
import com.jalvero.shreejaikanhajikephotonew.adapters.WallpaperGridAdapter

/**
 * Shows the list kept in MyApplication as full-size pages that swipe sideways, opened at the kept
 * position.
 */
class WallpaperSliderSliderMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallpaper_slider)

        val app = application as MyApplication
        val rvSlider = findViewById<RecyclerView>(R.id.rvSlider)
        rvSlider.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // A null listener means the adapter sets no click handler, and item_wallpaper_page
        // replaces the default grid cell layout.
        rvSlider.adapter = WallpaperGridAdapter(layoutInflater, app.imgPathArray, this, null, R.layout.item_wallpaper_page)
        // The snap helper makes each fling settle on one page, and scrollToPosition then puts the
        // kept index first.
        PagerSnapHelper().attachToRecyclerView(rvSlider)
        rvSlider.scrollToPosition(app.imgPathPos)
    }
}
