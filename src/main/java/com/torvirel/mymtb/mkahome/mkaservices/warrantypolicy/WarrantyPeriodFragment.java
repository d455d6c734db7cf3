/*
 * Fetches warranty policy data for a vehicle series and emission type, shows vehicle details, and
 * opens each policy section on tap. newInstance stores the selection in arguments, and
 * onViewCreated reads them, wires the click targets and starts getWarrantyDetails. The view model
 * reports back through the IBaseResponse callbacks, which switch between the details, empty and
 * error views. The first policy received is kept in warrantPolicyModel, which every section click
 * reads. Loader and navigation calls are forwarded to whichever of three known host activities
 * holds the fragment.
 */
package com.torvirel.mymtb.mkahome.mkaservices.warrantypolicy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.FragmentWarrantyPeriodBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.mkahome.MkaamHomeActivity;
import com.torvirel.mymtb.mkahome.haptik.ContainerActivity;
import com.torvirel.mymtb.mkahome.mkaservices.warrantypolicy.spareparts.SparePartsFragment;
import com.torvirel.mymtb.mkahome.myfleet.MyFleetActivity;
import com.torvirel.mymtb.utility.CommonUtils;

import java.util.List;

import retrofit2.Response;

/**
 * <h1>{@link WarrantyPeriodFragment}</h1>
 * Gets the Warranty policy details from the API using the view model.
 * From here the user can open Warranty Period, What is Covered,
 * What is Not Covered, Owner's Responsibility, Spare Parts and the policy document.
 */

public class WarrantyPeriodFragment extends BaseFragment<WarrantyPeriodViewModel, FragmentWarrantyPeriodBinding> implements View.OnClickListener, IBaseResponse {

    private TextView erMessage;
    /**
     * These fields belong to each instance and are read from the fragment arguments, which
     * newInstance sets.
     */
    private String selectedOption, seriesId, emissionId;
    private ImageView imgError;
    private RelativeLayout rvWarrantyPeriodDocument;

    /**
     * Assigned only inside getViewModel; getWarrantyDetails calls through it.
     */
    private WarrantyPeriodViewModel warrantyPeriodViewModel;
    /**
     * Stays null until a non-empty response arrives; until then onClick ignores every view except
     * back.
     */
    private WarrantPolicyModel warrantPolicyModel;
    private FragmentWarrantyPeriodBinding warrantyPeriodBinding;

    /**
     * Passing "all" as vehicleType hides the vehicle info panel and skips filling it when the
     * response arrives.
     */
    public static WarrantyPeriodFragment newInstance(String vehicleType, String vehicleSeriesId, String emissionTypeId) {
        WarrantyPeriodFragment fragment = new WarrantyPeriodFragment();
        Bundle args = new Bundle();
        args.putString("selectedOption", vehicleType);
        args.putString("seriesId", vehicleSeriesId);
        args.putString("emissionId", emissionTypeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public WarrantyPeriodViewModel getViewModel() {
        // ViewModelProviders scopes the view model to this fragment, so repeated calls return the
        // same instance while the fragment is alive.
        warrantyPeriodViewModel = ViewModelProviders.of(this).get(WarrantyPeriodViewModel.class);
        return warrantyPeriodViewModel;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_warranty_period;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            selectedOption = getArguments().getString("selectedOption");
            seriesId = getArguments().getString("seriesId");
            emissionId = getArguments().getString("emissionId");
        }
        warrantyPeriodBinding = getViewDataBinding();
        view.findViewById(R.id.ic_notification).setVisibility(View.GONE);
        TextView toolbarTitle = view.findViewById(R.id.txt_tool);
        rvWarrantyPeriodDocument = view.findViewById(R.id.rl_warranty_policy_doc);
        rvWarrantyPeriodDocument.setOnClickListener(this);
        toolbarTitle.setText(R.string.warranty_policy);
        view.findViewById(R.id.iv_back).setOnClickListener(this);
        view.findViewById(R.id.tv_warranty_period).setOnClickListener(this);
        view.findViewById(R.id.tv_what_is_covered).setOnClickListener(this);
        view.findViewById(R.id.tv_what_not_covered).setOnClickListener(this);
        view.findViewById(R.id.tv_owner_responsibility).setOnClickListener(this);
        view.findViewById(R.id.tv_spare_parts).setOnClickListener(this);
        imgError = view.findViewById(R.id.error_image);
        erMessage = view.findViewById(R.id.error_text);
        // Retrying repeats the same request with the same ids.
        view.findViewById(R.id.btn_try_again).setOnClickListener(clickedView -> getWarrantyDetails());
        if ("all".equalsIgnoreCase(selectedOption))
            view.findViewById(R.id.ll_vehicle_info).setVisibility(View.GONE);
        else
            view.findViewById(R.id.ll_vehicle_info).setVisibility(View.VISIBLE);
        getWarrantyDetails();
    }

    private void getWarrantyDetails() {
        // Offline, no request is sent and only the no-network error is shown.
        if (isNetworkConnected()) {
            showLoader(true);
            // Hides any earlier error before a retry so it does not linger beside the loader.
            warrantyPeriodBinding.llError.setVisibility(View.GONE);
            // This fragment receives the result callbacks; the "warrantyPolicy" tag is passed back
            // with them.
            warrantyPeriodViewModel.getWarrantyPolicyDetails(seriesId, emissionId, this, "warrantyPolicy");
        } else
            showErrorMessage(R.drawable.ic_no_network, getString(R.string.no_network));
    }

    /**
     * Only the three host types shown have a loader to toggle; under any other host the call does
     * nothing.
     */
    private void showLoader(boolean isFromBottomSheet) {
        if (getActivity() instanceof MkaamHomeActivity) {
            ((MkaamHomeActivity) getActivity()).showLoader(isFromBottomSheet);
        } else if (getActivity() instanceof MyFleetActivity) {
            ((MyFleetActivity) getActivity()).showLoader(isFromBottomSheet);
        } else if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).showLoader(isFromBottomSheet);
        }
    }

    private void showErrorMessage(int errorImage, String errorMessage) {
        // Skipped once the fragment is detached, when there is no activity.
        if (getActivity() != null) {
            warrantyPeriodBinding.llError.setVisibility(View.VISIBLE);
            imgError.setImageResource(errorImage);
            erMessage.setText(errorMessage);
        }
    }

    @Override
    public <T> void onResponseReceived(Response<T> response, String tag) {
        // The empty view is hidden and the details panel shown even when the body is null or an
        // empty list.
        showLoader(false);
        warrantyPeriodBinding.rlEmpty.setVisibility(View.GONE);
        warrantyPeriodBinding.llWarrantyDetails.setVisibility(View.VISIBLE);
        // The body is treated as a list of policies, and only its first entry is used; with two
        // policies returned, the second is ignored.
        if (response.body() != null && !((List) response.body()).isEmpty()) {
            if (getActivity() == null) {
                return;
            }
            warrantPolicyModel = ((List<WarrantPolicyModel>) response.body()).get(0);
            if (!"all".equals(selectedOption)) {
                // The series image is loaded into the banner, with a placeholder drawable from the
                // resources.
                CommonUtils.loadGlide(((List<WarrantPolicyModel>) response.body()).get(0).getVehicleSeries().getImage(), getContext(), warrantyPeriodBinding.ivBanner, getContext().getDrawable(R.drawable.ic_vehicle_placeholder));
                warrantyPeriodBinding.tvVehicleNumber.setText(warrantPolicyModel.getVehicleSeries().getVehicleTypeName());
                warrantyPeriodBinding.tvSeriesType.setText(warrantPolicyModel.getVehicleSeries().getName());
                warrantyPeriodBinding.tvEmissionType.setText(warrantPolicyModel.getVehicleSeries().getEmissionTypeName());
            }
        }
    }

    @Override
    public void onErrorResponse(Throwable t, String tag) {
        if (getActivity() != null) {
            showLoader(false);
            String message = t.getMessage();
            // Checks run in order, so a message such as "connect timed out", which contains both
            // phrases, gets the timeout text. A null message falls through to the generic error.
            if (message != null && message.contains("timed out")) {
                showErrorMessage(R.drawable.ic_no_network, getString(R.string.time_out));
                warrantyPeriodBinding.rlEmpty.setVisibility(View.VISIBLE);
            } else if (message != null && message.contains("connect")) {
                showErrorMessage(R.drawable.ic_no_network, getString(R.string.error_server_unreachable));
                warrantyPeriodBinding.rlEmpty.setVisibility(View.VISIBLE);
            } else {
                showErrorMessage(R.drawable.ic_something_went_wrong, getString(R.string.something_went_wrong));
                warrantyPeriodBinding.rlEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailureCase(String errorBodyString, int errorCode) {
        // Shows the empty view without setting any error text or image.
        showLoader(false);
        warrantyPeriodBinding.rlEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (warrantPolicyModel == null && v.getId() != R.id.iv_back) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_warranty_period:
                // Each section opens in a web view titled by a string resource, with the text
                // taken from the stored policy.
                CommonUtils.openWebView("", getString(R.string.warranty_period), getActivity(), warrantPolicyModel.getWarrantyPeriod(), null);
                break;
            case R.id.tv_what_is_covered:
                CommonUtils.openWebView("", getString(R.string.what_is_covered), getActivity(), warrantPolicyModel.getWhatIsCovered(), null);
                break;
            case R.id.tv_what_not_covered:
                CommonUtils.openWebView("", getString(R.string.what_is_not_covered), getActivity(), warrantPolicyModel.getWhatIsNotCovered(), null);
                break;
            case R.id.tv_owner_responsibility:
                CommonUtils.openWebView("", getString(R.string.owners_responsibility), getActivity(), warrantPolicyModel.getOwnerResponsibility(), null);
                break;
            case R.id.rl_warranty_policy_doc:
                // The policy file name is appended to a fixed document viewer address; the "stop"
                // argument is passed only for this document view.
                CommonUtils.openWebView("https://docs.google.com/viewer?embedded=true&url=https://storage.example/" + warrantPolicyModel.getFile(), getString(R.string.policy_doc), getActivity(), "", "stop");
                break;
            case R.id.iv_back:
                // Works before any data loads, popping the host activity's back stack at once.
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                break;
            case R.id.tv_spare_parts:
                spareParts();
                break;
        }
    }

    /**
     * Opens spare parts for the stored policy id via the host's addFragment: on the back stack,
     * without custom animations. Under an unknown host, nothing opens.
     */
    private void spareParts() {
        if (getActivity() instanceof MkaamHomeActivity) {
            ((MkaamHomeActivity) getActivity()).addFragment(SparePartsFragment.newInstance(warrantPolicyModel.getId()), true, false);
        } else if (getActivity() instanceof MyFleetActivity) {
            ((MyFleetActivity) getActivity()).addFragment(SparePartsFragment.newInstance(warrantPolicyModel.getId()), true, false);
        } else if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).addFragment(SparePartsFragment.newInstance(warrantPolicyModel.getId()), true, false);
        }
    }
}
