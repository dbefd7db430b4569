/*
 * Requests school images, parsed into SchoolImages. The Java parameter school_image is sent under
 * the query name mobile_type.
 */
package com.belbevo.services;

import com.belbevo.domains.SchoolImages;
import com.belbevo.utils.Urls;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class SchoolService extends BaseService {
    public static SchoolApi getInstance() {
        return getMainInstance().create(SchoolApi.class);
    }

    public static SchoolApi getSecondInstance() {
        return getOtherInstance().create(SchoolApi.class);
    }

    public interface SchoolApi {
        @GET(Urls.getSchoolImages)
        Call<SchoolImages> getSchoolImages(@Query("mobile_type") String school_image);
    }
}
