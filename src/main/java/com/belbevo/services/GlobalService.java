package com.belbevo.services;

import com.MainApplication;
import com.belbevo.activities.R;
import com.belbevo.domains.MultipleDomain;
import com.belbevo.utils.ServerData;
import com.belbevo.utils.Urls;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Builds Retrofit clients against the fixed URL in the globalUrl string resource rather than the
 * per-school server URL. It is used to look up domain data by school code, school group ID and the
 * all_server flag. getInstance parses the result into MultipleDomain, while getSecondInstance uses
 * the scalars converter.
 */
public class GlobalService extends BaseService {
    /**
     * A separate lenient Gson that hides BaseService's field inside this class. It is configured
     * the same way.
     */
    private static Gson gson = new GsonBuilder().setLenient().create();

    public static GlobalApi getInstance() {
        // Each call builds a new Retrofit instance and API proxy. Only the OkHttpClient from
        // BaseService is shared.
        return new Retrofit.Builder()
                .baseUrl((MainApplication.getAppContext().getString(R.string.globalUrl)))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build().create(GlobalApi.class);
    }

    public static GlobalApi getSecondInstance() {
        return new Retrofit.Builder()
                .baseUrl(MainApplication.getAppContext().getString(R.string.globalUrl))
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build().create(GlobalApi.class);
    }

    /**
     * Hides BaseService.getOtherInstance with the same setup, so calls made through GlobalService
     * still reach the per-school server URL.
     */
    public static Retrofit getOtherInstance() {
        return new Retrofit.Builder()
                .baseUrl(ServerData.getInstance().getServerUrl())
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }

    public interface GlobalApi {
        @GET(Urls.getDomains)
        Call<MultipleDomain> getMultiSchoolInfo(@Query("school_code") String schoolCode, @Query("school_group_id") String school_group_id, @Query("all_server") String allServer);
    }
}
