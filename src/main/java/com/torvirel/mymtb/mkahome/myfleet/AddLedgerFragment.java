/*
 * Builds a form for adding or editing a ledger entry tied to a vehicle and submits it through
 * AddLedgerViewModel. The form holds a title, which is either picked from a fixed list or typed as
 * a custom title, an application number, start and end dates, an optional amount with its expense
 * date, and the people to remind. A non-null ledger argument puts the form in edit mode, and
 * appendValues prefills the fields from it. Each view-model request carries a string tag, and
 * onResponseReceived, onErrorResponse and onFailureCase use that tag to route the reply. Choosing
 * the people to remind happens in AddRemindPeople or RemindPeopleList, which are appended to the
 * host MyFleetActivity or NotificationActivity; the selection comes back through setCheckedValues.
 */
package com.torvirel.mymtb.mkahome.myfleet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.FragmentAddLedgerBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.NotificationActivity;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.AddRemindPeople;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.IPeople;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.RemindPeopleList;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.VirtualServiceManagerActivity;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.DatePickerUtils;
import com.torvirel.mymtb.utility.ShowPopUpUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Serves as listener for several things: the title popup and the delete alert, view clicks, date
 * picks, tagged network replies, and the remind-people callback.
 */
public class AddLedgerFragment extends BaseFragment<AddLedgerViewModel, FragmentAddLedgerBinding> implements ShowPopUpUtil.OnDialogClickListener, View.OnClickListener,
        DatePickerUtils.DatePickerInteraction, IBaseResponse, IPeople {
    /**
     * Shows the title list. It opens when ed_title is tapped and when the trailing drawable of the
     * custom title is tapped.
     */
    private ShowPopUpUtil showPopUpUtil;
    /**
     * Holds the title choices, refilled in onViewCreated. itemSelected compares the picked value
     * with the literal "Custom Title".
     */
    private List<String> mItems = new ArrayList<>();
    private FragmentAddLedgerBinding addLedgerBinding;
    /**
     * Assigned only inside getViewModel, which also registers this fragment as the response
     * listener.
     */
    private AddLedgerViewModel addLedgerViewModel;
    /**
     * The payload that setData fills and sends to add or edit. Several callbacks replace its
     * remind-people list.
     */
    private LedgerModel ledgerModel = new LedgerModel();
    /**
     * Held statically; each view takes its own values from the fragment arguments that
     * newInstance writes. A null mLedgerModel means add mode.
     */
    private static LedgerModel mLedgerModel = new LedgerModel();
    /**
     * Compared with "add_ledger" and "edit_ledger". In setRemindPeople, any value other than
     * "edit_ledger" sends an add.
     */
    private static String mIdentifier;
    /**
     * Used as the vehicle id in add mode and passed along with every add or edit request.
     */
    private static String mId;
    /**
     * Used only for the expense date. The start and end date pickers create a fresh
     * DatePickerUtils on each tap.
     */
    private DatePickerUtils datePickerUtils;
    /**
     * Ids taken from the latest remind-people reply. It is emptied when the title changes or when
     * ADD is pressed.
     */
    private List<String> remindPeople = new ArrayList<>();
    /**
     * The explicit selection of people. Null means there is none, and setData then falls back to
     * other lists.
     */
    private List<String> mCheckedVal;
    /**
     * toolbarTitle switches to "Edit Ledger" in appendValues. type is set by the ADD handler and
     * reset in setCheckedValues.
     */
    private String toolbarTitle = "Add Ledger", type = null;
    /**
     * The title captured just before opening a people screen. An empty value makes refreshData do
     * nothing.
     */
    private String category = "";
    /**
     * Stops refreshData from firing again until a response, error or failure callback clears the
     * flag.
     */
    private boolean isLoading = false;

    /**
     * The arguments go into static fields and into a Bundle.
     */
    public static AddLedgerFragment newInstance(LedgerModel ledgerModel, String identifier, String id) {
        // onViewCreated reads the same values back from the Bundle, so the arguments stored on the
        // instance win over these static fields.
        mLedgerModel = ledgerModel;
        mIdentifier = identifier;
        mId = id;
        AddLedgerFragment fragment = new AddLedgerFragment();
        Bundle args = new Bundle();
        args.putSerializable("ledgerModel", ledgerModel);
        args.putString("identifier", identifier);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_ledger;
    }

    /**
     * Returns "Add Ledger" unless appendValues has entered edit mode.
     */
    public String getToolbarTitle() {
        return toolbarTitle;
    }

    /**
     * No time picker is used here, so this callback ignores its input.
     */
    @Override
    public void setTime(String selectedTime) {
    }

    /**
     * A non-null list becomes the selection, and the label is rebuilt against totalCount. With a
     * null list, the people are fetched again under "remind_people_title", but only when type
     * matches the ledgeradd string.
     */
    public void setCheckedValues(final List<String> checkedValues, final int totalCount) {
        if (checkedValues != null) {
            mCheckedVal = new ArrayList<>();
            mCheckedVal = checkedValues;
            ledgerModel.setRemindPeople(checkedValues);
            setRemindPeopleCount(totalCount);
        } else if (type != null && type.equals(getString(R.string.ledgeradd))) {
            type = null;
            final String editDialogText = addLedgerBinding.edTitle.getText().toString().trim();
            // The title is sent only when it is one of the three predefined titles. A custom title
            // asks with null instead.
            if (getString(R.string.veh).equals(editDialogText)
                    || getString(R.string.permit).equals(editDialogText)
                    || getString(R.string.pollution_cntrl).equals(editDialogText)) {
                addLedgerViewModel.getRemindPeopleTitle("remind_people_title", addLedgerBinding.edTitle.getText().toString());
            } else {
                addLedgerViewModel.getRemindPeopleTitle("remind_people_title", null);
            }
        }
    }

    /**
     * With totalCount 5 and 5 selected, the label uses the remind_al string. With 2 of 5 selected
     * it reads "Remind 2 / 5" followed by the people string. A count of 0 shows the empty state.
     */
    private void setRemindPeopleCount(int totalCount) {
        if (totalCount >= 1) {
            uiForChange(true, totalCount == ledgerModel.getRemindPeople().size()
                    ? getString(R.string.remind_al) + " " + ledgerModel.getRemindPeople().size() + " " + getString(R.string.people) : "Remind " + ledgerModel.getRemindPeople().size() +
                    " / " + totalCount + " " + getString(R.string.people));
        } else {
            uiForChange(false, null);
        }
    }

    /**
     * The visible branch shows the checked checkbox with its label, and CHANGE opens the
     * selection. The other branch shows the no-items text and an ADD button.
     */
    private void uiForChange(boolean isVisible, String tvValue) {
        addLedgerBinding.rlChange.setVisibility(View.VISIBLE);
        if (isVisible) {
            addLedgerBinding.rlChange.setVisibility(View.VISIBLE);
            addLedgerBinding.cbRemindToAll.setVisibility(View.VISIBLE);
            addLedgerBinding.tvNoItems.setVisibility(View.GONE);
            addLedgerBinding.cbRemindToAll.setText(tvValue);
            // setChecked fires a listener only when the state changes, and appendValues runs
            // before the listener is attached. The direct onCheckedChanged call styles the button
            // in both cases.
            addLedgerBinding.cbRemindToAll.setChecked(true);
            addLedgerBinding.tvChange.setText("CHANGE");
            onCheckedChanged(true);
            // Replaces the tv_change listener set in onViewCreated, and it leads to the same
            // setData("CHANGE") path.
            addLedgerBinding.tvChange.setOnClickListener(change -> setData("CHANGE"));
        } else {
            addLedgerBinding.cbRemindToAll.setVisibility(View.GONE);
            addLedgerBinding.tvNoItems.setVisibility(View.VISIBLE);
            addLedgerBinding.tvChange.setClickable(true);
            addLedgerBinding.tvChange.setText("ADD");
            addLedgerBinding.tvChange.setTextColor(getResources().getColor(R.color.colorPrimary));
            addLedgerBinding.tvChange.setBackground(getActivity().getDrawable(R.drawable.red_border));
            // Captures the title as category, empties the reminder lists on both models, and opens
            // AddRemindPeople using the current title as the category id. MyFleetActivity passes
            // "ledger", while NotificationActivity passes its own identifier.
            addLedgerBinding.tvChange.setOnClickListener(change -> {
                type = "ledger_add";
                setCategoryValue();
                remindPeople.clear();
                if (mLedgerModel != null) {
                    mLedgerModel.setRemindPeople(remindPeople);
                }
                ledgerModel.setRemindPeople(remindPeople);
                if (getActivity() instanceof MyFleetActivity) {
                    ((MyFleetActivity) getActivity()).
                            appendFragment(AddRemindPeople.newInstance("add_people_ledger", null, getCategoryId(),"ledger"), true, false);
                }else if (getActivity() instanceof NotificationActivity) {
                    String value=getCategoryId();
                    ((NotificationActivity) getActivity()).appendFragment
                            (AddRemindPeople.newInstance("add_people_ledger", null, value,((NotificationActivity) getActivity()).getIdentifier()), true, false);
                }
            });
        }
    }

    /**
     * When unchecked, tv_change gets the neutral border and text colour and stops taking clicks.
     */
    private void onCheckedChanged(boolean isChecked) {
        if (isChecked) {
            addLedgerBinding.tvChange.setBackground(getResources().getDrawable(R.drawable.red_border));
            addLedgerBinding.tvChange.setTextColor(getResources().getColor(R.color.colorPrimary));
            addLedgerBinding.tvChange.setClickable(true);
        } else {
            addLedgerBinding.tvChange.setBackground(getResources().getDrawable(R.drawable.corner_radius_border_lines));
            addLedgerBinding.tvChange.setTextColor(getResources().getColor(R.color.text_color));
            addLedgerBinding.tvChange.setClickable(false);
        }
    }

    /**
     * Copies the form into ledgerModel and then hands off to setRemindPeople. The title comes from
     * edTitle when it has text, otherwise from the custom field. Dates are parsed as dd/MM/yyyy.
     */
    private void setData(String type) {
        String title = addLedgerBinding.edTitle.getText().toString().isEmpty() ? addLedgerBinding.edCuctomTitle.getText().toString().trim()
                : addLedgerBinding.edTitle.getText().toString().trim();
        ledgerModel.setTitle(title);
        ledgerModel.setApplicationNo(addLedgerBinding.tiApplicationId.getText().toString().trim());
        ledgerModel.setStartDate(CommonUtils.milliseconds(addLedgerBinding.edStartDate.getText().toString(), "dd/MM/yyyy"));
        ledgerModel.setEndDate(CommonUtils.milliseconds(addLedgerBinding.edEndDate.getText().toString(), "dd/MM/yyyy"));
        ledgerModel.setMkaId(SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id"));
        // In edit mode the vehicle and customer ids come from the edited ledger. In add mode they
        // come from mId and the stored customer_id preference.
        if (mLedgerModel != null) {
            ledgerModel.setVehicleId(mLedgerModel.getVehicleId());
        } else {
            ledgerModel.setVehicleId(mId);
        }
        // The expense id is copied only when it is non-empty, so otherwise ledgerModel keeps
        // whatever it already holds.
        if (mLedgerModel != null && mLedgerModel.getExpenseId() != null && !mLedgerModel.getExpenseId().isEmpty()) {
            ledgerModel.setExpenseId(mLedgerModel.getExpenseId());
        }
        if (mLedgerModel != null) {
            ledgerModel.setCustomerId(mLedgerModel.getCustomerId());
        } else {
            ledgerModel.setCustomerId(SharedPreferenceManager.instance.getStringFromPreference("customer_id"));
        }
        // Amount and expense date are stored only as a pair. For example, amount "500" with an
        // empty expense date stores 0 and 0. On submit, validateForm already rejects that case,
        // but the CHANGE path skips validation.
        if (addLedgerBinding.edAmount.getText().toString().isEmpty() || addLedgerBinding.edExpenseDate.getText().toString().isEmpty()) {
            ledgerModel.setAmount(Long.parseLong("0"));
            ledgerModel.setExpenseDate(0);
        } else {
            ledgerModel.setAmount(Long.parseLong(addLedgerBinding.edAmount.getText().toString()));
            ledgerModel.setExpenseDate(CommonUtils.milliseconds(addLedgerBinding.edExpenseDate.getText().toString(), "dd/MM/yyyy"));
        }
        // When the checkbox is checked, the list is chosen in this order: the explicit selection,
        // then the edited ledger's list, then the last fetched ids. When unchecked, the current
        // list is emptied.
        if (addLedgerBinding.cbRemindToAll.isChecked()) {
            if (mCheckedVal != null) {
                ledgerModel.setRemindPeople(mCheckedVal);
            } else if (mLedgerModel != null) {
                ledgerModel.setRemindPeople(mLedgerModel.getRemindPeople());
            } else {
                ledgerModel.setRemindPeople(remindPeople);
            }
        } else {
            ledgerModel.getRemindPeople().clear();
        }
        // "CHANGE" opens the people list, and any other type submits the form.
        setRemindPeople(type);
    }

    /**
     * Reads whichever title input is visible and stores it in category for refreshData.
     */
    private void setCategoryValue() {
        if (addLedgerBinding.tiCustomTitle.getVisibility() == View.VISIBLE) {
            category = addLedgerBinding.edCuctomTitle.getText().toString();
        } else {
            category = addLedgerBinding.edTitle.getText().toString();
        }
    }

    /**
     * Uses the same rule as setCategoryValue but returns the text without storing it.
     */
    private String getCategoryId() {
        if (addLedgerBinding.tiCustomTitle.getVisibility() == View.VISIBLE) {
            return addLedgerBinding.edCuctomTitle.getText().toString();
        } else {
            return addLedgerBinding.edTitle.getText().toString();
        }
    }

    /**
     * CHANGE passes ledgerModel and this fragment, as the IPeople callback, to RemindPeopleList.
     * Otherwise a checked box with no people shows a toast. If there are people, the request goes
     * out tagged "edit_ledger" or "add_ledger", and onResponseReceived routes the reply by that
     * tag.
     */
    private void setRemindPeople(String type) {
        if ("CHANGE".equals(type)) {
            setCategoryValue();
            if (getActivity() instanceof MyFleetActivity) {
                ((MyFleetActivity) getActivity()).appendFragment((RemindPeopleList.newInstance(ledgerModel, this, getCategoryId())), true, false);
            } else if (getActivity() instanceof NotificationActivity) {
                ((NotificationActivity) getActivity()).appendFragment((RemindPeopleList.newInstance(ledgerModel, this, getCategoryId())), true, false);
            }
        } else {
            if (addLedgerBinding.cbRemindToAll.isChecked() && ledgerModel.getRemindPeople().isEmpty()) {
                makeToast(getContext(), "Select atleast one person to send the reminder");
            } else {
                if (mIdentifier.equals("edit_ledger"))
                    addLedgerViewModel.editLedger("edit_ledger", ledgerModel, mId);
                else
                    addLedgerViewModel.addLedgerList("add_ledger", ledgerModel, mId);
            }
        }
    }

    /**
     * Reloads the people count for the captured category under "remind_people_get_count". The
     * loader it shows is hidden again by whichever response callback arrives.
     */
    public void refreshData() {
        if (!isLoading && !category.isEmpty()) {
            isLoading = true;
            showLoader(true);
            // These literals match the list built in onViewCreated. Any other category is treated
            // as custom and sent as null.
            if ("Vehicle Insurance".equals(category) || "Permit".equals(category) || "Pollution Control".equals(category)) {
                addLedgerViewModel.getRemindPeopleTitle("remind_people_get_count", category);
            } else {
                addLedgerViewModel.getRemindPeopleTitle("remind_people_get_count", null);
            }
        }
    }

    /**
     * Sends the loader state to whichever of the three host activity types is present. Any other
     * host gets no loader.
     */
    private void showLoader(boolean loader) {
        if (getActivity() instanceof VirtualServiceManagerActivity) {
            if (loader) {
                ((VirtualServiceManagerActivity) getActivity()).showLoader(true);
            } else {
                ((VirtualServiceManagerActivity) getActivity()).showLoader(false);
            }
        } else if (getActivity() instanceof MyFleetActivity) {
            if (loader) {
                ((MyFleetActivity) getActivity()).showLoader(true);
            } else {
                ((MyFleetActivity) getActivity()).showLoader(false);
            }
        } else if (getActivity() instanceof NotificationActivity) {
            if (loader) {
                ((NotificationActivity) getActivity()).showLoader(true);
            } else {
                ((NotificationActivity) getActivity()).showLoader(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listener that getViewModel registered.
        if (addLedgerViewModel != null)
            addLedgerViewModel.removeListener();
    }

    @Override
    public void itemSelected(String value, String value1, int type) {
        showLoader(true);
        remindPeople.clear();
        if (mLedgerModel != null) {
            mLedgerModel.setRemindPeople(remindPeople);
        }
        if ("Custom Title".equals(value)) {
            setCustomTitle(true);
            addLedgerViewModel.getRemindPeopleTitle("item_selected", null);
        } else {
            addLedgerBinding.edTitle.setText(value);
            setCustomTitle(false);
            addLedgerViewModel.getRemindPeopleTitle("item_selected", addLedgerBinding.edTitle.getText().toString());
        }
    }

    @Override
    public void onClosePressed() {
    }

    @Override
    public void onNegativeButtonPressed() {

    }

    @Override
    public void onDialogOkPressed() {
        // Reached from the delete alert. It acts only in edit mode and uses the ledger_delete_id
        // tag, which onErrorResponse also checks.
        if (mLedgerModel != null) {
            showLoader(true);
            getViewModel().deleteLedger(mLedgerModel.getId(), getString(R.string.ledger_delete_id));
        }
    }

    @Override
    public AddLedgerViewModel getViewModel() {
        // ViewModelProviders returns the same instance for this fragment each time, and each call
        // registers the listener again.
        addLedgerViewModel = ViewModelProviders.of(this).get(AddLedgerViewModel.class);
        addLedgerViewModel.setResponseListener(this);
        return addLedgerViewModel;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addLedgerBinding = getViewDataBinding();
        // Takes the per-instance arguments, which override the static values written by any later
        // newInstance call.
        mLedgerModel = (LedgerModel) getArguments().getSerializable("ledgerModel");
        mIdentifier = getArguments().getString("identifier");
        mId = getArguments().getString("id");
        mItems = new ArrayList<>();
        mItems.add("Vehicle Insurance");
        mItems.add("Permit");
        mItems.add("Pollution Control");
        mItems.add("Custom Title");
        showPopUpUtil = new ShowPopUpUtil(this);
        view.findViewById(R.id.ed_title).setOnClickListener(this);
        view.findViewById(R.id.tv_change).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> getActivity().onBackPressed());
        view.findViewById(R.id.tv_submit).setOnClickListener(this);
        // A tap on the trailing drawable of the custom title opens the title list
        addLedgerBinding.edCuctomTitle.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_UP) {
                if(event.getX() >= (addLedgerBinding.edCuctomTitle.getRight() - addLedgerBinding.edCuctomTitle.getCompoundDrawables()[2].getBounds().width())) {
                    CommonUtils.hideKeyboard(getActivity());
                    showPopUpUtil.showListPopup(getActivity(), mItems);
                    return true;
                }
                return false;
            }
            return false;
        });
        // appendValues runs before the checkbox listener is attached. In add mode both dates
        // default to today, and the delete icon is hidden.
        appendValues();
        if (mIdentifier.equals("add_ledger")) {
            // validateTime requires start before end, so these equal defaults fail on submit until
            // the end date is changed.
            addLedgerBinding.edStartDate.setText(CommonUtils.getDate(System.currentTimeMillis(), "dd/MM/yyyy"));
            addLedgerBinding.edEndDate.setText(CommonUtils.getDate(System.currentTimeMillis(), "dd/MM/yyyy"));
            addLedgerBinding.ivDelete.setVisibility(View.GONE);
        }
        addLedgerBinding.cbRemindToAll.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(isChecked));
        addLedgerBinding.edStartDate.setOnClickListener(startDate -> new DatePickerUtils(getActivity(), this).showDateDialog(false, System.currentTimeMillis(), System.currentTimeMillis(), getString(R.string.start_date), 0));
        // Both branches parse the start date at the moment of the tap, so the end-date dialog
        // reflects the latest start choice.
        if (mLedgerModel == null) {
            addLedgerBinding.edEndDate.setOnClickListener(endDate -> {
                long startTime = DatePickerUtils.getMilliSeconds(addLedgerBinding.edStartDate.getText().toString(), "dd/MM/yyyy");
                new DatePickerUtils(getActivity(), this).showDateDialog(true, System.currentTimeMillis(), startTime, "endDate", 0);
            });
        } else {
            addLedgerBinding.edEndDate.setOnClickListener(endDate -> new DatePickerUtils(getActivity(), this).showDateDialog(true, System.currentTimeMillis()
                    , DatePickerUtils.getMilliSeconds(addLedgerBinding.edStartDate.getText().toString(), "dd/MM/yyyy"), "endDate", 0));
        }
        onDeleteClickListener();
        datePickerUtils = new DatePickerUtils(getActivity(), this);
        addLedgerBinding.edExpenseDate.setOnClickListener(this);
        // Shows the expense date field only for a non-zero amount. "250" shows it, while "0" or
        // empty hides it. Text that does not parse leaves the visibility unchanged.
        addLedgerBinding.edAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    long amount = addLedgerBinding.edAmount.getText().toString().isEmpty() ? 0 : Long.parseLong(addLedgerBinding.edAmount.getText().toString());
                    if (amount != 0) {
                        addLedgerBinding.tiExpenseDate.setVisibility(View.VISIBLE);
                    } else {
                        addLedgerBinding.tiExpenseDate.setVisibility(View.GONE);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Prefills edit mode from mLedgerModel. The people count is fetched under
     * "remind_people_get_count", and addPeopleCount only rewrites the checkbox label from that
     * reply.
     */
    private void appendValues() {
        if (mLedgerModel != null) {
            toolbarTitle = "Edit Ledger";
            addLedgerBinding.tvSubmit.setText("UPDATE");
            ledgerModel.setRemindPeople(mLedgerModel.getRemindPeople());
            // A title that CommonUtils.checkLedgerCustomTitle accepts goes into the custom field,
            // and the fetch then sends null in place of the title.
            if (CommonUtils.checkLedgerCustomTitle(mLedgerModel.getTitle())) {
                setCustomTitle(true);
                addLedgerBinding.edCuctomTitle.setText(mLedgerModel.getTitle());
                addLedgerViewModel.getRemindPeopleTitle("remind_people_get_count", null);
            } else {
                setCustomTitle(false);
                addLedgerBinding.edTitle.setText(mLedgerModel.getTitle());
                addLedgerViewModel.getRemindPeopleTitle("remind_people_get_count", addLedgerBinding.edTitle.getText().toString());
            }
            addLedgerBinding.rlChange.setVisibility(View.VISIBLE);
            // The checkbox starts checked only if the edited ledger already has reminders.
            if (mLedgerModel.getRemindPeople().isEmpty()) {
                addLedgerBinding.cbRemindToAll.setChecked(false);
                onCheckedChanged(false);
            } else {
                addLedgerBinding.cbRemindToAll.setChecked(true);
                onCheckedChanged(true);
            }
            // A zero date leaves its field empty.
            if (mLedgerModel.getStartDate() != 0) {
                addLedgerBinding.edStartDate.setText(CommonUtils.getDate(mLedgerModel.getStartDate(), getResources().getString(R.string.sample_date_format)));
            }
            if (mLedgerModel.getEndDate() != 0) {
                addLedgerBinding.edEndDate.setText(CommonUtils.getDate(mLedgerModel.getEndDate(), getResources().getString(R.string.sample_date_format)));
            }
            // A null or zero amount keeps the expense date field hidden.
            if (mLedgerModel.getAmount() != null && mLedgerModel.getAmount() != 0) {
                addLedgerBinding.edAmount.setText(String.valueOf(mLedgerModel.getAmount()));
                addLedgerBinding.edExpenseDate.setText(CommonUtils.getDate(mLedgerModel.getExpenseDate(), getResources().getString(R.string.sample_date_format)));
                addLedgerBinding.tiExpenseDate.setVisibility(View.VISIBLE);
            }
            addLedgerBinding.tiApplicationId.setText(mLedgerModel.getApplicationNo());
        }
    }

    /**
     * The delete icon asks for confirmation, and the Yes choice reaches onDialogOkPressed.
     */
    private void onDeleteClickListener() {
        addLedgerBinding.ivDelete.setOnClickListener(v -> {
            ShowPopUpUtil popUpUtil = new ShowPopUpUtil(AddLedgerFragment.this);
            popUpUtil.showAlertPopupWindow(getActivity(), "Yes", "Cancel", "Do you want to delete this ledger");
        });
    }

    /**
     * Shows one title input and clears the other. This matters because setData takes edTitle
     * whenever it has text.
     */
    private void setCustomTitle(boolean type) {
        if (type) {
            addLedgerBinding.textInputTitle.setVisibility(View.GONE);
            addLedgerBinding.tiCustomTitle.setVisibility(View.VISIBLE);
            addLedgerBinding.edTitle.getText().clear();
            addLedgerBinding.tiCustomTitle.requestFocus();
        } else {
            addLedgerBinding.textInputTitle.setVisibility(View.VISIBLE);
            addLedgerBinding.tiCustomTitle.setVisibility(View.GONE);
            addLedgerBinding.edCuctomTitle.getText().clear();
        }
    }


    @Override
    public void onClick(View v) {
        // The title popup opens only while there is a network connection.
        if (v.getId() == R.id.ed_title) {
            if (isNetworkConnected()) {
                showPopUpUtil.showListPopup(getActivity(), mItems);
            } else {
                Toast.makeText(getContext(), R.string.no_network, Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.tv_change) {
            setData("CHANGE");
        } else if (v.getId() == R.id.tv_submit) {
            validateForm();
        } else if (v.getId() == R.id.ed_expense_date) {
            datePickerUtils.showDateDialog(true, System.currentTimeMillis(), 0, "expense_date", 0);
        }
    }

    /**
     * Checks the fields in order and shows a toast for the first one that fails. Only a full pass
     * reaches setData("add").
     */
    private void validateForm() {
        if (!isNetworkConnected()) {
            Toast.makeText(getContext(), R.string.no_network, Toast.LENGTH_SHORT).show();
        } else if (addLedgerBinding.edTitle.getText().toString().isEmpty() && addLedgerBinding.edCuctomTitle.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "Title is required", Toast.LENGTH_SHORT).show();
        } else if (addLedgerBinding.tiApplicationId.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "Application no. is required", Toast.LENGTH_SHORT).show();
        } else if (addLedgerBinding.edStartDate.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "Start Date is required", Toast.LENGTH_SHORT).show();
        } else if (addLedgerBinding.edEndDate.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "End Date is required", Toast.LENGTH_SHORT).show();
        } else if (!addLedgerBinding.edAmount.getText().toString().isEmpty() && addLedgerBinding.edExpenseDate.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "Expense Date is required", Toast.LENGTH_SHORT).show();
        } else if (!validateTime()) {
            Toast.makeText(getContext(), "End Date Should be Greater than Start date", Toast.LENGTH_SHORT).show();
        } else {
            setData("add");
        }
    }

    /**
     * The comparison is strict, so a start and end on the same day returns false.
     */
    private boolean validateTime() {
        long startDate = DatePickerUtils.getMilliSeconds(addLedgerBinding.edStartDate.getText().toString(), "dd/MM/yyyy");
        long endDate = DatePickerUtils.getMilliSeconds(addLedgerBinding.edEndDate.getText().toString(), "dd/MM/yyyy");
        return startDate < endDate;
    }

    @Override
    public <T> void onResponseReceived(Response<T> response, String tag) {
        isLoading = false;
        if (getActivity() != null) {
            showLoader(false);
            switch (tag) {
                case "remind_people_title":
                    remindPeopleDataSetup((Response<RemindPeopleModel>) response);
                    break;

                case "add_ledger":
                    addLedger();
                    break;

                case "edit_ledger":
                    editLedger();
                    break;

                case "remind_people_get_count":
                    addPeopleCount(response);
                    break;

                case "item_selected":
                    setCheckedValue((Response<RemindPeopleModel>) response);
                    remindPeopleDataSetup((Response<RemindPeopleModel>) response);
                    break;

                case "ledgerDelete":
                    makeToast(getContext(), "Ledger Deleted Successfully");
                    getActivity().onBackPressed();
                    break;
            }
        }
    }

    @Override
    public void onErrorResponse(Throwable error, String tag) {
        isLoading = false;
        showLoader(false);
        if (!getString(R.string.ledger_delete_id).equals(tag)) {
            addLedgerBinding.textInputTitle.setVisibility(View.VISIBLE);
            addLedgerBinding.tiCustomTitle.setVisibility(View.GONE);
            addLedgerBinding.edTitle.getText().clear();
        }
        String message = error.getMessage();
        if (message != null && message.contains("time")) {
            makeToast(getContext(), getString(R.string.time_out));
        } else if (message != null && message.contains("connect")) {
            makeToast(getContext(), getString(R.string.error_server_unreachable));
        } else {
            makeToast(getContext(), getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void onFailureCase(String tag, int responseCode) {
        isLoading = false;
        if (getActivity() != null) {
            showLoader(false);
            Toast.makeText(getContext(), getActivity().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            addLedgerBinding.textInputTitle.setVisibility(View.VISIBLE);
            addLedgerBinding.tiCustomTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the id list from the reply and gives it to both models. mCheckedVal is reset, so
     * setData falls back to those lists. A count of 3 labels the checkbox "Remind all 3" followed
     * by the people string.
     */
    private void remindPeopleDataSetup(Response<RemindPeopleModel> response) {
        remindPeople = new ArrayList<>();
        mCheckedVal = null;
        if (response.body().getCount() > 0) {
            uiForChange(true, "Remind all " + response.body().getCount() + " " + getString(R.string.people));
        } else {
            uiForChange(false, null);
        }
        for (int i = 0; i < response.body().getData().size(); i++) {
            remindPeople.add(response.body().getData().get(i).getId());
        }
        ledgerModel.setRemindPeople(remindPeople);
        if (mLedgerModel != null) {
            mLedgerModel.setRemindPeople(remindPeople);
        }
        addLedgerBinding.rlChange.setVisibility(View.VISIBLE);
    }

    private void addLedger() {
        makeToast(getContext(), "Ledger Created Successfully");
        getActivity().onBackPressed();
    }

    private void editLedger() {
        makeToast(getContext(), "Ledger Updated Successfully");
        getActivity().onBackPressed();
    }

    /**
     * Changes only the label. Empty data shows the no-items state. With a count of 4, a selection
     * of 4 reads "Remind all 4" and a selection of 1 reads "Remind 1 / 4". A null reply or body
     * changes nothing.
     */
    private <T> void addPeopleCount(Response<T> response) {
        String vale = "";
        if (response != null && response.body() != null) {
            if (((RemindPeopleModel) response.body()).getData().isEmpty()) {
                vale = "No People to Remind";
                uiForChange(false, "No People to Remind");
            } else {
                vale = ((RemindPeopleModel) response.body()).getCount() == ledgerModel.getRemindPeople().size()
                        ? "Remind all " + ledgerModel.getRemindPeople().size() + " " + getString(R.string.people) :
                        "Remind " + ledgerModel.getRemindPeople().size() + " / " + ((RemindPeopleModel) response.body()).getCount() + " " + getString(R.string.people);
            }
            addLedgerBinding.cbRemindToAll.setText(vale);
        }
    }

    /**
     * Reuses the existing list if there is one and appends every id from the reply.
     */
    private void setCheckedValue(Response<RemindPeopleModel> response) {
        if (mCheckedVal != null) {
            mCheckedVal.clear();
        } else {
            mCheckedVal = new ArrayList<>();
        }
        for (int i = 0; i < response.body().getData().size(); i++) {
            mCheckedVal.add(response.body().getData().get(i).getId());
        }
    }

    @Override
    public void onDateSelected(String day, String month, String year, String type) {
        String selectedDate = day + "/" + month + "/" + year;
        if ("startDate".equals(type)) {
            addLedgerBinding.edStartDate.setText(selectedDate);
        } else if ("expense_date".equals(type)) {
            addLedgerBinding.edExpenseDate.setText(selectedDate);
        } else {
            addLedgerBinding.edEndDate.setText(selectedDate);
        }
    }

    @Override
    public void setAddedPeople(List<String> remindedPeople, int remindPeopleCount) {
        if (getActivity() instanceof MyFleetActivity) {
            ((MyFleetActivity)getActivity()).setRemindPeopleList(remindedPeople,remindPeopleCount);
        }else if (getActivity() instanceof NotificationActivity){
            ((NotificationActivity)getActivity()).setRemindPeopleList(remindedPeople,remindPeopleCount);
        }
    }
}
