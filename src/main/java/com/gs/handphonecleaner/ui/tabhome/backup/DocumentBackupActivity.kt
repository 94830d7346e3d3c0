/*
 * Shows the documents loaded by DocumentBackupViewModel in a list and copies the ones picked in
 * DocumentBackupAdapter into a backup folder. The view model's documentInfo feeds the adapter, and
 * swipe-to-refresh and onRestart reload it. The visibility of toolbarSubmit doubles as the
 * selection-mode flag: onLongClick and onClick turn it on or off, and the back button and
 * onBackPressed check it. Selection mode also turns swipe refresh off, and isSeledtall decides
 * what the select-all button sends to the adapter. backup() runs the copy as a coroutine held in
 * backupJob, which leaving the screen cancels.
 */
package com.gs.handphonecleaner.ui.tabhome.backup

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gs.handphonecleaner.Constant
import com.gs.handphonecleaner.R
import com.gs.handphonecleaner.databinding.ActivityVideoBackupBinding
import com.gs.handphonecleaner.ui.BaseActivity
import com.gs.handphonecleaner.ui.tabhome.media.MediaUtils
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

class DocumentBackupActivity : BaseActivity() {
    private lateinit var documentBackupViewModel: DocumentBackupViewModel
    private lateinit var binding: ActivityVideoBackupBinding
    /**
     * Kept so that leaving the screen can cancel a copy that is still running.
     */
    private var backupJob: Job? = null
    /**
     * The value handed to selectEvent on the next select-all tap. Starting from true, a tap passes
     * true and switches the label to no_select_all and the flag to false, so the following tap
     * passes false.
     */
    private var isSeledtall = true
    private lateinit var documentBackupAdapter: DocumentBackupAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColor(this, Color.TRANSPARENT, 0)
        documentBackupViewModel = ViewModelProviders.of(this).get(DocumentBackupViewModel::class.java)
        // Starts loading before the observer is attached. LiveData hands the latest value to an
        // observer when it becomes active, so a result that arrives early is not lost.
        documentBackupViewModel.loadDocuments(this)
        binding = ActivityVideoBackupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The spinner stays on until the observer receives the first result.
        binding.swiperefresh.isRefreshing = true
        documentBackupAdapter = DocumentBackupAdapter(this@DocumentBackupActivity)
        binding.rclPicture.adapter = documentBackupAdapter
        binding.toolbarBack.setOnClickListener {
            // While the select-all button is visible, back leaves selection mode instead of
            // closing the screen.
            if (binding.toolbarSubmit.visibility == View.VISIBLE) {
                binding.swiperefresh.isEnabled = true
                binding.toolbarSubmit.visibility = View.INVISIBLE
                isSeledtall = true
            } else {
                backupJob?.cancel()
                finish()
            }
        }
        binding.toolbarTitle.text = getString(R.string.phone_backup2)
        binding.swiperefresh.setOnRefreshListener {
            documentBackupViewModel.loadDocuments(this@DocumentBackupActivity)
        }
        binding.rclPicture.layoutManager = LinearLayoutManager(this)
        // The observer, tied to this activity's lifecycle, never clears the list on an empty
        // result; it only stops the refresh spinner, so the previous rows stay shown.
        documentBackupViewModel.documentInfo.observe(this, Observer { t ->
            binding.swiperefresh.isRefreshing = false
            if (t.isNotEmpty()) {
                documentBackupAdapter.setValue(t)
            }
        })
        binding.toolbarSubmit.setOnClickListener {
            documentBackupAdapter.selectEvent(isSeledtall)
            if (isSeledtall) {
                binding.toolbarSubmit.text = this@DocumentBackupActivity.getString(R.string.no_select_all)
                isSeledtall = false
            } else {
                binding.toolbarSubmit.text = this@DocumentBackupActivity.getString(R.string.select_all)
                isSeledtall = true
            }
        }
        binding.btnMyBackup.setOnClickListener {
            // An empty result from getDir falls back to the cache directory, the same rule
            // backup() uses, so the viewer opens the folder the copies go into.
            var cacheDir = CommonUtil.getDir(this, MediaUtils.KEY_BACKUP_PATH)
            if (cacheDir.isEmpty()) {
                cacheDir = VideoUtil.getCachDir(this)
            }
            val showDataactivity = Intent(this, ShowData2Activity::class.java)
            showDataactivity.putExtra(Constant.KEY_FILE, "$cacheDir/${MediaUtils.KEY_DOCUMENT}")
            showDataactivity.putExtra(Constant.KEY_FILE_TYPE, 0)
            startActivity(showDataactivity)
        }
        binding.btnBackup.setOnClickListener {
            backup()
        }
    }

    // Copies the selected documents into the backup folder off the main thread.
    private fun backup() {
        // selects is a map, so a document picked twice counts once.
        if (documentBackupAdapter.selects.size < 1) {
            ToastUtil.showToastLong(this, this@DocumentBackupActivity.getString(R.string.video_backup_tip))
            return
        }
        // Keeps a second tap from starting another job until the main-thread block below turns the
        // button back on.
        binding.btnBackup.isClickable = false
        binding.btnBackup.text = getString(R.string.backuping)
        // The loop runs on the IO dispatcher over a copy of the selection, which taps may change
        // meanwhile; a file whose name matches an existing backup is written to the same target
        // path as that backup.
        val selects = documentBackupAdapter.selects.toMap()
        backupJob = GlobalScope.launch(Dispatchers.IO) {
            for (it in selects) {
                val file = File(it.value.path)
                Logger.d(file.absolutePath)
                // The target directory is worked out again for every file, and mkdirs runs only
                // when it is missing.
                var myDir = CommonUtil.getDir(this@DocumentBackupActivity, MediaUtils.KEY_BACKUP_PATH)
                if (myDir.isEmpty()) {
                    myDir = VideoUtil.getCachDir(this@DocumentBackupActivity)
                }
                var dir = File("$myDir/${MediaUtils.KEY_DOCUMENT}")
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                Logger.d("btnBackup->${dir.absolutePath}")
                MediaUtils.copyFileToNewPath(
                    file.absolutePath,
                    "${dir.absolutePath}/${file.name}"
                )
            }
            // This block is a child of backupJob and runs only after the loop ends. If backupJob
            // has been cancelled, it does not run, so the label and clickability are left as they
            // are.
            launch(Dispatchers.Main) {
                binding.btnBackup.text = this@DocumentBackupActivity.getString(R.string.one_key_backup)
                ToastUtil.showToastShort(this@DocumentBackupActivity, getString(R.string.backup_finish))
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
        // Reloads each time the activity comes back from being stopped, for example after
        // returning from the viewer opened by btnMyBackup.
        documentBackupViewModel.loadDocuments(this@DocumentBackupActivity)
    }

    /**
     * Enters selection mode. The early return keeps the current label and flag when the mode is
     * already on.
     */
    override fun onLongClick() {
        if (binding.toolbarSubmit.visibility == View.VISIBLE) return
        binding.toolbarSubmit.visibility = View.VISIBLE
        binding.toolbarSubmit.text = getString(R.string.select_all)
        isSeledtall = true
        // This looks up the same view as binding.swiperefresh, and disabling it stops
        // pull-to-refresh during selection.
        findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isEnabled = false
    }

    /**
     * A positive num shows the select-all button and resets it to select_all with the flag true
     * each time. Zero or less hides it and turns refresh back on.
     */
    override fun onClick(num: Int) {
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

    /**
     * Behaves the same as the toolbar back button.
     */
    override fun onBackPressed() {
        if (binding.toolbarSubmit.visibility == View.VISIBLE) {
            binding.toolbarSubmit.visibility = View.INVISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isEnabled = true
            isSeledtall = true
        } else {
            backupJob?.cancel()
            finish()
        }
    }
}
