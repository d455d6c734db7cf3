/*
 * Collects a feedback type, a comment and an optional gallery image, then submits them through
 * SendFeedbackViewModel. The type comes from a three-item popup, and the choice returns through
 * itemSelected. A picked image is resolved to a file path through MediaStore, turned into a
 * multipart part and previewed. On send, validation needs both type and comment. With an image,
 * the part is uploaded first, and onResponseReceived stores the returned URL before it makes the
 * feedback call, so the two requests always run in that order. Results arrive through the
 * IBaseResponse callbacks, which hide the activity's loader.
 */
package com.torvirel.mymtb.mkahome;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.SendFeedbackFragmentBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.MediaUtils;
import com.torvirel.mymtb.utility.ShowPopUpUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Response;

public class SendFeedbackFragment extends
        BaseFragment<SendFeedbackViewModel, SendFeedbackFragmentBinding> implements ShowPopUpUtil.OnDialogClickListener, IBaseResponse {

    private SendFeedbackFragmentBinding sendFeedbackFragmentBinding;
    /**
     * Multipart image built from the last gallery pick. Null means no image is attached, and
     * performValidation then skips the upload and sends the feedback directly.
     */
    private MultipartBody.Part part = null;
    /**
     * Image URL returned by the upload call. It stays empty when no image is sent, and
     * makeSendFeedbackCall copies it into the model's image field either way.
     */
    private String url = "";
    /**
     * Context captured in onAttach; the comment-missing toast uses it.
     */
    private Context mContext;
    /**
     * Filled lazily by getViewModel and reused, so every call and removeCallBack in onDetach reach
     * the same instance.
     */
    private SendFeedbackViewModel sendFeedbackViewModel;

    public static SendFeedbackFragment newInstance() {
        return new SendFeedbackFragment();
    }

    @Override
    public void itemSelected(String selectedOption, String path, int selectedPosition) {
        sendFeedbackFragmentBinding.etSelectType.setText(selectedOption);

    }

    @Override
    public void onClosePressed() {

    }

    @Override
    public void onDialogOkPressed() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 200: gallery pick request
            if (requestCode == 200) {
                // Created before the null checks because formMetaData needs it to build the
                // multipart part.
                MediaUtils selectImage = new MediaUtils(getActivity(), this);
                if (data != null && getActivity() != null) {
                    Uri tempUri = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getActivity().getContentResolver().query(tempUri, filePathColumn, null, null, null);
                    if (cursor != null) {
                        // Only the first row is read, since the Uri names the single picked item.
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String filePath = cursor.getString(columnIndex);
                        cursor.close();
                        // If decodeFile returns null, formMetaData does nothing and no image is
                        // attached.
                        filePath = CommonUtils.decodeFile(filePath);
                        formMetaData(filePath, selectImage, data);
                    }
                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // 302: storage permission request
        if (requestCode == 302 && grantResults.length > 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(permissions[0])) {
                showToast(R.string.request_storage_permission);
            } else {
                CommonUtils.navigateToSettings(getActivity(), this, 302,
                        "Storage", getString(R.string.request_storage_permission));
            }
        }
    }

    /**
     * The upload part is built from the decoded file path, while the preview loads from the
     * original content Uri in the intent. Both views are made visible so the remove button can
     * hide them again.
     */
    private void formMetaData(String filePath, MediaUtils selectImage, Intent data) {
        if (filePath != null) {
            part = selectImage.convertImageMetaData(Uri.parse(filePath));
            Glide.with(getActivity()).load(data.getData()).into(sendFeedbackFragmentBinding.selectedImage);
            sendFeedbackFragmentBinding.removeImage.setVisibility(View.VISIBLE);
            sendFeedbackFragmentBinding.llImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The tag tells the two calls apart. "upload" hides the loader, stores the returned URL and
     * immediately posts the feedback, which shows the loader again. "feedback" hides the loader,
     * shows the server message and closes the screen.
     */
    @Override
    public <T> void onResponseReceived(Response<T> response, String tag) {
        if ("upload".equals(tag)) {
            if (getActivity() != null) {
                ((MkaamHomeActivity) getActivity()).showLoader(false);
            }
            if (getActivity() != null && response != null && response.body() != null) {
                // The image URL is read from the upload response's image data.
                // makeSendFeedbackCall then copies it into the feedback model, so the feedback
                // request carries the uploaded image's URL.
                url = ((FeedbackModel) response.body()).getImageData().getImage();
                makeSendFeedbackCall();
            }
        } else if ("feedback".equals(tag)) {
            if (response.body() != null) {
                ((MkaamHomeActivity) getActivity()).showLoader(false);
                makeToast(getContext(), ((FeedbackModel) response.body()).getMessage());
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        }
    }

    @Override
    public void onErrorResponse(Throwable error, String tag) {
        if (getActivity() == null) {
            return;
        }
        ((MkaamHomeActivity) getActivity()).showLoader(false);
        makeToast(getContext(), error.getMessage());
    }

    @Override
    public void onFailureCase(String message, int code) {
        if (getActivity() == null) {
            return;
        }
        ((MkaamHomeActivity) getActivity()).showLoader(false);
        makeToast(getContext(), message);
    }


    /**
     * Builds the model from the current field values and url, so it must run after any upload has
     * set url. It does nothing when isNetworkConnected returns false or the fragment is detached.
     */
    private void makeSendFeedbackCall() {
        if (isNetworkConnected() && getActivity() != null) {
            ((MkaamHomeActivity) getActivity()).showLoader(true);
            FeedbackModel feedbackModel = new FeedbackModel();
            feedbackModel.setType(sendFeedbackFragmentBinding.etSelectType.getText().toString());
            feedbackModel.setDescription(sendFeedbackFragmentBinding.etFeed.getText().toString());
            feedbackModel.setImage(url);
            // The mobile number is read from the "primary_contact" preference and passed through
            // CommonUtils.encrypt before it is sent.
            feedbackModel.setMobile(CommonUtils.encrypt(SharedPreferenceManager.instance.getStringFromPreference("primary_contact")));
            getViewModel().sendFeedback(feedbackModel);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.send_feedback_fragment;
    }

    /**
     * ViewModelProviders returns the same fragment-scoped instance each time, and every call
     * re-registers this fragment as its callback. The instance is kept in a field, so the network
     * calls and onDetach's removeCallBack act on one instance even after the store is cleared.
     */
    @Override
    public SendFeedbackViewModel getViewModel() {
        if (sendFeedbackViewModel == null) {
            sendFeedbackViewModel = ViewModelProviders.of(this).get(SendFeedbackViewModel.class);
        }
        sendFeedbackViewModel.setCallBack(this);
        return sendFeedbackViewModel;
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sendFeedbackFragmentBinding = getViewDataBinding();
        sendFeedbackFragmentBinding.toolBar.findViewById(R.id.ic_notification).setVisibility(View.GONE);
        ((TextView) sendFeedbackFragmentBinding.toolBar.findViewById(R.id.txt_tool)).setText(R.string.feedback);
        sendFeedbackFragmentBinding.toolBar.findViewById(R.id.iv_back).setOnClickListener(view1 -> getActivity().getSupportFragmentManager().popBackStackImmediate());
        // Each tap builds a new popup with the fixed options, and the chosen text comes back
        // through itemSelected.
        sendFeedbackFragmentBinding.etSelectType.setOnClickListener(v -> {
            ShowPopUpUtil showPopUpUtil = new ShowPopUpUtil(this);
            List<String> list = new ArrayList<>();
            list.add("Suggestion");
            list.add("Issue");
            list.add("Other");
            showPopUpUtil.showListPopup(getBaseActivity(), list);
        });
        listenerForAttachScreenShot();
        listenerForSendFeedback();
        // Hides the preview and drops part and url, so unless another image is picked the
        // feedback is sent with an empty image value.
        sendFeedbackFragmentBinding.removeImage.setOnClickListener(v -> {
            sendFeedbackFragmentBinding.llImage.setVisibility(View.GONE);
            sendFeedbackFragmentBinding.removeImage.setVisibility(View.GONE);
            url = "";
            part = null;
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ((MkaamHomeActivity) getActivity()).showLoader(false);
        if (sendFeedbackViewModel != null) {
            sendFeedbackViewModel.removeCallBack();
        }
    }

    private void listenerForAttachScreenShot() {
        // The gallery opens only when permission is already held. Otherwise checkStoragePermission
        // asks for it and this tap goes no further.
        sendFeedbackFragmentBinding.btnAttachScreenshot.setOnClickListener(view -> {
            if (checkStoragePermission()) {
                Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(galleryIntent, 200);
            }
        });
    }

    private boolean checkStoragePermission() {
        // When CommonUtils.checkImagePermission returns false, READ_EXTERNAL_STORAGE is requested
        // with code 302, which onRequestPermissionsResult matches, and false is returned.
        if (!CommonUtils.checkImagePermission(getActivity())) {
            String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            requestPermissions(permission, 302);
            return false;
        } else {
            return true;
        }
    }

    private void listenerForSendFeedback() {
        sendFeedbackFragmentBinding.sendFeedback.setOnClickListener(view -> performValidation());
    }

    /**
     * The type is checked before the comment, so when both are empty only the type message
     * appears. Whitespace counts as content. If both checks pass, an attached part is uploaded
     * first; otherwise the feedback is sent directly.
     */
    private void performValidation() {
        if (!sendFeedbackFragmentBinding.etSelectType.getText().toString().isEmpty()) {
            if (!sendFeedbackFragmentBinding.etFeed.getText().toString().isEmpty()) {
                if (part != null) {
                    uploadImage(part);
                } else {
                    makeSendFeedbackCall();
                }

            } else {
                makeToast(mContext, "Please enter comment about your feedback");
            }
        } else {
            makeToast(getContext(), "Please Select Feedback Type");
        }


    }

    private void uploadImage(MultipartBody.Part part) {
        // Shows the loader and starts the upload. The "upload" branch of onResponseReceived hides
        // the loader and then sends the feedback.
        if (isNetworkConnected() && getActivity() != null) {
            ((MkaamHomeActivity) getActivity()).showLoader(true);
            getViewModel().uploadImage(part);
        }
    }


}
