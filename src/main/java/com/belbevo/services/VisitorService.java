/*
 * Retrofit API for visitor records on the per-school server. It covers looking up a visitor by
 * user type and mobile number, fetching counts and today's visitors, recording an out time, and
 * adding a visitor. Visitors can be added three ways: a form-encoded POST that sends the photo and
 * ID-proof details as text fields, or one of two multipart POSTs that also upload two file parts.
 * Calls returning models need getInstance, and calls returning String suit the scalars converter
 * from getSecondInstance.
 */
package com.belbevo.services;

import com.belbevo.domains.VisitorData;
import com.belbevo.services.models.VisitorModel;
import com.belbevo.utils.Urls;
import com.belbevo.utils.infoClass;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public class VisitorService extends BaseService {
    public static VisitorApi getInstance() {
        return getMainInstance().create(VisitorApi.class);
    }

    public static VisitorApi getSecondInstance() {
        return getOtherInstance().create(VisitorApi.class);
    }

    public interface VisitorApi {

        /**
         * Both values go in the URL query under the infoClass names, and Retrofit leaves out a
         * parameter whose value is null.
         */
        @GET(Urls.VISITOR_GET_DATA)
        Call<VisitorData> getVisitorInfo(@Query(infoClass.USER_TYPE) String userType, @Query(infoClass.MOBILE_NO) String mobileNo);

        /**
         * The body comes back unparsed, so reading the counts out of the String is up to the
         * caller.
         */
        @GET(Urls.VISITOR_COUNT_DATA)
        Call<String> getVisitorCountData();

        @GET(Urls.TODAY_VISITOR_DATA)
        Call<VisitorModel> getTotalVisitorData();

        /**
         * The ID goes under infoClass.ID, the user type under the literal name "type", and the out
         * time under infoClass.OUTTIME.
         */
        @GET(Urls.UPDATE_VISITOR_OUT)
        Call<String> updateVisitorOutTime(@Query(infoClass.ID) String guardian_id, @Query("type") String userType, @Query(infoClass.OUTTIME) String outtime);

        @FormUrlEncoded
        @POST(Urls.VISITOR_ADD_DATAA)
        Call<String> addVisitorDataAlreadyAttachment(@Field(infoClass.NAME) String name,
                                                     @Field(infoClass.USER_TYPE) String user_type,
                                                     @Field(infoClass.EMAIL) String emaiId,
                                                     @Field(infoClass.ADDRESS) String address,
                                                     @Field(infoClass.MOBILE_NO) String mobileno,
                                                     @Field(infoClass.ORGANIZATION) String company,
                                                     @Field(infoClass.ID) String visitor_id,
                                                     @Field(infoClass.PURPOSE) String visit_purpose,
                                                     @Field(infoClass.REMARK) String purpose,
                                                     @Field(infoClass.ACCOMPLIDHEDWITH) String meeting_person,
                                                     @Field(infoClass.ISAPPOINTMENT) String is_appointment,
                                                     @Field(infoClass.INTIME) String intime,
                                                     @Field(infoClass.MEETTINGTO) String meeting_to,
                                                     @Field(infoClass.EMPLOYEEID) String meeting_wid,
                                                     @Field(infoClass.SECTIONID) String sectionid,
                                                     @Field(infoClass.STUDENTPROFILEID) String student_dbid,
                                                     @Field(infoClass.VISITORPROFILEID) String visitor_dbid,
                                                     @Field(infoClass.ACADEMICYEARID) String academicyearid,
                                                     @Field(infoClass.GUARDIANID) String mother_dbid,
                                                     @Field("photo_details") String visitor_photo,
                                                     @Field("idproof_details") String idproof_photo);


        /**
         * RequestBody parts are sent as given under their infoClass names, while the two String
         * parts are turned into bodies by the instance's converter. image2 and image3 carry no
         * name here, so each MultipartBody.Part must hold its own form-data name. Retrofit skips a
         * null part.
         */
        @Multipart
        @POST(Urls.VISITOR_ADD_DATA)
        Call<String> addVisitorData(@Part(infoClass.NAME) RequestBody visitor_name,
                                    @Part(infoClass.USER_TYPE) RequestBody user_type,
                                    @Part(infoClass.EMAIL) RequestBody email,
                                    @Part(infoClass.ADDRESS) RequestBody address,
                                    @Part(infoClass.MOBILE_NO) RequestBody mobileno,
                                    @Part(infoClass.ORGANIZATION) RequestBody company
                , @Part(infoClass.ID) RequestBody visitor_id
                , @Part(infoClass.PURPOSE) RequestBody visitor_purpose_id
                , @Part(infoClass.REMARK) RequestBody purpose
                , @Part(infoClass.ACCOMPLIDHEDWITH) RequestBody accomplished_with
                , @Part(infoClass.ISAPPOINTMENT) RequestBody isappointment
                , @Part(infoClass.INTIME) RequestBody intime
                , @Part(infoClass.MEETTINGTO) RequestBody meeting_to
                , @Part(infoClass.EMPLOYEEID) RequestBody employee_id
                , @Part(infoClass.SECTIONID) RequestBody sectionid
                , @Part(infoClass.STUDENTPROFILEID) RequestBody studentprofileid
                , @Part(infoClass.VISITORPROFILEID) RequestBody visitorprofileid
                , @Part(infoClass.ACADEMICYEARID) RequestBody academicyearid
                , @Part(infoClass.GUARDIANID) RequestBody guardianid
                , @Part("photo_details") String photo
                , @Part("idproof_details") String idproof
                , @Part MultipartBody.Part image2
                , @Part MultipartBody.Part image3);


        /**
         * Each map entry becomes a part named by its key, and a HashMap gives no fixed part order.
         * Retrofit throws if the map holds a null key or value.
         */
        @Multipart
        @POST(Urls.VISITOR_ADD_DATA)
        Call<String> addVisitorData(@PartMap HashMap<String, RequestBody> map, @Part MultipartBody.Part image2, @Part MultipartBody.Part image3);


    }


}
