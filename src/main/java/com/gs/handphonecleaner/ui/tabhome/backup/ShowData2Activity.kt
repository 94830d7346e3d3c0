/*
 * Shows the files in a backup folder named by the launching intent as a list, and lets the user
 * add a picked image or video to that folder or select and delete entries. loadData fills the
 * shared files list before the adapter is built, so the adapter starts with the folder's current
 * children and later additions are appended to the same list. Selection mode is shown by
 * toolbarSubmit and fbDelete being visible; the toolbar back button, system back, onLongClick and
 * onClick switch it on or off, and isSeledtall records whether the next toolbarSubmit press
 * selects or clears all.
 */
package com.gs.handphonecleaner.ui.tabhome.backup

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.gs.handphonecleaner.Constant
import com.gs.handphonecleaner.R
import com.gs.handphonecleaner.databinding.ActivityAddDataBinding
import com.gs.handphonecleaner.ui.BaseActivity
import com.gs.handphonecleaner.ui.tabhome.media.MediaUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ShowData2Activity : BaseActivity() {

    private lateinit var parent: File
    private lateinit var documentAdapter: DocumentBackup2Adapter
    private var type = 0
    var isSeledtall = true
    private val files = arrayListOf<File>()
    private lateinit var binding: ActivityAddDataBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // loadData must run before the title and adapter are set up, because it sets type and
        // fills files.
        parent = loadData()
        binding = ActivityAddDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarTitle.text =
            getString(if (type == 0) R.string.phone_backup else R.string.video_backup)
        // While selection mode is showing, back only leaves it; a second press finishes the
        // activity.
        binding.toolbarBack.setOnClickListener {
            if(binding.toolbarSubmit.isVisible){
                binding.toolbarSubmit.isInvisible = true
                isSeledtall = true
                binding.fbDelete.isGone=true
            }else{
                finish()
            }

        }
        binding.rclPrivateSpace.layoutManager = LinearLayoutManager(this)
        documentAdapter =
            DocumentBackup2Adapter(this@ShowData2Activity, files)
        binding.rclPrivateSpace.adapter = documentAdapter
        binding.toolbarSubmit.setOnClickListener {
            // The flag is passed before it flips, so the first press after entering selection mode
            // passes true and the label then offers the opposite action.
            documentAdapter.selectEvent(isSeledtall)
            if (isSeledtall) {
                binding.toolbarSubmit.text = getString(R.string.no_select_all)
                isSeledtall = false
            } else {
                binding.toolbarSubmit.text = getString(R.string.select_all)

                isSeledtall = true

            }
        }
        binding.fbDelete.setOnClickListener {
            documentAdapter.delete()
        }
        binding.fbAdd.isInvisible = true
        binding.fbAdd.setOnClickListener {
            startActivityForResult(
                Intent.createChooser(
                    if (type == 0) MediaUtils.newGetPicIntent() else MediaUtils.newGetVideoIntent(),
                    if (type == 0) "图片选择" else "视频选择"
                ), 100
            )
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 matches the request code used when launching the chooser above.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            data?.let { intent ->
                intent.data?.let { uri ->
                    val file = MediaUtils.getFileFromUri(uri, this)
                    // The copy runs on the IO dispatcher, and the copy is added to the list right
                    // away without waiting for it to be written.
                    GlobalScope.launch(Dispatchers.IO){
                        MediaUtils.copyFileToNewPath(file.absolutePath, parent.absolutePath + "/" + file.name)
                    }
                    // The row path is built the same way as the copy target, e.g. a parent of
                    // /x/backup and a picked a.jpg give /x/backup/a.jpg.
                    files.add(File(parent.absolutePath + "/" + file.name))
                    // The file was appended, so files.size - 1 is the new row's index.
                    documentAdapter.notifyItemInserted(files.size - 1)
                }

            }
        }
    }


    private fun loadData(): File {
        val path = intent.getStringExtra(Constant.KEY_FILE)
        // type defaults to 0, which picks the phone_backup title and the image picker; any other
        // value picks the video title and picker.
        type = intent.getIntExtra(Constant.KEY_FILE_TYPE, 0)
        // Throws NullPointerException when the intent carries no KEY_FILE string.
        val file = File(path!!)
        // listFiles returns null when the path is not a readable directory; the check below treats
        // null and empty alike and leaves files empty.
        val subfiles = file.listFiles()
        if (!subfiles.isNullOrEmpty()) {
            files.addAll(subfiles.toList())
        }
        return file
    }

    override fun onLongClick() {
        // Returning early keeps repeated long presses from resetting isSeledtall and the label.
        if (binding.toolbarSubmit.isVisible) return
        binding.toolbarSubmit.isVisible = true
        binding.toolbarSubmit.text = getString(R.string.select_all)
        isSeledtall = true
        binding.fbDelete.isVisible=true
    }


    override fun onClick(num: Int) {
        // A positive count shows the selection controls; zero or less hides them, e.g. num = 0
        // hides toolbarSubmit and fbDelete.
        if (num > 0) {
            binding.toolbarSubmit.isVisible = true
            binding.toolbarSubmit.text = getString(R.string.select_all)
            isSeledtall = true
            binding.fbDelete.isVisible=true
        } else {
            binding.toolbarSubmit.isInvisible = true
            binding.toolbarSubmit.text = getString(R.string.select_all)
            isSeledtall = false
            binding.fbDelete.isGone=true
        }
    }

    override fun onBackPressed() {
        // Same two-step back handling as the toolbar back button.
        if (binding.toolbarSubmit.isVisible){
            binding.toolbarSubmit.isInvisible = true
            isSeledtall = true
            binding.fbDelete.isGone=true
        }else{
            finish()

        }
    }

}
