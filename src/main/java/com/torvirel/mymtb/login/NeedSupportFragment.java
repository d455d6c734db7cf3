/*
 * Contact-us screen that requests support details from NeedSupportViewModel and passes itself as
 * the IBaseResponse callback. The reply fills the toll-free number and support email fields. No
 * network or a request error shows an inline error panel whose try-again button repeats the
 * request, and server failures show a toast. The call and mail icons act on whatever text the
 * fields currently show. The host activity is cast to MkaLoginActivity to toggle its loader.
 */
package com.torvirel.mymtb.login;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.BR;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.FragmentNeedSupportBinding;
import com.torvirel.mymtb.mkalogin.MkaLoginActivity;
import com.torvirel.mymtb.mkalogin.NeedForSupportDataMode;
import com.torvirel.mymtb.utility.CommonUtils;

import retrofit2.Response;

public class NeedSupportFragment extends BaseFragment<NeedSupportViewModel, FragmentNeedSupportBinding> implements IBaseResponse {
    /**
     * Assigned only in getViewModel; onViewCreated and getData use it, so it must be set before
     * the view is created.
     */
    private NeedSupportViewModel needSupportViewModel;
    private FragmentNeedSupportBinding fragmentNeedSupportBinding;
    /**
     * Error panel views are looked up in onViewCreated before the first getData call, so showError
     * can use them on the first request.
     */
    private LinearLayout llErrorView;
    private ImageView imgError;
    private TextView textMessage;

    public static NeedSupportFragment newInstance() {
        return new NeedSupportFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_need_support;
    }

    @Override
    public int getBindingVariable() {
        return BR.needSupportViewModel;
    }

    @Override
    public NeedSupportViewModel getViewModel() {
        needSupportViewModel = ViewModelProviders.of(this).get(NeedSupportViewModel.class);
        return needSupportViewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentNeedSupportBinding = getViewDataBinding();
        ImageView backButton = view.findViewById(R.id.iv_back);
        TextView header = view.findViewById(R.id.txt_tool);
        View btnTryAgain;
        header.setText(R.string.contact_us);
        llErrorView = view.findViewById(R.id.error_page);
        imgError = view.findViewById(R.id.error_image);
        textMessage = view.findViewById(R.id.error_text);
        fragmentNeedSupportBinding.setNeedSupportViewModel(needSupportViewModel);
        // The first request starts here; its reply arrives asynchronously and fills the two text
        // fields.
        getData();
        btnTryAgain = view.findViewById(R.id.btn_try_again);
        btnTryAgain.setOnClickListener(v -> getData());
        backButton.setOnClickListener(v -> getActivity().onBackPressed());

        fragmentNeedSupportBinding.ivCallServiceNum.setOnClickListener(v -> {
            String tollFreeNum = fragmentNeedSupportBinding.serviceNum.getText().toString();
            // An empty field or "--" counts as no number and gives a toast instead of a call.
            if (!tollFreeNum.isEmpty() && !"--".equals(tollFreeNum)) {
                // When the permission is missing, checkCallPermission asks for it and returns
                // false, so no call is placed now; the user has to tap again after granting.
                if (checkCallPermission())
                    CommonUtils.makeCallIntentBuilder(tollFreeNum, getActivity());
            } else {
                Toast.makeText(getContext(), getString(R.string.toll_free_num_not_available), Toast.LENGTH_SHORT).show();
            }
        });

        fragmentNeedSupportBinding.ivSendMail.setOnClickListener(v -> {
            String mailId = fragmentNeedSupportBinding.supportMail.getText().toString();
            // Unlike the call handler, this one also requires an attached context before sending
            // mail.
            if (!mailId.isEmpty() && !"--".equals(mailId) && getContext() != null) {
                CommonUtils.sendMailIntent(mailId, getContext(), false);
            } else {
                Toast.makeText(getContext(), getString(R.string.support_mail_not_exists), Toast.LENGTH_SHORT).show();
            }
        });


    }


    private void getData() {
        // When the fragment is detached, showError does nothing, so the no-network panel appears
        // only while it is attached.
        if (isNetworkConnected() && getActivity() != null) {
            ((MkaLoginActivity) getActivity()).showLoader(true);
            needSupportViewModel.getContactDetails(this);
            // Hides any earlier error panel while the loader shows for the new request.
            llErrorView.setVisibility(View.GONE);
        } else {
            showError(R.drawable.ic_no_network, R.string.no_network);
        }

    }

    private void showError(int imgResId, int messageResId) {
        if (getActivity() != null) {
            llErrorView.setVisibility(View.VISIBLE);
            imgError.setImageResource(imgResId);
            textMessage.setText(messageResId);
        }
    }

    @Override
    public <T> void onResponseReceived(Response<T> response, String action) {
        // Replies can arrive after the fragment is detached; the guard then skips all UI work.
        if(getActivity()!=null) {
            ((MkaLoginActivity) getActivity()).showLoader(false);
            if (response.body() != null) {
                // The unchecked cast depends on the view model passing a NeedForSupportDataMode
                // body; any other type throws ClassCastException. The action argument is not
                // checked.
                fragmentNeedSupportBinding.serviceNum.setText(((NeedForSupportDataMode) response.body()).getTollFreeNumber());
                fragmentNeedSupportBinding.supportMail.setText(((NeedForSupportDataMode) response.body()).getSupportEmail());
            }
        }
    }

    @Override
    public void onErrorResponse(Throwable error, String action) {
        if(getActivity()!=null) {

            ((MkaLoginActivity) getActivity()).showLoader(false);

            String errorMessage = error.getMessage();
            // Picks the panel by searching the exception message. The timeout test runs first, so
            // a message that matches both tests shows time_out rather than server-unreachable. A
            // null message falls through to the generic panel.
            if (errorMessage != null && errorMessage.contains(getString(R.string.timed_out))) {
                showError(R.drawable.ic_no_network, R.string.time_out);
            } else if (errorMessage != null && errorMessage.contains("connect")) {
                showError(R.drawable.ic_no_network, R.string.error_server_unreachable);
            } else {
                showError(R.drawable.ic_something_went_wrong, R.string.something_went_wrong);
            }
        }
    }

    @Override
    public void onFailureCase(String message,int code) {
        if(getActivity()!=null) {

            ((MkaLoginActivity) getActivity()).showLoader(false);
            // Failures only show a toast; the error panel stays hidden, as getData left it.
            makeToast(getContext(), message);
        }
    }

    private boolean checkCallPermission() {
        String[] permissionArray = new String[]{Manifest.permission.CALL_PHONE};
        if (!CommonUtils.checkCallPermission(getActivity())) {
            // Request code 303 must match the one checked in onRequestPermissionsResult and the
            // one passed to navigateToSettings.
            requestPermissions(permissionArray, 303);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 303) {
            // Only a denial is handled; a grant does nothing more, and an empty result from a
            // cancelled request is ignored.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Returns true after an ordinary denial, which gives a toast. It returns false
                // once the user has blocked further prompts, which leads to the app settings.
                if (shouldShowRequestPermissionRationale(permissions[0])) {
                    showToast(R.string.request_call_permission);
                } else {
                    CommonUtils.navigateToSettings(getActivity(), NeedSupportFragment.this, 303, "Call", getString(R.string.request_call_permission));
                }
            }
        }
    }
}
