/*
 * Shows the files of one directory in a four-column grid and copies a picture or video chosen in
 * the system picker into that directory. It also switches a multi-select mode for select-all and
 * delete. loadData fills the shared files list and sets type before the adapter is built over that
 * same list. onActivityResult later appends to the list and notifies the adapter. Multi-select
 * mode is tracked by whether toolbarSubmit is visible, with isSeledtall deciding what the next
 * select-all tap does. The BaseActivity overrides onLongClick and onClick, the back arrow and
 * onBackPressed all switch the toolbar and the two buttons between the two modes.
 */
package com.gs.handphonecleaner.ui.tabhome.privatespace

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.gs.handphonecleaner.Constant
import com.gs.handphonecleaner.R
import com.gs.handphonecleaner.databinding.ActivityAddDataBinding
import com.gs.handphonecleaner.ui.BaseActivity
import com.gs.handphonecleaner.ui.tabhome.media.MediaUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AddDataActivity : BaseActivity() {
    private lateinit var binding: ActivityAddDataBinding
    lateinit var parent: File
    lateinit var pictureManagerAdapter: PrivatePicAdapter
    /**
     * Zero opens the picture picker; any other value opens the video picker. It is read from the
     * intent in loadData.
     */
    private var type = 0
    /**
     * When true, the next toolbarSubmit tap passes true to selectEvent, and then the flag flips.
     */
    var isSeledtall = true
    private val files = ArrayList<File>()    // 要展示的文件
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the adapter is created, so that files already holds the directory
        // listing and type is set before fbAdd can read it.
        parent = loadData()
        binding= ActivityAddDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarTitle.text = parent.name
        binding.toolbarBack.setOnClickListener{
            // While in multi-select mode, back only leaves that mode. It finishes the activity
            // only when the mode is off, the same as onBackPressed.
            if(binding.toolbarSubmit.visibility== View.VISIBLE) {
                binding.toolbarSubmit.visibility=View.INVISIBLE
                isSeledtall = true
                binding.fbDelete.visibility=View.GONE
                binding.fbAdd.visibility=View.VISIBLE
            }else{
                finish()
            }
        }

        binding.rclPrivateSpace.layoutManager=GridLayoutManager(this,4)
        pictureManagerAdapter= PrivatePicAdapter(this,files)
        binding.rclPrivateSpace.adapter=pictureManagerAdapter

        binding.toolbarSubmit.setOnClickListener{
            // The flag is passed before it flips. For example, the first tap sends true, shows
            // no_select_all and stores false; the second tap sends false and restores select_all.
            pictureManagerAdapter.selectEvent( isSeledtall)
            if (isSeledtall){
                binding.toolbarSubmit.text= getString( R.string.no_select_all)
                isSeledtall=false
            }else{
                binding.toolbarSubmit.text=getString( R.string.select_all)
                isSeledtall=true
            }
        }
        binding.fbDelete.setOnClickListener{
            pictureManagerAdapter.delete()
        }
        // The request code 100 here must match the check in onActivityResult.
        binding.fbAdd.setOnClickListener{
            // 本地图片或视频
            startActivityForResult(
                Intent.createChooser(
                    if (type==0) {MediaUtils.newGetPicIntent()} else {MediaUtils.newGetVideoIntent()},
                    if (type==0) "图片选择" else "视频选择"
                ),
                100
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, other request codes and a result without a Uri leave the list
        // unchanged.
        if (requestCode == 100) {
            if (resultCode== Activity.RESULT_OK) {
                //获取文件路径
                if (data != null) {
                    data.data?.let { selectedUri -> //获取系统返回的文件的Uri
                        val file = MediaUtils.getFileFromUri(selectedUri, this)
                        GlobalScope.launch(Dispatchers.IO) {
                            // The copy runs on a background coroutine while the next line adds the
                            // copy to the list at once, so the grid can show the item
                            // before the copy into parent has finished, and a failed copy is not
                            // reflected in the list.
                            MediaUtils.copyFileToNewPath(file.absolutePath, parent.absolutePath+"/" + file.name)
                        }
                        // The new entry keeps the source file's name inside parent.
                        files.add(File(parent, file.name))
                        // The item was appended, so its index is size minus one.
                        pictureManagerAdapter.notifyItemInserted(files.size - 1)
                    }
                }
            }
        }
    }
    private fun loadData():File {
        // This throws if the intent has no KEY_FILE extra.
        val path = intent.getStringExtra(Constant.KEY_FILE)!!
        type= intent.getIntExtra(Constant.KEY_FILE_TYPE,0)
        val f = File(path)
        // listFiles returns null when the path is not a readable directory. The grid then starts
        // empty, but the directory is still returned.
        val dirFiles = f.listFiles()
        if (dirFiles!=null && dirFiles.isNotEmpty()) {
            files.addAll(dirFiles)
        }
        return f
    }
    /**
     * Entering the mode resets the label to select_all and the flag to true. fbAdd becomes
     * INVISIBLE rather than GONE.
     */
    override fun onLongClick() {
        if(binding.toolbarSubmit.visibility== View.VISIBLE) {
            return//已经是多选模式
        }
        binding.toolbarSubmit.visibility=View.VISIBLE
        binding.toolbarSubmit.text= getString(R.string.select_all)
        isSeledtall=true
        binding.fbDelete.visibility=View.VISIBLE
        binding.fbAdd.visibility=View.INVISIBLE
    }

    override fun onClick(num: Int) {
        // A positive num enters multi-select mode. Zero or below leaves it and sets isSeledtall to
        // false, whereas back and onBackPressed reset it to true.
        if (num>0) {
            binding.toolbarSubmit.visibility=View.VISIBLE
            binding.toolbarSubmit.text= getString(R.string.select_all)
            isSeledtall=true
            binding.fbDelete.visibility=View.VISIBLE
            binding.fbAdd.visibility=View.INVISIBLE
        }else {
            binding.toolbarSubmit.visibility=View.INVISIBLE
            binding.toolbarSubmit.text= getString(R.string.select_all)
            isSeledtall=false
            binding.fbDelete.visibility=View.GONE
            binding.fbAdd.visibility=View.VISIBLE
        }
    }
    override fun onBackPressed() {
        if(binding.toolbarSubmit.visibility== View.VISIBLE) {
            binding.toolbarSubmit.visibility=View.INVISIBLE
            isSeledtall = true
            binding.fbDelete.visibility=View.GONE
            binding.fbAdd.visibility=View.VISIBLE
        }else {
            finish()
        }
    }
}
