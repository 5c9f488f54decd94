/*
 * Posts a JSON request to the account-unregister endpoint and reports the result through the
 * supplied callback.
 */
package com.valrovel.cn.network.task

import com.valrovel.baseutils.ApiUrls
import com.welveria.network.callback.LoadingCallback
import com.welveria.network.task.PostJsonTask

class UnregisterTask(var callback: LoadingCallback<*>?) : PostJsonTask(callback) {
    override fun getApi(): String {
        return ApiUrls.UNREGISTER_URL
    }
}
