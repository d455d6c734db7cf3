/*
 * Sets the quick-access PIN for a customer and, once the server accepts it, finishes the login.
 * The view shows the customer's name and tier, taken from the login response kept in a static
 * field by newInstance, and watches two PIN fields. Submit is wired only when both fields hold six
 * characters. handelPin then checks that they match, and handelPinVal sends the request through
 * SetUpPinViewModel, passing this fragment as the callback. The three IBaseResponse methods hide
 * the host activity's loader. On success they store tokens and customer details in
 * SharedPreferenceManager, show a popup and open the home screen three seconds later.
 */
package com.torvirel.mymtb.mkalogin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.FragmentSetUpPinBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.login.LoginModel;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.MkaamHomeActivity;
import com.torvirel.mymtb.utility.ShowPopUpUtil;

import retrofit2.Response;

public class SetUpPinFragment extends BaseFragment<SetUpPinViewModel, FragmentSetUpPinBinding>
        implements ShowPopUpUtil.OnDialogClickListener, IBaseResponse {

    /**
     * Set from getViewDataBinding in onViewCreated, so it is null until then; every handler below
     * reads views through it.
     */
    FragmentSetUpPinBinding setUpPinBinding;
    /**
     * Created in onViewCreated with this fragment as its click listener, and used only for the
     * success popup in onResponseReceived.
     */
    private ShowPopUpUtil showPopUpUtil;
    /**
     * Held in static fields; each view takes the customer ID from the fragment arguments. The
     * login response, which only fills the header, is not kept there.
     */
    private static Response<LoginModel> mLoginResponse;
    private static String mkaID;
    /**
     * Stores the customer ID and login response in the static fields, and the customer ID in the
     * arguments, before creating the fragment. The view setup and the PIN request read them later.
     */
    public static SetUpPinFragment newInstance(String mkaIDModel,
                                               Response<LoginModel> response) {
        // Static, so each call overwrites the values seen by any instance, including one already
        // on screen.
        mkaID = mkaIDModel;
        mLoginResponse=response;
        SetUpPinFragment fragment = new SetUpPinFragment();
        Bundle args = new Bundle();
        args.putString("mkaID", mkaIDModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_up_pin;
    }

    /**
     * The popup callbacks do nothing: after success, moving to home depends on the timer in
     * onResponseReceived, not on the user pressing OK.
     */
    @Override
    public void itemSelected(String ModelId, String ModelName, int drawable) {

    }

    @Override
    public void onDialogOkPressed() {

    }

    @Override
    public void onClosePressed() {

    }

    @Override
    public SetUpPinViewModel getViewModel() {
        // ViewModelProviders scopes the view model to this fragment, so each call returns the same
        // instance rather than a new one.
        return ViewModelProviders.of(this).get(SetUpPinViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpPinBinding=getViewDataBinding();
        // The arguments Bundle is kept when the framework recreates the fragment, so it is the
        // reliable source here; the static value may be stale or missing.
        mkaID = getArguments().getString("mkaID");
        showPopUpUtil = new ShowPopUpUtil(this, "vehicle_type");


        // Without a stored response with a body, the header keeps its layout defaults. The tier
        // test is case-sensitive: "Normal" hides the tier views and pads the name, while any other
        // value, e.g. "Royal", shows the tier text and goes to setUpBatch.
        if(mLoginResponse!=null&&mLoginResponse.body()!=null) {
            if (mLoginResponse.body().getMkaCustomerModel().getDelightTier().equals("Normal")) {
                setUpPinBinding.customerType.setVisibility(View.GONE);
                setUpPinBinding.ivCustomerType.setVisibility(View.GONE);
                // Padding is left, top, right, bottom in pixels, giving the name room where the
                // hidden tier views were.
                setUpPinBinding.cusomerName.setPadding(15, 20, 15, 50);
                setUpPinBinding.cusomerName.setText(mLoginResponse.body().getMkaCustomerModel().getName());

            } else {
                setUpPinBinding.customerType.setText(mLoginResponse.body().getMkaCustomerModel().getDelightTier());
                setUpBatch(mLoginResponse.body().getMkaCustomerModel().getDelightTier());
                setUpPinBinding.cusomerName.setText(mLoginResponse.body().getMkaCustomerModel().getName());
            }
        }

        setUpPinBinding.imgBack.setOnClickListener(view1 -> getActivity().onBackPressed());
        setUpPinBinding.pinSecond.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only edits to the second field run this check, and the first field is read as it
                // stands at that moment. For example, first "123456" and second "12345" leave
                // submit grey with no listener; typing a sixth digit turns it red and wires
                // handelPin. Clearing the listener makes taps on a grey button do nothing.
                if (setUpPinBinding.pinSecond.getText().toString().length() == 6 && setUpPinBinding.pinFirst.getText().toString().length() == 6) {
                    setUpPinBinding.submit.setBackground(getResources().getDrawable(R.drawable.shape_button_red));
                    setUpPinBinding.submit.setOnClickListener(v -> handelPin());
                } else {
                    setUpPinBinding.submit.setBackground(getResources().getDrawable(R.drawable.shape_button_disable));
                    setUpPinBinding.submit.setOnClickListener(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Matches the tier ignoring case against four names and sets the icon and band colour for it;
     * any other tier leaves both unchanged.
     */
    private void setUpBatch(String batchType) {
        if ("classic".equalsIgnoreCase(batchType)) {
            setUpPinBinding.ivCustomerType.setImageDrawable(getResources().getDrawable(R.drawable.ic_classic));
            setUpPinBinding.customerTypeView.setBackgroundColor(getResources().getColor(R.color.classic));
        } else if ("royal".equalsIgnoreCase(batchType)) {
            setUpPinBinding.ivCustomerType.setImageDrawable(getResources().getDrawable(R.drawable.ic_batch_royal));
            setUpPinBinding.customerTypeView.setBackgroundColor(getResources().getColor(R.color.batch_royal));
        } else if ("superior".equalsIgnoreCase(batchType)) {
            setUpPinBinding.ivCustomerType.setImageDrawable(getResources().getDrawable(R.drawable.ic_superior));
            setUpPinBinding.customerTypeView.setBackgroundColor(getResources().getColor(R.color.superior));
        } else if ("elite".equalsIgnoreCase(batchType)) {
            setUpPinBinding.ivCustomerType.setImageDrawable(getResources().getDrawable(R.drawable.ic_elite));
            setUpPinBinding.customerTypeView.setBackgroundColor(getResources().getColor(R.color.elite));
        }
    }


    /**
     * Reached from submit, both fields hold six characters, so the emptiness check only matters
     * for other callers. The comparison is exact, so "123456" against "123465" gives the mismatch
     * toast and no request.
     */
    final void handelPin() {
        if (setUpPinBinding.pinFirst.getText().toString().isEmpty() || setUpPinBinding.pinSecond.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "please Enter a Valid Pin", Toast.LENGTH_SHORT).show();
        } else if (setUpPinBinding.pinFirst.getText().toString().equals(setUpPinBinding.pinSecond.getText().toString())) {
            handelPinVal();
        } else {
            Toast.makeText(getContext(), "Quick Access and Confirm PIN does not match", Toast.LENGTH_SHORT).show();
        }
    }
    private void handelPinVal() {
        // The stored logged-in number goes to the server with the customer ID and both PINs; the
        // view model encrypts all four.
        String loginMobile=SharedPreferenceManager.instance.getStringFromPreference(getString(R.string.logged_in_number));

        // The loader is shown only with a network and when the host is one of these two
        // activities. Any other host gets no loader.
        if(isNetworkConnected() && getActivity() instanceof MkaLoginActivity){
            ((MkaLoginActivity)getActivity()).showLoader(true);
        }
        else if(isNetworkConnected() && getActivity() instanceof QuickPinLoginActivity){
            ((QuickPinLoginActivity)getActivity()).showLoader(true);
        }

        // The network is checked again, so with no connection neither a loader nor a request is
        // started, only the toast.
        if(isNetworkConnected())
        {
            getViewModel().setMKAPin(this,loginMobile,mkaID,setUpPinBinding.pinFirst.getText().toString(),setUpPinBinding.pinSecond.getText().toString());
        }else
        {
            Toast.makeText(getContext(),R.string.no_network,Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Only a MkaLoginActivity host stores the tokens, city and image URL before its loader is
     * hidden. Every host then gets the popup, the customer record and the logged-in flag. Casting
     * the body to MKACustomerModel assumes the only request sent from here is setMKAPin.
     */
    @Override
    public <T> void onResponseReceived(Response<T> response, String apiKey) {
        if(getActivity() instanceof MkaLoginActivity){
            if(response!=null&&response.body()!=null){
                SharedPreferenceManager.instance.storeStringInPreference("token", (((MKACustomerModel)response.body()).getToken()));
                SharedPreferenceManager.instance.storeStringInPreference("refresh_token", (((MKACustomerModel)response.body()).getRefreshToken()));
                SharedPreferenceManager.instance.storeStringInPreference(getString(R.string.haptikToken),(((MKACustomerModel)response.body()).getHaptikToken()));
                SharedPreferenceManager.instance.storeStringInPreference("city", (((MKACustomerModel)response.body()).getCity()));
                SharedPreferenceManager.instance.storeStringInPreference("image_base_url", (((MKACustomerModel)response.body()).getImageBaseURL()));
            }
            ((MkaLoginActivity)getActivity()).showLoader(false);
        }
        else if(getActivity() instanceof QuickPinLoginActivity){
            ((QuickPinLoginActivity)getActivity()).showLoader(false);
        }
        // The popup is shown before the preferences are written and stays up during the
        // three-second delay below.
        showPopUpUtil.showPopUPWindow(getActivity(), R.drawable.success_tick, getResources().getString(R.string.success),getResources().getString(R.string.pin_success_message));

        // The view model hands on only replies with a body.
        storeCustomerInformation((Response<MKACustomerModel>)response);
        SharedPreferenceManager.instance.storeBooleanInPreference(getString(R.string.mka_logged_in), true);

        // Open home after the success popup has been shown, clearing the login task, unless the
        // user has left the screen meanwhile
        new Handler().postDelayed(() -> {
            if (getActivity() != null) {
                // NEW_TASK with CLEAR_TASK removes the login activities, so Back from home does
                // not come back to the PIN screen. The null check skips this if the fragment has
                // been detached during the 3000 ms.
                startActivity(new Intent(getContext(), MkaamHomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK));
                getActivity().finish();
            }
        }, 3000);
    }

    /**
     * A message containing "timed out" gives the time-out toast; anything else, including the view
     * model's own "Empty response body" error, gives the server-unreachable toast.
     */
    @Override
    public void onErrorResponse(Throwable t, String apiKey) {
        if(getActivity() instanceof MkaLoginActivity){
            ((MkaLoginActivity)getActivity()).showLoader(false);
        }
        else if(getActivity() instanceof QuickPinLoginActivity){
            ((QuickPinLoginActivity)getActivity()).showLoader(false);
        }
        if (t.getMessage() != null && t.getMessage().contains("timed out") ){
            Toast.makeText(getContext(),getString(R.string.time_out),Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(getContext(),getString(R.string.error_server_unreachable),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailureCase(String error, int statusCode) {
        if(getActivity() instanceof MkaLoginActivity){
            ((MkaLoginActivity)getActivity()).showLoader(false);
        }
        else if(getActivity() instanceof QuickPinLoginActivity){
            ((QuickPinLoginActivity)getActivity()).showLoader(false);
        }
        // The text is what the view model parsed from the error body.
        Toast.makeText(getContext(),error,Toast.LENGTH_SHORT).show();
    }


    /**
     * Assumes a non-null body; the view model forwards only replies that have one. Keys are partly
     * literal and partly string resources, so readers elsewhere must use the same keys. Tier, name
     * and customer ID are stored only here, and token, refresh token, Haptik token and image URL
     * are written for every host.
     */
    private void storeCustomerInformation(Response<MKACustomerModel> response) {
        SharedPreferenceManager.instance.storeStringInPreference(getString(R.string.mka_customer_type), response.body().getDelightTier());
        SharedPreferenceManager.instance.storeStringInPreference(getString(R.string.mka_customer_name), response.body().getName());
        SharedPreferenceManager.instance.storeBooleanInPreference(getString(R.string.mka_logged_in), true);
        SharedPreferenceManager.instance.storeStringInPreference("token", (response.body()).getToken());
        SharedPreferenceManager.instance.storeStringInPreference(getString(R.string.haptikToken), (response.body()).getHaptikToken());
        SharedPreferenceManager.instance.storeStringInPreference("mka_customer_id", response.body().getId());
        SharedPreferenceManager.instance.storeStringInPreference("refresh_token", (response.body()).getRefreshToken());
        SharedPreferenceManager.instance.storeStringInPreference("image_base_url", (response.body()).getImageBaseURL());

    }
}
