/*
 * Retrofit API for changing a user's password with a form-encoded POST of the current password,
 * the new password and the user ID. getSecondInstance uses the scalars converter, which hands back
 * the raw response body as the String result.
 */
package com.belbevo.services;

import com.belbevo.utils.Urls;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ChangePasswordService extends BaseService {
    public static ChangePasswordApi getInstance() {
        return getMainInstance().create(ChangePasswordApi.class);
    }

    public static ChangePasswordApi getSecondInstance() {
        return getOtherInstance().create(ChangePasswordApi.class);
    }

    public interface ChangePasswordApi {

        @FormUrlEncoded
        @POST(Urls.CHANGE_PASSWORD)
        Call<String> changePassword(@Field("current_password") String currentPassword,
                                    @Field("new_password") String newPassword,
                                    @Field("userid") String userId);
    }
}
