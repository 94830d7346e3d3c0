/*
 * Shows a private-space screen that lists either picture or video folders, chosen by two checked
 * buttons, and lets the user create a new folder. On create, the view model is asked to load both
 * folder lists, then one adapter is wired to the list and refilled from whichever LiveData matches
 * the checked button. When the screen comes back from being stopped, both lists are reloaded and
 * the list for the checked type is observed again. A new folder is made on disk, appended in place
 * to the matching view model list, and added to the adapter.
 */
package com.gs.handphonecleaner.ui.tabhome.privatespace

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.gs.handphonecleaner.R
import com.gs.handphonecleaner.databinding.ActivityPriviteSpaceBinding
import com.gs.handphonecleaner.ui.tabhome.media.MediaUtils
import com.gs.xiuzcommonlibrary.dialog.TipTextComfirmDialog
import com.gs.xiuzcommonlibrary.utils.CommonUtil
import java.io.File

class PrivateSpaceActivity : AppCompatActivity() {
    private lateinit var privateSpaceViewModel: PrivateSpaceViewModel

    private lateinit var binding: ActivityPriviteSpaceBinding


    private lateinit var dirsAdapter: DirsAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        privateSpaceViewModel =
            ViewModelProviders.of(this).get(PrivateSpaceViewModel::class.java)
        // Loading starts before the view exists; LiveData hands its latest value to the observer
        // registered below once the activity is started, so a result set early still reaches the
        // adapter.
        privateSpaceViewModel.loadPicDir(this)
        privateSpaceViewModel.loadVideoDir(this)
        binding = ActivityPriviteSpaceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbarBack.setOnClickListener {
            finish()
        }
        binding.toolbarTitle.text = getString(R.string.private_space)


        binding.rclPrivateSpace.layoutManager = LinearLayoutManager(this)
        dirsAdapter = DirsAdapter(this)
        binding.rclPrivateSpace.adapter = dirsAdapter
        // Only picDirs is observed here; video folders reach the adapter through the btnVideo
        // listener or onRestart.
        privateSpaceViewModel.picDirs.observe(this, Observer {
            // Only a non-empty list is pushed to the adapter, and only while the picture tab is
            // checked, so an empty result leaves the previous rows showing. The !! throws if the
            // LiveData ever emits null.
            if (!it!!.isEmpty() && binding.btnPic.isChecked)
                dirsAdapter.setValue(it, 0)

        })
        binding.btnPic.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                // Only the checked state acts; the unchecking callback of the other button is
                // ignored. The 0 and 1 passed to setValue keep pictures and videos apart in the
                // adapter. A list not read yet shows as empty.
                dirsAdapter.setValue(privateSpaceViewModel.picDirs.value ?: ArrayList(), 0)
        }
        binding.btnVideo.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                dirsAdapter.setValue(privateSpaceViewModel.videoDirs.value ?: ArrayList(), 1)
        }
        binding.fbAdd.setOnClickListener {
            addDir(binding)
        }
    }

    /**
     * The new observer checks the button again when a value arrives, since the user may switch
     * types between registering and delivery.
     */
    override fun onRestart() {
        super.onRestart()
        privateSpaceViewModel.loadPicDir(this)
        privateSpaceViewModel.loadVideoDir(this)
        if(binding.btnPic.isChecked){
            privateSpaceViewModel.picDirs.observe(this, Observer {
                if (!it!!.isEmpty() && binding.btnPic.isChecked)
                    dirsAdapter.setValue(it, 0)

            })
        }else{
            privateSpaceViewModel.videoDirs.observe(this, Observer {
                if (!it!!.isEmpty() && binding.btnVideo.isChecked)
                    dirsAdapter.setValue(it, 1)

            })
        }

    }

    /**
     * The folder name typed into the dialog comes back as path in onRight.
     */
    fun addDir(binding: ActivityPriviteSpaceBinding) {
        val tipDialog = TipTextComfirmDialog.newInstance(
            getString(R.string.input_dir_name),
            null,
            null,
            1
        )
        tipDialog.show(supportFragmentManager, "tip_dialog")
        tipDialog.setOnclcikListenr(object : TipTextComfirmDialog.OnclcikListenr {
            override fun onRight(deleteDialog: TipTextComfirmDialog?, path: String?) {
                // The explicit null check also lets Kotlin smart-cast path to String, which the
                // Java TextUtils call alone cannot do; a null or empty name does nothing.
                if (!TextUtils.isEmpty(path) && null != path) {

                    // Create the new folder under the currently selected media type
                    val file =  File(
                        CommonUtil.getDir(
                            this@PrivateSpaceActivity, "${MediaUtils.KEY_PRIVATE_SPACE}/${if (binding.btnPic.isChecked) MediaUtils.KEY_PRIVATE_SPACE_PIC else MediaUtils.KEY_PRIVATE_SPACE_VIDEO}/${path}"
                        )
                    )
                    // mkdirs also creates any missing parent folders, such as the type folder on
                    // first use.
                    file.mkdirs()
                    // Adding to the list in place does not notify LiveData observers, so the
                    // adapter is updated directly with addValue; if the list is still null, the
                    // add is skipped but the adapter still gets the row.
                    if (binding.btnPic.isChecked)
                        privateSpaceViewModel.picDirs.value?.add(file)
                    else
                        privateSpaceViewModel.videoDirs.value?.add(file)
                    dirsAdapter.addValue(file)
                }

            }

            override fun oncacel(deleteDialog: TipTextComfirmDialog?) {

            }
        })
    }

}
