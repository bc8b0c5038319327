/*
 * Serves five small PNGs from a local HTTP server and opens the slider on the third one. It checks
 * that each page fills the width, that only the visible page's image is fetched, and that a
 * one-page swipe moves to and loads the next image. The server answers on its own thread, so the
 * test polls with waitFor.
 */
package com.jalvero.shreejaikanhajikephotonew

import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvero.shreejaikanhajikephotonew.activities.WallpaperSliderSliderMainActivity
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WallpaperSliderTest {

    /**
     * Polls up to 200 times, about five seconds in all. Each round idles the main looper so
     * Glide's posted callbacks run, then sleeps 25 ms. After the last round it asserts the
     * condition once more.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        assertTrue(condition())
    }

    @Test
    fun opensAtKeptPositionAndSwipesToTheNextImage() {
        // An 8×8 RGB image is enough for Glide to decode into a drawable.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val requested = Collections.synchronizedList(mutableListOf<String>())
        // Port 0 lets the system pick a free port, which is read back through server.address.port.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            requested.add(exchange.requestURI.path)
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        server.start()
        try {
            val urls = ArrayList((0 until 5).map { "http://127.0.0.1:${server.address.port}/$it.png" })
            (RuntimeEnvironment.getApplication() as MyApplication).updateImgPathArray(2, urls)

            val slider = Robolectric.buildActivity(WallpaperSliderSliderMainActivity::class.java).setup().get()
            val pages = slider.findViewById<RecyclerView>(R.id.rvSlider)
            val layoutManager = pages.layoutManager as LinearLayoutManager
            assertEquals(2, layoutManager.findFirstCompletelyVisibleItemPosition())
            val page = pages.findViewHolderForAdapterPosition(2)!!.itemView as ImageView
            assertEquals(pages.width, page.width)
            waitFor { page.drawable != null }
            // Only /2.png was requested at this point, so the pages beside the visible one were
            // not prefetched.
            assertEquals(listOf("/2.png"), requested.toList())

            // Scrolling by exactly one page width brings index 3 fully into view.
            pages.scrollBy(pages.width, 0)
            assertEquals(3, layoutManager.findFirstCompletelyVisibleItemPosition())
            waitFor { "/3.png" in requested }
        } finally {
            server.stop(0)
        }
    }
}
