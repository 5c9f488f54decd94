/*
 * Checks Reporter end to end against the server TestSupport starts, reading what that server
 * received through ApiServer.statsEvents. After init, the test waits for an install id and for an
 * events entry with id 2. A plain report must then land under events, and one built with value and
 * type must land under ads. The events entry must also carry Reporter's install id.
 */
package com.valrovel.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;



import com.valrovel.cn.TestSupport;
import com.valrovel.statistics.entity.ReportData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stubserver.ApiServer;

/**
 * Statistics: init registers the install, then reports go to the events or ads endpoint with the
 * install id.
 */
@RunWith(RobolectricTestRunner.class)
public class ReporterTest {

    @Test
    public void initThenReportReachTheStatsEndpointsWithTheInstallId() {
        TestSupport.startServer();
        Reporter.Companion.init(RuntimeEnvironment.getApplication());
        assertTrue(TestSupport.waitFor(() -> Reporter.Companion.getInstallId() != null && hasEvent("events", 2)));

        Reporter.Companion.report(new ReportData.Builder().id(100008).build());
        Reporter.Companion.report(new ReportData.Builder().id(4321).value(1).type(1).build());
        assertTrue(TestSupport.waitFor(() -> hasEvent("events", 100008) && hasEvent("ads", 4321)));
        for (Map<String, Object> event : ApiServer.statsEvents()) {
            if (((Number) event.get("id")).intValue() == 100008) {
                assertEquals(Reporter.Companion.getInstallId(), String.valueOf(event.get("installId")));
            }
        }
    }

    private static boolean hasEvent(String kind, int id) {
        List<Map<String, Object>> events = ApiServer.statsEvents();
        for (Map<String, Object> event : events) {
            // The id is cast to Number so any numeric type in the recorded map compares by
            // intValue; an entry without an id would throw here.
            if (kind.equals(event.get("kind")) && ((Number) event.get("id")).intValue() == id) {
                return true;
            }
        }
        return false;
    }
}
