package com.valrovel.statistics.callback;

import com.valrovel.statistics.entity.ReportData;

/**
 * Sends the statistics: execInit registers the install, execReport sends one event.
 */
public interface Engine {

    void execInit();

    void execReport(ReportData data);
}
