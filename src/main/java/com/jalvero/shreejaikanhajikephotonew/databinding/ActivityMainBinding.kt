/*
 * Inflates activity_main with no parent and looks up the banner and the grid once. The layout's
 * root must be a LinearLayout holding views adView and rvImages, or inflate fails on the cast or a
 * lookup.
 */
package com.jalvero.shreejaikanhajikephotonew.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.jalvero.shreejaikanhajikephotonew.R

/**
 * Binding for layout activity_main, written as view binding would generate it.
 */
class ActivityMainBinding private constructor(
    val root: LinearLayout,
    val adView: AdView,
    val rvImages: RecyclerView
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityMainBinding {
            val root = inflater.inflate(R.layout.activity_main, null, false) as LinearLayout
            return ActivityMainBinding(root, root.findViewById(R.id.adView), root.findViewById(R.id.rvImages))
        }
    }
}
