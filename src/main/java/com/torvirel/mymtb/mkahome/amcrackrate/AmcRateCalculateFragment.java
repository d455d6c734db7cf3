/*
 * Looks up AMC rack rates for one vehicle application and emission type in three modes chosen from
 * a popup: by tenure, by kms or hours, and by application. On view creation it fetches the option
 * ranges under the tag "amc_option". setProgressData then sizes both seek bars from the returned
 * ranges and years and runs a first tenure-mode calculation. Releasing a seek bar or picking a
 * mode calls calculateAMC, whose reply comes back through onResponseReceived tagged with the mode
 * and fills the result list. A separate "mykam" request opens a contact popup whose picks return
 * through itemSelected, and failed requests swap the content for an error page or show a toast.
 */
package com.torvirel.mymtb.mkahome.amcrackrate;

import android.Manifest;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.FragmentAmcRateCalculateBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.MKAInfoModel;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.DimBehindPopUpWindow;
import com.torvirel.mymtb.utility.ShowPopUpUtil;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import retrofit2.Response;

public class AmcRateCalculateFragment extends BaseFragment<AmcRateCalculateViewModel, FragmentAmcRateCalculateBinding> implements View.OnClickListener, IBaseResponse, ShowPopUpUtil.OnDialogClickListener {
    /**
     * Static, so every instance shares them; each view takes its own from the fragment arguments.
     */
    private static String sApplicationId, emissionID;
    private TextView tvRetry, erMessage;
    private LinearLayout rlErrorView;
    private ImageView imgError;
    /**
     * Seek bar positions are saved per mode when a bar is released, so switching modes restores
     * where that mode was left: year and kms for the single-bar modes, applicationYear and
     * applicationKm for application mode.
     */
    private int year = 0;
    private int kms = 0;
    private int applicationYear = 0;
    private int applicationKm = 0;
    /**
     * Mode popup, created by showPopUpWindow and dismissed by the mode handlers; only its own
     * buttons reach those handlers, so it is set whenever they run.
     */
    private PopupWindow window;
    private AMCCalculateModel amcCalculateModel;
    private AmcRateCalculateViewModel amcRateCalculateViewModel;
    private FragmentAmcRateCalculateBinding amcCalculateBinding;
    /**
     * True in application mode, where releasing either seek bar recalculates with the values of
     * both bars.
     */
    private boolean isApplication;
    /**
     * Unit suffix, " Hrs" or " kms", which stays null until the option ranges arrive; it gates the
     * mode popup and picks the hour or km labels.
     */
    private String range;
    /**
     * Sort orders sent with each request: yearShort with tenure mode, kmShort with kms mode and
     * applicationShort with application mode.
     */
    private String yearShort = "amc_year ASC", kmShort = "amc_km_year_range ASC", applicationShort = "vehicle_application_name ASC";
    /**
     * Option ranges and years from the server; every seek bar position is mapped to an index into
     * these lists.
     */
    private AMCOptionData amcOptionData;

    /**
     * Puts the ids into the arguments bundle as well as the static fields, so onViewCreated can
     * read them back per instance.
     */
    public static AmcRateCalculateFragment newInstance(String applicationId, String emissionId) {
        AmcRateCalculateFragment amcRateCalculateFragment = new AmcRateCalculateFragment();
        sApplicationId = applicationId;
        emissionID = emissionId;
        Bundle args = new Bundle();
        args.putString("applicationId", applicationId);
        args.putString("emissionId", emissionId);
        amcRateCalculateFragment.setArguments(args);
        return amcRateCalculateFragment;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_amc_rate_calculate;
    }

    @Override
    public AmcRateCalculateViewModel getViewModel() {
        // The field is only assigned here, so this has to have run before onViewCreated and the
        // click handlers use it; ViewModelProviders returns the same instance for this fragment
        // across recreation.
        amcRateCalculateViewModel = ViewModelProviders.of(this).get(AmcRateCalculateViewModel.class);
        return amcRateCalculateViewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        amcCalculateBinding = getViewDataBinding();
        sApplicationId = getArguments().getString("applicationId");
        emissionID = getArguments().getString("emissionId");
        TextView txtTool = view.findViewById(R.id.txt_tool);
        TextView mka_icon = view.findViewById(R.id.tv_gst);
        imgError = view.findViewById(R.id.error_image);
        erMessage = view.findViewById(R.id.error_text);
        rlErrorView = view.findViewById(R.id.error_page);
        tvRetry = view.findViewById(R.id.btn_try_again);
        view.findViewById(R.id.iv_back).setOnClickListener(this);
        tvRetry.setOnClickListener(this);
        view.findViewById(R.id.tv_select_type).setOnClickListener(this);
        view.findViewById(R.id.tv_cal_mka).setOnClickListener(this);
        view.findViewById(R.id.ic_notification).setVisibility(View.GONE);
        txtTool.setText(R.string.amc_rack_rate);
        setSeekBar();
        amcCalculateBinding.rvCalculation.setLayoutManager(new LinearLayoutManager(getContext()));
        // The "amc_option" tag routes the reply to setProgressData, which then starts the first
        // calculation.
        amcRateCalculateViewModel.getAMCOptionRange(SharedPreferenceManager.instance.getStringFromPreference("amc_option_id"), this, "amc_option");
        // Html.fromHtml turns the font tag into a red span on the asterisk only.
        mka_icon.setText(Html.fromHtml("(<font color=#E31836>*</font> GST Not Included)"), TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.by_application:
                onApplicationPressed();
                break;
            case R.id.by_km:
                onKMPressed();
                break;
            case R.id.by_year:
                onYearPressed();
                break;
            case R.id.btn_try_again:
                // Retry asks for the option ranges again when they never came, else recalculates
                // in tenure mode, whichever mode was showing before.
                if (amcOptionData == null) {
                    amcRateCalculateViewModel.getAMCOptionRange(SharedPreferenceManager.instance.getStringFromPreference("amc_option_id"), this, "amc_option");
                } else {
                    calculateAMC("year", getKilometerProgress(amcCalculateBinding.seekBarKms.getProgressFloat()), null, yearShort);
                }
                break;
            case R.id.tv_select_type:
                // The modes need the option ranges, so the selector opens once they have come.
                if (range != null) {
                    showPopUpWindow();
                }
                break;
            case R.id.tv_cal_mka:
                calMKASupport();
                break;
            default:
                break;
        }
    }

    /**
     * Puts the full-screen loader on top of everything; the "mykam" reply or its error hides it
     * again. When offline, only a toast is shown and no request is made.
     */
    private void calMKASupport() {
        if (isNetworkConnected()) {
            amcCalculateBinding.fullScreenLoader.setVisibility(View.VISIBLE);
            amcCalculateBinding.fullScreenLoader.bringToFront();
            amcRateCalculateViewModel.getMKAInfo(this, "mykam");
        } else {
            showToast(R.string.no_network);
        }
    }

    /**
     * identifier picks the mode and comes back with the reply to choose the list layout; km or
     * year is null in the mode that does not use it. The result area is reset to the loading state
     * first, so an old list or error page is not left showing during the request. When offline,
     * the error page is shown and the server is not called.
     */
    private void calculateAMC(String identifier, String km, String year, String order) {
        if (isNetworkConnected()) {
            rlErrorView.setVisibility(View.GONE);
            amcCalculateBinding.cardView.setVisibility(View.VISIBLE);
            amcCalculateBinding.cardViewMessage.setVisibility(View.VISIBLE);
            amcCalculateBinding.rlCalLayout.setVisibility(View.VISIBLE);
            showLoader(true);
            amcCalculateBinding.loaderView.setVisibility(View.VISIBLE);
            amcCalculateBinding.noRecordsFound.setVisibility(View.GONE);
            amcCalculateBinding.cvResults.setVisibility(View.GONE);
            amcRateCalculateViewModel.calculateAmcRate(this, identifier, km, year, sApplicationId, order, emissionID);
        } else {
            showErrorMessage(R.drawable.ic_no_network, getString(R.string.no_network));
        }
    }

    // Maps a 0-100 seek bar progress onto the index of the matching range value
    private String getKilometerProgress(float progress) {
        // Each of the n-1 gaps covers 100/(n-1) of progress; for example, 5 ranges give steps of
        // 25, so progress 60 gives 2.4, which rounds to index 2. With a single range the divisor
        // is float infinity and the index is 0.
        int proIndex = Math.round(progress / (100 / (float) (amcOptionData.getRanges().size() - 1)));
        return String.valueOf(amcOptionData.getRanges().get(proIndex));
    }

    /**
     * Same mapping for the years list, from integer progress; for example, 3 years give steps of
     * 50, so progress 70 gives 1.4, which rounds to index 1.
     */
    private String getYearProgress(int progress) {
        int proIndex = Math.round(progress / (100 / (float) (amcOptionData.getYears().size() - 1)));
        return String.valueOf(amcOptionData.getYears().get(proIndex));
    }

    /**
     * Builds a new popup on every open and points its three buttons at onClick. The kms button
     * reads "By Hour" when range is " Hrs", because equalsIgnoreCase ignores the case difference.
     */
    private void showPopUpWindow() {
        View view = LinearLayout.inflate(getActivity(), R.layout.amc_selection, null);
        window = new PopupWindow();
        window.setContentView(view);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView text = view.findViewById(R.id.by_km);
        if (range.equalsIgnoreCase(" hrs")) {
            text.setText("By Hour");
        } else {
            text.setText("By kms");
        }
        view.findViewById(R.id.by_km).setOnClickListener(this);
        view.findViewById(R.id.by_application).setOnClickListener(this);
        view.findViewById(R.id.by_year).setOnClickListener(this);
        window.showAtLocation(getActivity().getWindow().getDecorView().<View>findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
        window.setOutsideTouchable(false);
        new DimBehindPopUpWindow().dimPopUP(window);
    }

    /**
     * While the user drags, only the label follows the bar; the server is asked only when the bar
     * is released.
     */
    private void setSeekBar() {
        amcCalculateBinding.seekBarKms.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                String text = getKilometerProgress(seekParams.progressFloat) + range;
                amcCalculateBinding.tvSeekKm.setText(text);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                String km = getKilometerProgress(seekBar.getProgressFloat());
                // In tenure mode the kms bar alone drives the request; in application mode the
                // years bar's current value is sent too.
                if (!isApplication) {
                    kms = seekBar.getProgress();
                    calculateAMC("year", km, null, yearShort);
                } else {
                    // Saved apart from kms so that application mode keeps its own kms position.
                    applicationKm = seekBar.getProgress();
                    calculateAMC("application", km, getYearProgress(amcCalculateBinding.seekBarYrs.getProgress()), applicationShort);
                }
            }
        });

        amcCalculateBinding.seekBarYrs.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                String text;
                // The label is singular only when the mapped value is exactly "1", for example "0
                // - 1 Year" versus "0 - 3 Years".
                if ("1".equals(getYearProgress(seekParams.progress))) {
                    text = "0 - " + getYearProgress(seekParams.progress) + " Year";
                } else {
                    text = "0 - " + getYearProgress(seekParams.progress) + " Years";
                }
                amcCalculateBinding.tvSeekYear.setText(text);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                String text = getYearProgress(seekBar.getProgress());
                // Outside application mode the years bar drives a kms-mode request that carries no
                // km value.
                if (!isApplication) {
                    year = seekBar.getProgress();
                    calculateAMC("km", null, text, kmShort);
                } else {
                    applicationYear = seekBar.getProgress();
                    calculateAMC("application", getKilometerProgress(amcCalculateBinding.seekBarKms.getProgressFloat()), text, applicationShort);
                }
            }
        });
    }

    /**
     * Showing loads the GIF into loaderView but leaves its visibility to the caller; hiding sets
     * it to GONE. Nothing is loaded when the fragment has no activity.
     */
    private void showLoader(boolean isShow) {
        ImageView imageView = amcCalculateBinding.loaderView;
        if (isShow && getActivity() != null) {
            Glide.with(getActivity())
                    .asGif()
                    .load(R.drawable.gif_loader)
                    .into(imageView);
        } else {
            amcCalculateBinding.loaderView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the calculator and result cards and shows the error page; it does nothing while the
     * fragment is detached and leaves the retry button's visibility as it was.
     */
    private void showErrorMessage(int image, String message) {
        if (getActivity() != null) {
            rlErrorView.setVisibility(View.VISIBLE);
            amcCalculateBinding.cardView.setVisibility(View.GONE);
            amcCalculateBinding.cardViewMessage.setVisibility(View.GONE);
            amcCalculateBinding.rlCalLayout.setVisibility(View.GONE);
            imgError.setImageResource(image);
            erMessage.setText(message);
        }
    }

    /**
     * Must run before any seek bar mapping, since it sets amcOptionData and range. A range type of
     * "HR", in any case, switches the labels to hours. For example, years [1, 2, 3] and ranges
     * [5000, 10000] give "1 year" and "3 years", and "5000 kms" and "10000 kms"; only the minimum
     * year label can be singular. Tick counts equal the list sizes, so each tick lands on one
     * index.
     */
    private void setProgressData(AMCOptionData data) {
        amcOptionData = data;
        String yearType, kmRange, appRange;
        if (data.getRangeType().equalsIgnoreCase("HR")) {
            range = " Hrs";
            amcCalculateBinding.tvTypeTitle.setText("Hours Range");
            amcCalculateBinding.tvKmsRange.setText("Hr Range");
        } else {
            range = " kms";
            amcCalculateBinding.tvTypeTitle.setText(R.string.km_range);
            amcCalculateBinding.tvKmsRange.setText("kms Range");
        }
        yearType = data.getYears().get(0) == 1 ? " year" : " years";
        kmRange = String.valueOf(data.getRanges().get(0)) + range;
        appRange = String.valueOf(data.getRanges().get(data.getRanges().size() - 1)) + range;
        String minYrs = String.valueOf(data.getYears().get(0)) + yearType;
        String maxYrs = String.valueOf(data.getYears().get(data.getYears().size() - 1)) + " years";
        amcCalculateBinding.seekBarKms.setTickCount(data.getRanges().size());
        amcCalculateBinding.seekBarYrs.setTickCount(data.getYears().size());
        amcCalculateBinding.tvMinKms.setText(kmRange);
        amcCalculateBinding.tvMaxKms.setText(appRange);
        amcCalculateBinding.tvMinYrs.setText(minYrs);
        amcCalculateBinding.tvMaxYrs.setText(maxYrs);
        amcCalculateBinding.tvSeekKm.setText(kmRange);
        amcCalculateBinding.tvSeekYear.setText("0 - " + minYrs);
        // The first calculation uses tenure mode at the kms bar's current position.
        calculateAMC("year", getKilometerProgress(amcCalculateBinding.seekBarKms.getProgress()), null, yearShort);
    }

    @Override
    public <T> void onResponseReceived(Response<T> response, String IDENTIFIER) {
        if (IDENTIFIER.equals("mykam")) {
            amcCalculateBinding.fullScreenLoader.setVisibility(View.GONE);
            ShowPopUpUtil.showCallMKAInfoPopup(getActivity(), (MKAInfoModel) response.body(), this);
        } else if (IDENTIFIER.equals("amc_option")) {
            setProgressData((AMCOptionData) response.body());
        } else {
            showLoader(false);
            // A reply with no application name means no AMC is offered for this vehicle, and the
            // else branch shows a dedicated page with retry hidden.
            if (((AMCCalculateModel) response.body()).getVehicleInfo().getVehicleApplicationName() != null) {
                amcCalculateModel = (AMCCalculateModel) response.body();
                amcCalculateBinding.loaderView.setVisibility(View.GONE);
                amcCalculateBinding.nestedScroll.setVisibility(View.VISIBLE);
                if (response.body() != null) {
                    // An empty data list shows the no-records view but still fills in the vehicle
                    // details below.
                    if (!((AMCCalculateModel) response.body()).getData().isEmpty()) {
                        calculateMoreData(IDENTIFIER);
                    } else {
                        amcCalculateBinding.cvResults.setVisibility(View.GONE);
                        amcCalculateBinding.noRecordsFound.setVisibility(View.VISIBLE);
                    }
                    amcCalculateBinding.tvVehicleType.setText(((AMCCalculateModel) response.body()).getVehicleInfo().getVehicleTypeName());
                    amcCalculateBinding.tvVehicleModel.setText(((AMCCalculateModel) response.body()).getVehicleInfo().getVehicleSeriesName());
                    amcCalculateBinding.vehicleApplication.setText(((AMCCalculateModel) response.body()).getVehicleInfo().getVehicleApplicationName());
                    amcCalculateBinding.vehicleEmissionType.setText(((AMCCalculateModel) response.body()).getVehicleInfo().getEmissionTypeName());
                    CommonUtils.loadGlide(((AMCCalculateModel) response.body()).getVehicleInfo().getImage(), getContext(), amcCalculateBinding.ivVehicle, getContext().getDrawable(R.drawable.ic_vehicle_placeholder));
                } else {
                    showErrorMessage(R.drawable.ic_something_went_wrong, getString(R.string.something_went_wrong));
                }
            } else {
                rlErrorView.setVisibility(View.VISIBLE);
                amcCalculateBinding.cardView.setVisibility(View.GONE);
                amcCalculateBinding.cardViewMessage.setVisibility(View.GONE);
                amcCalculateBinding.rlCalLayout.setVisibility(View.GONE);
                tvRetry.setVisibility(View.GONE);
                imgError.setImageResource(R.drawable.ic_no_amc);
                erMessage.setText(R.string.no_amc_available);
            }
        }
    }

    @Override
    public void onErrorResponse(Throwable error, String identifier) {
        // A failed support-info request keeps the results and only says so.
        if (getActivity() != null && "mykam".equals(identifier)) {
            amcCalculateBinding.fullScreenLoader.setVisibility(View.GONE);
            showToast(R.string.something_went_wrong);
        } else if (getActivity() != null) {
            showLoader(false);
            amcCalculateBinding.loaderView.setVisibility(View.GONE);
            // Failed calculations arrive with an empty tag and land in this branch. The time-out
            // test comes first, so a message such as "connect timed out" gets the time-out text
            // rather than the unreachable-server text.
            String message = error.getMessage();
            if (message != null && message.contains("timed out")) {
                showErrorMessage(R.drawable.ic_no_network, getString(R.string.time_out));
            } else if (message != null && message.contains("connect")) {
                showErrorMessage(R.drawable.ic_no_network, getString(R.string.error_server_unreachable));
            } else {
                showErrorMessage(R.drawable.ic_something_went_wrong, getString(R.string.something_went_wrong));
            }
        }
    }

    @Override
    public void onFailureCase(String message, int code) {
        if (getContext() != null) {
            showLoader(false);
            amcCalculateBinding.loaderView.setVisibility(View.GONE);
            amcCalculateBinding.fullScreenLoader.setVisibility(View.GONE);
            showErrorMessage(R.drawable.ic_something_went_wrong, getContext().getString(R.string.something_went_wrong));
        }
    }

    /**
     * Passes the mode tag on so the adapter lays out rows by km, year or application; any other
     * tag leaves the current adapter in place.
     */
    private void calculateMoreData(String identifier) {
        amcCalculateBinding.noRecordsFound.setVisibility(View.GONE);
        amcCalculateBinding.cvResults.setVisibility(View.VISIBLE);
        if ("km".equals(identifier)) {
            setAdapter("km");
        } else if ("year".equals(identifier)) {
            setAdapter("year");
        } else if (identifier.equals("application")) {
            setAdapter("application");
        }
    }

    /**
     * A new adapter is built for each reply from amcCalculateModel, which onResponseReceived sets
     * just before calling this.
     */
    private void setAdapter(String type) {
        if (!amcCalculateModel.getData().isEmpty()) {
            amcCalculateBinding.llBottomCard.setVisibility(View.VISIBLE);
            amcCalculateBinding.tvNoRecords.setVisibility(View.GONE);
            amcCalculateBinding.nestedScroll.setVisibility(View.VISIBLE);
            CalculateListAdapter calculateListAdapter = new CalculateListAdapter(getContext(), amcCalculateModel, type);
            amcCalculateBinding.rvCalculation.setAdapter(calculateListAdapter);
        } else {
            amcCalculateBinding.llBottomCard.setVisibility(View.GONE);
            amcCalculateBinding.tvNoRecords.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tenure mode shows only the kms bar, restored to its saved position, and recalculates with
     * that bar's value.
     */
    private void onYearPressed() {
        amcCalculateBinding.seekBarKms.setProgress(kms);
        amcCalculateBinding.rlKm.setVisibility(View.VISIBLE);
        amcCalculateBinding.rlYear.setVisibility(View.GONE);
        window.dismiss();
        amcCalculateBinding.tvTitleOne.setText(R.string.tenure);
        amcCalculateBinding.tvSelectType.setText(R.string.by_tenure);
        if (range.trim().equalsIgnoreCase("hrs")) {
            amcCalculateBinding.tvTypeTitle.setText("Hours Range");
            amcCalculateBinding.tvKmsRange.setText("Hr Range");
        } else {
            amcCalculateBinding.tvTypeTitle.setText(R.string.km_range);
            amcCalculateBinding.tvKmsRange.setText("kms Range");
        }
        calculateAMC("year", getKilometerProgress(amcCalculateBinding.seekBarKms.getProgress()), null, yearShort);
        isApplication = false;
    }

    /**
     * kms mode shows only the years bar, restored to its saved position, and its labels switch to
     * hours when range is hours.
     */
    private void onKMPressed() {
        amcCalculateBinding.seekBarYrs.setProgress(year);
        amcCalculateBinding.rlKm.setVisibility(View.GONE);
        amcCalculateBinding.rlYear.setVisibility(View.VISIBLE);
        window.dismiss();
        amcCalculateBinding.tvTypeTitle.setText(R.string.year_range);
        if (range.trim().equalsIgnoreCase("hrs")) {
            amcCalculateBinding.tvTitleOne.setText("Hour");
            amcCalculateBinding.tvSelectType.setText(R.string.by_hr);
        } else {
            amcCalculateBinding.tvTitleOne.setText(R.string.km);
            amcCalculateBinding.tvSelectType.setText(R.string.by_km);
        }
        calculateAMC("km", null, getYearProgress(amcCalculateBinding.seekBarYrs.getProgress()), kmShort);
        isApplication = false;
    }

    /**
     * Application mode returns both bars to their application-mode positions and sends both values
     * in the request.
     */
    private void onApplicationPressed() {
        amcCalculateBinding.seekBarKms.setProgress(applicationKm);
        amcCalculateBinding.seekBarYrs.setProgress(applicationYear);
        amcCalculateBinding.rlKm.setVisibility(View.VISIBLE);
        amcCalculateBinding.rlYear.setVisibility(View.VISIBLE);
        window.dismiss();
        amcCalculateBinding.tvTitleOne.setText(R.string.application);
        amcCalculateBinding.tvSelectType.setText(R.string.by_appliaction);
        if (range.trim().equalsIgnoreCase("hrs")) {
            amcCalculateBinding.tvTypeTitle.setText(R.string._hr_year_range);
        } else {
            amcCalculateBinding.tvTypeTitle.setText(R.string._km_year_range);
        }
        isApplication = true;
        calculateAMC("application", getKilometerProgress(amcCalculateBinding.seekBarKms.getProgressFloat()), getYearProgress(amcCalculateBinding.seekBarYrs.getProgress()), applicationShort);
    }

    @Override
    public void itemSelected(String item, String type, int pos) {
        if ("number".equals(type)) {
            if (checkCallPermission()) {
                CommonUtils.makeCallIntentBuilder(item, getActivity());
            }
        } else {
            CommonUtils.sendMailIntent(item, getContext(), false);
        }
    }

    /**
     * Without permission it asks for CALL_PHONE with request code 303 and returns false, so the
     * current tap does not place a call.
     */
    private boolean checkCallPermission() {
        if (!CommonUtils.checkCallPermission(getActivity())) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 303);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onDialogOkPressed() {

    }

    @Override
    public void onClosePressed() {

    }
}
