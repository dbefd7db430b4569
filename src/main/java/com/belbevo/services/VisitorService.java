package com.belbevo.services;

import com.belbevo.domains.VisitorData;
import com.belbevo.services.models.VisitorModel;
import com.belbevo.utils.Urls;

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

    /**
     * Call<String> endpoints need getSecondInstance to receive the body text unparsed.
     */
    public interface VisitorApi {

        @GET(Urls.VISITOR_GET_DATA)
        Call<VisitorData> getVisitorInfo(@Query("user_type") String userType, @Query("mobileno") String mobileNo);

        @GET(Urls.VISITOR_COUNT_DATA)
        Call<String> getVisitorCountData();

        @GET(Urls.TODAY_VISITOR_DATA)
        Call<VisitorModel> getTotalVisitorData();

        @GET(Urls.UPDATE_VISITOR_OUT)
        Call<String> updateVisitorOutTime(@Query("id") String guardian_id, @Query("type") String userType, @Query("outtime") String outtime);

        /**
         * Form-encoded variant: photo and ID proof are sent only as detail strings, with no file
         * parts; null fields are omitted.
         */
        @FormUrlEncoded
        @POST(Urls.VISITOR_ADD_DATAA)
        Call<String> addVisitorDataAlreadyAttachment(@Field("name") String name,
                                                     @Field("user_type") String user_type,
                                                     @Field("emailid") String emaiId,
                                                     @Field("address") String address,
                                                     @Field("mobileno") String mobileno,
                                                     @Field("organization") String company,
                                                     @Field("id") String visitor_id,
                                                     @Field("visitor_purpose_id") String visit_purpose,
                                                     @Field("purpose") String purpose,
                                                     @Field("accomplishedwith") String meeting_person,
                                                     @Field("isappointment") String is_appointment,
                                                     @Field("intime") String intime,
                                                     @Field("meeting_to") String meeting_to,
                                                     @Field("employeeid") String meeting_wid,
                                                     @Field("sectionid") String sectionid,
                                                     @Field("studentprofileid") String student_dbid,
                                                     @Field("visitorprofileid") String visitor_dbid,
                                                     @Field("academicyearid") String academicyearid,
                                                     @Field("guardianid") String mother_dbid,
                                                     @Field("photo_details") String visitor_photo,
                                                     @Field("idproof_details") String idproof_photo);


        /**
         * RequestBody parts are sent as given, and any null part is skipped, so unused fields may
         * be passed as null. The two String parts go through the request converter: plain text on
         * the scalars instance, a quoted JSON string on the Gson instance. The MultipartBody.Part
         * files carry their own names, so their annotations must stay unnamed.
         */
        @Multipart
        @POST(Urls.VISITOR_ADD_DATA)
        Call<String> addVisitorData(@Part("name") RequestBody visitor_name,
                                    @Part("user_type") RequestBody user_type,
                                    @Part("emailid") RequestBody email,
                                    @Part("address") RequestBody address,
                                    @Part("mobileno") RequestBody mobileno,
                                    @Part("organization") RequestBody company
                , @Part("id") RequestBody visitor_id
                , @Part("visitor_purpose_id") RequestBody visitor_purpose_id
                , @Part("purpose") RequestBody purpose
                , @Part("accomplishedwith") RequestBody accomplished_with
                , @Part("isappointment") RequestBody isappointment
                , @Part("intime") RequestBody intime
                , @Part("meeting_to") RequestBody meeting_to
                , @Part("employeeid") RequestBody employee_id
                , @Part("sectionid") RequestBody sectionid
                , @Part("studentprofileid") RequestBody studentprofileid
                , @Part("visitorprofileid") RequestBody visitorprofileid
                , @Part("academicyearid") RequestBody academicyearid
                , @Part("guardianid") RequestBody guardianid
                , @Part("photo_details") String photo
                , @Part("idproof_details") String idproof
                , @Part MultipartBody.Part image2
                , @Part MultipartBody.Part image3);


        /**
         * Same endpoint as the long overload, with part names taken from the map keys; a null map,
         * key or value throws IllegalArgumentException, while a null image part is skipped.
         */
        @Multipart
        @POST(Urls.VISITOR_ADD_DATA)
        Call<String> addVisitorData(@PartMap HashMap<String, RequestBody> map, @Part MultipartBody.Part image2, @Part MultipartBody.Part image3);


    }


}
