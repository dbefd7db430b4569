/*
 * Fetches visitor chart data covering a number of days. The count is sent under
 * infoClass.DAY_COUNT and the response is parsed into ReportModel, which requires the Gson-based
 * getInstance.
 */
package com.belbevo.services;

import com.belbevo.services.models.ReportModel;
import com.belbevo.utils.Urls;
import com.belbevo.utils.infoClass;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class ReportService extends BaseService {
    public static ReportApi getInstance() {
        return getMainInstance().create(ReportApi.class);
    }

    public static ReportApi getSecondInstance() {
        return getOtherInstance().create(ReportApi.class);
    }

    public interface ReportApi {

        @GET(Urls.VISITOR_CHART_DATA)
        Call<ReportModel> getVisitorReport(@Query(infoClass.DAY_COUNT) String dayCount);
    }
}
