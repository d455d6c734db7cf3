/*
 * Tests the feedback form under settings: sending with a gallery picture uploads exactly its bytes
 * and stores the feedback row, removing the picture sends an empty image and uploads nothing, and
 * a missing type or comment is refused with toasts. PickedImages is registered under the
 * MediaStore authority, so the app's query for the picked URI returns the file path that
 * pickPicture puts in its static field. setUp goes from home through settings, so every test
 * begins on SendFeedbackFragment.
 */
package com.torvirel.mymtb.mkahome;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.google.gson.JsonObject;
import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import backend.BackendServer;
import backend.ServerRows;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SendFeedbackTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendServer backend;
    private MkaamHomeActivity home;
    private SendFeedbackFragment feedback;

    /** The gallery's side of the pick: the media row of the picked picture, with its file path. */
    public static class PickedImages extends ContentProvider {
        /**
         * The field is static because Robolectric creates the provider instance; pickPicture sets
         * it before the pick result is delivered, and it carries over between tests until set
         * again.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Whatever the URI, projection or selection, the cursor has one row with only the DATA
            // column, holding path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as image/png.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The write methods change nothing: insert returns null, and delete and update report
            // zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        backend = AppDriver.freshStart();
        // The provider is registered before the home opens, so content URIs under the MediaStore
        // authority are answered by PickedImages.
        Robolectric.setupContentProvider(PickedImages.class, MediaStore.AUTHORITY);
        // READ_EXTERNAL_STORAGE is granted up front, and the tests never deliver a permission
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        home = HomeSteps.home();
        AppDriver.click(home, R.id.iv_menu);
        AppDriver.click(home, R.id.tv_settings);
        SettingsFragment settings = HomeSteps.shown(home, R.id.mkam_home_container, SettingsFragment.class);
        HomeSteps.click(settings.getView(), R.id.tv_sendfeedback);
        feedback = HomeSteps.shown(home, R.id.mkam_home_container, SendFeedbackFragment.class);
    }

    @Test
    public void feedbackWithGalleryPictureIsUploadedAndSent() throws Exception {
        byte[] picture = pickPicture();
        HomeSteps.click(feedback.getView(), R.id.et_select_type);
        HomeSteps.pickFromList("Issue");
        AppDriver.type(home, R.id.et_feed, "The fleet list does not refresh");
        HomeSteps.click(feedback.getView(), R.id.send_feedback);

        HomeSteps.shown(home, R.id.mkam_home_container, SettingsFragment.class);
        // Being back on SettingsFragment with the thank-you toast marks a successful send.
        assertEquals("Thank you for your feedback", HomeSteps.lastToast());
        List<JsonObject> sent = ServerRows.rows(backend, "feedback");
        assertEquals(1, sent.size());
        assertEquals("Issue", sent.get(0).get("type").getAsString());
        assertEquals("The fleet list does not refresh", sent.get(0).get("description").getAsString());
        // The row's image field names the upload, and its bytes must equal the file's, which shows
        // that the path from the provider was read and the file was sent unchanged.
        byte[] uploaded = ServerRows.image(backend, sent.get(0).get("image").getAsString());
        assertNotNull(uploaded);
        assertArrayEquals(picture, uploaded);
    }

    @Test
    public void removedPictureIsNeitherUploadedNorSent() throws Exception {
        pickPicture();
        HomeSteps.click(feedback.getView(), R.id.remove_image);
        assertEquals(View.GONE, feedback.getView().findViewById(R.id.ll_image).getVisibility());
        HomeSteps.click(feedback.getView(), R.id.et_select_type);
        HomeSteps.pickFromList("Suggestion");
        AppDriver.type(home, R.id.et_feed, "Add a dark theme");
        HomeSteps.click(feedback.getView(), R.id.send_feedback);

        HomeSteps.shown(home, R.id.mkam_home_container, SettingsFragment.class);
        List<JsonObject> sent = ServerRows.rows(backend, "feedback");
        assertEquals(1, sent.size());
        // With the picture removed, the row's image is the empty string and the server holds no
        // images at all.
        assertEquals("", sent.get(0).get("image").getAsString());
        assertEquals(0, ServerRows.imageCount(backend));
    }

    @Test
    public void feedbackAsksForTypeThenComment() {
        // Send with nothing filled is refused for the type first; after a type is picked, the
        // empty comment is refused next.
        HomeSteps.click(feedback.getView(), R.id.send_feedback);
        assertEquals("Please Select Feedback Type", HomeSteps.lastToast());
        HomeSteps.click(feedback.getView(), R.id.et_select_type);
        HomeSteps.pickFromList("Other");
        HomeSteps.click(feedback.getView(), R.id.send_feedback);
        assertEquals("Please enter comment about your feedback", HomeSteps.lastToast());
        // The condition is never true, so this is a fixed 300 ms pause that gives any stray
        // request time to reach the server before the check that none arrived.
        AppDriver.waitUntil(() -> false, 300);
        assertTrue(ServerRows.rows(backend, "feedback").isEmpty());
    }

    /** Taps attach, and answers the gallery intent the app started with a picture of this machine. */
    private byte[] pickPicture() throws Exception {
        File file = folder.newFile("screen.png");
        // A small fixed byte array is written, so the upload can be compared with it byte for
        // byte.
        byte[] bytes = new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 1, 2, 3, 4};
        Files.write(file.toPath(), bytes);
        PickedImages.path = file.getAbsolutePath();

        HomeSteps.click(feedback.getView(), R.id.btn_attach_screenshot);
        // The attach tap starts an activity for a result, and its intent must be ACTION_PICK.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The answer is the external images URI with "/42" appended; PickedImages ignores the id
        // and returns path for any query.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/42")));
        // ll_image is taken to be visible once the picked picture has been loaded into the form.
        AppDriver.waitUntil(() -> feedback.getView().findViewById(R.id.ll_image).getVisibility() == View.VISIBLE, 2000);
        assertEquals(View.VISIBLE, feedback.getView().findViewById(R.id.remove_image).getVisibility());
        return bytes;
    }
}
