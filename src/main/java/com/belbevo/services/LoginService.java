/*
 * Calls the same user-type check and login endpoints as LoginLogoutService, here named
 * gateKeeperLogin, but without sign-out. Both calls parse into model objects, so they need the
 * Gson-based getInstance.
 */
package com.belbevo.services;

import com.belbevo.domains.LoginData;
import com.belbevo.domains.UserType;
import com.belbevo.utils.Urls;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class LoginService extends BaseService {
    public static LoginApi getInstance() {
        return getMainInstance().create(LoginApi.class);
    }

    public static LoginApi getSecondInstance() {
        return getOtherInstance().create(LoginApi.class);
    }

    public interface LoginApi {
        @GET(Urls.checkUserType)
        Call<UserType> checkUserType(@QueryMap Map<String, Object> map);

        @GET(Urls.LoginService)
        Call<LoginData> gateKeeperLogin(@QueryMap Map<String, Object> map);

    }

}
