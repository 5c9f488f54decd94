/*
 * Sends statistics to a server. execInit registers the device and channel, stores the returned
 * install id and then reports item 2. execReport adds an item to a cache keyed by id and posts
 * every cached item that can still be reached. Items are held by soft references, so the system
 * may drop them before they are sent. A successful report removes only the entries that went out
 * with that request.
 */
package com.valrovel.statistics.manager

import android.content.Context
import android.util.Log
import android.util.SparseArray
import com.valrovel.baseutils.device.UniqueIdHolder
import com.valrovel.statistics.Reporter
import com.valrovel.statistics.callback.Engine
import com.valrovel.statistics.entity.AdvertiseItem
import com.valrovel.statistics.entity.InitResponse
import com.valrovel.statistics.entity.NormalItem
import com.valrovel.statistics.entity.ReportData
import com.valrovel.statistics.entity.ReportResponse
import com.welveria.network.callback.LoadingCallback
import com.welveria.network.task.PostJsonTask
import java.lang.ref.SoftReference

class ReporterEngine private constructor(private var ctx: Context) : Engine {
    /**
     * Keyed by item id, so reporting an id that is already pending replaces the earlier item
     * instead of queuing a second one.
     */
    private val cache: SparseArray<SoftReference<ReportData>> = SparseArray()

    override fun execInit() {
        val callback: LoadingCallback<InitResponse> = object : LoadingCallback<InitResponse>() {
            override fun onSuccess(data: InitResponse) {
                val initData = data.data
                // Nothing is stored or reported unless both the data block and its install id are
                // present.
                if (initData != null) {
                    val installId = initData.installId
                    if (installId != null) {
                        Reporter.installId = installId
                        Log.e(
                            "TAG",
                            "-> init success channel ${Reporter.channel} installId: $installId"
                        )
                        // The first report is sent only after the install id is known, since every
                        // report carries that id.
                        execReport(ReportData.Builder().id(2).build())
                    }
                }
            }
        }

        object : PostJsonTask(callback) {
            override fun getApi(): String {
                return "/api/v1/stats/init?appKey=MTAwMDAx"
            }
        }.apply {
            put("device", UniqueIdHolder.getUniqueId(ctx))
            put("channelCode", Reporter.channel)
            put("extra", Reporter.openInstallAppData)
        }.exe()
    }

    override fun execReport(data: ReportData) {
        cache.put(data.id, SoftReference(data))
        // Snapshot of the cache at send time, which the success callback compares against to find
        // entries that were replaced in the meantime.
        val sent = cache.clone()
        val callback: LoadingCallback<ReportResponse> = object : LoadingCallback<ReportResponse>() {
            override fun onSuccess(response: ReportResponse) {
                if (response.code == 0) {
                    Log.e("TAG", "-> report success id: ${data.id}")
                    // Only the entries sent with this request are removed on success; entries added
                    // or replaced after this request was built stay for the next report.
                    for (i in 0 until sent.size()) {
                        val key = sent.keyAt(i)
                        if (cache.get(key) === sent.valueAt(i)) cache.remove(key)
                    }
                }
            }

            override fun onError(code: Int, message: String?) {
                Log.e("TAG", "-> report fail: ($code, $message)")
            }
        }

        object : PostJsonTask(callback) {
            override fun getApi(): String {
                // The endpoint is picked by the type of the newest item only, while older cached
                // items of either type go in the same request.
                return if (data.type == 0) "/api/v1/stats/events?appKey=MTAwMDAx" else "/api/v1/stats/ads?appKey=MTAwMDAx"
            }
        }.apply {
            put("installId", Reporter.installId)
            put("events", events)
        }.exe()
    }

    private val events: List<Any>
        get() {
            val list = ArrayList<Any>()
            val size = cache.size()
            for (i in 0 until size) {
                val key = cache.keyAt(i)
                // This is null when the system has cleared the soft reference, and such an item is
                // left out of the request but stays in the cache.
                val value = cache.valueAt(i).get()
                value?.apply {
                    if (type == 0) {
                        // The timestamp is in whole seconds and is taken when the request is
                        // built, not when the item was reported; for example, 5,999 ms becomes 5.
                        list.add(NormalItem(key, this.value, System.currentTimeMillis() / 1000))
                    } else {
                        list.add(AdvertiseItem(key, this.value, System.currentTimeMillis() / 1000))
                    }
                }
            }
            return list
        }

    companion object {
        private var instance: Engine? = null

        fun getInstance(ctx: Context): Engine {
            if (instance == null) {
                // Keeps the application context rather than the caller's context, so the singleton
                // does not hold on to a short-lived activity.
                instance = ReporterEngine(ctx.applicationContext)
            }
            return instance!!
        }
    }
}
