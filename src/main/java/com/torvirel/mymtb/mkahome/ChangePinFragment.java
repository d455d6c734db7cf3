/*
 * Lets an MKA user change a six-character PIN. The change button is active only while all three
 * fields hold six characters each. On tap it checks locally that the new PIN matches the
 * confirmation and differs from the current one, then sends all three encrypted through
 * ChangePinViewModel with this fragment as callback. A response with a body shows the server
 * message and goes back; errors and failures hide the loader and toast the text. The host is cast
 * to MkaamHomeActivity to drive the loader.
 */
package com.torvirel.mymtb.mkahome;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.FragmentChangePinBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.mkalogin.MKACustomerModel;
import com.torvirel.mymtb.utility.CommonUtils;

import retrofit2.Response;

public class ChangePinFragment extends BaseFragment<ChangePinViewModel, FragmentChangePinBinding> implements IBaseResponse {

    private FragmentChangePinBinding fragmentChangePinBinding;

    public static ChangePinFragment newInstance() {
        return new ChangePinFragment();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_pin;
    }

    @Override
    public <T> void onResponseReceived(Response<T> response, String tag) {
        if (getActivity() == null) {
            return;
        }
        ((MkaamHomeActivity) getActivity()).showLoader(false);
        // ChangePinViewModel calls this only for a successful response with a body, so the cast to
        // MKACustomerModel matches that call.
        if(response.body() != null){
            makeToast(getContext(), ((MKACustomerModel)response.body()).getMessage());
            // Going back after success returns to the previous screen, the same way the toolbar
            // back button does.
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onErrorResponse(Throwable t, String tag) {
        ((MkaamHomeActivity) getActivity()).showLoader(false);
        makeToast(getContext(), t.getMessage());
    }

    @Override
    public void onFailureCase(String error, int code) {
        ((MkaamHomeActivity) getActivity()).showLoader(false);
        makeToast(getContext(),error);
    }

    private void changePin(){
        // The mismatch check runs first. For example, current 123456, new 123456 and confirm
        // 123456 passes this check and is then rejected as unchanged.
        if (String.valueOf(fragmentChangePinBinding.confirmPin.getText()).equals(String.valueOf(fragmentChangePinBinding.newPin.getText()))) {
            if (!String.valueOf(fragmentChangePinBinding.currentPin.getText()).equals(String.valueOf(fragmentChangePinBinding.newPin.getText()))) {
                if(isNetworkConnected() && getActivity() != null){
                    ((MkaamHomeActivity) getActivity()).showLoader(true);
                    MKACustomerModel customerModel = new MKACustomerModel();
                    // Each PIN is encrypted separately, and the confirmation is sent as well even
                    // though it has already been compared here.
                    customerModel.setCurrentPin(CommonUtils.encrypt(String.valueOf(fragmentChangePinBinding.currentPin.getText())));
                    customerModel.setNewPin(CommonUtils.encrypt(String.valueOf(fragmentChangePinBinding.newPin.getText())));
                    customerModel.setConfirmPin(CommonUtils.encrypt(String.valueOf(fragmentChangePinBinding.confirmPin.getText())));
                    // This fragment is the callback, so the three IBaseResponse methods below
                    // receive the result.
                    getViewModel().changePin(ChangePinFragment.this, customerModel);
                }else{
                    showToast(R.string.no_network);
                }
            } else {
                makeToast(getContext(), "Current PIN and New PIN cannot be same\n");
            }
        } else {
            makeToast(getContext(), "New PIN and Confirm PIN does not match");
        }
    }

    @Override
    public ChangePinViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ChangePinViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentChangePinBinding = getViewDataBinding();
        TextView tvTitle = view.findViewById(R.id.txt_tool);
        view.findViewById(R.id.iv_back).setOnClickListener(v -> getActivity().onBackPressed());
        tvTitle.setText(getString(R.string.change_pin));
        setTextWatcher();
    }

    private void setTextWatcher() {
        // One watcher is shared by all three fields, so typing in any of them re-evaluates the
        // button.
        TextWatcher editPinWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isDataFilled();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        fragmentChangePinBinding.currentPin.addTextChangedListener(editPinWatcher);
        fragmentChangePinBinding.newPin.addTextChangedListener(editPinWatcher);
        fragmentChangePinBinding.confirmPin.addTextChangedListener(editPinWatcher);
    }

    private void isDataFilled() {
        // length counts characters, not digits. For example, lengths 5, 6 and 6 take the else
        // branch.
        if (fragmentChangePinBinding.currentPin.length() == 6 && fragmentChangePinBinding.newPin.length() == 6 && fragmentChangePinBinding.confirmPin.length() == 6) {
            // While all three fields are full, every keystroke sets a fresh listener that replaces
            // the previous one.
            fragmentChangePinBinding.changePin.setOnClickListener(v -> changePin());
            fragmentChangePinBinding.changePin.setBackground(getResources().getDrawable(R.drawable.shape_button_red));
        } else {
            // Removing the listener makes taps do nothing; the view itself is not disabled, only
            // restyled.
            fragmentChangePinBinding.changePin.setOnClickListener(null);
            fragmentChangePinBinding.changePin.setBackground(getResources().getDrawable(R.drawable.shape_button_disable));
        }
    }
}
