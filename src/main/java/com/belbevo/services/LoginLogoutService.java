/*
 * Retrofit API for checking a user's type, logging in and signing out on the per-school server.
 * checkUserType and teacherLogin take maps whose entries become query parameters, and their
 * responses are parsed into UserType and LoginData. Only signOutFromServer returns a String the
 * scalars instance can produce.
 */
package com.belbevo.services;

import com.belbevo.domains.LoginData;
import com.belbevo.domains.UserType;
import com.belbevo.utils.Urls;
import com.belbevo.utils.infoClass;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class LoginLogoutService extends BaseService {
    public static LoginLogoutApi getInstance() {
        return getMainInstance().create(LoginLogoutApi.class);
    }

    public static LoginLogoutApi getSecondInstance() {
        return getOtherInstance().create(LoginLogoutApi.class);
    }

    public interface LoginLogoutApi {
        /**
         * Retrofit sends each map entry as a query parameter using the value's string form. A null
         * key or value makes Retrofit throw when the request is built.
         */
        @GET(Urls.checkUserType)
        Call<UserType> checkUserType(@QueryMap Map<String, Object> initialPage);

        @GET(Urls.LoginService)
        Call<LoginData> teacherLogin(@QueryMap Map<String, Object> map);

        @GET(Urls.SIGNOUT_FROM_SERVER)
        Call<String> signOutFromServer(@Query(infoClass.REGID) String registerId);
    }

}
