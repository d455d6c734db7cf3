/*
 * Lets the user pick an image source from a dialog and turns a chosen image into an upload part.
 * Choosing the camera checks camera and storage permissions and requests any that are missing.
 * Once both are granted, it creates an empty JPEG in the app's external pictures folder, exposes
 * it through a FileProvider and launches a capture app to write into it. Choosing the gallery
 * launches an image picker. Both launches go through the fragment, so their results arrive in its
 * onActivityResult under request codes 124 and 125.
 */
package com.torvirel.mymtb.utility;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.torvirel.mymtb.R;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MediaUtils {

    /**
     * Supplies the dialog context, permission checks, storage folder and FileProvider authority.
     */
    private Activity activity;
    /**
     * Receives both activity results, so it must be attached when a choice is made.
     */
    private Fragment fragment;

    public MediaUtils(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * open alert dialog
     * to fetch image from camera or gallery
     */
    public void openMedia() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final CharSequence[] items = {"Camera", activity.getString(R.string.gallery)};

        // Choices are matched by their label text, not by position.
        builder.setItems(items, (di, item) -> {

            if ("Camera".contentEquals(items[item])) {
                di.dismiss();
                // When permissions are missing, checkPermission requests them and returns false,
                // so the camera does not launch on this tap.
                if (checkPermission()) {
                    imageCaptureAndFileProviderSetUp();
                }
            } else if ("Gallery".contentEquals(items[item])) {
                di.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                fragment.startActivityForResult(intent, 125);
            }
        }).show();

    }


    /**
     * checks and ask permission if not granted
     * for accessing camera and storage
     *
     * @return true if permission granted
     */
    private boolean checkPermission() {
        // Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted; a null activity gives false
        // without any request.
        if (activity != null && ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else if (activity != null) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    200);
        }
        return false;
    }

    /**
     * create file and start camera intent
     * to capture images.
     *
     * @return Uri
     */
    private Uri imageCaptureAndFileProviderSetUp() {

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Uri photoURI = null;

        // resolveActivity is null when no app handles image capture, so nothing launches and null
        // is returned.
        if (activity != null && cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = createImageFile();
            // createImageFile returns a File even when creation failed, so exists() confirms it is
            // on disk.
            if (photoFile != null && photoFile.exists()) {
                // The authority is the package name, so a FileProvider must be declared with that
                // authority, or getUriForFile throws.
                photoURI = FileProvider.getUriForFile(activity, activity.getPackageName(), photoFile);
                // EXTRA_OUTPUT makes the camera write the full image into this file.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                fragment.startActivityForResult(cameraIntent, 124);
            }

        }
        return photoURI;
    }

    /**
     * creates a file for storing images from camera.
     *
     * @return File
     */
    private File createImageFile() {
        // Names differ per millisecond, so two captures in the same millisecond map to one file.
        String timeStamp = "IMG_MYMTB" + System.currentTimeMillis();

        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = new File(storageDir, timeStamp + ".jpg");

        try {
            // createNewFile gives false when the file already exists; the result is only logged.
            Log.d("file", String.valueOf(image.createNewFile()));
        } catch (IOException e) {
            LogMessage.e(e);
        }
        return image;
    }

    /**
     * Convert the chosen image from gallery or camera to Multipart Body object
     *
     * @param uri to be converted
     * @return Multipart Body
     */
    public MultipartBody.Part convertImageMetaData(Uri uri) {
        MultipartBody.Part body = null;
        // The URI path is used directly as a local file path; a null path yields a null part.
        if (uri.getPath() != null) {
            File file = new File(uri.getPath());
            LogMessage.i("image", uri.getPath());
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("multipart/form-data"), file);
            // Sent as form field "image", with the file's own name as the filename.
            body = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        }
        return body;
    }

}
