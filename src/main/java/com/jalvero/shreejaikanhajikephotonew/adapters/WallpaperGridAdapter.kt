/*
 * Serves both the two-column grid and the slider. It inflates one layout per cell and has Glide
 * fetch the URL at that index, then forwards taps to an optional listener.
 */
package com.jalvero.shreejaikanhajikephotonew.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalvero.shreejaikanhajikephotonew.R
import com.jalvero.shreejaikanhajikephotonew.interfaces.WallpaperGridInterface

/**
 * Loads each wallpaper URL into a cell and reports a tap with the cell's position and the list.
 * The slider reuses it with full-size pages and no listener.
 */
class WallpaperGridAdapter(
    private val layoutInflater: LayoutInflater,
    private val imgPathArray: ArrayList<String>,
    private val context: Context,
    private val wallpaperGridInterface: WallpaperGridInterface?,
    private val itemLayout: Int = R.layout.item_wallpaper
) : RecyclerView.Adapter<WallpaperGridAdapter.ViewHolder>() {

    /**
     * Every layout passed as itemLayout must contain a view with id ivWallpaper, or this
     * constructor throws when it assigns the missing view.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivWallpaper: ImageView = itemView.findViewById(R.id.ivWallpaper)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(layoutInflater.inflate(itemLayout, parent, false))
    }

    override fun getItemCount(): Int = imgPathArray.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(context).load(imgPathArray[position]).into(holder.ivWallpaper)
        if (wallpaperGridInterface != null) {
            holder.itemView.setOnClickListener {
                // bindingAdapterPosition is read when the tap happens, not at bind time, so a tap
                // reports the cell's current index.
                wallpaperGridInterface.onWallpaperItemChange(holder.bindingAdapterPosition, imgPathArray)
            }
        }
    }
}
