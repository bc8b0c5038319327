/*
 * Shows a two-column grid of wallpaper image URLs with a banner ad below it, and opens a slider
 * screen for the tapped item. onCreate sets up the ads, then the grid, then fills the list in
 * startLoading. The adapter and this activity share one list, reelArrayList, so the activity fills
 * it in place and then tells the adapter to redraw. A tap comes back through
 * onWallpaperItemChange, which saves the position in pos. navigateToNextScreen then checks the
 * network on the MyApplication instance and either passes the position and list to it and
 * navigates, or shows a no-internet dialog.
 */
package com.jalvero.shreejaikanhajikephotonew.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.jalvero.shreejaikanhajikephotonew.MyApplication
import com.jalvero.shreejaikanhajikephotonew.R
import com.jalvero.shreejaikanhajikephotonew.adapters.WallpaperGridAdapter
import com.jalvero.shreejaikanhajikephotonew.apiinterface.ApiService
import com.jalvero.shreejaikanhajikephotonew.databinding.ActivityMainBinding
import com.jalvero.shreejaikanhajikephotonew.interfaces.WallpaperGridInterface
import com.jalvero.shreejaikanhajikephotonew.retroclient.RetrofitClient

/**
 * Acts as the grid's item callback: it passes itself to WallpaperGridAdapter as the
 * WallpaperGridInterface.
 */
class MainActivity : AppCompatActivity(), WallpaperGridInterface {
    /**
     * Index of the last tapped grid item; it indexes reelArrayList after that list has been
     * shuffled, and navigateToNextScreen reads it because that method takes no arguments.
     */
    private var pos = 0
    /**
     * Inflated on first access, which is the setContentView call in onCreate; any view access
     * before that would inflate it early.
     */
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    /**
     * Holds only the most recently shown dialog; showProgressDialog replaces the reference each
     * time it is called.
     */
    private var progressDialog: AlertDialog? = null
    val apiService: ApiService = RetrofitClient.getApiService()
    /**
     * Nullable until onCreate builds it, so startLoading refreshes it with a safe call.
     */
    private var wallpaperGridAdapter: WallpaperGridAdapter? = null
    /**
     * The single backing list for the grid: the adapter gets this same instance, so it sees each
     * change here once notifyDataSetChanged is called.
     */
    private val reelArrayList = arrayListOf<String>()

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view must be set before the binding's views, such as adView and rvImages,
        // are used below.
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The init callback is empty, so the code does not wait for setup to finish before it
        // loads the banner below.
        MobileAds.initialize(this) {}
        // Devices listed in this string-array resource are registered as test devices, so any
        // banner requests they make are handled as test requests.
        val testDeviceIds = resources.getStringArray(R.array.admob_test_device_ids_array).toList()
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        // The configuration is set before the first AdRequest is built, so the banner load below
        // uses it.
        MobileAds.setRequestConfiguration(configuration)
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)


        // Two items per row, so 100 URLs fill 50 rows.
        binding.rvImages.layoutManager = GridLayoutManager(this, 2)
        // Gets the layout inflater, the shared list and this activity twice, once as a context and
        // once as the tap callback.
        wallpaperGridAdapter = WallpaperGridAdapter(layoutInflater, reelArrayList, this, this)
        binding.rvImages.adapter = wallpaperGridAdapter
        // Runs after the adapter is attached; called earlier, the safe-call notify at its end
        // would find no adapter and the grid would stay empty.
        startLoading()
    }

    override fun onResume() {
        super.onResume()
        // The banner follows the activity lifecycle: it resumes here, pauses in onPause before
        // super, and is destroyed in onDestroy.
        binding.adView.resume();
    }

    override fun onPause() {
        binding.adView.pause();
        super.onPause()
    }

    override fun onDestroy() {
        binding.adView.destroy();
        super.onDestroy()
    }

    /**
     * Fills the shared list on the calling thread with no network call, so the progress dialog is
     * shown and then dismissed within the same call.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun startLoading() {

        showProgressDialog()

        // Clearing first keeps repeat calls from adding the URLs twice; the list holds exactly the
        // entries added below.
        reelArrayList.clear()
        reelArrayList.add("https://i.pinimg.com/564x/ca/01/38/ca0138fd2dd594bf505589aff68a4ab0.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/09/9c/ad/099cad50e7414d081b95469c2b334b3e.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/a7/fd/b4/a7fdb4c1dbd743fb381d3f4b97c8cfc2.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/9d/59/f7/9d59f7937e7a3d3741b89ed15c9dd551.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/b7/e3/e1/b7e3e178ebb946dfa25cc217915bbf33.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/57/fb/97/57fb97b3edbbc608dfaa551f10f75fe6.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/4a/7a/19/4a7a19ca1db3da3f4c9acfc619a3fddc.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/fa/9a/ab/fa9aab5dbe097632370122d1eb032404.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/69/32/82/6932820486b34af8c8d8a82b5013e99e.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/b0/d9/ba/b0d9baf60ac6fb867ebdddb3a21d7327.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/f4/3c/18/f43c18f21db53635418d4c41875ac5c7.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/f8/b7/4e/f8b74e235e0898f879f0f9e7102f891e.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/d9/17/36/d917364fd4f6b45b4c6019c190a64d52.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/53/49/62/534962745dc9efdab3ba4df0d3d76a51.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/ab/6f/10/ab6f1006d4609d4daa000feef20903a1.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/44/49/ca/4449ca09f40a2426a4788c36c381bb89.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/c1/fe/d0/c1fed0c28fc473bba9cac524c1d0c18f.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/4c/2c/25/4c2c257dcde4f2b5b6b51c1b631ec1e9.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/6a/37/e3/6a37e360815c2121a4eed3dcbff04555.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/12/a2/a1/12a2a1dda27a36db61b9cd6fd8233f9b.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/f1/b0/1b/f1b01b73f398f8912d743f222851a630.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/a1/d7/9c/a1d79c7bf4516582f0b5941f581bcd98.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/24/17/63/2417632a32a14dec35bc50f1be9e397d.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/bf/83/4c/bf834c42efa96f4e7cacd86bdfbd17ff.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/4c/89/fb/4c89fb44b53ff4a1680233b1822cefb2.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/ed/1e/09/ed1e09e2081f7e7a7ddec6121f37eeac.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/b5/6d/f4/b56df478e988f0ed76796787ec5b0477.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/e5/97/89/e59789ef4da9e07c53ad1fa1eed3bac4.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/b1/3e/51/b13e5121cf0b25e5a768c1caa0001dda.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/ed/f9/d6/edf9d6d7fffbc7fbdccaf353849bfb74.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/04/bc/7a/04bc7a76bd43c75758cf2b915adbd93c.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/46/1b/2b/461b2b712eb830e344444a23e4561ac9.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/c0/ca/c9/c0cac9a57624ab62ea06cdda7a79ac15.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/06/e3/f3/06e3f3c4463f8e823e71d7f6765a4892.jpg")
        reelArrayList.add("https://i.pinimg.com/750x/0b/fc/d1/0bfcd12611d2887a864bd7c59073f157.jpg")
        reelArrayList.add("https://i.pinimg.com/750x/2c/33/60/2c33605ea03d287a78bbafe5d1377505.jpg")
        reelArrayList.add("https://i.pinimg.com/750x/e9/72/b5/e972b599f0108c303dc83a9be3ded006.jpg")
        reelArrayList.add("https://i.pinimg.com/750x/22/8b/d8/228bd86d48906bee3061b6c36c7fadcb.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/fe/ef/ea/feefea8777ae5b302063316c0f10430a.jpg")
        reelArrayList.add("https://i.pinimg.com/750x/40/0d/46/400d465ed4363062a32fb3f2d8de2591.jpg")
        reelArrayList.add("https://i.pinimg.com/750x/c2/65/cf/c265cf60f3ed14f621603052931f0110.jpg")
        reelArrayList.add("https://i.pinimg.com/750x/b4/bd/57/b4bd570487ce7aceb5cf619aa611ee8f.jpg")
        reelArrayList.add("https://i.pinimg.com/750x/2a/ae/37/2aae37a28cedc03c03770c188a4686be.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/1f/df/70/1fdf707d3d69b228bbb83ebb3d6aa288.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/59/7b/27/597b27f30629d60b54ef37142e78be7f.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/76/31/ec/7631ec96f79627b1cb6ef529af821f21.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/9b/cf/15/9bcf15a8545bc83fc3e54ee7ef22bb09.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/c4/ce/8d/c4ce8d1a98ad9ec49d538e79e94e4e90.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/e4/75/12/e4751289b59a6a98c62cc494263827cb.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/b8/3d/f9/b83df9d1829ee097d05db6f63556b2bd.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/56/0a/58/560a5808c3f69a6cc2b2650c1841cb81.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/87/dd/84/87dd848f68d6859a543565ecbd8ff95f.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/e6/13/23/e6132310cb53d64be4288d4562110242.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/48/90/5a/48905a7b172dfe0abe75080e9d766517.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/1a/51/92/1a5192895896bf18a6e3a7514d0a991d.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/21/9a/d8/219ad8cb67a82ace7579d9dbc59ec442.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/24/6b/8b/246b8bdec28f0ce1518b41553fcf0587.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/1a/3e/a7/1a3ea756b8ec93542184c8bb4631205e.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/1a/dd/3a/1add3ad61b904657e0c1fe0f7d27b7f9.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/1f/17/1d/1f171df18e5ca35248976d20338ed510.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/6c/d1/4b/6cd14b662cfc3e98e76d74a7b24acc93.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/78/1d/92/781d92bcac25edf01d8f5d3397d21336.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/e3/3c/73/e33c73183b4673621c9ba15b7bce81db.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/93/d2/60/93d260cb81936588e4e0d5df4f3d57d9.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/b6/9b/93/b69b93c44b0ea3e5bce8b48b46442912.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/58/f6/90/58f6902dd53858a334f497ef7ccb368e.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/d8/44/bc/d844bc2dfabcdd58dd5a978a6ff2d8c7.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/80/b7/ff/80b7ffcca977009e3f7e640bfcea8d37.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/87/de/e3/87dee37e31fb6137590563014e10f6f6.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/15/bb/bd/15bbbd89d372fb490ac64d834ca6a0ea.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/89/d8/cd/89d8cd862219505a9c902cc87aff4a84.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/81/a5/28/81a528a1d7651887f83529928a34bbae.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/f7/e1/ca/f7e1cae95e1d428a17e488263a24ee6c.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/aa/24/1d/aa241d33214c8a85722cf017fa7abf7c.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/f7/4d/ee/f74dee7290329ef4c0d10aa1ae685c41.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/74/48/56/744856fd4841f9825504ed95a39daffb.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/f2/78/7c/f2787c296b5d0b8657a91cf2f5dd8765.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/16/eb/2a/16eb2af8de6aea618a2e63541d90d86b.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/1b/c2/d8/1bc2d86a75cc5d48382e68e6ac73d57f.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/ea/94/d8/ea94d8ee4ae9f161dbdafde61f0dd1ed.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/b7/25/c8/b725c8289a0482a488d83df81c2e7431.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/39/ac/c3/39acc3550b320a65b5b90ee34dc7fcd2.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/17/90/f9/1790f98e8991a22d86a5ad47d4084d78.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/7f/66/e8/7f66e8278638da6654e080e758f1bee0.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/5e/89/44/5e8944c9f0f7b82805b64e42a95ed83b.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/db/3a/19/db3a19b6dde6acec179c879a9d66d082.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/8d/d3/c1/8dd3c1d104df066bfe45bb4e3ad8b155.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/fc/ce/53/fcce53351f40e563ad0775d2a4d9fd8a.jpg")
        reelArrayList.add("https://i.pinimg.com/236x/7e/f1/d7/7ef1d789145e2ed57b90b4eeb9635507.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/73/0c/ae/730caee9a54affa099bb34de179e6db3.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/87/0c/f2/870cf2a87edf77965c82ad707f55852b.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/73/6d/37/736d378981f37233aded05bb461984b8.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/a0/d9/e6/a0d9e6b3970ff805eb325f8d6feffc49.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/3c/8e/a3/3c8ea31cc9a07e361c9c7563dd390d3c.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/33/b1/8e/33b18e7f14a6767eec2ff2cb672100a3.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/11/0b/82/110b828e5d94be3e19063ad89f873fb8.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/ef/c2/78/efc278eb90f023c8f7d5fdeddefa2031.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/ad/9b/ca/ad9bcaedfe448fa840fa2e4fcf994b16.jpg")
        reelArrayList.add("https://i.pinimg.com/236x/37/cb/cd/37cbcd0120ebfd64ae7c888e744fd9b3.jpg")
        reelArrayList.add("https://i.pinimg.com/564x/86/9f/30/869f303b0592511d92c9ba903c5cb33b.jpg")
        // Shuffles the list in place, so the grid order, and therefore the URL a given pos points
        // to, changes each time this runs.
        reelArrayList.shuffle()

        // Dismissal goes through runOnUiThread; on the main thread that runs right away, before
        // the notify below.
        dismissProgressDialog()
        // The whole list was rebuilt and reordered, so a full-set refresh is used instead of
        // item-range notifications; this is why NotifyDataSetChanged is suppressed.
        wallpaperGridAdapter?.notifyDataSetChanged()
    }

    /**
     * If no dialog was ever shown, the safe call makes this do nothing.
     */
    private fun dismissProgressDialog() {
        runOnUiThread {
            progressDialog?.dismiss()
        }
    }

    /**
     * Builds a new dialog on every call rather than reusing the stored one.
     */
    private fun showProgressDialog() {
        // Inflated with no parent, so the layout's root size parameters are not applied; the
        // window size is set explicitly below.
        val dialogView = layoutInflater.inflate(R.layout.dialog_progress, null);
        progressDialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(false)
            .create()
        // Resizes the dialog window to wrap the inflated view rather than leaving the default
        // dialog width.
        progressDialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        progressDialog?.show()
    }

    /**
     * Called by the adapter when an item is tapped; navigation reads reelArrayList, the list the
     * adapter shows, rather than the imgPathArray argument.
     */
    override fun onWallpaperItemChange(position: Int, imgPathArray: ArrayList<String>) {
        pos = position
        navigateToNextScreen()
    }


    /**
     * Reads pos, so it must run after pos is set; onWallpaperItemChange does this.
     */
    fun navigateToNextScreen() {
        (application as MyApplication).apply {

            if (isInternetAvailable(this@MainActivity)) {
                // Hands the tapped position and the current shuffled list to the application
                // object before navigation starts, so both refer to the same order.
                updateImgPathArray(pos,reelArrayList)
                // The target is WallpaperSliderSliderMainActivity; the activity is passed as the
                // starting context along with the false flag.
                navigateWithAdCheck(this@MainActivity, WallpaperSliderSliderMainActivity::class.java, false)
            }else{
                // When isInternetAvailable returns false, nothing is passed to the application
                // object and no navigation happens.
                showNoInternetDialog(this@MainActivity)
            }
        }
    }

}
