package com.torvirel.mymtb.utility;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.CompletedRVAdapter;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ScheduledFragmentRVAdapter;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.VirtualServiceManagerDataModel;
import com.torvirel.mymtb.mkahome.myfleet.VehicleDetail;
import com.torvirel.mymtb.mkahome.myfleet.VehicleLedgerAdapter;
import com.torvirel.mymtb.mkahome.myfleet.VehicleLedgerDataModel;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.List;

/**
 * Binding adapters used by the generated binding classes. Every method is also run once before the
 * data arrives, with null values and 0 dates, so each one shows "--" (or nothing) for those.
 */
public class DataBinder {

    private static final String EMPTY_TEXT = "--";
    // The AMC status of a vehicle whose AMC is valid; any other status counts as not valid.
    private static final String AMC_ACTIVE = "active";
    // Service statuses in the order a service goes through them, for the progress bars.
    private static final String[] SERVICE_STEPS = {"scheduled", "ro_opened", "ro_closed",
            "waiting_for_payment", "completed"};

    private DataBinder() {
        //nothing to do
    }

    /**
     * Epoch milliseconds as a date (R.string.sample_date_format); 0 shows "--".
     */
    @BindingAdapter("appendDate")
    public static void appendDate(TextView textView, long date) {
        if (date == 0) {
            textView.setText(EMPTY_TEXT);
        } else {
            textView.setText(CommonUtils.getDate(date, textView.getContext().getString(R.string.sample_date_format)));
        }
    }

    /**
     * The vehicle's own image, else its series image, else the placeholder.
     */
    @BindingAdapter("loadImage")
    public static void loadImage(ImageView imageView, VehicleDetail vehicleDetail) {
        String image = null;
        if (vehicleDetail != null) {
            if (!TextUtils.isEmpty(vehicleDetail.getImage())) {
                image = vehicleDetail.getImage();
            } else if (vehicleDetail.getVehicleSeries() != null) {
                image = vehicleDetail.getVehicleSeries().getImage();
            }
        }
        if (TextUtils.isEmpty(image)) {
            imageView.setImageResource(R.drawable.ic_vehicle_placeholder);
        } else {
            CommonUtils.loadGlide(image, imageView.getContext(), imageView,
                    imageView.getContext().getDrawable(R.drawable.ic_vehicle_placeholder));
        }
    }

    /**
     * Shows the view (the "AMC not valid" notice) only for a known status other than active.
     */
    @BindingAdapter("displayView")
    public static void displayView(TextView textView, String amcStatus) {
        if (!TextUtils.isEmpty(amcStatus) && !AMC_ACTIVE.equalsIgnoreCase(amcStatus)) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the deciphered text; "--" when there is none.
     */
    @BindingAdapter("setDecryptedData")
    public static void setDecryptedData(TextView textView, String encryptedText) {
        textView.setText(CommonUtils.getDecrypteddData(encryptedText));
    }

    /**
     * Shows the text, or "--" when it is empty.
     */
    @BindingAdapter("setProcessedText")
    public static void setProcessedText(TextView textView, String text) {
        textView.setText(TextUtils.isEmpty(text) ? EMPTY_TEXT : text);
    }

    /**
     * Shows the text, or "--" when it is empty. A text made only of digits is taken as epoch
     * milliseconds and shown as a date.
     */
    @BindingAdapter("append")
    public static void append(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setText(EMPTY_TEXT);
        } else if (TextUtils.isDigitsOnly(text)) {
            appendDate(textView, Long.parseLong(text));
        } else {
            textView.setText(text);
        }
    }

    /**
     * Shows the AMC status, in the warning colour when the AMC is not active.
     */
    @BindingAdapter("setWarningText")
    public static void setWarningText(TextView textView, String amcStatus) {
        if (TextUtils.isEmpty(amcStatus)) {
            textView.setText(EMPTY_TEXT);
            return;
        }
        textView.setText(amcStatus.substring(0, 1).toUpperCase() + amcStatus.substring(1));
        if (AMC_ACTIVE.equalsIgnoreCase(amcStatus)) {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.text_color));
        } else {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Hands the ledger list to the RecyclerView's VehicleLedgerAdapter. Nothing happens until both
     * the list and the adapter are there.
     */
    @BindingAdapter("setDataToRecyclerView")
    public static void setDataToRecyclerView(RecyclerView recyclerView, ObservableField<VehicleLedgerDataModel> ledgerObserver) {
        if (ledgerObserver == null || ledgerObserver.get() == null
                || ledgerObserver.get().getLedgerData() == null) {
            return;
        }
        if (recyclerView.getAdapter() instanceof VehicleLedgerAdapter) {
            ((VehicleLedgerAdapter) recyclerView.getAdapter()).updateDataToAdapter(ledgerObserver.get().getLedgerData());
        }
    }

    /**
     * Hands the scheduled or completed services to the list's adapter.
     */
    @BindingAdapter("setVSMDataToRecyclerView")
    public static void setVSMDataToRecyclerView(RecyclerView recyclerView, ObservableField<List<VirtualServiceManagerDataModel>> managerList) {
        if (managerList == null || managerList.get() == null) {
            return;
        }
        if (recyclerView.getAdapter() instanceof ScheduledFragmentRVAdapter) {
            ((ScheduledFragmentRVAdapter) recyclerView.getAdapter()).updateData(managerList.get());
            recyclerView.getAdapter().notifyDataSetChanged();
        } else if (recyclerView.getAdapter() instanceof CompletedRVAdapter) {
            ((CompletedRVAdapter) recyclerView.getAdapter()).updateData(managerList.get());
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Progress of a service in the list row, from its status.
     */
    @BindingAdapter("setProgressBar")
    public static void setProgressBar(IndicatorSeekBar seekBar, String status) {
        setStatusProgress(seekBar, status);
    }

    /**
     * Progress of a service on its detail page, from its status.
     */
    @BindingAdapter("setSeekBar")
    public static void setSeekBar(IndicatorSeekBar seekBar, String status) {
        setStatusProgress(seekBar, status);
    }

    /**
     * Epoch milliseconds as date and time; 0 shows "--".
     */
    @BindingAdapter("setDate")
    public static void setDate(TextView textView, long date) {
        if (date == 0) {
            textView.setText(EMPTY_TEXT);
        } else {
            String pattern = textView.getContext().getString(R.string.sample_date_format)
                    + " " + textView.getContext().getString(R.string.sample_time_format);
            textView.setText(CommonUtils.getDate(date, pattern));
        }
    }

    /**
     * The service status as its display text; "--" for an unknown status.
     */
    @BindingAdapter("setStatus")
    public static void setStatus(TextView textView, String status) {
        int statusText = CommonUtils.processStatus(status);
        if (statusText == 0) {
            textView.setText(EMPTY_TEXT);
        } else {
            textView.setText(statusText);
        }
    }

    /**
     * Name and address of the dealer on two lines; "--" when both are empty.
     */
    @BindingAdapter({"dealerName", "dealerAddress"})
    public static void setDealerInfo(TextView textView, String dealerName, String address) {
        if (TextUtils.isEmpty(dealerName) && TextUtils.isEmpty(address)) {
            textView.setText(EMPTY_TEXT);
        } else if (TextUtils.isEmpty(address)) {
            textView.setText(dealerName);
        } else if (TextUtils.isEmpty(dealerName)) {
            textView.setText(address);
        } else {
            textView.setText(String.format("%s\n%s", dealerName, address));
        }
    }

    /**
     * The status text shown with the detail page's progress bar.
     */
    @BindingAdapter("setStatusValueProgress")
    public static void setStatusValueProgress(TextView textView, String status) {
        setStatus(textView, status);
    }

    /**
     * Scheduled is the start of the bar and completed its end; the steps between are spread
     * evenly. An unknown status shows the start.
     */
    private static void setStatusProgress(IndicatorSeekBar seekBar, String status) {
        int step = 0;
        for (int i = 0; i < SERVICE_STEPS.length; i++) {
            if (SERVICE_STEPS[i].equals(status)) {
                step = i;
                break;
            }
        }
        float max = seekBar.getMax();
        seekBar.setProgress((int) (max * step / (SERVICE_STEPS.length - 1)));
    }
}
