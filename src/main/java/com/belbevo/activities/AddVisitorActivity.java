/*
 * Shows a form for registering a visitor and posts it to the visitor service. The form is
 * pre-filled from a VisitorData parcel passed in the launching intent. onCreate reads the intent,
 * queries the local database for visit purposes and teachers, styles the views and copies the
 * stored visitor details into the fields. Database results arrive in fetchFromLocalDatabase, which
 * fills the purpose spinner and the teacher picker. Photo and ID proof files come from the camera
 * or gallery through onActivityResult. On submit, validation and attachment checks choose between
 * a multipart upload and a call that reuses stored attachment details; a successful reply saves an
 * AddedVisitor row and opens the gate-pass URL.
 */
package com.belbevo.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belbevo.adapters.CustomSpinnerAdapter;
import com.belbevo.database.DatabaseOperations;
import com.belbevo.domains.VisitorData;
import com.belbevo.domains.VisitorPurpose;
import com.belbevo.domains.tables.AddedVisitor;
import com.belbevo.domains.tables.TeacherDetails;
import com.belbevo.services.VisitorService;
import com.belbevo.utils.AppUtil;
import com.belbevo.utils.CameraUtils;
import com.belbevo.utils.PreferenceService;
import com.belbevo.utils.infoClass;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This Activity create the view for AddVisitor.
 * The user will see a form with various fields to be filled and on submission the visitor details are sent to the API.
 */
public class AddVisitorActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {
    /**
     * Extra key under which the launching intent carries the VisitorData parcel that getIntentData
     * reads.
     */
    public static final String VisitorDataList = "VisitorDataList";
    @BindView(R.id.et_accompainedBy)
    EditText et_accompainedBy;
    @BindView(R.id.ll_studentNameLayout)
    LinearLayout ll_studentNameLayout;
    @BindView(R.id.iv_visitorImage)
    ImageView iv_visitorImage;
    @BindView(R.id.iv_editImg)
    ImageView iv_editImg;
    @BindView(R.id.sp_purpose)
    Spinner sp_purpose;
    @BindView(R.id.switch_appointment)
    Switch switch_appointment;
    @BindView(R.id.btn_addVisitor)
    Button btn_addVisitor;
    @BindView(R.id.et_visitorAdd)
    EditText et_visitorAdd;
    @BindView(R.id.et_visitorRemark)
    EditText et_visitorRemark;
    @BindView(R.id.et_organization)
    EditText et_organization;
    @BindView(R.id.ll_organization)
    LinearLayout ll_organization;
    @BindView(R.id.et_visitorName)
    EditText et_visitorname;
    @BindView(R.id.tv_filename)
    TextView tv_filename;
    @BindView(R.id.tv_meetingName)
    TextView tv_meetingName;
    @BindView(R.id.tv_studentName)
    TextView tv_studentName;
    @BindView(R.id.tv_classSection)
    TextView tv_classSection;
    @BindView(R.id.tv_browse)
    TextView tv_browse;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_purpose)
    TextView tv_purpose;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_organization)
    TextView tv_organization;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_accompainedBy)
    TextView tv_accompainedBy;
    @BindView(R.id.tv_meetingTo)
    TextView tv_meetingTo;
    @BindView(R.id.tv_haveAppoinment)
    TextView tv_haveAppoinment;
    @BindView(R.id.tv_idProof)
    TextView tv_idProof;
    /**
     * Form values copied from the edit texts each time the add button is pressed; validation
     * checks nameString and addressString, not the views.
     */
    private String nameString = "";
    private String organizationString;
    private String addressString;
    private String mobileNo;
    private String remarksString;
    private String accompString;
    /**
     * Ids sent with the visitor, copied from the parcel in setData.
     */
    private String sectionId = "";
    private String guardianid = "";
    private String studentProfileId = "";
    private String academicYearId = "";
    private String studentName;
    private String classSection;
    private String empId = "";
    private String userType = "";
    /**
     * fileData and attachFileData hold the local paths of the picked photo and ID proof, or the
     * stored file name when setData finds one; fileName and attachFileName are the names given to
     * the multipart parts.
     */
    private String fileData = "";
    private String attachFileData = "";
    private String fileName = "";
    private String attachFileName = "";
    /**
     * Either "profile" or "attach", set when a picker opens and read by the result handlers to
     * decide which attachment a returned image fills.
     */
    private String selected_image_type;
    /**
     * Id of the teacher the visitor will meet; prepareTeacherData sets it to the first teacher and
     * a pick in the dialog changes it.
     */
    private String meetingId = "";
    private String purposeId = "";
    private String imageString;
    private String address;
    private String name;
    private String organization;
    private String otpString = "";
    private String imageStoragePath;
    /**
     * Sent as "1" while the appointment switch is on and "0" otherwise.
     */
    private String isAppointment = "0";
    private String encodedAttachment;
    private List<VisitorPurpose> purposesList = new ArrayList<>();
    private List<String> purposesNameList = new ArrayList<>();
    private List<TeacherDetails> teacherList = new ArrayList<>();
    /**
     * Filtered teachers shown by the dialog's adapter. The adapter holds this same list object, so
     * the list is cleared and refilled in place and never reassigned.
     */
    private List<TeacherDetails> teacherWorkingList = new ArrayList<>();
    private List<String> teacherNameList;
    /**
     * JSON forms of the stored attachment details, written by the prepare methods into objects
     * that setViews creates.
     */
    private JSONObject jsonObjectVisitorImageData;
    private JSONObject jsonObjectIdProofData;
    private VisitorData.InfoData.IdProofData visitorImageData;
    private VisitorData.InfoData.IdProofData idProofDetail;
    private VisitorData visitorData;
    private Dialog dialogTeacher;
    private String contentType = "";
    private String attachContentType = "";
    private String passId = "";
    private TeacherNameAdapter teacherNameAdapter;
    private TeacherDetails selectedTeacher;
    private String visiterProfileId = "";
    /**
     * True only when the parcel carries both a photo and an ID proof with non-empty file names; it
     * makes submission skip the file checks and the upload.
     */
    private Boolean isAlreadyAttachment = false;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before any view is touched. getIntentData has to run before
        // setData, which reads userType and visitorData, and setViews creates the JSON objects
        // that the prepare methods later write into.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_visitor);
        ButterKnife.bind(this);
        initialize();
        getIntentData();
        getData();
        setViews();
        setListner();
        setData();
    }

    /**
     * This method is the method to get all the data from database.
     */
    private void getData() {
        // get visitor purpose data from local database.
        DatabaseOperations.getData(this, R.string.getVisitorPurpose, "");

        // get teacher name data from local database.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Posted on a Handler of the thread running onCreate, so the teacher query starts
                // at least 300 ms after the purpose query. fetchFromLocalDatabase tells the two
                // kinds of list apart by the class of their elements.
                DatabaseOperations.getData(AddVisitorActivity.this, R.string.getTeachers, "");
            }
        }, 300L);
    }

    /**
     * This method is for listner.
     */
    private void setListner() {
        // Keeps isAppointment in step with the switch, so the value sent is whatever the switch
        // shows at submit time.
        switch_appointment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isAppointment = "1";
                } else {
                    isAppointment = "0";
                }
            }
        });

        // Spinner positions match purposesList because preparePurposeSpinner builds the name list
        // in the same order. Setting the adapter makes the spinner report its first item, so
        // purposeId gets the first purpose's id without a user pick.
        sp_purpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                purposeId = "";
                purposeId = purposesList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    /**
     * This method will get the data from the intent data.
     */
    private void getIntentData() {
        // Both values are read from the extras bundle only when the user-type extra is present.
        // Otherwise userType keeps its default "" and visitorData stays null; setData expects a
        // non-null visitorData.
        Intent intent = getIntent();
        if (intent.hasExtra(AppUtil.SELECTED_USER_TYPE)) {
            Bundle bundle = intent.getExtras();
            visitorData = bundle.getParcelable(VisitorDataList);
            userType = bundle.getString(AppUtil.SELECTED_USER_TYPE);
        }


    }


    /**
     * This method will take all the values and check the validate the values and accordingly it will call the respective method.
     */
    @OnClick(R.id.btn_addVisitor)
    public void addVisitor() {
        // The edit texts are read here because validation and the request use these copied
        // strings. Organization is the one field that validation reads from the view as well.
        organizationString = et_organization.getText().toString();
        addressString = et_visitorAdd.getText().toString();
        remarksString = et_visitorRemark.getText().toString();
        accompString = et_accompainedBy.getText().toString();
        nameString = et_visitorname.getText().toString();
        // The permission check runs first and short-circuits, so a missing permission skips
        // validation and its error marks.
        if (AppUtil.checkAndGetStoragePermissions(this) && validation()) {
            // Stored attachments bypass every file check. Otherwise the photo is checked before
            // the ID proof, so with neither picked only the attach_profile toast shows. Example: a
            // stored photo named a.jpg with no stored ID proof gives fileData "a.jpg" and
            // attachFileData "", so the id_attachment toast shows until an ID proof is picked.
            if (isAlreadyAttachment) {
                apiForAddVistor();
            } else if (fileData != null && !fileData.isEmpty() && fileName != null && fileName.length() != 0) {
                if (attachFileData != null && !attachFileData.isEmpty() && attachFileName != null && attachFileName.length() != 0) {
                    apiForAddVistor();
                } else {
                    showToast(getString(R.string.id_attachment));
                }
            } else {
                showToast(getString(R.string.attach_profile));
            }
        }
    }


    /**
     * This method sends the visitor details to the server.
     */
    private void apiForAddVistor() {
        // The progress dialog opens before the connectivity check, so every exit below hides it:
        // the no-internet branch directly, and each callback branch otherwise.
        showProgress(this, getResources().getString(R.string.addVisitorDetails));
        // The check-in time is the device's current local time, formatted as a two-digit day,
        // month and four-digit year followed by 24-hour hours and minutes.
        SimpleDateFormat readFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
        Calendar currentDate = Calendar.getInstance();
        String inTime = readFormat.format(currentDate.getTime());
        // The employee id is stored as an int in preferences and sent as its decimal string.
        empId = String.valueOf(PreferenceService.getInstance().getInt(PreferenceService.EmployeeId));
        HashMap<String, RequestBody> mapOfValues = new HashMap<>();
        if (isConnected()) {
            // Stored attachment details are copied into JSON before the branch, so both request
            // paths can send them.
            prepareIdProofDataToSave();
            prepareVisitorImageDataToSave();
            MultipartBody.Part multiPartVisitorImage = null;
            MultipartBody.Part multiPartIdproof = null;
            // Each part is built only when its path names an existing file. When a path does not,
            // the part stays null and the filled JSON details for that attachment are sent
            // instead.
            if(!isAlreadyAttachment){
                File file = new File(fileData);
                File attachFile = new File(attachFileData);
                if (file.exists()) {
                    // A freshly picked file replaces the stored details, so the JSON is emptied
                    // and photo_details is not sent next to the uploaded part. An empty object,
                    // not null, lets a later try fill it again.
                    jsonObjectVisitorImageData=new JSONObject();
                    // The part's media type is the MIME type found when the file was picked.
                    multiPartVisitorImage = MultipartBody.Part.createFormData("photo", fileName, RequestBody.create(MediaType.parse(contentType), file));
                }
                if (attachFile.exists()) {
                    jsonObjectIdProofData=new JSONObject();
                    multiPartIdproof = MultipartBody.Part.createFormData("idproff", attachFileName, RequestBody.create(MediaType.parse(attachContentType), attachFile));
                }

                // Each value passed to RequestBody.create must be non-null. That is why the ids
                // default to "" and setData turns null or empty ids into "". meetingId and
                // purposeId stay "" until teachers and purposes have loaded.
                mapOfValues.put(infoClass.NAME, RequestBody.create(MediaType.parse("text/plain"), nameString));
                mapOfValues.put(infoClass.USER_TYPE, RequestBody.create(MediaType.parse("text/plain"), userType));
                mapOfValues.put(infoClass.ADDRESS, RequestBody.create(MediaType.parse("text/plain"), addressString));
                // mobileNo comes only from the parcel through setData; the form has no mobile
                // field.
                mapOfValues.put(infoClass.MOBILE_NO, RequestBody.create(MediaType.parse("text/plain"), mobileNo));
                mapOfValues.put(infoClass.ORGANIZATION, RequestBody.create(MediaType.parse("text/plain"), organizationString));
                mapOfValues.put(infoClass.PURPOSE, RequestBody.create(MediaType.parse("text/plain"), purposeId));
                mapOfValues.put(infoClass.REMARK, RequestBody.create(MediaType.parse("text/plain"), remarksString));
                mapOfValues.put(infoClass.ACCOMPLIDHEDWITH, RequestBody.create(MediaType.parse("text/plain"), accompString));
                mapOfValues.put(infoClass.ISAPPOINTMENT, RequestBody.create(MediaType.parse("text/plain"), isAppointment));
                mapOfValues.put(infoClass.INTIME, RequestBody.create(MediaType.parse("text/plain"), inTime));
                mapOfValues.put(infoClass.MEETTINGTO, RequestBody.create(MediaType.parse("text/plain"), meetingId));
                mapOfValues.put(infoClass.EMPLOYEEID, RequestBody.create(MediaType.parse("text/plain"), empId));
                mapOfValues.put(infoClass.SECTIONID, RequestBody.create(MediaType.parse("text/plain"), sectionId));
                mapOfValues.put(infoClass.STUDENTPROFILEID, RequestBody.create(MediaType.parse("text/plain"), studentProfileId));
                mapOfValues.put(infoClass.VISITORPROFILEID, RequestBody.create(MediaType.parse("text/plain"), visiterProfileId));
                mapOfValues.put(infoClass.ACADEMICYEARID, RequestBody.create(MediaType.parse("text/plain"), academicYearId));
                mapOfValues.put(infoClass.GUARDIANID, RequestBody.create(MediaType.parse("text/plain"), guardianid));


                // An empty object serializes as "{}", which marks either a file that replaced the
                // stored details or no stored details at all; only a filled object is sent.
                if (jsonObjectVisitorImageData != null && !jsonObjectVisitorImageData.toString().equalsIgnoreCase("{}")) {
                    mapOfValues.put("photo_details", RequestBody.create(MediaType.parse("text/plain"), jsonObjectVisitorImageData.toString()));
                }

                if (jsonObjectIdProofData != null && !jsonObjectIdProofData.toString().equalsIgnoreCase("{}")) {
                    mapOfValues.put("idproof_details", RequestBody.create(MediaType.parse("text/plain"), jsonObjectIdProofData.toString()));
                }
                // Retrofit delivers these callbacks on the Android main thread after this method
                // has returned, so they can update views and show toasts directly.
                VisitorService.getSecondInstance().addVisitorData(mapOfValues, multiPartVisitorImage, multiPartIdproof).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                        // A missing or empty body is handled like any other error.
                        String jsonStringResult = response.body();
                        if (jsonStringResult != null && !TextUtils.isEmpty(jsonStringResult)) {
                            try {
                                JSONObject responseObject = new JSONObject(jsonStringResult);
                                // optString returns "" for a missing key, so a reply without an id
                                // still parses; passId may then be empty, and the gate-pass URL is
                                // built from it.
                                passId = responseObject.optString("id");
                                String status = responseObject.optString("status");
                                // Progress is hidden before the status check so that both the
                                // success and the failure paths leave it closed.
                                hideProgress();
                                // Success means the status equals the successfully string
                                // resource, ignoring case.
                                if (status.equalsIgnoreCase(getString(R.string.successfully))) {
                                    showToast(getString(R.string.visitorAdded));
                                    // A local AddedVisitor record keeps the pass id, name, type,
                                    // mobile number and a timestamp, and is saved before the gate
                                    // pass opens.
                                    AddedVisitor addedVisitor = new AddedVisitor();
                                    addedVisitor.setDate(AppUtil.getCurrentDate("dd MMM, yyyy hh:mm:ss"));
                                    addedVisitor.setId(passId);
                                    addedVisitor.setName(nameString);
                                    addedVisitor.setVisitorType(userType);
                                    addedVisitor.setMobile(mobileNo);
                                    DatabaseOperations.saveInDatabase(addedVisitor, "");
                                    downloadAndOpenGatePass();
                                } else {
                                    showToast(getString(R.string.an_error_occurred));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hideProgress();
                                showToast(getString(R.string.an_error_occurred));
                            }
                        } else {
                            hideProgress();
                            showToast(getString(R.string.an_error_occurred));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        hideProgress();
                        // A throwable whose message is exactly "timeout", in any case, gets the
                        // time-out text; a null message or any other text gets the generic error.
                        showToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                    }
                });
            }else{
                // No files are uploaded on this path; the stored attachment details are sent as
                // JSON strings instead. Both JSON objects are non-null here, since setViews
                // creates them and the upload branch only empties them.
                VisitorService.getSecondInstance().addVisitorDataAlreadyAttachment(nameString, userType, "", addressString, mobileNo, organizationString,
                        "", purposeId, remarksString, accompString, isAppointment, "", meetingId,
                        empId, sectionId, studentProfileId, visiterProfileId, academicYearId, guardianid,jsonObjectVisitorImageData.toString(),jsonObjectIdProofData.toString()).enqueue(new Callback<String>() {
                    // Handles the reply the same way as the upload path: parse it, check the
                    // status, store the AddedVisitor and open the gate pass.
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                        String jsonStringResult = response.body();
                        if (jsonStringResult != null && !TextUtils.isEmpty(jsonStringResult)) {
                            try {
                                JSONObject responseObject = new JSONObject(jsonStringResult);
                                passId = responseObject.optString("id");
                                String status = responseObject.optString("status");
                                hideProgress();
                                if (status.equalsIgnoreCase(getString(R.string.successfully))) {
                                    showToast(getString(R.string.visitorAdded));
                                    AddedVisitor addedVisitor = new AddedVisitor();
                                    addedVisitor.setDate(AppUtil.getCurrentDate("dd MMM, yyyy hh:mm:ss"));
                                    addedVisitor.setId(passId);
                                    addedVisitor.setName(nameString);
                                    addedVisitor.setVisitorType(userType);
                                    addedVisitor.setMobile(mobileNo);
                                    DatabaseOperations.saveInDatabase(addedVisitor, "");
                                    downloadAndOpenGatePass();
                                } else {
                                    showToast(getString(R.string.an_error_occurred));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hideProgress();
                                showToast(getString(R.string.an_error_occurred));
                            }
                        } else {
                            hideProgress();
                            showToast(getString(R.string.an_error_occurred));
                        }
                    }
                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        hideProgress();
                        showToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                    }
                });
            }
        } else {
            // Closes the progress dialog opened above, because no request is sent.
            hideProgress();
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * THis method is to prepare the id prood details before saving.
     */
    private void prepareIdProofDataToSave() {
        // Writes six keys into the existing jsonObjectIdProofData; a null idProofDetail leaves the
        // object as it was. put with a null value drops the key, so the first five keys appear
        // only when their getters return non-null, while servingUrl is forced to "" and is always
        // written.
        try {
            if (idProofDetail != null) {
                jsonObjectIdProofData.put("content_type", idProofDetail.getContent_type());
                jsonObjectIdProofData.put("created_on", idProofDetail.getCreated_on());
                jsonObjectIdProofData.put("download_file_path", idProofDetail.getDownload_file_path());
                jsonObjectIdProofData.put("filename", idProofDetail.getFilename());
                jsonObjectIdProofData.put("savefilename", idProofDetail.getSavefilename());
                jsonObjectIdProofData.put("servingUrl", idProofDetail.getServingUrl() != null && !TextUtils.isEmpty(idProofDetail.getServingUrl()) ? idProofDetail.getServingUrl() : "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is to prepare visitor image data before saving.
     */
    private void prepareVisitorImageDataToSave() {
        // Same six keys and the same null handling as the ID proof method, taken from the stored
        // photo details.
        try {
            if (visitorImageData != null) {
                jsonObjectVisitorImageData.put("content_type", visitorImageData.getContent_type());
                jsonObjectVisitorImageData.put("created_on", visitorImageData.getCreated_on());
                jsonObjectVisitorImageData.put("download_file_path", visitorImageData.getDownload_file_path());
                jsonObjectVisitorImageData.put("filename", visitorImageData.getFilename());
                jsonObjectVisitorImageData.put("savefilename", visitorImageData.getSavefilename());
                jsonObjectVisitorImageData.put("servingUrl", visitorImageData.getServingUrl() != null && !TextUtils.isEmpty(visitorImageData.getServingUrl()) ? visitorImageData.getServingUrl() : "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the method for opening of gate pass.
     */
    private void downloadAndOpenGatePass() {
        // The URL is built from the pass id in the server reply and the user type; an empty result
        // means no gate pass can be opened.
        String completeUrl = AppUtil.getGatePassCompleteUrl(passId, userType);
        System.out.print("::::: Complete Pass Url: " + completeUrl);
        if (completeUrl.length() > 0) {
            // finish only schedules the close, so the view intent below still starts from this
            // activity, and the form is gone once the gate pass is shown.
            finish();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(completeUrl));
            startActivity(i);
        } else {
            showToast(getString(R.string.an_error_occurred));
        }
    }

    /**
     * This method will used to check validation.
     *
     * @return This method will return true if there is proper data and will return false if there is a problem with the data.
     */
    public boolean validation() {
        // Fields are checked in order: name, then address, then organization for the OTHER user
        // type. Only the first failing field of name and address is marked, so an empty name with
        // an empty address marks just the name.
        boolean isValid = false;
        if (nameString != null && !nameString.equals("")) {
            if (addressString != null && !addressString.equals("")) {
                isValid = true;

                // Organization is read from the view rather than organizationString. It is marked
                // by a replaced hint plus the anim_valid animation, not by setError.
                if (userType.equalsIgnoreCase(AppUtil.OTHER)) {
                    if (et_organization.getText() == null || et_organization.getText().toString().equalsIgnoreCase("")) {
                        isValid = false;
                        Animation validate = AnimationUtils.loadAnimation(this, R.anim.anim_valid);
                        et_organization.setHint(getString(R.string.writeSomething));
                        et_organization.startAnimation(validate);
                    }
                }
            } else {
                isValid = false;


                Animation validate = AnimationUtils.loadAnimation(this, R.anim.anim_valid);
                et_visitorAdd.setError(getString(R.string.enterAdd));
                et_visitorAdd.startAnimation(validate);

            }
        } else {
            isValid = false;


            Animation validate = AnimationUtils.loadAnimation(this, R.anim.anim_valid);
            et_visitorname.setError(getString(R.string.enterName));
            et_visitorname.startAnimation(validate);

        }
        return isValid;
    }

    /**
     * This method will populate purpose spinner with purpose list data.
     */
    private void preparePurposeSpinner() {
        // Names are appended in purposesList order, so a spinner position can index purposesList
        // directly in the selection listener.
        for (VisitorPurpose purpose : purposesList) {
            purposesNameList.add(purpose.getName());
        }
        CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(this, purposesNameList);
        sp_purpose.setAdapter(customSpinnerAdapter);
    }

    /**
     * This method will fetch first teacher name from the teacher list, add that list to teacher working list and show first teacher name on teacher name textview.
     */
    private void prepareTeacherData() {
        // Runs only from fetchFromLocalDatabase after its non-empty check, so index 0 exists. The
        // first teacher becomes the default meeting target until the user picks another.
        teacherWorkingList.addAll(teacherList);
        String name = teacherList.get(0).getName();
        meetingId = teacherList.get(0).getId();
        tv_meetingName.setText(name);
    }

    /**
     * This method is to open teacher dialog.
     */
    @OnClick(R.id.tv_meetingName)
    public void openTeachersName() {
        showTeacherNameDialog();
    }

    /**
     * This method will load the dialog with all the teacher name.
     */
    private void showTeacherNameDialog() {
        // A new dialog and new views are built on every open. Back presses do not cancel it, so it
        // closes only through Cancel or a teacher pick, and both of these restore the full list.
        dialogTeacher = new Dialog(this);
        dialogTeacher.setCancelable(false);
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_search, null);
        dialogTeacher.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        EditText etSearch = layout.findViewById(R.id.etSearch);
        RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);
        TextView tvNoData = layout.findViewById(R.id.tv_noData);
        Button btnCancel = layout.findViewById(R.id.btnCancel);
        TextView tvTextTitle = layout.findViewById(R.id.tvSearch);
        tvTextTitle.setTypeface(AppUtil.getBoldType(this));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Undoing any search filter here means the next open starts from all teachers.
                teacherWorkingList.clear();
                teacherWorkingList.addAll(teacherList);
                dialogTeacher.dismiss();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String string = s.toString();
                // Any non-empty text filters the list; clearing the box restores all teachers.
                if (string.length() > 0) {
                    filterTeacherNameList(string);
                } else {
                    teacherWorkingList.clear();
                    teacherWorkingList.addAll(teacherList);
                    if (teacherNameAdapter != null)
                        teacherNameAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // With no teachers loaded, no adapter is created here and the visibilities keep their
        // layout defaults.
        if (teacherWorkingList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.INVISIBLE);
            // The adapter wraps teacherWorkingList itself, so filtering that list in place and
            // calling notifyDataSetChanged changes what it shows.
            teacherNameAdapter = new TeacherNameAdapter(teacherWorkingList);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(teacherNameAdapter);
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }
        dialogTeacher.show();
    }

    /**
     * This method will filter the teacher list.
     *
     * @param query For filtering the teacher list.
     */
    private void filterTeacherNameList(String query) {
        // Case-insensitive substring match against every teacher name; for example, the query "AN"
        // keeps any name containing "an" in any mix of cases.
        teacherWorkingList.clear();
        for (TeacherDetails vt : teacherList) {
            if (vt.getName().toLowerCase().contains(query.toLowerCase())) {
                teacherWorkingList.add(vt);
            }
        }
        // No adapter exists until a dialog has opened with teachers loaded.
        if (teacherNameAdapter != null)
            teacherNameAdapter.notifyDataSetChanged();
    }

    /**
     * This method is to get image.
     */
    @OnClick(R.id.iv_visitorImage)
    public void getImage() {
        // Permissions are checked before the chooser opens, and again when Take Photo is chosen.
        if (AppUtil.checkAndGetStorageAndCameraPermissions(this)) {
            selectFileToUpload("profile");
        }
    }

    /**
     * This method is to get image visitor.
     */
    @OnClick(R.id.iv_editImg)
    public void getImageVisitor() {
        // Works like getImage: the edit icon also picks the profile photo.
        if (AppUtil.checkAndGetStorageAndCameraPermissions(this)) {
            selectFileToUpload("profile");
        }
    }

    /**
     * This method is to get image choose.
     */
    @OnClick(R.id.tv_browse)
    public void getImageChoose() {
        // Browse picks the ID proof, which the result handlers store in the attach fields.
        if (AppUtil.checkAndGetStorageAndCameraPermissions(this)) {
            selectFileToUpload("attach");
        }
    }

    /**
     * This method is for to select the pic from the camera or gallery.
     */
    private void selectFileToUpload(String imageType) {
        // Choices are matched by their text in the click handler, so these literals and the
        // comparisons below must stay in step.
        final CharSequence[] items = {"Take Photo", "Choose from Gallery",
                "Cancel"};
        selected_image_type = imageType;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    if (AppUtil.checkAndGetStorageAndCameraPermissions(AddVisitorActivity.this)) {
                        if (CameraUtils.isDeviceSupportCamera(AddVisitorActivity.this)) {
                            boolean isCamFront = CameraUtils.checkCameraFront(AddVisitorActivity.this);
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The front-camera request is passed only as an intent extra, and only
                            // when a front camera is present.
                            if (isCamFront) intent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT);
                            File pictureFile = CameraUtils.getOutputMediaFile(CameraUtils.MEDIA_TYPE_IMAGE);
                            if (pictureFile != null) {
                                // imageStoragePath is set only when an output file could be
                                // created; onCaptureImageResult later opens this path.
                                imageStoragePath = pictureFile.getAbsolutePath();
                            }
                            // Provisional name; a successful profile capture replaces it with the
                            // captured file's own name.
                            fileName = CameraUtils.GALLERY_DIRECTORY_NAME + ".jpg";
                            Uri fileUri = CameraUtils.getOutputMediaFileUri(AddVisitorActivity.this, pictureFile);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                            // Request code 1 marks a camera capture and 2 marks a gallery pick in
                            // onActivityResult.
                            startActivityForResult(intent, 1);
                        } else {
                            showToast(getString(R.string.no_camera));
                        }
                    }
                } else if (items[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Handles the result of the gallery pick (request 2) and the camera capture (request 1).
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception while handling the result is printed and swallowed, so a failed pick
        // leaves the earlier selection unchanged.
        try {
            if (requestCode == 2) {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        onSelectFromGalleryResult(data.getData());
                    }
                }
            } else if (requestCode == 1) {
                if (resultCode == RESULT_OK) {
                    CameraUtils.refreshGallery(AddVisitorActivity.this, imageStoragePath);
                    onCaptureImageResult();
                } else if (resultCode == RESULT_CANCELED) {
                    // Only the camera path reports cancellation; a cancelled gallery pick does
                    // nothing.
                    showToast("User cancelled image capture");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method will fetch the gallery image data.
     *
     * @param data For getting the data of gallery images.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void onSelectFromGalleryResult(Uri data) {
        // Fallback path used when the intent carries no URI; it exists only if a file with the
        // current fileName sits at the file-system root.
        String filePath = "/" + fileName;
        if (data != null) {
            // The content URI is turned into a file-system path, from which the name and MIME type
            // are then derived.
            filePath = AppUtil.getRealPathFromURI1(this, data);
        }
        File file = new File(filePath);
        if (file.exists()) {
            if (selected_image_type.equalsIgnoreCase("profile")) {
                contentType = AppUtil.getMimeType(String.valueOf(filePath));
                fileData = filePath;
                // The name is the text after the last slash: /storage/pics/a.png gives a.png. A
                // path with no slash gives the whole path, since lastIndexOf returns -1 and -1 + 1
                // is 0.
                fileName = fileData.substring(fileData.lastIndexOf("/") + 1);
                Glide.with(this).load(filePath).into(iv_visitorImage);
            } else {
                attachContentType = AppUtil.getMimeType(String.valueOf(filePath));
                attachFileData = filePath;
                attachFileName = attachFileData.substring(attachFileData.lastIndexOf("/") + 1);
                tv_filename.setText(attachFileName);
            }
        } else {
            showToast("Unable to fetch file.");
        }
    }

    /**
     * This method handles the image captured by the camera.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void onCaptureImageResult() {
        // Opens the path recorded when the capture started; the result decides whether the profile
        // or the attach fields are filled.
        File file = new File(imageStoragePath);
        if (file.exists()) {
            if (selected_image_type.equalsIgnoreCase("profile")) {
                fileName = imageStoragePath.substring(imageStoragePath.lastIndexOf("/") + 1);
                contentType = AppUtil.getMimeType(imageStoragePath);
                fileData = imageStoragePath;
                Glide.with(this).load(imageStoragePath).into(iv_visitorImage);
            } else {
                attachFileName = imageStoragePath.substring(imageStoragePath.lastIndexOf("/") + 1);
                attachContentType = AppUtil.getMimeType(imageStoragePath);
                attachFileData = imageStoragePath;
                tv_filename.setText(attachFileName);
            }
        } else {
            showToast("Unable to fetch file.");
        }
    }

    /**
     * This method will initialise different views.
     */
    private void setViews() {
        // These objects must exist before prepareIdProofDataToSave and
        // prepareVisitorImageDataToSave put keys into them.
        jsonObjectIdProofData = new JSONObject();
        jsonObjectVisitorImageData = new JSONObject();
        // Fresh empty lists; fetchFromLocalDatabase clears and refills teacherList and
        // purposesList when data arrives.
        purposesList = new ArrayList<>();
        purposesNameList = new ArrayList<>();
        teacherList = new ArrayList<>();
        teacherNameList = new ArrayList<>();
        // Regular font for inputs and labels, bold for the button and the student lines.
        AppUtil.textFonts(et_organization, AddVisitorActivity.this);
        AppUtil.textFonts(et_accompainedBy, AddVisitorActivity.this);
        AppUtil.textFonts(et_visitorRemark, AddVisitorActivity.this);
        AppUtil.textFonts(et_visitorAdd, AddVisitorActivity.this);
        AppUtil.textFonts(et_visitorname, AddVisitorActivity.this);
        AppUtil.textFonts(tv_address, AddVisitorActivity.this);
        AppUtil.textFonts(tv_name, AddVisitorActivity.this);
        AppUtil.textFonts(tv_purpose, AddVisitorActivity.this);
        AppUtil.textFonts(tv_remark, AddVisitorActivity.this);
        AppUtil.textFonts(tv_accompainedBy, AddVisitorActivity.this);
        AppUtil.textFonts(tv_organization, AddVisitorActivity.this);
        AppUtil.textFonts(tv_haveAppoinment, AddVisitorActivity.this);
        AppUtil.textFonts(tv_meetingTo, AddVisitorActivity.this);
        AppUtil.textFonts(tv_idProof, AddVisitorActivity.this);
        AppUtil.textFonts(tv_browse, AddVisitorActivity.this);
        AppUtil.textFonts(tv_filename, AddVisitorActivity.this);
        AppUtil.textFonts(tv_meetingName, AddVisitorActivity.this);
        AppUtil.textFontsBold(btn_addVisitor, AddVisitorActivity.this);
        AppUtil.textFontsBold(tv_studentName, AddVisitorActivity.this);
        AppUtil.textFontsBold(tv_classSection, AddVisitorActivity.this);
        AppUtil.textFontsBold(tv_studentName, AddVisitorActivity.this);
        AppUtil.textFontsBold(tv_classSection, AddVisitorActivity.this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    private void setData() {
        // OTHER visitors enter an organization and have no student. Every other type shows the
        // student name and class from the parcel and hides the organization field.
        if (userType.equalsIgnoreCase(AppUtil.OTHER)) {
            ll_studentNameLayout.setVisibility(View.GONE);
            ll_organization.setVisibility(View.VISIBLE);
        } else {
            ll_studentNameLayout.setVisibility(View.VISIBLE);
            ll_organization.setVisibility(View.GONE);
            String studentname = visitorData.getStudentname();
            String class_section = visitorData.getClass_section();
            // A missing student name or class leaves the label string null, and setText(null)
            // shows empty text.
            if (studentname != null && !studentname.isEmpty()) {
                studentName = getResources().getString(R.string.studentName) + " : " + visitorData.getStudentname();
            }
            if (class_section != null && !class_section.isEmpty()) {
                classSection = getResources().getString(R.string.class_section) + " : " + visitorData.getClass_section();
            }
            tv_studentName.setText(studentName);
            tv_classSection.setText(classSection);

        }

        // Parent visitors keep the name from the parcel, and the field cannot be edited.
        if (userType.equalsIgnoreCase(AppUtil.FATHER) || userType.equalsIgnoreCase(AppUtil.MOTHER)) {
            et_visitorname.setEnabled(false);
        }
        // Stored attachment details from the parcel. For example, a photo named a.jpg with an
        // empty ID proof name leaves isAlreadyAttachment false, so a new ID proof must be
        // uploaded.
        idProofDetail = visitorData.getId_proof_json();
        visitorImageData = visitorData.getVisitor_image_data();
        // Reset before the check, so the flag reflects only this parcel.
        isAlreadyAttachment = false;
        if(idProofDetail!=null && visitorImageData!=null){
            String visitorProfileImgFileName = visitorImageData.getFilename();
            String idProofFileName = idProofDetail.getFilename();
            if(visitorProfileImgFileName!=null && visitorProfileImgFileName.length()>0 && idProofFileName!=null && idProofFileName.length()>0)
                isAlreadyAttachment = true;
        }

        // By default a photo can be picked. A stored photo name hides the edit icon, disables
        // tapping the image, and fills fileName and fileData so the photo check in addVisitor
        // passes.
        iv_editImg.setVisibility(View.VISIBLE);
        iv_visitorImage.setEnabled(true);
        if (visitorImageData != null) {
            fileName = visitorImageData.getFilename();
            fileData = visitorImageData.getFilename();
            if (fileName != null && !fileName.isEmpty()) {
                iv_editImg.setVisibility(View.INVISIBLE);
                iv_visitorImage.setEnabled(false);
            }
        }
        // Browse starts enabled and black. A stored ID proof also fills attachFileName and
        // attachFileData, which satisfies the ID proof check in addVisitor.
        tv_browse.setEnabled(true);
        tv_browse.setTextColor(getResources().getColor(R.color.black));
        // A stored ID proof with a non-empty file name greys out and disables Browse and shows that
        // name.
        if (idProofDetail != null) {
            attachFileName = idProofDetail.getFilename();
            attachFileData = idProofDetail.getFilename();
            if (attachFileName != null && !attachFileName.isEmpty()) {
                tv_browse.setEnabled(false);
                tv_browse.setTextColor(getResources().getColor(R.color.text_gray));
                tv_filename.setText(attachFileName);
            }
        }
        name = visitorData.getName();
        address = visitorData.getAddress();
        organization = visitorData.getOrganization();
        guardianid = visitorData.getGuardianid() != null && !TextUtils.isEmpty(visitorData.getGuardianid()) ? visitorData.getGuardianid() : "";
        visiterProfileId = visitorData.getVisitor_profileid() != null && !TextUtils.isEmpty(visitorData.getVisitor_profileid()) ? visitorData.getVisitor_profileid() : "";
        studentProfileId = visitorData.getStudentprofileid() != null && !TextUtils.isEmpty(visitorData.getStudentprofileid()) ? visitorData.getStudentprofileid() : "";
        academicYearId = visitorData.getAcademicyearid() != null && !TextUtils.isEmpty(visitorData.getAcademicyearid()) ? visitorData.getAcademicyearid() : "";
        sectionId = visitorData.getSectionid() != null && !TextUtils.isEmpty(visitorData.getSectionid()) ? visitorData.getSectionid() : "";
        // The mobile number follows the same null-to-empty rule and is the only source of the
        // number sent.
        mobileNo = visitorData.getMobileno() != null && !TextUtils.isEmpty(visitorData.getMobileno()) ? visitorData.getMobileno() : "";
        // The parcel's image path, if any, is only displayed in the photo view; it does not change
        // fileData.
        imageString = visitorData.getImagepath();
        if (imageString != null) {
            Glide.with(this).load(imageString).into(iv_visitorImage);
        }
        // The form fields start from the parcel's name, address and organization, with "" for
        // missing values.
        et_visitorname.setText(name != null && !TextUtils.isEmpty(name) ? name : "");
        et_visitorAdd.setText(address != null && !TextUtils.isEmpty(address) ? address : "");
        et_organization.setText(organization != null && !TextUtils.isEmpty(organization) ? organization : "");

    }

    /**
     * This method will fetch the local data.
     *
     * @param dataList For getting the local data.
     */
    @Override
    public void fetchFromLocalDatabase(List<?> dataList) {
        // Null or empty lists are ignored. The kind of list is decided by the exact class of its
        // first element (== rather than instanceof), and each target list is cleared before the
        // refill, so a repeated delivery replaces the data instead of appending to it.
        if (dataList != null && dataList.size() > 0) {
            if (dataList.get(0).getClass() == TeacherDetails.class) {
                teacherList.clear();
                teacherList.addAll((ArrayList<TeacherDetails>) dataList);
                prepareTeacherData();
            } else if (dataList.get(0).getClass() == VisitorPurpose.class) {
                purposesList.clear();
                purposesList.addAll((ArrayList<VisitorPurpose>) dataList);
                preparePurposeSpinner();
            }
        }
    }

    /**
     * This class is for Teacher name adapter.
     */
    public class TeacherNameAdapter extends RecyclerView.Adapter<TeacherNameAdapter.ViewHolder> {
        /**
         * Holds the activity's teacherWorkingList, not a copy, so changes made by the activity
         * show up on the next notify.
         */
        private List<TeacherDetails> dataList;

        private TeacherNameAdapter(List<TeacherDetails> dataList) {
            this.dataList = dataList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_textview_with_underline_only, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
            TeacherDetails details = dataList.get(i);
            if (details != null) {
                String teacherName = details.getName();
                // A null or empty name is shown as NA.
                viewHolder.tvText.setText(teacherName != null && teacherName.length() > 0 ? teacherName : "NA");
            }
            // A new listener is set on every bind. It reads the position at click time, so it
            // picks the right entry even after the list has been filtered.
            viewHolder.tvText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A pick sets both the shown name and meetingId, then restores the full list
                    // before closing the dialog.
                    selectedTeacher = dataList.get(viewHolder.getAdapterPosition());
                    tv_meetingName.setText(selectedTeacher.getName());
                    meetingId = selectedTeacher.getId();
                    teacherWorkingList.clear();
                    teacherWorkingList.addAll(teacherList);
                    dialogTeacher.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Its tvText field is filled by ButterKnife through the generated ViewBinding class.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvText)
            TextView tvText;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
