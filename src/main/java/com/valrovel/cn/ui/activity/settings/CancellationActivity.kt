/*
 * Shows an account-cancellation screen whose continue button opens a confirmation dialog.
 * Confirming it posts an unregister request. A server code of 0 logs the user out, finishes every
 * tracked activity and opens the login screen. Any other code, or a request error, shows the
 * server message as a toast. The cancel button only closes this screen.
 */
package com.valrovel.cn.ui.activity.settings

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.valrovel.cn.R
import com.valrovel.cn.base.activity.ActivityStacks
import com.valrovel.cn.base.activity.BaseTitleActivity
import com.valrovel.cn.bean.UnregisterResp
import com.valrovel.cn.databinding.ActivityCancellationBinding
import com.valrovel.cn.network.task.UnregisterTask
import com.valrovel.cn.ui.activity.login.LoginActivity
import com.valrovel.cn.util.UserManager
import com.valrovel.cn.widget.ConfirmDialog
import com.welveria.network.callback.LoadingCallback

class CancellationActivity : BaseTitleActivity() {
    private lateinit var binding: ActivityCancellationBinding
    override fun getTitleName(): String {
        return "注销账号"
    }

    private fun onCancelClick(view: View) {
        finish()
    }

    private fun showConfirmDialog(view: View) {
        ConfirmDialog(view.context)
            .setMessage("是否确认注销账号？")
            .setCallback(object : ConfirmDialog.Callback {
                override fun onConfirm() {
                    unregister()
                }

                // Dismissing the dialog without confirming sends no request.
                override fun onCancel() {}
            }).show()
    }

    private fun unregister() {
        UnregisterTask(object : LoadingCallback<UnregisterResp>() {
            override fun onError(code: Int, message: String) {
                Toast.makeText(this@CancellationActivity, message, Toast.LENGTH_SHORT).show()
            }

            override fun onSuccess(data: UnregisterResp) {
                // Only code 0 counts as success, because the response body can still carry a
                // failure code after the request itself went through.
                if (data.code == 0) {
                    UserManager.userLogout()
                    Toast.makeText(
                        this@CancellationActivity,
                        getString(R.string.cancellation_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Finishes every tracked activity before opening login, so the earlier screens
                    // are not left behind after logout.
                    ActivityStacks.closeAll()
                    startActivity(Intent(this@CancellationActivity, LoginActivity::class.java))
                } else {
                    Toast.makeText(
                        this@CancellationActivity,
                        data.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }).setTag(this).exe()

    }

    override fun initBodyView(view: View) {
        // The binding is made from the body view that the base class supplies, so the buttons can
        // only be wired after this call.
        binding = ActivityCancellationBinding.bind(view)
        binding.btnCancel.setOnClickListener { onCancelClick(it) }
        binding.btnContinue.setOnClickListener { showConfirmDialog(it) }
    }

    override fun getBodyViewResLayout(): Int {
        return R.layout.activity_cancellation
    }

}
