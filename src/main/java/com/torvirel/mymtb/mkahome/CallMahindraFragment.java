/*
 * Shows support phone numbers and dials them on tap, loading the numbers through
 * GetInTouchViewModel each time the view is created. Results arrive through IBaseResponse and are
 * told apart by tag. The "mka" tag carries an MKAInfoModel whose decrypted mobile fills the
 * account-manager field; any other tag carries a NeedForSupportModel with the toll-free and
 * missed-call numbers. Offline, timeout and connection errors show an error view whose retry
 * button repeats the call. Dialing needs CALL_PHONE; while it is missing, a tap only requests it
 * with code 303.
 */
package com.torvirel.mymtb.mkahome;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.FragmentCallMahindraBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.mkalogin.NeedForSupportModel;
import com.torvirel.mymtb.utility.CommonUtils;

import retrofit2.Response;

public class CallMahindraFragment extends BaseFragment<GetInTouchViewModel, FragmentCallMahindraBinding> implements View.OnClickListener, IBaseResponse {

    private FragmentCallMahindraBinding fragmentCallMahindraBinding;

    public static CallMahindraFragment newInstance() {
        return new CallMahindraFragment();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if(getActivity() != null){
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                }
                break;
        }
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_call_mahindra;
    }

    @Override
    public GetInTouchViewModel getViewModel() {
        // ViewModelProviders returns the same fragment-scoped instance on every call, so callApi
        // can call this repeatedly without creating new view models.
        return ViewModelProviders.of(this).get(GetInTouchViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentCallMahindraBinding = getViewDataBinding();
        fragmentCallMahindraBinding.txtTool.setText(R.string.call_mahindra);
        fragmentCallMahindraBinding.ivBack.setOnClickListener(this);
        fragmentCallMahindraBinding.callServiceNum1.setOnClickListener(v -> validateAndMakeCall(fragmentCallMahindraBinding.serviceNum));
        fragmentCallMahindraBinding.ivCallMissed.setOnClickListener(v -> validateAndMakeCall(fragmentCallMahindraBinding.tvMissedCallNum));
        fragmentCallMahindraBinding.ivMkaam.setOnClickListener(v -> validateAndMakeCall(fragmentCallMahindraBinding.tvMkamNum));
        // Runs on every view creation, including when the fragment comes back from the back stack.
        callApi();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Hides the host's loader if the fragment leaves before a response arrives.
        showLoader(false);
    }

    private void validateAndMakeCall(TextView tvMkamNum) {
        if(checkCallPermission()) {
            // The text "--" and an empty field both count as no number available.
            if (tvMkamNum.getText().toString().equals("--") || tvMkamNum.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), getString(R.string.number_not_available), Toast.LENGTH_SHORT).show();
            } else {
                // The displayed text is dialed as shown; for the MKA field that is the code, a
                // space and the mobile, for example "+91 9800000000".
                CommonUtils.makeCallIntentBuilder(tvMkamNum.getText().toString(), getActivity());
            }
        }
    }

    private boolean checkCallPermission() {
        if(!CommonUtils.checkCallPermission(getActivity())) {
            // Returns false straight away, so the tapped number is not dialed even if the user
            // then grants the permission; they must tap again.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 303);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 303) {
            // Only a denial is handled. After a denial, a false rationale flag means the user
            // chose not to be asked again, so they are sent to the app settings instead.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                boolean showRationale = shouldShowRequestPermissionRationale(permissions[0]);
                if (showRationale) {
                    showToast(R.string.request_call_permission);
                } else {
                    CommonUtils.navigateToSettings(getActivity(), this, 303, "Call", getString(R.string.request_call_permission));
                }
            }
        }
    }

    private void showErrorMessage(int resource, int error_msg) {
        // Returns early when the view is already gone, for example when an error arrives after the
        // view was destroyed.
        if(getView() == null){
            return;
        }
        fragmentCallMahindraBinding.errorView.setVisibility(View.VISIBLE);
        ((TextView) (getView().findViewById(R.id.error_text))).setText(getString(error_msg));
        getView().findViewById(R.id.error_image).setBackground(getActivity().getDrawable(resource));
        // The retry listener is set again on each error and simply repeats callApi.
        getView().findViewById(R.id.btn_try_again).setOnClickListener(v -> callApi());
    }

    private void callApi() {
        // Offline, the error view is shown without starting the loader.
        if(isNetworkConnected()){
            fragmentCallMahindraBinding.errorView.setVisibility(View.GONE);
            showLoader(true);
            getViewModel().getMahindraCallSupportInfo(CallMahindraFragment.this);
        } else {
            showErrorMessage(R.drawable.ic_no_network, R.string.no_network);
        }
    }

    private void showLoader(boolean b) {
        if(b){
            if(getActivity() instanceof MkaamHomeActivity) {
                (((MkaamHomeActivity) getActivity())).showLoader(true);
            }
        }else {
            if (getActivity() instanceof MkaamHomeActivity) {
                (((MkaamHomeActivity) getActivity())).showLoader(false);
            }
        }
    }

    @Override
    public <T> void onResponseReceived(Response<T> response, String tag) {
        // The tag picks the cast: any tag other than "mka", including an empty one, is read as a
        // NeedForSupportModel.
        if(getActivity() != null && response.body() != null && !"mka".equals(tag)){
            fragmentCallMahindraBinding.serviceNum.setText(((NeedForSupportModel)response.body()).getData().getMahindraTollFreeNumber());
            fragmentCallMahindraBinding.tvMissedCallNum.setText(((NeedForSupportModel)response.body()).getData().getMissedCallNumber());
        }else if (getActivity() != null && response.body() != null){
            showLoader(false);
            // The mobile arrives encrypted and is decrypted before display, then formatted as
            // code, a space and the number.
            fragmentCallMahindraBinding.tvMkamNum.setText(String.format("%s %s", ((MKAInfoModel)response.body()).getCountryCode(), CommonUtils.getDecrypteddData(((MKAInfoModel)response.body()).getMobile())));
        }
    }

    @Override
    public void onErrorResponse(Throwable t, String tag) {
        if(getActivity() != null){
            showLoader(false);
            // The exception text is searched for "time" first and then "connect", so a message
            // containing both gets the timeout text.
            if(t.getMessage() != null && t.getMessage().contains("time")){
                showErrorMessage(R.drawable.ic_no_network, R.string.time_out);
            }else if(t.getMessage() != null && t.getMessage().contains("connect")){
                showErrorMessage(R.drawable.ic_no_network, R.string.error_server_unreachable);
            }else {
                showErrorMessage(R.drawable.ic_something_went_wrong, R.string.something_went_wrong);
            }
        }
    }

    @Override
    public void onFailureCase(String error, int code) {
        if(getActivity() != null){
            showLoader(false);
            // A server error only shows a toast with the parsed message; the error view is not
            // shown and the code is ignored.
            makeToast(getContext(), error);
        }
    }
}
