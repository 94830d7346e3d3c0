/*
 * Gates entry to PrivateSpaceActivity behind a numeric code typed on a NumberView. onCreate reads
 * the stored code from SharedPreferencesUtil. An empty value picks create mode and any other value
 * picks entry mode, which sets the title texts and whether the toolbar submit button shows. Each
 * finished NumberView selection is joined into a digit string and sent to createPassWord or
 * comfirmPassword. The create path needs two matching entries, tracked through inputNum and
 * passWord2, before it saves the code and opens PrivateSpaceActivity.
 */
package com.gs.handphonecleaner.ui.tabhome.privatespace

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.gs.handphonecleaner.Constant
import com.gs.handphonecleaner.R
import com.gs.handphonecleaner.databinding.ActivityPasswordBinding
import com.gs.xiuzcommonlibrary.dialog.TipTextComfirmDialog
import com.gs.xiuzcommonlibrary.utils.SharedPreferencesUtil
import com.gs.xiuzcommonlibrary.utils.ToastUtil

/**
 *
 *@ Description: 创建密码
 *
 */
class PasswrodActivity : AppCompatActivity() {
    /**
     * Stored code, read once in onCreate; when empty, no code exists yet. Whether it is empty
     * decides both the screen mode and which handler every entry goes to.
     */
    private var passWord = ""
    /**
     * Kept so the entry handlers can call reset on numberView after onCreate returns; it is
     * assigned at the end of onCreate, before any user input can trigger the NumberView callback.
     */
    private lateinit var passwordBinding: ActivityPasswordBinding
    /**
     * First entry in create mode, held until the confirmation entry is compared against it;
     * cleared to empty on a mismatch.
     */
    private var passWord2 = ""
    /**
     * Counts finished entries in create mode: 0 means the next entry is the first, 1 means it is
     * the confirmation.
     */
    private var inputNum = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        passWord = SharedPreferencesUtil.getInstance(applicationContext)
            .getString(Constant.KEY_PASSWORD, "")
        val binding = ActivityPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarBack.setOnClickListener {
            finish()
        }
        if (TextUtils.isEmpty(passWord)) {
            binding.toolbarSubmit.visibility = View.GONE
            binding.tvTitle.text = getString(R.string.create_password)
            binding.tvTitleEn.text = getString(R.string.create_password_en)
        } else {
            binding.toolbarSubmit.text = getString(R.string.password_tip2)
            binding.toolbarSubmit.setTextColor(Color.WHITE)
            binding.toolbarSubmit.visibility = View.VISIBLE
            binding.tvTitle.text = getString(R.string.enter_password)
            binding.tvTitleEn.text = getString(R.string.enter_password_en)
        }
        // The button is visible only in entry mode; it reads the saved hint under KEY_PASSWORD_TIP
        // and picks one of two dialogs depending on whether a hint exists.
        binding.toolbarSubmit.setOnClickListener {
            val tip = SharedPreferencesUtil.getInstance(applicationContext)
                .getString(Constant.KEY_PASSWORD_TIP, "")
            // No hint saved yet: onRight stores the returned path as the hint only when it is
            // non-empty, and oncacel finishes the activity.
            if (TextUtils.isEmpty(tip)) {
                val inputTip = TipTextComfirmDialog.newInstance(
                    getString(R.string.input_password_tip), getString(R.string.exit),
                    null, 1
                )
                inputTip.show(supportFragmentManager, "tip_dialog")
                inputTip.setOnclcikListenr(object : TipTextComfirmDialog.OnclcikListenr {
                    override fun oncacel(deleteDialog: TipTextComfirmDialog) {
                        finish()
                    }

                    override fun onRight(deleteDialog: TipTextComfirmDialog, path: String) {
                        if (!TextUtils.isEmpty(path)) {
                            SharedPreferencesUtil.getInstance(applicationContext)
                                .putData(Constant.KEY_PASSWORD_TIP, path)

                        }
                    }
                })

            } else {
                // A hint exists, so it is formatted into the password_tip string; onRight does
                // nothing and oncacel closes the screen.
                val tipDialog1 = TipTextComfirmDialog.newInstance(
                    getString(R.string.password_tip, tip),
                    getString(R.string.exit), null, 0
                )
                tipDialog1.show(supportFragmentManager, "tip_dialog")
                tipDialog1.setOnclcikListenr(object : TipTextComfirmDialog.OnclcikListenr {
                    override fun oncacel(deleteDialog: TipTextComfirmDialog) {
                        finish()
                    }

                    override fun onRight(deleteDialog: TipTextComfirmDialog, path: String) {

                    }
                })
            }
        }
        binding.numberView.setNumSelectListener(object : NumberView.OnNumSelectListener {
            override fun onNumSelect(integers: MutableList<Int>) {
                // Digits are appended in list order with no separator, so a selection of [1, 2, 3,
                // 4] becomes "1234".
                val builder = StringBuilder()
                integers.forEach { value ->
                    builder.append(value)
                }
                if (!TextUtils.isEmpty(passWord)) {
                    comfirmPassword(builder)
                } else {
                    createPassWord(builder)
                }
            }
        })
        passwordBinding = binding
    }

    private fun createPassWord(builder: java.lang.StringBuilder) {
        // First entry: store it, prompt for a second entry, and clear the pad so the confirmation
        // starts empty.
        if (inputNum < 1) {
            passWord2 = builder.toString()
            ToastUtil.showToastShort(this, getString(R.string.input_again))
            inputNum++
            passwordBinding.numberView.reset()
        } else {
            // Second entry: trimmed, then compared with passWord2; a match saves passWord2 under
            // KEY_PASSWORD, opens the private space and finishes this screen.
            val input = builder.toString().trim()
            if (TextUtils.equals(input, passWord2)) {
                SharedPreferencesUtil.getInstance(applicationContext)
                    .putData(Constant.KEY_PASSWORD, passWord2)
                startActivity(Intent(this, PrivateSpaceActivity::class.java))
                finish()
            } else { inputNum = 0
                passWord2 = ""
                val tipDialog = TipTextComfirmDialog.newInstance(
                    getString(R.string.pass_err),
                    getString(R.string.exit),
                    getString(R.string.known), 0
                )
                tipDialog.show(supportFragmentManager, "tip_dialog")
                tipDialog.setOnclcikListenr(object : TipTextComfirmDialog.OnclcikListenr {
                    override fun oncacel(deleteDialog: TipTextComfirmDialog) {
                        finish()
                    }

                    override fun onRight(deleteDialog: TipTextComfirmDialog, path: String) {

                    }
                })
                passwordBinding.numberView.reset()
            }
        }
    }

    /**
     * Entry mode: compares the trimmed entry with the code read in onCreate. A match opens
     * PrivateSpaceActivity and finishes. A mismatch shows pass_error and clears the pad for
     * another try; failed tries are not counted here.
     */
    private fun comfirmPassword(builder: java.lang.StringBuilder) {
        val input = builder.toString().trim()
        if (TextUtils.equals(input, passWord)) {
            startActivity(Intent(this, PrivateSpaceActivity::class.java))
            finish()
        } else {
            val tipDialog = TipTextComfirmDialog.newInstance(
                getString(R.string.pass_error),
                getString(R.string.exit),
                getString(R.string.known), 0
            )
            tipDialog.show(supportFragmentManager, "tip_dialog")
            tipDialog.setOnclcikListenr(object : TipTextComfirmDialog.OnclcikListenr {
                override fun oncacel(deleteDialog: TipTextComfirmDialog) {
                    finish()
                }

                override fun onRight(deleteDialog: TipTextComfirmDialog, path: String) {

                }
            })
            passwordBinding.numberView.reset()
        }
    }
}
