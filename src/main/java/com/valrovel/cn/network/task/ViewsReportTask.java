/*
 * A JSON POST request bound to ApiUrls.VIEWS_REPORT_URL; the constructor hands the caller's
 * callback to PostJsonRequest unchanged.
 */
package com.valrovel.cn.network.task;

import com.valrovel.baseutils.ApiUrls;
import com.welveria.network.callback.Callback;
import com.welveria.network.request2.PostJsonRequest;

public class ViewsReportTask extends PostJsonRequest {

    public <EntityType> ViewsReportTask(Callback<EntityType> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return ApiUrls.VIEWS_REPORT_URL;
    }
}
