/*
 * Drives a stepwise vehicle picker that leads either to a warranty period screen or to an AMC rate
 * calculation, chosen by the "identifier" argument. Each step is a horizontal list backed by
 * WarrantyPolicyAdapter. A tap returns through onListItemClicked, which asks
 * WarrantyPolicyViewModel for the next list; the fragment, as IBaseResponse, receives the answer
 * in onResponseReceived and reveals the matching section. The steps run in order: vehicle type
 * (row 1) loads series, series (row 2) loads emission types, and emission (row 3) either opens
 * WarrantyPeriodFragment or, in the AMC flow, loads applications. A row 4 tap then reveals the
 * calculate button. Errors replace the content with an error page, and empty lists show a toast.
 */
package com.torvirel.mymtb.mkahome.mkaservices.warrantypolicy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.base.OnListItemClickListener;
import com.torvirel.mymtb.databinding.FragmentWarrantyPolicyBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.mkahome.MkaamHomeActivity;
import com.torvirel.mymtb.mkahome.amcrackrate.AmcRateCalculateFragment;
import com.torvirel.mymtb.mkahome.haptik.ContainerActivity;
import com.torvirel.mymtb.network.VehicleTypeModel;
import com.torvirel.mymtb.utility.CommonUtils;

import retrofit2.Response;

public class WarrantyPolicyFragment extends BaseFragment<WarrantyPolicyViewModel, FragmentWarrantyPolicyBinding> implements OnListItemClickListener, View.OnClickListener, IBaseResponse {

    private FragmentWarrantyPolicyBinding warrantyPolicyBinding;
    private WarrantyPolicyViewModel warrantyPolicyViewModel;
    /**
     * Read from the fragment arguments, so each instance keeps the flow it was created for.
     */
    private String mIdentifier;
    private ImageView imgError;
    /**
     * vehicleModelID is set on a series (row 2) tap, and emissionID on an emission (row 3) tap in
     * the AMC flow. Later steps read them, so each holds the latest choice.
     */
    private String vehicleModelID, emissionID;
    private TextView erMessage;
    private LinearLayout rlErrorView;

    /**
     * The identifier is put into the arguments bundle, which the framework restores along with the
     * fragment.
     */
    public static WarrantyPolicyFragment newInstance(String identifier) {
        WarrantyPolicyFragment fragment = new WarrantyPolicyFragment();
        Bundle args = new Bundle();
        args.putString("identifier", identifier);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_warranty_policy;
    }

    @Override
    public WarrantyPolicyViewModel getViewModel() {
        // warrantyPolicyViewModel is assigned only here, so every request method below depends on
        // getViewModel having run first.
        warrantyPolicyViewModel = ViewModelProviders.of(this).get(WarrantyPolicyViewModel.class);
        return warrantyPolicyViewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Read before super.onViewCreated, so the flow is known before anything else in this
        // method uses it.
        mIdentifier = getArguments() != null ? getArguments().getString("identifier") : null;
        super.onViewCreated(view, savedInstanceState);
        warrantyPolicyBinding = getViewDataBinding();
        TextView toolTitle = view.findViewById(R.id.txt_tool);
        view.findViewById(R.id.ic_notification).setVisibility(View.GONE);
        // Only the two known flows set a title; any other value leaves the layout's own title
        // text.
        if (mIdentifier.equals("warranty_selection")) {
            toolTitle.setText(R.string.warranty_policy);
        } else if (mIdentifier.equals("amc_selection")) {
            toolTitle.setText(getString(R.string.amc_rack_rate));
        }
        view.findViewById(R.id.iv_back).setOnClickListener(this);
        // onClick below acts only on the back icon, so this button does nothing until a row 4 tap
        // in the AMC flow gives it its own listener.
        view.findViewById(R.id.button_calculate).setOnClickListener(this);
        imgError = view.findViewById(R.id.error_image);
        erMessage = view.findViewById(R.id.error_text);
        rlErrorView = view.findViewById(R.id.error_page);
        // Try again always restarts from the vehicle type request, whichever step failed.
        view.findViewById(R.id.btn_try_again).setOnClickListener(v -> getVehicleTypes());
        getVehicleTypes();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so each step scrolls sideways.
        warrantyPolicyBinding.rvVehicleType.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        warrantyPolicyBinding.rvSeries.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        warrantyPolicyBinding.rvEmission.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        warrantyPolicyBinding.rvApplication.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
    }

    private void getVehicleTypes() {
        if (isNetworkConnected()) {
            showLoader(true);
            // The content stays hidden until onResponseReceived makes it visible again.
            warrantyPolicyBinding.scrollView.setVisibility(View.GONE);
            warrantyPolicyViewModel.getVehicleTypes(this, "vehicleType");
        } else {
            showErrorMessage(R.drawable.ic_no_network, getString(R.string.no_network));
        }
    }

    private void showLoader(boolean show) {
        // Loading the GIF needs a context, but hiding does not, so a fragment without a context
        // still takes the else branch and hides the loader.
        if (show && getContext() != null) {
            Glide.with(getContext()).asGif()
                    .load(R.drawable.gif_loader)
                    .into(warrantyPolicyBinding.loader);
            warrantyPolicyBinding.loader.setVisibility(View.VISIBLE);
        } else {
            warrantyPolicyBinding.loader.setVisibility(View.GONE);
        }
    }

    @Override
    public <T> void onResponseReceived(Response<T> response, String identifier) {

        // A response that arrives after the fragment has left its activity is dropped before any
        // view is touched.
        if (getActivity() == null) return;
        showLoader(false);
        rlErrorView.setVisibility(View.GONE);
        warrantyPolicyBinding.bottomLoader.setVisibility(View.GONE);
        warrantyPolicyBinding.scrollView.setVisibility(View.VISIBLE);

        // Responses are routed by the identifier the view model hands back. The row number, 1 to
        // 4, given to each adapter is what onListItemClicked later receives.
        if (getString(R.string.vehicle_type_identifier).equals(identifier)) {
            // Row 1 gets the flow identifier so the adapter can add the "All" item in the warranty
            // flow.
            warrantyPolicyBinding.rvVehicleType.setAdapter(new WarrantyPolicyAdapter(getActivity(), this, 1, (VehicleTypeModel) response.body(), mIdentifier));
            warrantyPolicyBinding.llSelectVehicle.setVisibility(View.VISIBLE);
            CommonUtils.animateView(warrantyPolicyBinding.llSelectVehicle, 400);
        } else if (getString(R.string.vehicle_series_id).equals(identifier)) {
            // An empty series list only shows a toast, and the series section stays hidden because
            // the row 1 tap hid it.
            if (response.body() == null || ((VehicleTypeModel) response.body()).getData().isEmpty()) {
                makeToast(getContext(), "No Vehicle Models Found");
            } else {
                warrantyPolicyBinding.rvSeries.setAdapter(new WarrantyPolicyAdapter(getActivity(), this, 2, (VehicleTypeModel) response.body(), mIdentifier));
                warrantyPolicyBinding.llSelectSeries.setVisibility(View.VISIBLE);
                CommonUtils.animateView(warrantyPolicyBinding.llSelectSeries, 400);
            }
        } else if (getString(R.string.vehicle_application_id).equals(identifier)) {
            if (response.body() == null || ((VehicleTypeModel) response.body()).getData().isEmpty()) {
                warrantyPolicyBinding.bottomLoader.setVisibility(View.GONE);
                makeToast(getContext(), "No Vehicle Application Found");
            } else {
                warrantyPolicyBinding.rvApplication.setAdapter(new WarrantyPolicyAdapter(getActivity(), this, 4, (VehicleTypeModel) response.body(), mIdentifier));
                warrantyPolicyBinding.bottomLoader.setVisibility(View.GONE);
                warrantyPolicyBinding.llSelectApplication.setVisibility(View.VISIBLE);
                CommonUtils.animateView(warrantyPolicyBinding.llSelectApplication, 400);
                // Scrolling to a y far past the content brings the newly shown application row
                // into view at the bottom.
                warrantyPolicyBinding.scrollView.smoothScrollTo(0, 1000000);
                warrantyPolicyBinding.scrollView.scrollTo(0, 1000000);
            }
        } else if ("get_emission_list".equals(identifier)) {
            if (response.body() == null || ((VehicleTypeModel) response.body()).getData().isEmpty()) {
                warrantyPolicyBinding.bottomLoader.setVisibility(View.GONE);
                makeToast(getContext(), "No Emission List Found");
            } else {
                warrantyPolicyBinding.rvEmission.setAdapter(new WarrantyPolicyAdapter(getActivity(), this, 3, (VehicleTypeModel) response.body(), mIdentifier));
                warrantyPolicyBinding.bottomLoader.setVisibility(View.GONE);

                warrantyPolicyBinding.llSelectEmissionType.setVisibility(View.VISIBLE);
                CommonUtils.animateView(warrantyPolicyBinding.llSelectEmissionType, 400);
            }
        }
    }

    @Override
    public void onErrorResponse(Throwable t, String identifier) {
        if (getContext() != null) {
            showLoader(false);
            // The checks run in order. A message like "connect timed out" contains both phrases
            // and shows the time-out text, while "Failed to connect to host" shows the
            // server-unreachable text. A null message falls through to the generic error.
            if (t.getMessage() != null && t.getMessage().contains("timed out") && getContext() != null) {
                showErrorMessage(R.drawable.ic_no_network, getString(R.string.time_out));
            } else if (t.getMessage() != null && t.getMessage().contains("connect")) {
                showErrorMessage(R.drawable.ic_no_network, getString(R.string.error_server_unreachable));
            } else {
                showErrorMessage(R.drawable.ic_something_went_wrong, getString(R.string.something_went_wrong));
            }
        }
    }

    @Override
    public void onFailureCase(String strMsg, int status) {
        // strMsg and status are not shown, so every failure case gets the same generic message.
        if (getContext() != null) {
            showLoader(false);
            showErrorMessage(R.drawable.ic_something_went_wrong, getString(R.string.something_went_wrong));
        }
    }

    private void showErrorMessage(int image, String msg) {
        if (getActivity() != null) {
            // Hiding the whole content scroll lets the error page replace every step shown so far.
            warrantyPolicyBinding.scrollView.setVisibility(View.GONE);
            rlErrorView.setVisibility(View.VISIBLE);
            imgError.setImageResource(image);
            erMessage.setText(msg);
        }
    }

    @Override
    public void onListItemClicked(int position, int rowIdentifier, String vehicleModelID) {
        // Row 1 is the vehicle type step. Its tap hides every later section, since the series list
        // will be reloaded.
        if (rowIdentifier == 1) {

            warrantyPolicyBinding.llSelectApplication.setVisibility(View.GONE);
            warrantyPolicyBinding.llSelectSeries.setVisibility(View.GONE);
            warrantyPolicyBinding.llSelectEmissionType.setVisibility(View.GONE);
            warrantyPolicyBinding.amcRateCalculate.setVisibility(View.GONE);

            // In the warranty flow, position 0 is the "All" item and opens the period screen
            // directly, with no further request.
            if (position == 0 && getActivity() != null && mIdentifier.equals("warranty_selection")){
                // Only these two host activity types are handled; with any other activity the tap
                // does nothing.
                if (getActivity() instanceof MkaamHomeActivity)
                    ((MkaamHomeActivity) getActivity()).addFragForWarranty(WarrantyPeriodFragment.newInstance("all", "ALL","ALL"), true, true);
                else if (getActivity() instanceof ContainerActivity)
                    ((ContainerActivity) getActivity()).appendFragment(WarrantyPeriodFragment.newInstance("all", "ALL","ALL"), true, true);
            } else {
                if (isNetworkConnected() && getContext() != null) {
                    showLoader(true);
                    // The adapter passes the tapped vehicle type's id here, despite the parameter
                    // name.
                    warrantyPolicyViewModel.getVehicleSeries(vehicleModelID, this, "vehicleModels");
                } else {
                    showErrorMessage(R.drawable.ic_no_network, getString(R.string.no_network));
                }
            }
        } else {
            handelMoreClick(rowIdentifier, vehicleModelID);
        }
    }

    private void handelMoreClick(int rowIdentifier, String vehicleModelID) {
        // Row 2 is the series step.
        if (rowIdentifier == 2 && getActivity() != null) {
            if (isNetworkConnected()) {
                showLoader(true);
                // The series id is kept in the field so the warranty screen and the application
                // request can pair it with later choices.
                this.vehicleModelID = vehicleModelID;
                warrantyPolicyBinding.amcRateCalculate.setVisibility(View.GONE);
                warrantyPolicyBinding.llSelectApplication.setVisibility(View.GONE);
                warrantyPolicyBinding.llSelectEmissionType.setVisibility(View.GONE);
                // bottomLoader marks the section loading below the existing ones;
                // onResponseReceived hides it again.
                warrantyPolicyBinding.bottomLoader.setVisibility(View.VISIBLE);
                Glide.with(getContext()).asGif()
                        .load(R.drawable.gif_loader)
                        .into(warrantyPolicyBinding.bottomLoader);
                warrantyPolicyViewModel.getEmissionType(this, "get_emission_list");
            } else {
                showErrorMessage(R.drawable.ic_no_network, getString(R.string.no_network));
            }
        } else if (rowIdentifier == 3 && getActivity() != null && !mIdentifier.equals("amc_selection")) {
            warrantySelection(vehicleModelID);
        } else if (rowIdentifier == 3 && mIdentifier.equals("amc_selection") && getActivity() != null) {
            warrantyPolicyBinding.amcRateCalculate.setVisibility(View.GONE);
            warrantyPolicyBinding.llSelectApplication.setVisibility(View.GONE);
            if (isNetworkConnected()) {
                showLoader(true);
                warrantyPolicyBinding.scrollView.setVisibility(View.VISIBLE);
                rlErrorView.setVisibility(View.GONE);
                warrantyPolicyBinding.bottomLoader.setVisibility(View.VISIBLE);
                Glide.with(getContext()).asGif()
                        .load(R.drawable.gif_loader)
                        .into(warrantyPolicyBinding.bottomLoader);
                // The emission id is saved for the AMC calculation, while the application request
                // itself sends the stored series id.
                emissionID = vehicleModelID;
                warrantyPolicyViewModel.setVehicleApplication(this.vehicleModelID, this, "vehicleApplication");
            } else {
                showErrorMessage(R.drawable.ic_no_network, getString(R.string.no_network));
            }
        } else if (rowIdentifier == 4 && mIdentifier.equals("amc_selection")) {
            // The same far-past-the-end scroll as above brings the bottom into view.
            warrantyPolicyBinding.scrollView.smoothScrollTo(0, 20000);
            warrantyPolicyBinding.scrollView.scrollTo(0, 20000);
            warrantyPolicyBinding.amcRateCalculate.setVisibility(View.VISIBLE);
            // Each row 4 tap replaces the listener, so the button always uses the last tapped
            // application. Inside the lambda, vehicleModelID is the parameter, meaning the tapped
            // application's id, not the stored series field.
            warrantyPolicyBinding.buttonCalculate.setOnClickListener(v -> {
                if (getActivity() instanceof MkaamHomeActivity)
                    ((MkaamHomeActivity) getActivity()).addFragForWarranty(AmcRateCalculateFragment.newInstance(vehicleModelID, emissionID), true, false);
                else if (getActivity() instanceof ContainerActivity)
                    ((ContainerActivity) getActivity()).appendFragment(AmcRateCalculateFragment.newInstance(vehicleModelID, emissionID), true, false);
            });
        }
    }

    /**
     * Pairs the stored series id with the tapped emission id. The first argument is empty here,
     * where the "All" item passes "all".
     */
    private void warrantySelection(String warrantyYearID){

        if (getActivity() instanceof MkaamHomeActivity)
            ((MkaamHomeActivity) getActivity()).addFragForWarranty(WarrantyPeriodFragment.newInstance("", vehicleModelID,warrantyYearID), true, true);
        else if (getActivity() instanceof ContainerActivity)
            ((ContainerActivity) getActivity()).appendFragment(WarrantyPeriodFragment.newInstance("", vehicleModelID, warrantyYearID), true, true);
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is handled: the loader is hidden, then the top back stack entry is
        // popped at once.
        if (view.getId() == R.id.iv_back) {
            if (getActivity() != null) {
                showLoader(false);
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        }
    }

    @Override
    public void onListItemClicked(int position, String id, String name) {

    }
}
