/*
 * Shows pictures in a four-column grid and lets the user select and delete them. The view model is
 * asked to load on create, on swipe-to-refresh, on restart and from loadMore. Each photoInfos
 * emission stops the spinner and hands the list to the adapter. onLongClick and onClick switch
 * selection mode on and off. Selection mode is tracked only by toolbarSubmit being visible: while
 * it is, refresh is disabled and back leaves the mode instead of closing the screen.
 */
package com.gs.handphonecleaner.ui.tabhome.media

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gs.handphonecleaner.R
import com.gs.handphonecleaner.databinding.ActivityPictureManagerBinding
import com.gs.xiuzcommonlibrary.utils.StatusBarUtil

class PictureManagerActivity : AppCompatActivity() {

    internal lateinit var pictureManagerAdapter: PictureManagerAdapter
    private lateinit var pictureManagerViewModel: PictureManagerViewModel
    /**
     * When true, the next toolbarSubmit click passes true to selectEvent; each click flips it.
     */
    internal var isSeledtall: Boolean = true
    private lateinit var binding: ActivityPictureManagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColor(this,0,0)

        pictureManagerViewModel = ViewModelProviders.of(this).get(PictureManagerViewModel::class.java)
        // This call is made before the layout exists; the spinner switched on below stays on until
        // photoInfos emits.
        pictureManagerViewModel.loadPicByNum(this@PictureManagerActivity, 50)

        binding = ActivityPictureManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.swiperefresh.isRefreshing = true

        pictureManagerAdapter = PictureManagerAdapter(this)
        binding.rclPicture.adapter = pictureManagerAdapter

        binding.toolbarBack.setOnClickListener {
            // A visible toolbarSubmit means selection mode. This branch leaves that mode as
            // onBackPressed does, and clears the adapter's selection with selectEvent(false).
            if (binding.toolbarSubmit.visibility == View.VISIBLE) {
                binding.swiperefresh.isEnabled = true
                binding.toolbarSubmit.visibility = View.INVISIBLE
                isSeledtall = true
                binding.fbDelete.visibility = View.GONE
                pictureManagerAdapter.selectEvent(false)
            } else {
                finish()
            }

        }

        binding.toolbarTitle.text = getString(R.string.pic_manager)
        binding.swiperefresh.setOnRefreshListener {
            // Uses the same argument as every other load call; the observer turns the spinner off.
            pictureManagerViewModel.loadPicByNum(this@PictureManagerActivity, 50)
        }

        binding.rclPicture.layoutManager = GridLayoutManager(this, 4)
        // Observed for this activity's lifecycle only. A null list stops the spinner but leaves
        // the grid as it was; an empty one empties it.
        pictureManagerViewModel.photoInfos.observe(this, Observer { list ->
            binding.swiperefresh.isRefreshing = false
            if (list != null) {
                pictureManagerAdapter.setValue(list)
            }
        })

        binding.toolbarSubmit.setOnClickListener {
            // The flag is passed before it is flipped. After onLongClick, the first click passes
            // true and shows no_select_all; the second passes false and restores select_all.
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
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads whenever the activity returns after being stopped, without turning the spinner
        // on.
        pictureManagerViewModel.loadPicByNum(this@PictureManagerActivity, 50)
    }

    /**
     *  Enters selection mode: shows the select-all button and the delete button, disables refresh.
     */
    fun onLongClick() {
        // Already in selection mode: returning keeps the current label and flag instead of
        // resetting them.
        if (binding.toolbarSubmit.visibility == View.VISIBLE) {
            return
        }
        binding.toolbarSubmit.visibility = View.VISIBLE
        binding.toolbarSubmit.text = getString(R.string.select_all)
        isSeledtall = true
        binding.fbDelete.visibility = View.VISIBLE
        findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isEnabled = false
    }

    /**
     *  Shows or hides the selection controls depending on the number of selected pictures.
     */
    fun onClick(num: Int) {
        // For example, num 3 keeps both buttons shown and refresh disabled. num 0 hides them and
        // re-enables refresh.
        if (num > 0) {
            binding.toolbarSubmit.visibility = View.VISIBLE
            binding.toolbarSubmit.text = getString(R.string.select_all)
            isSeledtall = true
            binding.fbDelete.visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isEnabled = false
        } else {
            binding.toolbarSubmit.visibility = View.INVISIBLE
            binding.toolbarSubmit.text = getString(R.string.select_all)
            isSeledtall = false
            binding.fbDelete.visibility = View.GONE
            findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isEnabled = true
        }
    }

    override fun onBackPressed() {
        // Same exit from selection mode as the toolbar back button; outside it, back closes the
        // activity.
        if (binding.toolbarSubmit.visibility == View.VISIBLE) {
            binding.toolbarSubmit.visibility = View.INVISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isEnabled = true
            isSeledtall = true
            binding.fbDelete.visibility = View.GONE
            pictureManagerAdapter.selectEvent(false)
        } else {
            finish()
        }
    }

    fun loadMore() {
        binding.swiperefresh.isRefreshing = true
        pictureManagerViewModel.loadPicByNum(this@PictureManagerActivity, 50)
        // The spinner is off again before this method returns, whatever loadPicByNum does. The
        // observer also clears it on the next emission.
        binding.swiperefresh.isRefreshing = false
    }
}
