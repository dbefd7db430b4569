/*
 * Exposes one sign-out request: a GET to SIGNOUT_FROM_SERVER with the registration ID sent as the
 * query parameter named by infoClass.REGID, against the server URL from ServerData.
 */
package com.belbevo.services;

import com.belbevo.utils.Urls;
import com.belbevo.utils.infoClass;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class GatePassService extends BaseService {
    public static LoginLogoutApi getInstance() {
        return getMainInstance().create(LoginLogoutApi.class);
    }

    public static LoginLogoutApi getSecondInstance() {
        return getOtherInstance().create(LoginLogoutApi.class);
    }

    public interface LoginLogoutApi {

        @GET(Urls.SIGNOUT_FROM_SERVER)
        Call<String> signOutFromServer(@Query(infoClass.REGID) String registerId);
    }
}
