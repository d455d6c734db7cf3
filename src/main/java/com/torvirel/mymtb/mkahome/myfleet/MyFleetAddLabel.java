/*
 * Screen where the user manages the customer's labels and chooses which of them apply to one
 * vehicle. newInstance stores the vehicle's current label ids and vehicle id in static fields.
 * onViewCreated then binds the views, gives the adapter that same list object, and loads the
 * labels through FleetLabelViewModel. The fragment passes itself as the IBaseResponse, and
 * onResponseReceived dispatches on the identifier string to reload the list, show a toast or leave
 * the screen. onFailureCase receives no identifier, so it relies on the identifier field set by
 * the most recently started request. Ticking boxes edits the shared list in place, and Apply sends
 * it for the vehicle.
 */
package com.torvirel.mymtb.mkahome.myfleet;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.FragmentMyFleetAddLabelBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.NotificationActivity;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.ShowPopUpUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MyFleetAddLabel extends BaseFragment<FleetLabelViewModel, FragmentMyFleetAddLabelBinding>
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, IBaseResponse,
        LabelListAdapter.OnClickListner, ShowPopUpUtil.OnDialogClickListener {

    /**
     * True while the text field is editing an existing label; the editor action then calls
     * editLabel instead of addLabel.
     */
    private boolean isEdit;
    private String labelId;
    /**
     * Label chosen for deletion, held from onDeletePressed until the confirmation dialog's OK.
     */
    private String deleteId;
    private TextView tvAdd;
    private ImageView errorImage;
    private TextView errorText;
    private EditText edAddLabel;
    private LinearLayout errorView;
    /**
     * Identifier of the last started request, read by onFailureCase because that callback gets no
     * identifier.
     */
    private String identifier;
    private LabelListAdapter labelListAdapter;
    /**
     * Static and shared by reference with the adapter. Checkbox changes, Reset and deletion all
     * mutate this list, and the adapter sees the result at its next bind.
     */
    private static List<String> labels = new ArrayList<>();
    private static String vehicleId;
    private FragmentMyFleetAddLabelBinding fleetAddLabelBinding;
    /**
     * Set during pull-to-refresh so that getLabelList skips the activity loader while the swipe
     * indicator already shows progress. Every response callback clears it.
     */
    private boolean isSwipeRefresh;

    /**
     * A non-null caller list is kept as the same object, so selection changes here also appear in
     * that list. A null list becomes a new empty list.
     */
    public static MyFleetAddLabel newInstance(List<String> labelList, String vehicleIds) {
        labels = new ArrayList<>();
        if (labelList != null) {
            labels = labelList;
        }
        vehicleId = vehicleIds;
        return new MyFleetAddLabel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_fleet_add_label;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fleetAddLabelBinding = getViewDataBinding();
        tvAdd = view.findViewById(R.id.tv_add);
        edAddLabel = view.findViewById(R.id.ed_label);
        errorImage = view.findViewById(R.id.error_image);
        errorText = view.findViewById(R.id.error_text);
        errorView = view.findViewById(R.id.error_page);
        // Try Again on the error page simply repeats the list load.
        view.findViewById(R.id.btn_try_again).setOnClickListener(view1 -> getLabelList());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        fleetAddLabelBinding.rlLabelList.setLayoutManager(linearLayoutManager);
        // The adapter receives the static labels list itself, so later in-place edits are visible
        // to it without calling setLabel.
        labelListAdapter = new LabelListAdapter(getContext(), labels, this);
        fleetAddLabelBinding.rlLabelList.setAdapter(labelListAdapter);
        getLabelList();
        tvAdd.setOnClickListener(this);
        view.findViewById(R.id.img_add).setOnClickListener(this);
        view.findViewById(R.id.rl_layout).setOnClickListener(this);
        view.findViewById(R.id.btn_apply).setOnClickListener(this);
        view.findViewById(R.id.swipe_refresh).setOnClickListener(this);
        view.findViewById(R.id.btn_reset).setOnClickListener(this);
        fleetAddLabelBinding.swipeRefresh.setOnRefreshListener(() -> {
            this.isSwipeRefresh = true;
            getLabelList();
        });
        edAddLabel.setOnEditorActionListener((textView, i, keyEvent) -> {
            // The field submits when Done is pressed with non-blank text, or on Next even if the
            // text is blank, in which case an empty trimmed name is sent. Any other action only
            // closes the field. For example, Done with "  " collapses the field without saving.
            if ((i == EditorInfo.IME_ACTION_DONE && !edAddLabel.getText().toString().trim().isEmpty()) || i == EditorInfo.IME_ACTION_NEXT) {
                tvAdd.setVisibility(View.VISIBLE);
                edAddLabel.setVisibility(View.GONE);
                if (isEdit)
                    editLabel();
                else
                    addLabel();
                // The text must be cleared only after editLabel or addLabel has read it, so this
                // line has to stay below those calls.
                edAddLabel.getText().clear();
                CommonUtils.hideKeyboard(getActivity());
            } else {
                tvAdd.setVisibility(View.VISIBLE);
                edAddLabel.setVisibility(View.GONE);
                CommonUtils.hideKeyboard(getActivity());
            }
            // Returning false lets the system also run its default handling for the action.
            return false;
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_add || view.getId() == R.id.tv_add) {
            isEdit = false;
            showAddView();
        } else if (view.getId() == R.id.rl_layout || view.getId() == R.id.swipe_refresh) {
            tvAdd.setVisibility(View.VISIBLE);
            edAddLabel.setVisibility(View.GONE);
            edAddLabel.getText().clear();
            CommonUtils.hideKeyboard(getActivity());
        } else if (view.getId() == R.id.btn_apply) {
            applyLabels();
        } else if (view.getId() == R.id.btn_reset) {
            // Reset empties the shared selection in place and redraws, so every box binds
            // unchecked. Nothing reaches the server until Apply is pressed.
            labels.clear();
            labelListAdapter.setLabel(labels);
            labelListAdapter.notifyDataSetChanged();
        }
    }

    private void showAddView() {
        tvAdd.setVisibility(View.GONE);
        edAddLabel.setVisibility(View.VISIBLE);
        edAddLabel.requestFocus();
        InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(edAddLabel, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Sends the selected ids with type "labels" for the vehicle given to newInstance. On success,
     * the response handler leaves the screen.
     */
    private void applyLabels() {
        if (isNetworkConnected()) {
            LabelModel labelModel = new LabelModel();
            labelModel.setLabels(labels);
            labelModel.setType("labels");
            getViewModel().applyLabel("apply_labels_for_vehicle", this, labelModel, vehicleId);
        } else
            makeToast(getContext(), getString(R.string.no_network));
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

    }

    @Override
    public FleetLabelViewModel getViewModel() {
        // ViewModelProviders returns the same instance for this fragment on each call, so repeated
        // calls do not create new view models.
        return ViewModelProviders.of(this).get(FleetLabelViewModel.class);
    }

    @Override
    public void itemSelected(String selectedTitle, String filterId, int categoryPos) {

    }

    @Override
    public void onDialogOkPressed() {
        showLoader();
        // The id is dropped from the selection before the server confirms, so a later Apply will
        // not send the deleted label even if it was ticked.
        labels.remove(deleteId);
        getViewModel().deleteLabel(deleteId, this, "deleteLabel");
    }

    @Override
    public void onClosePressed() {
    }

    @Override
    public <T> void onResponseReceived(Response<T> response, String identifier) {
        // Responses that arrive after the fragment has left its activity are ignored.
        if (getActivity() != null) {
            errorView.setVisibility(View.GONE);
            dismissLoader();
            fleetAddLabelBinding.swipeRefresh.setRefreshing(false);
            isSwipeRefresh = false;
            switch (identifier) {
                case "get_label_list":
                    // Each case casts to Response<LabelModel>, matching the type the view model
                    // used for that identifier. The deleteLabel response is typed LabelData, but
                    // its body is never read.
                    handelLabelList((Response<LabelModel>) response);
                    break;
                case "add_label":
                    if (((Response<LabelModel>) response).body().getMessage() != null)
                        makeToast(getContext(), ((Response<LabelModel>) response).body().getMessage());
                    // After an add, edit or delete, the whole list is reloaded so the rows match
                    // the server, with the current selection applied again.
                    getLabelList();
                    break;
                case "edit_label":
                    makeToast(getContext(), ((Response<LabelModel>) response).body().getMessage());
                    getLabelList();
                    break;
                case "apply_labels_for_vehicle":
                    makeToast(getContext(), ((Response<LabelModel>) response).body().getMessage());
                    // After a successful apply, the screen is left through the activity's back
                    // handling.
                    getActivity().onBackPressed();
                    break;
                case "deleteLabel":
                    makeToast(getContext(), "Label Deleted Successfully");
                    getLabelList();
                    break;
            }
        }
    }

    /**
     * The loader is shown or hidden by whichever of the two host activities contains the fragment;
     * in any other host nothing happens.
     */
    private void dismissLoader() {
        if (getActivity() instanceof MyFleetActivity)
            ((MyFleetActivity) getActivity()).showLoader(false);
        else if (getActivity() instanceof NotificationActivity)
            ((NotificationActivity) getActivity()).showLoader(false);
    }

    /**
     * Get all labels from the api
     */
    private void getLabelList() {
        if (isNetworkConnected()) {
            identifier = "get_label_list";
            if (!isSwipeRefresh)
                showLoader();
            getViewModel().getLabelList("get_label_list", this);
        } else {
            // When offline, the error page is shown and the swipe indicator stopped here, because
            // no callback will arrive to stop it.
            showErrorMessage(getString(R.string.no_network), R.drawable.ic_no_network);
            fleetAddLabelBinding.swipeRefresh.setRefreshing(false);
            isSwipeRefresh = false;
        }
    }

    /**
     * this function will call the edit the label
     */
    private void editLabel() {
        if (isNetworkConnected()) {
            // isEdit is reset before sending, so the next submit creates a new label unless
            // another edit is started.
            isEdit = false;
            identifier = "edit_label";
            LabelData labelData = new LabelData();
            labelData.setName(edAddLabel.getText().toString().trim());
            // The edit body carries the customer id from preferences, whereas the create call
            // passes that id in the request instead.
            labelData.setMkaCustomerId(SharedPreferenceManager.instance.
                    getStringFromPreference("mka_customer_id"));
            getViewModel().editLabel("edit_label", this, labelData, labelId);
        } else {
            makeToast(getContext(), getString(R.string.no_network));
        }
    }

    /**
     * this function will call the for add the labels
     */
    private void addLabel() {
        if (isNetworkConnected()) {
            identifier = "add_label";
            LabelData labelData = new LabelData();
            labelData.setName(edAddLabel.getText().toString().trim());
            getViewModel().createLabel("add_label", this, labelData);
        } else
            makeToast(getContext(), getString(R.string.no_network));
    }

    @Override
    public void onErrorResponse(Throwable t, String identifier) {
        dismissLoader();
        if (getActivity() == null)
            return;
        fleetAddLabelBinding.swipeRefresh.setRefreshing(false);
        isSwipeRefresh = false;
        if (identifier.equals("get_label_list")) {
            String message = t.getMessage();
            // Errors are classified by the exception message text, checked in order. A message
            // containing "time" shows the timeout text, and one containing "connect" shows the
            // server-unreachable text. Anything else, including a null message, shows the generic
            // error. Only list loads use the error page; other requests show a toast.
            if (message != null && message.contains("time")) {
                showErrorMessage(getString(R.string.time_out), R.drawable.ic_no_network);
            } else if (message != null && message.contains("connect")) {
                showErrorMessage(getString(R.string.error_server_unreachable), R.drawable.ic_no_network);
            } else {
                showErrorMessage(getString(R.string.something_went_wrong), R.drawable.ic_something_went_wrong);
            }
        } else {
            makeToast(getContext(), getString(R.string.something_went_wrong));
        }
    }

    private void showLoader() {
        if (getActivity() instanceof MyFleetActivity)
            ((MyFleetActivity) getActivity()).showLoader(true);
        else if (getActivity() instanceof NotificationActivity)
            ((NotificationActivity) getActivity()).showLoader(true);
    }

    @Override
    public void onFailureCase(String message, int statusCode) {
        dismissLoader();
        fleetAddLabelBinding.swipeRefresh.setRefreshing(false);
        isSwipeRefresh = false;
        // A failed list load replaces the screen with the error page; for any other request, the
        // parsed server message is shown as a toast.
        if (identifier.equals("get_label_list"))
            showErrorMessage(getString(R.string.something_went_wrong), R.drawable.ic_something_went_wrong);
        else
            makeToast(getContext(), message);
    }

    @Override
    public void onDeletePressed(String labelId, int position) {
        deleteId = labelId;
        // The actual delete waits for onDialogOkPressed; if the user cancels, deleteId stays set
        // but is not used.
        new ShowPopUpUtil(this).showAlertPopupWindow(getActivity(),
                "Yes", "Cancel", "Do you want to delete this label?");
    }

    private void showErrorMessage(String message, int imageId) {
        errorView.setVisibility(View.VISIBLE);
        errorImage.setImageResource(imageId);
        errorText.setText(message);
    }

    private void handelLabelList(Response<LabelModel> response) {
        // A non-empty list shows the rows and the bottom bar, then rebinds them with the current
        // selection; an empty list hides both and shows the no-data text.
        if (!response.body().getData().isEmpty()) {
            fleetAddLabelBinding.rlLabelList.setVisibility(View.VISIBLE);
            fleetAddLabelBinding.tvNoData.setVisibility(View.GONE);
            fleetAddLabelBinding.llBottom.setVisibility(View.VISIBLE);
            labelListAdapter.setData(response.body().getData(), labels);
            labelListAdapter.notifyDataSetChanged();
        } else
            showEmptyView();
    }

    private void showEmptyView() {
        fleetAddLabelBinding.rlLabelList.setVisibility(View.GONE);
        fleetAddLabelBinding.tvNoData.setVisibility(View.VISIBLE);
        fleetAddLabelBinding.llBottom.setVisibility(View.GONE);
    }

    @Override
    public void checkBoxSelected(boolean checked, String id) {
        // Updates the shared selection list in place; since the adapter reads the same object, no
        // setLabel call is needed.
        if (checked) {
            labels.add(id);
        } else {
            for (int i = 0; i < labels.size(); i++) {
                if (labels.get(i).equals(id)) {
                    labels.remove(i);
                }
            }
        }
    }

    @Override
    public void onEditPressed(String aName, String id) {
        // Fills the field with the label's name and puts the cursor at its end. isEdit and labelId
        // are then set, so the next submit edits this label instead of creating one.
        edAddLabel.setText(aName);
        edAddLabel.setSelection(edAddLabel.getText().length());
        showAddView();
        isEdit = true;
        labelId = id;
    }
}
