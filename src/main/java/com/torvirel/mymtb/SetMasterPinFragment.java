/*
 * Lets the user set a six-character master PIN, choose the modules it covers and switch it on or
 * off. When the view is created, it fetches the current settings through SetMasterPinViewModel
 * under the "get" identifier and fills the PIN, switch and checkboxes from the reply. Each
 * checkbox or PIN change reruns makeValidationAndEnableSetPin, which arms the button only when the
 * selection is non-empty and the PIN has six characters. Tapping the button sends the settings
 * under "set". The response callbacks branch on that identifier, and every loader call casts the
 * host to MkaamHomeActivity.
 */
package com.torvirel.mymtb;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.SetMasterPinFragmentBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.MkaamHomeActivity;
import com.torvirel.mymtb.utility.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class SetMasterPinFragment extends BaseFragment<SetMasterPinViewModel, SetMasterPinFragmentBinding> implements IBaseResponse {

    /**
     * Assigned in onViewCreated; every helper below reads it, so none may run before that.
     */
    private SetMasterPinFragmentBinding setMasterPinFragmentBinding;
    /**
     * Holds checkbox label texts, not server module names. It is seeded in onViewCreated, and
     * entries are added or removed as their checkboxes change.
     */
    private List<String> selectedModules;

    public static SetMasterPinFragment newInstance() {
        return new SetMasterPinFragment();
    }

    /**
     * Shows the loader before the request. Each callback below hides it again while the fragment
     * is still attached.
     */
    private void callModules() {
        ((MkaamHomeActivity) getActivity()).showLoader(true);
        // Sends the stored "mka_customer_id" as the key; the view model adds the stored
        // "customer_id" itself.
        getViewModel().getMasterPinModules(SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id"), this, "get");

    }

    /**
     * Each listener keeps selectedModules in step with its checkbox's label, then revalidates. The
     * listeners also fire on the programmatic setChecked calls in setCheckBoxEnabled, which is how
     * modules from the server enter the list.
     */
    private void setCheckBoxListener() {
        setMasterPinFragmentBinding.cbService.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedModules.add(setMasterPinFragmentBinding.cbService.getText().toString());
            } else {
                // List.remove(Object) removes only the first matching entry.
                selectedModules.remove(setMasterPinFragmentBinding.cbService.getText().toString());
            }
            makeValidationAndEnableSetPin();
        });
        setMasterPinFragmentBinding.cbMyreminder.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedModules.add(setMasterPinFragmentBinding.cbMyreminder.getText().toString());
            } else {
                selectedModules.remove(setMasterPinFragmentBinding.cbMyreminder.getText().toString());
            }
            makeValidationAndEnableSetPin();
        });
        setMasterPinFragmentBinding.cbMykaminfo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedModules.add(setMasterPinFragmentBinding.cbMykaminfo.getText().toString());
            } else {
                selectedModules.remove(setMasterPinFragmentBinding.cbMykaminfo.getText().toString());
            }
            makeValidationAndEnableSetPin();
        });
        setMasterPinFragmentBinding.cbMyfleet.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedModules.add(setMasterPinFragmentBinding.cbMyfleet.getText().toString());
            } else {
                selectedModules.remove(setMasterPinFragmentBinding.cbMyfleet.getText().toString());
            }
            makeValidationAndEnableSetPin();
        });
        setMoreCheckListeners();
    }

    private void setMoreCheckListeners() {
        setMasterPinFragmentBinding.cbWarrantyPolicy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedModules.add(setMasterPinFragmentBinding.cbWarrantyPolicy.getText().toString());
            } else {
                selectedModules.remove(setMasterPinFragmentBinding.cbWarrantyPolicy.getText().toString());
            }
            makeValidationAndEnableSetPin();
        });
    }

    @Override
    public <T> void onResponseReceived(Response<T> response, String identifier) {
        // Replies that arrive after the fragment has detached are ignored.
        if (getActivity() != null) {
            ((MkaamHomeActivity) getActivity()).showLoader(false);
            if ("set".equals(identifier)) {
                MasterPinModel responseModel = (MasterPinModel) response.body();
                makeToast(getContext(), responseModel.getResponseMessage());
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            } else if ("get".equalsIgnoreCase(identifier) && response.body() != null) {
                MasterPinModel responseModel = (MasterPinModel) response.body();
                setResponseToUI(responseModel);
            }
        }
    }

    private void setResponseToUI(MasterPinModel responseModel) {
        // The server PIN is passed through CommonUtils.getDecrypteddData. When that yields "--",
        // the PIN box is left unchanged; otherwise setText also fires the text watcher.
        String pin = CommonUtils.getDecrypteddData(responseModel.getMasterPin());
        if (!"--".equals(pin))
            setMasterPinFragmentBinding.otpView.setText(pin);
        // Boolean.TRUE.equals treats a null flag as inactive.
        if (responseModel != null && Boolean.TRUE.equals(responseModel.getIsMasterPinActive())) {
            setMasterPinFragmentBinding.enableDisable.setChecked(true);
        } else {
            setMasterPinFragmentBinding.enableDisable.setChecked(false);
        }
        // With a missing or empty module list, only cbVsm is checked, as the default.
        if (responseModel != null && responseModel.getModules() != null && !responseModel.getModules().isEmpty()) {
            setCheckBoxEnabled(responseModel.getModules());
        } else setMasterPinFragmentBinding.cbVsm.setChecked(true);
        // Called again so the button state reflects the loaded data even when no text or checkbox
        // event fired, such as when the PIN is "--" and nothing changed.
        makeValidationAndEnableSetPin();
    }

    /**
     * Matches each server name to a checkbox, ignoring case, and skips unknown names. For example,
     * "my fleet" checks cbMyfleet, whose listener then adds that checkbox's own label text.
     */
    private void setCheckBoxEnabled(List<String> modules) {
        for (String module : modules) {
            if ("AMC Rack Rates".equalsIgnoreCase(module)) {
                setMasterPinFragmentBinding.cbService.setChecked(true);
            } else if ("My Reminder".equalsIgnoreCase(module)) {
                setMasterPinFragmentBinding.cbMyreminder.setChecked(true);
            } else if ("Get In Touch".equalsIgnoreCase(module)) {
                setMasterPinFragmentBinding.cbMykaminfo.setChecked(true);
            } else if ("My Fleet".equalsIgnoreCase(module)) {
                setMasterPinFragmentBinding.cbMyfleet.setChecked(true);
            } else if ("Warranty Policy".equalsIgnoreCase(module)) {
                setMasterPinFragmentBinding.cbWarrantyPolicy.setChecked(true);
            } else if ("Virtual Service Manager".equalsIgnoreCase(module)) {
                setMasterPinFragmentBinding.cbVsm.setChecked(true);
            }
        }
    }

    /**
     * Example: with the list non-empty and PIN "123456" (length 6), the button turns red and gets
     * a click handler. With "12345", it gets the disabled shape and its listener is cleared, so
     * taps do nothing. The check counts characters, not digits. The handler is re-set on each
     * call.
     */
    private void makeValidationAndEnableSetPin() {
        if (!selectedModules.isEmpty() && setMasterPinFragmentBinding.otpView.getText().toString().length() == 6) {
            setMasterPinFragmentBinding.btnSetPin.setBackground(getResources().getDrawable(R.drawable.shape_button_red));
            setMasterPinFragmentBinding.btnSetPin.setOnClickListener(btnView -> {
                // Connectivity is checked again at tap time, since it may have dropped after the
                // screen loaded.
                if (isNetworkConnected() && getActivity() != null) {
                    ((MkaamHomeActivity) getActivity()).showLoader(true);
                    // The switch state becomes the active flag, and the raw PIN text is handed to
                    // the view model, which encrypts it.
                    getViewModel().setMasterPin(selectedModules, setMasterPinFragmentBinding.otpView.getText().toString(), SetMasterPinFragment.this, setMasterPinFragmentBinding.enableDisable.isChecked(), "set");
                } else makeToast(getContext(), getString(R.string.no_network));
            });
        } else {
            setMasterPinFragmentBinding.btnSetPin.setBackground(getResources().getDrawable(R.drawable.shape_button_disable));
            setMasterPinFragmentBinding.btnSetPin.setOnClickListener(null);
        }
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.set_master_pin_fragment;
    }

    @Override
    public SetMasterPinViewModel getViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so repeated calls
        // return the same instance while the fragment lives.
        return ViewModelProviders.of(this).get(SetMasterPinViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setMasterPinFragmentBinding = getViewDataBinding();
        TextView txtTool = setMasterPinFragmentBinding.toolBar.findViewById(R.id.txt_tool);
        setMasterPinFragmentBinding.toolBar.findViewById(R.id.ic_notification).setVisibility(View.GONE);
        txtTool.setText(R.string.set_master_pin);
        // Seeding with "Virtual Service Manager" makes the selection non-empty from the start, so
        // at first only the PIN length gates the button.
        selectedModules = new ArrayList<>();
        selectedModules.add("Virtual Service Manager");
        setMasterPinFragmentBinding.passwordShow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unchecked adds the password variation so the digits are masked; checked shows them
            // as plain numbers.
            setMasterPinFragmentBinding.otpView.setInputType(isChecked ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        });
        // When offline at start, it shows the error view and fetches nothing; the try-again button
        // below repeats the online branch.
        if (!isNetworkConnected()) {
            setMasterPinFragmentBinding.btnSetPin.setVisibility(View.GONE);
            setMasterPinFragmentBinding.errorView.setVisibility(View.VISIBLE);
        } else {
            setMasterPinFragmentBinding.errorView.setVisibility(View.GONE);
            setMasterPinFragmentBinding.btnSetPin.setVisibility(View.VISIBLE);
            callModules();
        }
        // If still offline on retry, it redraws the error view with the no-network icon and
        // message.
        view.findViewById(R.id.btn_try_again).setOnClickListener(btnView -> {
            if (isNetworkConnected() && getActivity() != null) {
                setMasterPinFragmentBinding.errorView.setVisibility(View.GONE);
                setMasterPinFragmentBinding.btnSetPin.setVisibility(View.VISIBLE);
                callModules();
            } else
                showError(getActivity().getDrawable(R.drawable.ic_no_network), getString(R.string.no_network));
        });
        setMasterPinFragmentBinding.toolBar.findViewById(R.id.iv_back).setOnClickListener(btnView -> getActivity().getSupportFragmentManager().popBackStackImmediate());
        // callModules has already run, but its reply comes back asynchronously, so these listeners
        // are attached before setCheckBoxEnabled calls setChecked.
        setCheckBoxListener();
        setMasterPinFragmentBinding.otpView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Revalidates on every text change, including setText from setResponseToUI.
                makeValidationAndEnableSetPin();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    public void onErrorResponse(Throwable throwable, String message) {
        if (getActivity() != null) {
            ((MkaamHomeActivity) getActivity()).showLoader(false);
            // A null throwable message becomes empty, so neither substring matches and the generic
            // text is used.
            String errorText = throwable.getMessage() == null ? "" : throwable.getMessage();
            if ("set".equals(message)) {
                if (errorText.contains("timed out")) {
                    makeToast(getContext(), getActivity().getString(R.string.time_out));
                } else if (errorText.contains("connect")) {
                    makeToast(getContext(), getActivity().getString(R.string.error_server_unreachable));
                } else {
                    makeToast(getContext(), getActivity().getString(R.string.something_went_wrong));
                }
            } else if ("get".equals(message)) {
                if (errorText.contains("timed out")) {
                    showError(getActivity().getDrawable(R.drawable.ic_no_network), getString(R.string.no_network));
                } else if (errorText.contains("connect")) {
                    showError(getActivity().getDrawable(R.drawable.ic_something_went_wrong), getActivity().getString(R.string.error_server_unreachable));
                } else {
                    showError(getActivity().getDrawable(R.drawable.ic_something_went_wrong), getString(R.string.something_went_wrong));
                }
            }
        }

    }

    @Override
    public void onFailureCase(String message, int responseCode) {
        if (getActivity() != null) {
            ((MkaamHomeActivity) getActivity()).showLoader(false);
            makeToast(getContext(), message);
        }
    }

    /**
     * Does nothing once the view is gone; otherwise it sets the given icon and text, shows the
     * error view and hides the set button.
     */
    private void showError(Drawable drawable, String message) {
        if (getView() != null) {
            (getView().findViewById(R.id.error_image)).setBackground(drawable);
            TextView descTxt = getView().findViewById(R.id.error_text);
            descTxt.setText(message);
            setMasterPinFragmentBinding.errorView.setVisibility(View.VISIBLE);
            setMasterPinFragmentBinding.btnSetPin.setVisibility(View.GONE);
        }

    }
}
