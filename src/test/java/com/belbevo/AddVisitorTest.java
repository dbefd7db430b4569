/*
 * Drives AddVisitorActivity end to end under Robolectric against the local HTTP server held in
 * server. Each test signs in, picks a visitor type on MainActivity, fills the form and supplies
 * photos through a faked camera or gallery. It then submits and fetches the gate pass page from
 * the server. takePhoto writes a JPEG where the camera intent points, and pickFromGallery
 * registers Gallery as the MediaStore provider. Each UI step idles the main looper so posted work
 * runs before the next check, and network results are awaited with waitUntil.
 */
package com.belbevo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.belbevo.activities.AddVisitorActivity;
import com.belbevo.activities.GatePassActivity;
import com.belbevo.activities.MainActivity;
import com.belbevo.activities.R;
import com.belbevo.utils.CameraUtils;
import com.belbevo.utils.PreferenceService;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddVisitorTest extends AppHarness {
    /**
     * These are the values handed to chooseVisitorType; the tests pair each with a mobile number
     * the server knows for that type.
     */
    private static final int MOTHER = 1, GUARDIAN = 2, OTHER = 3;

    /** The gallery's side of MediaStore: a picked image's row names its file in the DATA column. */
    public static class Gallery extends ContentProvider {
        /**
         * The field is static because Robolectric creates the provider itself; each
         * pickFromGallery sets it before registering the provider.
         */
        static File picked;

        @Override public boolean onCreate() { return true; }
        /**
         * The Uri and all query arguments are ignored, and every query gets one row, so any
         * content Uri the activity resolves yields the most recently picked file's path.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picked.getAbsolutePath()});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void addsAParentWithCameraPhotoAndGalleryIdProofAndOpensTheGatePass() throws Exception {
        grantCameraAndStorage();
        // The camera feature is switched on so Take Photo reaches the camera intent; without it
        // the third test gets the no_camera toast instead.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        AddVisitorActivity add = lookUp("9876500002", MOTHER);
        assertEquals("Sunita Kumar", text(add, R.id.et_visitorName));
        assertFalse(add.findViewById(R.id.et_visitorName).isEnabled());
        assertEquals("12 MG Road", text(add, R.id.et_visitorAdd));
        assertEquals("Student Name : Aarav Kumar", text(add, R.id.tv_studentName));
        assertEquals("Class - Section : V-A", text(add, R.id.tv_classSection));
        assertEquals(View.GONE, add.findViewById(R.id.ll_organization).getVisibility());
        assertEquals(4, ((Spinner) add.findViewById(R.id.sp_purpose)).getCount());
        assertEquals("Anita Desai", text(add, R.id.tv_meetingName));

        // Typing "chi" leaves one row, which shows the filter matches regardless of case. Tapping
        // that row closes the dialog and copies the name into the form.
        click(add.findViewById(R.id.tv_meetingName));
        Dialog teachers = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(teachers.getWindow().getDecorView()).containsAll(Arrays.asList(
                "Anita Desai", "Bimal Roy", "Chitra Iyer", "Deepak Mehta")));
        ((EditText) teachers.findViewById(R.id.etSearch)).setText("chi");
        // Idling lets the search text reach the list before its rows are counted.
        ShadowLooper.idleMainLooper();
        RecyclerView list = teachers.findViewById(R.id.recyclerView);
        assertEquals(1, list.getChildCount());
        click(list.getChildAt(0).findViewById(R.id.tvText));
        assertFalse(teachers.isShowing());
        assertEquals("Chitra Iyer", text(add, R.id.tv_meetingName));
        ((Spinner) add.findViewById(R.id.sp_purpose)).setSelection(2);
        ShadowLooper.idleMainLooper();

        ImageView photo = add.findViewById(R.id.iv_visitorImage);
        // The drawable before the photo is kept so the wait below can tell when the loaded image
        // has replaced it.
        Object blank = photo.getDrawable();
        File shot = takePhoto(add, R.id.iv_visitorImage, Activity.RESULT_OK);
        // The image appears asynchronously, hence waitUntil rather than an immediate check.
        waitUntil(() -> photo.getDrawable() != null && photo.getDrawable() != blank);
        pickFromGallery(add, R.id.tv_browse, "card.png");
        // The ID proof slot shows the picked file's name, not the content Uri it came from.
        assertEquals("card.png", text(add, R.id.tv_filename));

        click(add.findViewById(R.id.btn_addVisitor));
        String pass = waitForGatePass(add);
        // 111 is the id the server gives the first visit it records, and the path is the family
        // pass because a mother was chosen.
        assertEquals(server.baseUrl() + "mobapps/gatepass/family?id=111", pass);
        String html = get(pass);
        for (String shown : new String[]{"Gate Pass No. 111", "Sunita Kumar", "Aarav Kumar", "Chitra Iyer", "Pick Up Ward"})
            assertTrue(shown, html.contains(shown));
        // Both files reached the stand-in: the next lookup of this mother names them, and the photo is the shot.
        String lookup = get(server.baseUrl() + "mobapps/VisitorGetData?user_type=Mother&mobileno=9876500002");
        assertTrue(lookup.contains("\"filename\":\"" + shot.getName() + "\"") && lookup.contains("\"filename\":\"card.png\""));
        // With F1 and F2 already on record, the first new upload is stored as F3. Its length
        // matching the shot shows the photo reached the server whole.
        assertEquals(shot.length(), get(server.baseUrl() + "files/F3").length());

        // A fresh GatePassActivity listing the visit shows it was stored, not only opened in the
        // browser.
        GatePassActivity passes = Robolectric.buildActivity(GatePassActivity.class).setup().get();
        waitUntil(() -> visibleTexts(passes.getWindow().getDecorView()).contains("Visitor Name: Sunita Kumar"));
        assertTrue(visibleTexts(passes.getWindow().getDecorView()).contains("Visitor Type: Mother"));
    }

    @Test
    public void parentWhosePhotoAndIdProofAreOnTheServerNeedsNoFiles() throws Exception {
        grantCameraAndStorage();
        AddVisitorActivity add = lookUp("9876500003", GUARDIAN);
        // With both files on record, the ID proof shows its stored name and both pickers are
        // disabled.
        assertEquals("anil_idproof.png", text(add, R.id.tv_filename));
        assertFalse(add.findViewById(R.id.tv_browse).isEnabled());
        assertFalse(add.findViewById(R.id.iv_visitorImage).isEnabled());

        // A failed try with an empty body comes first; the real submit that follows still gets
        // pass 111, so the failure recorded nothing.
        submitWhileTheServerAnswers(add, "");
        click(add.findViewById(R.id.btn_addVisitor));
        String html = get(waitForGatePass(add));
        assertTrue(html.contains("Gate Pass No. 111") && html.contains("Anil Verma"));
        // The new visit keeps the stored photo and ID proof, which the next lookup returns with it.
        String lookup = get(server.baseUrl() + "mobapps/VisitorGetData?user_type=Guardian&mobileno=9876500003");
        assertTrue(lookup.contains("\"visitor_profileid\":\"111\"") && lookup.contains("\"savefilename\":\"F1_anil_photo.png\"")
                && lookup.contains("\"savefilename\":\"F2_anil_idproof.png\""));
    }

    @Test
    public void formIsCheckedFieldByFieldBeforeAnythingIsSent() throws Exception {
        AddVisitorActivity add = lookUp("9811100001", OTHER);
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_organization).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.ll_studentNameLayout).getVisibility());
        assertEquals("City Books", text(add, R.id.et_organization));

        // Without the permissions the permission dialog comes first, for submitting and for the photo.
        click(add.findViewById(R.id.btn_addVisitor));
        // Submitting asks for permissions before any field is checked, which is why this runs
        // before grantCameraAndStorage.
        assertEquals(add.getString(R.string.permission_info), text(ShadowDialog.getLatestDialog(), R.id.tvTitle));
        click(add.findViewById(R.id.iv_visitorImage));
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.tvInfo).contains("Camera and Storage"));
        grantCameraAndStorage();

        EditText name = add.findViewById(R.id.et_visitorName), address = add.findViewById(R.id.et_visitorAdd),
                organisation = add.findViewById(R.id.et_organization);
        // Fields are cleared one at a time to show that the checks run in order and stop at the
        // first problem: name, address, organisation, then the photo toast and the ID proof toast.
        name.setText("");
        click(add.findViewById(R.id.btn_addVisitor));
        assertEquals(add.getString(R.string.enterName), String.valueOf(name.getError()));
        name.setText("Meena Sharma");
        address.setText("");
        click(add.findViewById(R.id.btn_addVisitor));
        assertEquals(add.getString(R.string.enterAdd), String.valueOf(address.getError()));
        address.setText("3 Civil Lines");
        organisation.setText("");
        click(add.findViewById(R.id.btn_addVisitor));
        // The organisation check reports through the field's hint, not setError.
        assertEquals(add.getString(R.string.writeSomething), String.valueOf(organisation.getHint()));
        organisation.setText("City Books");
        click(add.findViewById(R.id.btn_addVisitor));
        assertEquals(add.getString(R.string.attach_profile), ShadowToast.getTextOfLatestToast());

        ImageView photo = add.findViewById(R.id.iv_visitorImage);
        Object blank = photo.getDrawable();
        pickFromGallery(add, R.id.iv_visitorImage, "meena.jpg");
        waitUntil(() -> photo.getDrawable() != null && photo.getDrawable() != blank);
        click(add.findViewById(R.id.btn_addVisitor));
        assertEquals(add.getString(R.string.id_attachment), ShadowToast.getTextOfLatestToast());

        // The ID proof from the camera: none on the device, then a cancelled capture, then a photo.
        click(add.findViewById(R.id.tv_browse));
        // Item 0 is Take Photo; with FEATURE_CAMERA_ANY still off, it only toasts no_camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(add.getString(R.string.no_camera), ShadowToast.getTextOfLatestToast());
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        takePhoto(add, R.id.tv_browse, Activity.RESULT_CANCELED);
        assertEquals("User cancelled image capture", ShadowToast.getTextOfLatestToast());
        File card = takePhoto(add, R.id.tv_browse, Activity.RESULT_OK);
        assertEquals(card.getName(), text(add, R.id.tv_filename));

        // An empty body and a non-JSON body both count as failed submits and leave the form open.
        submitWhileTheServerAnswers(add, "");
        submitWhileTheServerAnswers(add, "Server busy");
        click(add.findViewById(R.id.btn_addVisitor));
        String pass = waitForGatePass(add);
        // Pass 111 is the first new visit: none of the refused attempts reached the stand-in.
        assertEquals(server.baseUrl() + "mobapps/gatepass/other?id=111", pass);
        String html = get(pass);
        assertTrue(html.contains("Meena Sharma") && html.contains("City Books"));
    }

    @Test
    public void storedIdProofWithoutAFileNameIsChosenAgainAndSentAfterAFailedTry() throws Exception {
        grantCameraAndStorage();
        // Blanks the stored ID proof name in the seed data, so the slot opens for a new file even
        // though this guardian has a record.
        restartServer(seed -> seed.replace("\"anil_idproof.png\"", "\"\""));
        AddVisitorActivity add = lookUp("9876500003", GUARDIAN);
        assertTrue(add.findViewById(R.id.tv_browse).isEnabled());
        click(add.findViewById(R.id.btn_addVisitor));
        assertEquals(add.getString(R.string.id_attachment), ShadowToast.getTextOfLatestToast());
        pickFromGallery(add, R.id.tv_browse, "anil_card.png");

        // The first try finds the server down, the second goes through.
        server.stop();
        click(add.findViewById(R.id.btn_addVisitor));
        // A refused connection ends in the same an_error_occurred toast as a bad answer.
        waitUntil(() -> add.getString(R.string.an_error_occurred).equals(ShadowToast.getTextOfLatestToast()));
        // The same blanking is passed again so the restarted server still has no ID proof name for
        // this guardian.
        restartServer(seed -> seed.replace("\"anil_idproof.png\"", "\"\""));
        click(add.findViewById(R.id.btn_addVisitor));
        assertTrue(get(waitForGatePass(add)).contains("Anil Verma"));
        String lookup = get(server.baseUrl() + "mobapps/VisitorGetData?user_type=Guardian&mobileno=9876500003");
        assertTrue(lookup.contains("\"filename\":\"anil_card.png\""));
    }

    @Test
    public void teacherSearchAndSubmitWorkBeforeTheTeachersHaveLoaded() throws Exception {
        grantCameraAndStorage();
        // The main looper's clock stands still from here to the submit, so the teachers, read
        // 300 ms after the form opens, have not come.
        AddVisitorActivity add = openForm("9811100001", OTHER);
        // The search dialog opens and filters before any teacher has arrived and is cancelled
        // without a choice; the submit below still succeeds.
        click(add.findViewById(R.id.tv_meetingName));
        Dialog teachers = ShadowDialog.getLatestDialog();
        ((EditText) teachers.findViewById(R.id.etSearch)).setText("chi");
        click(teachers.findViewById(R.id.btnCancel));
        pickFromGallery(add, R.id.iv_visitorImage, "meena.jpg");
        pickFromGallery(add, R.id.tv_browse, "card.png");
        click(add.findViewById(R.id.btn_addVisitor));
        assertTrue(get(waitForGatePass(add)).contains("Meena Sharma"));
    }

    /**
     * Submits while a server in trouble answers every call on the stand-in's port with this body:
     * the error shows, the progress closes and the form stays. The stand-in is back after.
     */
    private void submitWhileTheServerAnswers(AddVisitorActivity add, String body) throws Exception {
        // The port is reused so the activity, which still calls the server's address, reaches the
        // trouble server instead.
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        HttpServer trouble = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        trouble.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer to send no body, which is how the empty case goes
            // out; writing zero bytes afterwards does nothing.
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        trouble.start();
        try {
            click(add.findViewById(R.id.btn_addVisitor));
            // The progress dialog closing marks the end of the failed call.
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            trouble.stop(0);
            restartServer(seed -> seed);
        }
        assertEquals(add.getString(R.string.an_error_occurred), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    private void grantCameraAndStorage() {
        // Robolectric then reports both permissions as granted to the app.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opens the form and waits for its teachers and purposes. */
    private AddVisitorActivity lookUp(String mobile, int type) throws Exception {
        AddVisitorActivity add = openForm(mobile, type);
        // The teacher name and the purpose list both fill from the network, so the form is
        // returned only once both are non-empty.
        waitUntil(() -> text(add, R.id.tv_meetingName).length() > 0 && ((Spinner) add.findViewById(R.id.sp_purpose)).getCount() > 0);
        return add;
    }

    /** Signs in, types the mobile number on the main screen and taps a visitor type; the form opens. */
    private AddVisitorActivity openForm(String mobile, int type) throws Exception {
        MainActivity main = signIn();
        // Waits until sign-in has stored FAMILY_VISITOR_URL before tapping a visitor type.
        waitUntil(() -> !TextUtils.isEmpty(PreferenceService.getInstance().getString("FAMILY_VISITOR_URL")));
        chooseVisitorType(main, mobile, type);
        return waitForActivity(AddVisitorActivity.class);
    }

    /** Chooses Take Photo; the camera writes a JPEG to the file it was given and returns the result code. */
    private File takePhoto(AddVisitorActivity add, int slot, int result) throws Exception {
        click(add.findViewById(slot));
        // Item 0 of the chooser is Take Photo and item 1 is Choose from Gallery, as
        // pickFromGallery uses.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is located from the Uri's last segment inside the gallery folder, where
        // CameraUtils.getOutputMediaFile puts it.
        File shot = new File(new File(Environment.getExternalStorageDirectory(), CameraUtils.GALLERY_DIRECTORY_NAME), output.getLastPathSegment());
        // Only a successful capture writes the file; a cancelled one returns with nothing written.
        if (result == Activity.RESULT_OK) writeJpeg(shot);
        // The result carries no data Intent, so the activity has to use the output file it chose
        // itself.
        shadowOf(add).receiveResult(camera, result, null);
        ShadowLooper.idleMainLooper();
        return shot;
    }

    /** Chooses Choose from Gallery; the gallery returns the content Uri of an image saved as the given name. */
    private void pickFromGallery(AddVisitorActivity add, int slot, String fileName) throws Exception {
        // The picked file sits at the storage root, not in the gallery folder, and its name is
        // what the form should show.
        Gallery.picked = new File(Environment.getExternalStorageDirectory(), fileName);
        writeJpeg(Gallery.picked);
        // Registering under MediaStore.AUTHORITY routes the activity's query of the returned
        // content Uri to Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        click(add.findViewById(slot));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent gallery = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Gallery ignores the Uri, so this one only needs to be a MediaStore content Uri.
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowLooper.idleMainLooper();
    }

    /** After a submit: the visitorAdded toast, the form closed, and the gate pass URL opened in the browser. */
    private String waitForGatePass(AddVisitorActivity add) throws Exception {
        // The activity finishes only after a successful submit, so isFinishing is the signal that
        // one went through.
        waitUntil(add::isFinishing);
        assertEquals(add.getString(R.string.visitorAdded), ShadowToast.getTextOfLatestToast());
        // The browser intent is the next started activity; a null here means no pass was opened.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertNotNull(view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    private static void writeJpeg(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 JPEG is enough to decode and show, and its file length is what the F3 size
            // check compares.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** A click, then the main looper idles so the next click is not swallowed as a double tap. */
    private static void click(View view) {
        // performClick returns false when the view has no click listener, so the assert also
        // catches an unwired view.
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            // ISO-8859-1 maps each byte to one char, so length() equals the byte count, which the
            // F3 size check needs.
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }
}
