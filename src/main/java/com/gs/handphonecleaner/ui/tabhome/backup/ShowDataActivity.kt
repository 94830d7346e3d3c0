/*
 * Shows the files of one directory, named by the launching intent, in a four-column grid and lets
 * the user select, delete and add pictures or videos there. loadData reads the intent and fills
 * files before the adapter is built over that same list, so later appends to files show up after
 * notifyItemInserted. Item long clicks and clicks arrive through onLongClick and onClick, which
 * switch a selection mode shown by the toolbar submit button and the delete button. Back first
 * leaves that mode and only then finishes. Chosen media is copied into parent and appended to the
 * grid.
 */
package com.gs.handphonecleaner.ui.tabhome.backup

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.gs.handphonecleaner.Constant
import com.gs.handphonecleaner.R
import com.gs.handphonecleaner.databinding.ActivityAddDataBinding
import com.gs.handphonecleaner.ui.BaseActivity
import com.gs.handphonecleaner.ui.tabhome.media.MediaUtils
import com.gs.handphonecleaner.ui.tabhome.privatespace.PrivatePicAdapter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ShowDataActivity: BaseActivity() {

    /**
     * Directory whose contents are shown; assigned once in onCreate before any listener can read
     * it.
     */
    private lateinit var parent: File

    private lateinit var pictureManagerAdapter: PrivatePicAdapter

    private lateinit var binding: ActivityAddDataBinding


    /**
     * 0 picks the picture title, picker and chooser label; any other value picks the video ones.
     * loadData sets it, so it is only meaningful after that call.
     */
    private var type = 0

    /**
     * True when the next submit press selects everything, false when it clears the selection.
     */
    private var isSeledtall = true

    private val files= ArrayList<File>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the toolbar title is set, because it assigns type.
        parent = loadData()

        binding = ActivityAddDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarTitle.text=getString(if(type==0) R.string.phone_backup else R.string.video_backup)

        binding.toolbarBack.setOnClickListener {
            // The submit button's visibility doubles as the flag for selection mode.
            if(binding.toolbarSubmit.visibility==View.VISIBLE){
                binding.toolbarSubmit.visibility= View.INVISIBLE
                isSeledtall = true
                binding.fbDelete.visibility= View.GONE
            }else
                finish()
        }


        binding.rclPrivateSpace.layoutManager = GridLayoutManager(this, 4)
        pictureManagerAdapter = PrivatePicAdapter(this, files)
        binding.rclPrivateSpace.adapter = pictureManagerAdapter
        binding.toolbarSubmit.setOnClickListener {
            // Passes the current flag, then flips both the flag and the button label for the next
            // press.
            pictureManagerAdapter.selectEvent(isSeledtall)
            if (isSeledtall) {
                binding.toolbarSubmit.text = getString(R.string.no_select_all)
                isSeledtall = false
            } else {
                binding.toolbarSubmit.text = getString(R.string.select_all)
                isSeledtall = true
            }
        }
        binding.fbDelete.setOnClickListener {
            pictureManagerAdapter.delete()
        }
        binding.fbAdd.visibility= View.INVISIBLE
        binding.fbAdd.setOnClickListener {
            startActivityForResult(
                Intent.createChooser(if(type==0)
                    MediaUtils.newGetPicIntent() else MediaUtils.newGetVideoIntent(),
                    if(type==0)"图片选择" else "视频选择"
                ), 100)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 matches the request code given to the chooser in the fbAdd listener.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                data?.data?.let {
                    val file = MediaUtils.getFileFromUri(it, this)
                    // The copy runs on the IO dispatcher and is not awaited, so the copy is added
                    // to the list before it is written into parent, or even if copying fails.
                    GlobalScope.launch(Dispatchers.IO) {
                        MediaUtils.copyFileToNewPath(
                            file.absolutePath,
                            parent.absolutePath + "/"+file.name
                        )
                    }
                    // The shown path is parent plus the source file name, the same target the copy
                    // writes to.
                    files.add(File(parent.absolutePath + "/" + file.name))
                    pictureManagerAdapter.notifyItemInserted(files.size - 1)
                }

            }
        }
    }

    private fun loadData():File  {
        // KEY_FILE must be present, since File(path!!) throws when the extra is missing; a null
        // from listFiles, as for a missing or unreadable directory, leaves files empty.
        val path = intent.getStringExtra(Constant.KEY_FILE)
        type = intent.getIntExtra(Constant.KEY_FILE_TYPE, 0)
        val file = File(path!!)
        file.listFiles()?.let {
            if(it.isNotEmpty())
            files.addAll(it)
        }
        return file
    }


    /**
     * Enters selection mode with the submit button offering select-all; a long press while already
     * in that mode changes nothing.
     */
    override fun onLongClick() {
        if(binding.toolbarSubmit.visibility==View.VISIBLE){
            return
        }
        binding.toolbarSubmit.visibility=View.VISIBLE
        binding.toolbarSubmit.text = getString(R.string.select_all)
        isSeledtall = true
        binding.fbDelete.visibility= View.VISIBLE
    }

    /**
     * num is the selection count passed in; any positive count shows the selection controls and
     * zero hides them.
     */
    override fun onClick(num: Int) {
        if(num>0) {
            binding.toolbarSubmit.visibility=View.VISIBLE
            binding.toolbarSubmit.text = getString(R.string.select_all)
            isSeledtall = true
            binding.fbDelete.visibility=View.VISIBLE
        }else{
            binding.toolbarSubmit.visibility=View.INVISIBLE
            binding.toolbarSubmit.text = getString(R.string.select_all)
            isSeledtall = false
            binding.fbDelete.visibility=View.GONE
        }
    }

    /**
     * Follows the same rule as the toolbar back button.
     */
    override fun onBackPressed() {
        if (binding.toolbarSubmit.visibility == View.VISIBLE) {
            binding.toolbarSubmit.visibility = View.INVISIBLE
            isSeledtall = true
            binding.fbDelete.visibility = View.GONE
        } else
            finish()
    }
}
