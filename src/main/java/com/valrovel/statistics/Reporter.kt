package com.valrovel.statistics

import android.content.Context
import com.fm.openinstall.model.AppData
import com.valrovel.baseutils.AppUtils
import com.valrovel.statistics.entity.ReportData
import com.valrovel.statistics.manager.ReporterEngine

/**
 * Entry point of the statistics: init registers the install, report sends one event. Both hand the
 * work to ReporterEngine.
 */
class Reporter {

    companion object {
        /**
         * Install channel, sent with init.
         */
        var channel: String? = null

        /**
         * Install data from openinstall, sent with init as extra.
         */
        var openInstallAppData: AppData? = null

        /**
         * Given by the server on init; every report carries it.
         */
        var installId: String? = null

        fun init(context: Context) {
            ReporterEngine.getInstance(context).execInit()
        }

        /**
         * Needs no init call first: the engine is made from the application context.
         */
        fun report(data: ReportData) {
            ReporterEngine.getInstance(AppUtils.getContext()).execReport(data)
        }
    }
}
