/*
 * Covers three client paths: MyFirebaseMessagingService turning data messages into notifications,
 * its onNewToken handing the token to the next sign-in, and DownloadFileTask saving a served file
 * and opening it. The service is built with Robolectric.setupService and driven by calling its
 * callbacks directly. Download outcomes are read from toasts and from the activity's started
 * intents, polled with waitUntil because the task finishes later. The harness server supplies the
 * files and records the device tokens it receives.
 */
package com.belbevo;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import com.belbevo.activities.R;
import com.belbevo.activities.SplashActivity;
import com.belbevo.notifications.MyFirebaseMessagingService;
import com.belbevo.utils.DownloadFileTask;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushAndDownloadTest extends AppHarness {

    /**
     * Builds a data-only message whose map holds the message text and its type, the two fields
     * these tests vary.
     */
    private static RemoteMessage push(String message, String type) {
        Map<String, String> data = new HashMap<>();
        data.put("message", message);
        data.put("type", type);
        return new RemoteMessage(data);
    }

    @Test
    public void pushMessageShowsANotificationOnTheChannelThatOpensTheApp() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // A visitor-type message followed by a general one, so the two notification ids can be
        // checked separately.
        service.onMessageReceived(push("Vikram Singh is at the gate to meet you.", "visitor"));
        service.onMessageReceived(push("School closes early today.", "general"));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service must have created its channel before posting.
        assertNotNull(manager.getNotificationChannel(MyFirebaseMessagingService.ANDROID_CHANNEL_ID));
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // The visitor type and other types use different notification ids, so a count of 2 shows
        // neither replaced the other.
        assertEquals("a visitor message and another one do not replace each other", 2, shown.size());
        Notification visitor = shadowOf(manager).getNotification(MyFirebaseMessagingService.NOTIFICATION_ID_FOR_VISITOR);
        assertEquals("Vikram Singh is at the gate to meet you.", visitor.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MyFirebaseMessagingService.ANDROID_CHANNEL_ID, visitor.getChannelId());
        // contentIntent is a PendingIntent; its saved intent targets SplashActivity, and
        // isActivity confirms it launches an activity rather than a service or broadcast.
        Intent opens = shadowOf(visitor.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(shadowOf(visitor.contentIntent).isActivity());
        Notification other = shadowOf(manager).getNotification(MyFirebaseMessagingService.NOTIFICATION_ID);
        assertEquals("School closes early today.", other.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void theTokenThatThePushClientHandsOverIsSentWithTheSignIn() throws Exception {
        // The token is handed over before signIn so that it is already stored when the sign-in
        // request is sent.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("device-token-7");
        signIn();
        // The server's private devices set is read by reflection; it holds every token a sign-in
        // delivered.
        Set<String> devices = ReflectionHelpers.getField(server, "devices");
        assertTrue(devices.contains("device-token-7"));
    }

    @Test
    public void downloadedVisitorPhotoIsSavedAndOpenedThroughTheFileProvider() throws Exception {
        Activity activity = signIn();
        String photoUrl = server.baseUrl() + "files/F1";
        File destination = new File(Environment.getExternalStorageDirectory(), "anil_photo.jpg");
        new DownloadFileTask(activity, photoUrl, destination.getPath(), null).execute();
        // Polled because the task downloads in the background and reports success with a toast.
        waitUntil(() -> activity.getString(R.string.files_downloaded_successfully).equals(ShadowToast.getTextOfLatestToast()));

        // The same file is fetched again straight from the server and compared byte for byte with
        // what was written.
        byte[] served = VisitorOutTest.readBytes(new URL(photoUrl).openStream());
        assertArrayEquals(served, VisitorOutTest.readBytes(new FileInputStream(destination)));

        // On success the task starts a chooser wrapping an ACTION_VIEW whose MIME type follows the
        // .jpg name and which grants read access.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = view.getData();
        // The file is shared as a content URI from the app's provider under external_files, not as
        // a file path.
        assertEquals("content://com.belbevo.provider/external_files/anil_photo.jpg", uri.toString());
        // Querying that URI through the provider must report a size equal to the served byte
        // count.
        try (Cursor file = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(served.length, file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }

        // A Word document opens as one; a file that the server does not have is reported, not opened.
        File notice = new File(Environment.getExternalStorageDirectory(), "notice.doc");
        new DownloadFileTask(activity, server.baseUrl() + "files/F2", notice.getPath(), null).execute();
        // Waits for the chooser instead of a toast, then checks the MIME type chosen for the .doc
        // name.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent word = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/msword", word.getType());
        File missing = new File(Environment.getExternalStorageDirectory(), "missing.pdf");
        // F9 does not exist on the server, so the task must toast the not-exist message and start
        // no chooser.
        new DownloadFileTask(activity, server.baseUrl() + "files/F9", missing.getPath(), null).execute();
        waitUntil(() -> activity.getString(R.string.file_not_exist_alert).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
