/*
 * Shows the account manager's contact card and the support contacts, each tappable to dial or
 * compose mail. Loading is a two-step chain: onViewCreated starts the info request, and its reply,
 * recognised by the mka_info tag, starts the support-info request. The support reply then reveals
 * the content and hides the loader. The fragment is both the screen and the view model's callback
 * target, registered in onCreate and removed in onDestroy. The loader belongs to the host
 * activity, so it is switched through whichever of the two known host types is attached.
 */
package com.torvirel.mymtb.mkahome;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.haptik.ContainerActivity;
import com.torvirel.mymtb.mkalogin.NeedForSupportModel;
import com.torvirel.mymtb.utility.CommonUtils;

import retrofit2.Response;

public class MyKAMInfoFragment extends BaseFragment implements IBaseResponse {
    private static final String ARG_SHOW_TOOL_BAR = "show_tool_bar";
    private boolean showToolBar;
    /**
     * Assigned only in getViewModel, so that must run before onCreate dereferences it to register
     * this fragment as the callback.
     */
    private MKAInfoViewModel mkaInfoViewModel;
    private TextView tvUserName, tvUserEmail;
    private TextView tvNumber;
    private TextView tvMissedCall;
    private TextView tvSupportEmail, tvSupportEmailTwo;
    private TextView tvTollFree;
    private ImageView userImage, ivBatch;
    
    /**
     * The flag is kept in the fragment's arguments, so each instance keeps the toolbar it was
     * created with.
     */
    public static MyKAMInfoFragment newInstance(boolean isToolBar) {
        MyKAMInfoFragment fragment = new MyKAMInfoFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_TOOL_BAR, isToolBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments count as false, so a fragment built without newInstance hides its
        // toolbar.
        showToolBar = getArguments() != null && getArguments().getBoolean(ARG_SHOW_TOOL_BAR);
        mkaInfoViewModel.setInterface(this);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public BaseViewModel getViewModel() {
        mkaInfoViewModel = ViewModelProviders.of(this).get(MKAInfoViewModel.class);
        return mkaInfoViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_get_in_touch;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvUserName = view.findViewById(R.id.tv_name);
        tvUserEmail = view.findViewById(R.id.tv_user_email);
        tvNumber = view.findViewById(R.id.tv_user_phone);
        userImage = view.findViewById(R.id.profile_image);
        tvMissedCall = view.findViewById(R.id.tv_missed_call);
        tvSupportEmail = view.findViewById(R.id.tv_support_email1);
        tvTollFree = view.findViewById(R.id.tv_toll_free);
        tvSupportEmailTwo = view.findViewById(R.id.tv_support_email2);
        ivBatch = view.findViewById(R.id.ic_batch);
        TextView tvBatch = view.findViewById(R.id.tv_batch);
        TextView tvMkaId = view.findViewById(R.id.tv_mka_id);
        TextView tvId = view.findViewById(R.id.tv_id);
        //region Toolbar
        view.findViewById(R.id.iv_back).setOnClickListener(l -> getActivity().onBackPressed());
        ((TextView) view.findViewById(R.id.txt_tool)).setText(R.string.get_in_touch);
        //endregion
        makeApiCall(view);
        tvMkaId.setText(SharedPreferenceManager.instance.
                getStringFromPreference("MKA_ID"));
        // Each contact handler reads the view's text at tap time, so it acts on whatever the last
        // data load wrote there.
        tvNumber.setOnClickListener(l->validateAndCall(tvNumber));
        tvMissedCall.setOnClickListener(l->validateAndCall(tvMissedCall));
        tvSupportEmail.setOnClickListener(l->validateAndEmail(tvSupportEmail));
        tvSupportEmailTwo.setOnClickListener(l->validateAndEmail(tvSupportEmailTwo));
        tvTollFree.setOnClickListener(l->validateAndCall(tvTollFree));
        tvUserEmail.setOnClickListener(l->validateAndEmail(tvUserEmail));

        // Only an exact, case-sensitive "Normal" hides the badge, and then the id row gets 70
        // pixels of top padding, since setPadding takes raw pixels. Any other value is shown as
        // the badge label itself.
        if (SharedPreferenceManager.instance
                .getStringFromPreference(getString(R.string.mka_customer_type)).equals("Normal")){
            tvId.setPadding(0,70,0,0);
            ivBatch.setVisibility(View.GONE);
            tvBatch.setVisibility(View.GONE);
        }else {
            setBatch();
            tvBatch.setText(SharedPreferenceManager.instance
                    .getStringFromPreference(getString(R.string.mka_customer_type)));
        }
        if (showToolBar){
            view.findViewById(R.id.tool_bar).setVisibility(View.VISIBLE);
        }else {
            view.findViewById(R.id.tool_bar).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // A request may still be outstanding when the fragment leaves, so the host's loader is
        // switched off here.
        if (getActivity() instanceof MkaamHomeActivity) {
            ((MkaamHomeActivity) getActivity()).showLoader(false);
        }else if (getActivity() instanceof ContainerActivity){
            ((ContainerActivity) getActivity()).showLoader(false);
        }
    }

    /**
     * Matches the stored type case-insensitively against four tiers. An unrecognised type leaves
     * the badge image as the layout set it.
     */
    private void setBatch(){
        String customerType = SharedPreferenceManager.instance
                .getStringFromPreference(getString(R.string.mka_customer_type));
        if ("classic".equalsIgnoreCase(customerType)) {
            ivBatch.setImageDrawable(getResources().getDrawable(R.drawable.ic_classic));
        } else if ("royal".equalsIgnoreCase(customerType)){
            ivBatch.setImageDrawable(getResources().getDrawable(R.drawable.ic_batch_royal));
        } else if ("superior".equalsIgnoreCase(customerType)){
            ivBatch.setImageDrawable(getResources().getDrawable(R.drawable.ic_superior));
        }else if ("elite".equalsIgnoreCase(customerType)) {
            ivBatch.setImageDrawable(getResources().getDrawable(R.drawable.ic_elite));
        }
    }

    /**
     * When permission is missing, the request is only launched and this tap places no call; the
     * user must tap again once it is granted.
     */
    private void validateAndCall(TextView textView) {
        if (checkCallPermission()) {
            CommonUtils.makeCallIntentBuilder(textView.getText().toString(),getActivity());
        }
    }
    private boolean checkCallPermission() {
        if (!CommonUtils.checkCallPermission(getActivity())) {
            // 303 is the request code matched in onRequestPermissionsResult and passed to the
            // settings helper.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 303);
            return false;
        } else {
            return true;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only a denial of this fragment's request is handled, and a grant does nothing further.
        // If the system would show a rationale, a toast explains the need. Otherwise, as after a
        // "don't ask again" denial, the user is sent toward app settings.
        if (requestCode == 303 && grantResults.length > 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(permissions[0])) {
                showToast(R.string.request_call_permission);
            } else {
                CommonUtils.navigateToSettings(getActivity(), this, 303, "Call", getString(R.string.request_call_permission));
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops this fragment as the view model's callback so replies arriving later do not reach
        // a destroyed fragment.
        mkaInfoViewModel.removeCallBack();
    }
    private void validateAndEmail(TextView tvEmail){
        CommonUtils.sendMailIntent(tvEmail.getText().toString(),getContext(),false);
    }
    /**
     * Runs only with a network and an attached activity; otherwise the error panel replaces the
     * content. It serves both the first load and the retry button set in showError.
     */
    private void makeApiCall(View view){
        if (isNetworkConnected() && getActivity() != null) {
            showLoader(true);
            view.findViewById(R.id.error_view).setVisibility(View.GONE);
            // The mka_info string doubles as the request tag that onResponseReceived uses to tell
            // the two replies apart.
            mkaInfoViewModel.getMKAInfo(getString(R.string.mka_info));
        } else {
            showError(view, R.drawable.ic_no_network, R.string.no_network);
        }
    }

    private void showError(View view, int icon, int error) {
        view.findViewById(R.id.mka_view).setVisibility(View.GONE);
        view.findViewById(R.id.error_view).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.error_text)).setText(error);
        view.findViewById(R.id.error_image).setBackground(getActivity().getDrawable(icon));
        // Retry reuses the same root view, so a retry that finds a network hides the error panel
        // again in makeApiCall.
        view.findViewById(R.id.btn_try_again).setOnClickListener(v -> makeApiCall(view));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public <T> void onResponseReceived(Response<T> response, String identifier) {
        if (getActivity()!=null){
            // Any identifier other than mka_info is treated as the support reply. The support
            // request starts even when the info body is null, so the chain still reaches the step
            // that ends loading.
            if (getString(R.string.mka_info).equals(identifier)) {
                mkaInfoViewModel.getSupportInfo("supportinfo");
                if (response.body() != null) {
                    MKAInfoModel mkaInfoModel = (MKAInfoModel) response.body();
                    setUpDataToUI(mkaInfoModel);
                }
            } else {
                if (response.body() != null) {
                    NeedForSupportModel needForSupportModel = (NeedForSupportModel) response.body();
                    setUpSupportData(needForSupportModel);
                    // The content panel is made visible only here, after the support reply. If
                    // this body is null, the loader stays on and the panel is not revealed by this
                    // method.
                    if (getView() != null) {
                        getView().findViewById(R.id.mka_view).setVisibility(View.VISIBLE);
                    }
                    showLoader(false);
                }
            }
        }
    }

    @Override
    public void onErrorResponse(Throwable throwable, String identifier) {
        if (getActivity()!=null){
            showLoader(false);
        }
    }

    @Override
    public void onFailureCase(String message, int code) {
        if (getActivity()!=null){
            showLoader(false);
            makeToast(getContext(),message);
        }
    }

    /**
     * Email and mobile pass through CommonUtils.getDecrypteddData before display. The number line
     * is country code, a space, then the decoded mobile: code 91 and mobile 12345 show "91 12345",
     * and validateAndCall dials that full string.
     */
    private void setUpDataToUI(MKAInfoModel model){
        tvUserName.setText(model.getName());
        tvUserEmail.setText(CommonUtils.getDecrypteddData(model.getEmail()));
        tvNumber.setText(model.getCountryCode() +" "+ CommonUtils.getDecrypteddData(model.getMobile()));
        // The photo is loaded only for a non-empty image name; otherwise the view keeps its layout
        // image. The placeholder shows while Glide loads.
        if(model.getImage() != null && !model.getImage().isEmpty()) {
            Glide.with(getContext())
                    .load("https://images.example/"+model.getImage())
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_user))
                    .into(userImage);
        }
    }
    private void setUpSupportData(NeedForSupportModel model){
        // Expects the reply's data object to be present. Each support text is set exactly as
        // received, without the decoding applied to the manager's email and mobile.
        tvMissedCall.setText(model.getData().getMykamMissedCallNumber());
        tvSupportEmail.setText(model.getData().getMykamEmailOne());
        tvSupportEmailTwo.setText(model.getData().getMykamEmailTwo());
        tvTollFree.setText(model.getData().getMykamTollFreeNumber());
    }
    /**
     * Forwards to the host activity's loader. With a host of any other type, the call does
     * nothing.
     */
    private void showLoader(boolean showLoader) {
        if (showLoader) {
            if (getActivity() instanceof MkaamHomeActivity) {
                ((MkaamHomeActivity) getActivity()).showLoader(true);
            }else if (getActivity() instanceof ContainerActivity) {
                ((ContainerActivity) getActivity()).showLoader(true);
            }
        } else {
            if (getActivity() instanceof MkaamHomeActivity) {
                ((MkaamHomeActivity) getActivity()).showLoader(false);
            }else if (getActivity() instanceof ContainerActivity) {
                ((ContainerActivity) getActivity()).showLoader(false);
            }
        }
    }
}
