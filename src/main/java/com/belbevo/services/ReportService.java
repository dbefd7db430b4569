package com.belbevo.services;

import com.belbevo.services.models.ReportModel;
import com.belbevo.utils.Urls;
import com.belbevo.utils.infoClass;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class ReportService extends BaseService {
    public static VisitorApi getInstance() {
        return getMainInstance().create(VisitorApi.class);
    }

    public static VisitorApi getSecondInstance() {
        return getOtherInstance().create(VisitorApi.class);
    }

    /**
     * Same simple name as VisitorService.VisitorApi, but a separate type.
     */
    public interface VisitorApi {

        /**
         * dayCount is sent as given; passing null drops daycount from the URL.
         */
        @GET(Urls.VISITOR_CHART_DATA)
        Call<ReportModel> getVisitorReport(@Query(infoClass.DAY_COUNT) String dayCount);
    }
}
