/*
 * Hosts the app's four main screens in a ViewPager2 and keeps a custom bottom bar, toolbar title
 * and back button in step with the visible page. onCreate applies the language, stores a shuffled
 * category list in the shared view model, fills the pager and wires the bottom-bar taps through
 * initFragments. Every page change, whether from a tap or from back, reaches updateViewVisibility,
 * which restyles the bar for the new index. Below API 30, storage permission results come from the
 * system request callback; on API 30 and above they come from an activity-result launcher. Both
 * paths hand the result to StoragePermissionManager, which calls back into the PermissionCallback
 * methods that show or dismiss a blocking dialog.
 */
package com.syneza.funnysound.ui.activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.Settings
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.syneza.funnysound.R
import com.syneza.funnysound.data.repository.FunnySoundRepository
import com.syneza.funnysound.databinding.ActivityMainBinding
import com.syneza.funnysound.ui.adapter.ViewPagerFragmentsAdapter
import com.syneza.funnysound.ui.favourites.FavouriteFragment
import com.syneza.funnysound.ui.fragments.FunnySoundCatListFragment
import com.syneza.funnysound.ui.fragments.SettingFragment
import com.syneza.funnysound.ui.fragments.TrendingFunnySoundFragment
import com.syneza.funnysound.ui.viewmodels.SharedViewModel
import com.syneza.funnysound.utils.StoragePermissionManager
import com.syneza.funnysound.utils.Util

/**
 * Implements PermissionCallback so StoragePermissionManager can report grant, denial and
 * never-ask-again back to this activity.
 */
class MainActivity : AppCompatActivity(), StoragePermissionManager.PermissionCallback {

    private lateinit var binding: ActivityMainBinding
    private lateinit var storagePermissionManager: StoragePermissionManager
    private lateinit var permissionLauncher: ActivityResultLauncher<Intent>
    private lateinit var permissionDialog: Dialog
    /**
     * Set by onPermissionGranted so that a grant reported more than once runs initFragments only
     * on the first report.
     */
    private var initFragmentFlag = false
    /**
     * True for two seconds after the first back press on the home page; a second press inside that
     * window ends the app.
     */
    private var exit = false
    private lateinit var sharedViewModel: SharedViewModel
    private lateinit var adapter: ViewPagerFragmentsAdapter

    /**
     * Read once in onCreate and passed to Util.translateString for every toolbar title, so titles
     * keep the language that was current when the activity was created.
     */
    private lateinit var lang: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called ahead of inflate, so any configuration it changes is already in place when the
        // views are created.
        Util.applyLanguage(this)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

       // The back handler reads binding only when back is pressed, so registering it here is fine
       // because binding is already set above.
       onBackPressedDispatcher()
        lang = Util.currentLan(this)

        sharedViewModel =
            ViewModelProvider(this)[SharedViewModel::class.java]

        setupToolbar()
        setupPermissionDialog()
        checkAndRequestPermissions()


        // The repository is built locally for this one read and is not kept.
        val repository = FunnySoundRepository(this)
        val allData = repository.getAllTrendingSoundCategoriesFix()
        // Marks Home as active up front, matching page 0, which the pager shows first.
        binding.imgHome.setImageResource(R.drawable.ic_home_selected)
        binding.tvHome.setTextColor(getColor(R.color.accent))
        // onCreate runs again when the activity is recreated, so the list stored in the
        // activity-scoped view model is reshuffled and replaced each time.
        val shuffledList = allData.shuffled() // Shuffle the data

        // Set the shuffled list in the ViewModel
        sharedViewModel.shuffledSoundCategoryList = shuffledList



        // Pages are indexed in the order they are added: 0 FunnySoundCatListFragment, 1
        // TrendingFunnySoundFragment, 2 FavouriteFragment, 3 SettingFragment. The bottom-bar
        // handlers and updateViewVisibility hard-code these indices.
        adapter = ViewPagerFragmentsAdapter(this)
        adapter.addFragment(FunnySoundCatListFragment())

        adapter.addFragment(TrendingFunnySoundFragment())
        adapter.addFragment(FavouriteFragment())
        adapter.addFragment(SettingFragment())
        binding.viewpager.adapter = adapter
        // Swiping is off, so pages change only through setCurrentItem calls from the bottom bar or
        // the back handler.
        binding.viewpager.isUserInputEnabled = false
        // With four pages, a limit of 3 keeps every page other than the current one attached, so
        // switching tabs does not rebuild them.
        binding.viewpager.offscreenPageLimit = 3

        // Tab taps and back presses both call setCurrentItem, so each of them ends up running this
        // callback.
        binding.viewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateViewVisibility(position)
            }
        })

    }

    private fun setupToolbar() {
        // Blanks the activity title; the page name is shown through binding.tBtv instead.
        title = ""
        Util.setRapidClickListener(binding.proIcon) {
            startActivity(Intent(this, ProActivity::class.java))
        }
    }

    /**
     * Suppresses the lint warning for the API 30 constants, whose use is guarded by the SDK check
     * below.
     */
    @SuppressLint("InlinedApi")
    private fun initializePermissionLauncher() {
        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // has to run from onCreate or earlier.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The launcher's own result code is ignored; on API 30 and above, access is judged
                // only by isExternalStorageManager and reported to the manager as the all-files
                // request with one grant result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        storagePermissionManager.handlePermissionsResult(
                            StoragePermissionManager.MANAGE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE,
                            arrayOf(),
                            intArrayOf(PackageManager.PERMISSION_GRANTED)
                        )
                    } else {
                        storagePermissionManager.handlePermissionsResult(
                            StoragePermissionManager.MANAGE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE,
                            arrayOf(),
                            intArrayOf(PackageManager.PERMISSION_DENIED)
                        )
                    }
                }
            }
    }

    /**
     * Reads the lateinit permissionLauncher, so initializePermissionLauncher must have run first.
     * Adding the manager as a lifecycle observer lets it react to this activity's lifecycle
     * events.
     */
    private fun setupStoragePermissionManager() {
        storagePermissionManager = StoragePermissionManager(this, this, permissionLauncher)
        lifecycle.addObserver(storagePermissionManager)
    }

    @SuppressLint("InflateParams", "LocalSuppress")
    private fun setupPermissionDialog() {

        permissionDialog = Dialog(this, R.style.CustomDialog1)
        permissionDialog.setContentView(R.layout.permission_dialog)
        // Neither an outside tap nor back closes the dialog, so it stays up until
        // onPermissionGranted dismisses it.
        permissionDialog.setCanceledOnTouchOutside(false)
        permissionDialog.setCancelable(false)
        val btnAllow = permissionDialog.findViewById<CardView>(R.id.inst_button)
        val tvAllow = permissionDialog.findViewById<TextView>(R.id.tv_allow)

        Util.setRapidClickListener(btnAllow) {
            // Both flags live on StoragePermissionManager and are checked independently, so when
            // both are set a single click repeats the request and also opens the settings page.
            if (StoragePermissionManager.DENIED_PERMISSION_FLAG)
                storagePermissionManager.requestStoragePermission(this@MainActivity)

            if (StoragePermissionManager.PERMISSION_DO_NOT_ASK_PERMISSIONS_FLAG) {
                // Relabels the button before leaving the app, so on return the dialog already
                // points the user to settings.
                tvAllow.text = getString(R.string.open_setting)
                openAppSettings()
            }
        }
    }

    /**
     * Builds the bottom-bar listeners at once, without waiting for any permission result.
     * initFragmentFlag stays false here, so a later grant runs initFragments again, which only
     * replaces the listeners with identical ones.
     */
    private fun checkAndRequestPermissions() {
        initFragments()
    }

    override fun onPermissionGranted() {
        // The check lets a grant that arrives while the dialog is hidden pass through without a
        // dismiss call.
        if (permissionDialog.isShowing)
            permissionDialog.dismiss()
        if (!initFragmentFlag) {
            initFragmentFlag = true
            initFragments()
        }
    }

    /**
     * Denial and never-ask-again both reopen the same dialog. What its button does is decided by
     * the manager's flags at click time.
     */
    override fun onPermissionDenied() {
        permissionDialog.show()

    }

    override fun onPermissionDoNotAskAgain() {
        permissionDialog.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // From API 30 the all-files result arrives through permissionLauncher, so only older
        // versions forward system results here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            storagePermissionManager.handlePermissionsResult(
                requestCode, permissions, grantResults
            )
        }
    }


    private fun clearFragmentBackStack() {
        val fragmentManager = supportFragmentManager
        val backStackEntryCount = fragmentManager.backStackEntryCount
        // Pops all entries but one, and the loop is empty when there are 0 or 1 entries. For
        // example, with 3 entries it pops 2. popBackStack is asynchronous, so the pops take effect
        // later.
        for (i in 0 until backStackEntryCount - 1) {
            fragmentManager.popBackStack()
        }
    }




    /**
     * Each handler sets the title, moves the pager and restyles the bar itself. When the page
     * actually changes, onPageSelected then runs updateViewVisibility, which applies the same
     * styling again.
     */
    private fun initFragments() {
        binding.linHomeLayout.setOnClickListener {

            binding.tBtv.text = Util.translateString(resources, R.string.prank_sounds, lang)
            binding.viewpager.setCurrentItem(0, true)
            binding.imgHome.setImageResource(R.drawable.ic_home_selected)
            binding.imgTrending.setImageResource(R.drawable.ic_trending)
            binding.imgFvr.setImageResource(R.drawable.ic_heart_bottom)
            binding.imgSetting.setImageResource(R.drawable.ic_setting)


            binding.tvHome.setTextColor(getColor(R.color.accent))
            binding.tvTren.setTextColor(getColor(R.color.md_tab))
            binding.tvFvr.setTextColor(getColor(R.color.md_tab))
            binding.tvsetting.setTextColor(getColor(R.color.md_tab))


        }

        // Same pattern as Home, for page 1.
        binding.linTrending.setOnClickListener {
            binding.tBtv.text = Util.translateString(resources, R.string.trending, lang)
            binding.viewpager.setCurrentItem(1, true)
            binding.imgHome.setImageResource(R.drawable.ic_home)
            binding.imgTrending.setImageResource(R.drawable.ic_trending_selected)
            binding.imgFvr.setImageResource(R.drawable.ic_heart_bottom)
            binding.imgSetting.setImageResource(R.drawable.ic_setting)


            binding.tvHome.setTextColor(getColor(R.color.md_tab))
            binding.tvTren.setTextColor(getColor(R.color.accent))
            binding.tvFvr.setTextColor(getColor(R.color.md_tab))
            binding.tvsetting.setTextColor(getColor(R.color.md_tab))

        }

        // Same pattern as Home, for page 2.
        binding.linFvr.setOnClickListener {
            binding.tBtv.text = Util.translateString(resources, R.string.favorites, lang)
            binding.viewpager.setCurrentItem(2, true)
            binding.imgHome.setImageResource(R.drawable.ic_home)
            binding.imgTrending.setImageResource(R.drawable.ic_trending)
            binding.imgSetting.setImageResource(R.drawable.ic_setting)
            binding.imgFvr.setImageResource(R.drawable.ic_favourite_selected)

            binding.tvHome.setTextColor(getColor(R.color.md_tab))
            binding.tvTren.setTextColor(getColor(R.color.md_tab))
            binding.tvFvr.setTextColor(getColor(R.color.accent))
            binding.tvsetting.setTextColor(getColor(R.color.md_tab))


        }
        // Same pattern as Home, for page 3.
        binding.linSetting.setOnClickListener {
            binding.tBtv.text = Util.translateString(resources, R.string.setting, lang)
            binding.viewpager.setCurrentItem(3, true)
            binding.imgHome.setImageResource(R.drawable.ic_home)
            binding.imgTrending.setImageResource(R.drawable.ic_trending)
            binding.imgFvr.setImageResource(R.drawable.ic_heart_bottom)
            binding.imgSetting.setImageResource(R.drawable.ic_setting_selected)

            binding.tvHome.setTextColor(getColor(R.color.md_tab))
            binding.tvTren.setTextColor(getColor(R.color.md_tab))
            binding.tvFvr.setTextColor(getColor(R.color.md_tab))
            binding.tvsetting.setTextColor(getColor(R.color.accent))
        }
    }

    /**
     * Any position other than 0, 1 or 2 takes the settings branch, so a fifth page added to the
     * adapter would be shown with settings styling.
     */
    private fun updateViewVisibility(position: Int) {
        // Update UI elements based on the selected position
        if (position == 0) {
            binding.tBtv.text = Util.translateString(resources, R.string.prank_sounds, lang)
            binding.viewpager.setCurrentItem(0, true)
            binding.imgHome.setImageResource(R.drawable.ic_home_selected)
            binding.imgTrending.setImageResource(R.drawable.ic_trending)
            binding.imgFvr.setImageResource(R.drawable.ic_heart_bottom)
            binding.imgSetting.setImageResource(R.drawable.ic_setting)


            binding.tvHome.setTextColor(getColor(R.color.accent))
            binding.tvTren.setTextColor(getColor(R.color.md_tab))
            binding.tvFvr.setTextColor(getColor(R.color.md_tab))
            binding.tvsetting.setTextColor(getColor(R.color.md_tab))


        } else if (position == 1) {
            binding.tBtv.text = Util.translateString(resources, R.string.trending, lang)
            binding.viewpager.setCurrentItem(1, true)

            binding.imgHome.setImageResource(R.drawable.ic_home)
            binding.imgTrending.setImageResource(R.drawable.ic_trending_selected)
            binding.imgFvr.setImageResource(R.drawable.ic_heart_bottom)
            binding.imgSetting.setImageResource(R.drawable.ic_setting)

            binding.tvHome.setTextColor(getColor(R.color.md_tab))
            binding.tvTren.setTextColor(getColor(R.color.accent))
            binding.tvFvr.setTextColor(getColor(R.color.md_tab))
            binding.tvsetting.setTextColor(getColor(R.color.md_tab))

        } else if (position == 2) {
            binding.tBtv.text = Util.translateString(resources, R.string.favorites, lang)
            binding.viewpager.setCurrentItem(2, true)


            binding.imgHome.setImageResource(R.drawable.ic_home)
            binding.imgTrending.setImageResource(R.drawable.ic_trending)
            binding.imgSetting.setImageResource(R.drawable.ic_setting)
            binding.imgFvr.setImageResource(R.drawable.ic_favourite_selected)

            binding.tvHome.setTextColor(getColor(R.color.md_tab))
            binding.tvTren.setTextColor(getColor(R.color.md_tab))
            binding.tvFvr.setTextColor(getColor(R.color.accent))
            binding.tvsetting.setTextColor(getColor(R.color.md_tab))

        } else {
            binding.tBtv.text = Util.translateString(resources, R.string.setting, lang)
            binding.viewpager.setCurrentItem(3, true)

            binding.imgHome.setImageResource(R.drawable.ic_home)
            binding.imgTrending.setImageResource(R.drawable.ic_trending)
            binding.imgFvr.setImageResource(R.drawable.ic_heart_bottom)
            binding.imgSetting.setImageResource(R.drawable.ic_setting_selected)


            binding.tvHome.setTextColor(getColor(R.color.md_tab))
            binding.tvTren.setTextColor(getColor(R.color.md_tab))
            binding.tvFvr.setTextColor(getColor(R.color.md_tab))
            binding.tvsetting.setTextColor(getColor(R.color.accent))

        }
    }

    private fun openAppSettings() {
        // The package-scheme URI built from packageName points the system details screen at this
        // app.
        val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private fun onBackPressedDispatcher() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // From any other page, back first returns to Home instead of leaving.
                if (binding.viewpager.currentItem != 0)
                    binding.viewpager.setCurrentItem(0, true)
                else {
                    if (exit) {
                        // Pops all but one back-stack entry, finishes this activity and the ones
                        // below it in the task, then ends the process.
                        clearFragmentBackStack()
                        finishAffinity()
                        System.gc()
                        System.exit(0)
                    } else {
                        Toast.makeText(
                            this@MainActivity,
                            getString(R.string.tap_back_again_to_exit),
                            Toast.LENGTH_SHORT
                        ).show()
                        exit = true
                        // Handler() binds to this thread's looper, the main thread here. After
                        // 2000 ms it clears exit, so a later press starts the two-press cycle
                        // again.
                        Handler().postDelayed({ exit = false }, 2 * 1000.toLong())
                    }
                }
            }
        })
    }


}
