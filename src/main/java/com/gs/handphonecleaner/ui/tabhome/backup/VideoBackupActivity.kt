/*
 * Lists videos in a four-column grid, lets the user pick some, and copies the picked files into a
 * backup folder. The view model is asked for 50 videos on create, on pull-to-refresh and on
 * restart. Its LiveData fills the adapter and stops the refresh spinner. The onClick and
 * onLongClick overrides show or hide the select-all button and turn pull-to-refresh off while
 * selecting. The copy runs as a coroutine job that back navigation and onDestroy cancel.
 */
package com.gs.handphonecleaner.ui.tabhome.backup

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gs.handphonecleaner.Constant
import com.gs.handphonecleaner.R
import com.gs.handphonecleaner.databinding.ActivityVideoBackupBinding
import com.gs.handphonecleaner.ui.BaseActivity
import com.gs.handphonecleaner.ui.tabhome.media.MediaUtils
import com.gs.handphonecleaner.ui.tabhome.media.VideoBean
import com.gs.xiuzcommonlibrary.utils.CommonUtil
import com.gs.xiuzcommonlibrary.utils.StatusBarUtil
import com.gs.xiuzcommonlibrary.utils.ToastUtil
import com.gs.xiuzcommonlibrary.utils.VideoUtil
import com.orhanobut.logger.Logger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VideoBackupActivity : BaseActivity() {

    private lateinit var videoBackupViewModel: VideoBackupViewModel
    lateinit var binding: ActivityVideoBackupBinding
    /**
     * When true, the next tap on the submit button selects every item, and when false it clears
     * them; the flag is passed to selectEvent before it is flipped.
     */
    var isSeledtall: Boolean = true
    lateinit var videoBackupAdapter: VideoBackupAdapter
    /**
     * Null until the first backup starts; cancelling it through the safe call does nothing when no
     * backup has run.
     */
    var backupJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColor(this, Color.TRANSPARENT, 0)
        videoBackupViewModel =
            ViewModelProviders.of(this@VideoBackupActivity).get(VideoBackupViewModel::class.java)

        // The load is requested before the content view exists, but its result only reaches the
        // views through the observer registered below.
        videoBackupViewModel.loadVideoByNum(this,50)

        binding = ActivityVideoBackupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The spinner stays on until the first list arrives from the view model.
        binding.swiperefresh.isRefreshing = true

        videoBackupAdapter = VideoBackupAdapter(this)
        binding.rclPicture.adapter = videoBackupAdapter

        binding.toolbarBack.setOnClickListener {
            // While the select button is visible, this only leaves selection mode and does not
            // touch the adapter's selection.
            if (binding.toolbarSubmit.visibility == View.VISIBLE) {
                binding.swiperefresh.isEnabled = true
                binding.toolbarSubmit.visibility = View.INVISIBLE
                isSeledtall = true
            } else {
                backupJob?.cancel()
                finish()
            }
        }


        binding.toolbarTitle.text = getString(R.string.video_backup2)

        binding.swiperefresh.setOnRefreshListener {
            videoBackupViewModel.loadVideoByNum(this@VideoBackupActivity,50)
        }

        binding.rclPicture.layoutManager = GridLayoutManager(this, 4)

        val videoObserver: Observer<ArrayList<VideoBean>> = Observer {
            binding.swiperefresh.isRefreshing = false
            // An empty result still stops the spinner but leaves the adapter's previous list in
            // place.
            if (it.isNotEmpty()) {
                videoBackupAdapter.setValue(it)
            }
        }
        // Observed for this activity's lifecycle only.
        videoBackupViewModel.videoInfos.observe(this, videoObserver)

        binding.toolbarSubmit.setOnClickListener {
            // The first tap passes true and selects all, then relabels the button no_select_all so
            // the next tap clears.
            videoBackupAdapter.selectEvent(isSeledtall)
            if (isSeledtall) {
                binding.toolbarSubmit.text = getString(R.string.no_select_all)
                isSeledtall = false
            } else {
                binding.toolbarSubmit.text = getString(R.string.select_all)
                isSeledtall = true
            }
        }
        binding.btnMyBackup.setOnClickListener {
            var path = CommonUtil.getDir(this@VideoBackupActivity, MediaUtils.KEY_BACKUP_PATH)
            // An empty configured directory falls back to the cache directory, the same rule
            // backup uses, so this opens the folder the copies are written to.
            if (path.isEmpty()) {
                path = VideoUtil.getCachDir(this@VideoBackupActivity)
            }
            val intent = Intent(this@VideoBackupActivity, ShowDataActivity::class.java)
            intent.putExtra(Constant.KEY_FILE, "$path/${MediaUtils.KEY_VIDEO}")
            intent.putExtra(Constant.KEY_FILE_TYPE, 1)
            startActivity(intent)
        }
        binding.btnBackup.setOnClickListener {
            backup()
        }
    }

    private fun backup() {
        // With nothing selected, the toast is shown and the button stays usable.
        if (videoBackupAdapter.selects.size < 1) {
            ToastUtil.showToastLong(this, getString(R.string.video_backup_tip))
            return
        }
        // Making the button unclickable blocks repeated backups until the main-thread block below
        // restores it.
        binding.btnBackup.isClickable = false
        binding.btnBackup.text = getString(R.string.backuping)

        // The copy runs on the IO dispatcher so file copying never blocks the UI thread; the job
        // is kept so leaving the screen through back can cancel it. It copies the selection as it
        // is now, whatever taps change meanwhile.
        val selects = videoBackupAdapter.selects.toMap()
        backupJob = GlobalScope.launch(Dispatchers.IO) {
            selects.entries.forEach {
                val file = File(it.value.path)
                Logger.d(file.absolutePath)

                // The target directory is resolved again for each file and created only if it is
                // missing.
                var path = CommonUtil.getDir(this@VideoBackupActivity, MediaUtils.KEY_BACKUP_PATH)
                if (path.isEmpty()) {
                    path = VideoUtil.getCachDir(this@VideoBackupActivity)
                }
                val backupDir = File("$path/${MediaUtils.KEY_VIDEO}")
                if (!backupDir.exists()) {
                    backupDir.mkdirs()
                }
                Logger.d("btnBackup->${backupDir.absolutePath}")

                // The copy keeps only the file name, so two selected videos with the same name in
                // different folders go to the same target path.
                MediaUtils.copyFileToNewPath(file.absolutePath, "${backupDir.absolutePath}/${file.name}")
            }
            // View changes must run on the main thread, so this child coroutine switches there
            // after every file has been copied.
            launch(Dispatchers.Main) {
                binding.btnBackup.text = getString(R.string.one_key_backup)
                ToastUtil.showToastShort(this@VideoBackupActivity, getString(R.string.backup_finish))
                binding.btnBackup.isClickable = true
            }
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // A copy job still running no longer touches this activity's views once it is gone.
        backupJob?.cancel()
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads when the user comes back to this screen, for example from ShowDataActivity.
        videoBackupViewModel.loadVideoByNum(this,50)
    }

    override fun onLongClick() {
        if (binding.toolbarSubmit.visibility == View.VISIBLE) {
            return
        }
        binding.toolbarSubmit.visibility = View.VISIBLE
        binding.toolbarSubmit.text = getString(R.string.select_all)
        isSeledtall = true
        // This looks up the same SwipeRefreshLayout that binding.swiperefresh holds.
        findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isEnabled = false
    }

    override fun onClick(num: Int) {
        // A positive count enters selection mode, and zero leaves it and turns pull-to-refresh
        // back on.
        if (num > 0) {
            binding.toolbarSubmit.visibility = View.VISIBLE
            binding.toolbarSubmit.text = getString(R.string.select_all)
            isSeledtall = true
            findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isEnabled = false
        } else {
            binding.toolbarSubmit.visibility = View.INVISIBLE
            binding.toolbarSubmit.text = getString(R.string.select_all)
            isSeledtall = false
            findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isEnabled = true
        }
    }

    override fun onBackPressed() {
        // This mirrors the toolbar back button, so the first back press only leaves selection
        // mode.
        if (binding.toolbarSubmit.visibility == View.VISIBLE) {
            binding.toolbarSubmit.visibility = View.INVISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isEnabled = true
            isSeledtall = true
            return
        }
        backupJob?.cancel()
        finish()
    }

}
