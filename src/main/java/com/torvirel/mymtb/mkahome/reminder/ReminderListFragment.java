/*
 * Shows the current user's reminders from the local Realm database in a list, with an empty-state
 * image and text when none match. It also opens the reminder editor to add a reminder, edit one or
 * handle an expired one. Reminders load on view creation and on swipe-to-refresh, are filtered to
 * those whose MKA id equals the MKA_ID preference, and go to a new ReminderListAdapter on each
 * load. Delete taps and expired-row taps store the chosen reminder and a mode string in fields,
 * then show a popup whose callbacks read those fields. onDialogOkPressed removes the reminder's
 * calendar events and its table row, and onClosePressed opens the editor only after the expired
 * prompt.
 */
package com.torvirel.mymtb.mkahome.reminder;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.base.CreateCalendarEvent;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.MkaamHomeActivity;
import com.torvirel.mymtb.mkahome.haptik.ContainerActivity;
import com.torvirel.mymtb.realm.ReminderModel;
import com.torvirel.mymtb.realm.ReminderTable;
import com.torvirel.mymtb.utility.LogMessage;
import com.torvirel.mymtb.utility.OnTutorialCallBack;
import com.torvirel.mymtb.utility.ShowPopUpUtil;
import com.torvirel.mymtb.utility.TutorialHelperClass;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class ReminderListFragment extends BaseFragment implements ReminderListAdapter.OnCLickListner,
        ShowPopUpUtil.OnDialogClickListener, OnTutorialCallBack {


    private RecyclerView rlReminderList;
    private ReminderListAdapter reminderListAdapter;
    private Realm realm;
    private ImageView imageEmpty;
    private ReminderTable reminderTable;
    private String mkaId;
    private long id;
    private TextView emptyText;
    private ReminderModel editReminderModel;
    private String identifier;

    public static ReminderListFragment newInstance() {
        return new ReminderListFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textView = view.findViewById(R.id.txt_tool);
        textView.setText(R.string.my_reminder);
        // The user id is read once here; filterList uses it to keep only this user's reminders.
        mkaId = SharedPreferenceManager.instance.getStringFromPreference("MKA_ID");

        view.findViewById(R.id.iv_back).setOnClickListener(v -> getActivity().onBackPressed());
        rlReminderList = view.findViewById(R.id.recycle_reminder);
        emptyText = view.findViewById(R.id.empty_view);
        imageEmpty = view.findViewById(R.id.img_empty);

        view.findViewById(R.id.fab_add_reminder).setOnClickListener(v -> checkCalender());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rlReminderList.setLayoutManager(layoutManager);
        // A Realm instance is opened for each view and closed in onDestroyView, so it must exist
        // before loadDataInList queries it.
        Realm.init(getContext());
        realm = Realm.getDefaultInstance();
        reminderTable = new ReminderTable(getContext());
        loadDataInList();
        //Add Reminder Guide
        if (!SharedPreferenceManager.instance.getBooleanFromPreference("guide_add_reminder")) {
            // The add-reminder guide is shown only while the guide_add_reminder preference is
            // false.
            TutorialHelperClass.showGuide(getActivity(), R.string.add_reminder, R.string.gudide_add_reminder,
                    "guide_add_reminder", R.id.fab_add_reminder, this);
        }

        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        // The spinner is stopped at once and the list reloaded on this thread, since the Realm
        // query runs synchronously.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            loadDataInList();
        });


    }

    @Override
    public void onDestroyView() {
        // Closing and clearing the instance ties it to the view's lifetime; a later onViewCreated
        // opens a new one.
        if (realm != null) {
            realm.close();
            realm = null;
        }
        super.onDestroyView();
    }

    /**
     * Blocks adding a reminder only when the Google Calendar app is installed but disabled. If the
     * app is not installed, the lookup throws, the error is logged and isGoogleCalendar keeps its
     * default of true, so the editor still opens.
     */
    private void checkCalender() {
        boolean isGoogleCalendar = true;
        try {
            ApplicationInfo info = getActivity().getPackageManager().
                    getApplicationInfo("com.google.android.calendar", 0);

            isGoogleCalendar = info.enabled;

        } catch (PackageManager.NameNotFoundException e) {
            LogMessage.e(e);
        }

        if (!isGoogleCalendar) {
            Toast.makeText(getContext(), "Please Check Your Default/Google Calendar Service is Enabled ", Toast.LENGTH_SHORT).show();
        } else {
            // Only these two host activities can show the editor, so under any other host the tap
            // does nothing; create mode passes no reminder.
            if (getActivity() instanceof MkaamHomeActivity) {
                ((MkaamHomeActivity) getActivity()).addFragment(SetReminderFragment.newInstance("createReminder",
                        null), true, false);
            } else if (getActivity() instanceof ContainerActivity) {
                ((ContainerActivity) getActivity()).addFragment(SetReminderFragment.newInstance("createReminder",
                        null), true, false);
            }
        }
    }

    private void loadDataInList() {
        // The query, the adapter rebuild and the visibility changes all run inside a Realm
        // transaction on this fragment's instance.
        realm.executeTransaction(realm -> {
            RealmResults<ReminderModel> results = this.realm.where(ReminderModel.class)
                    .findAll();
            List<ReminderModel> reminderModels = filterList(results);
            // A non-empty result replaces the adapter and shows the list. An empty result hides
            // the list and shows the image and text, and the previous adapter stays attached but
            // hidden.
            if (!reminderModels.isEmpty()) {
                reminderListAdapter = new ReminderListAdapter(getContext(), this, reminderModels);
                rlReminderList.setAdapter(reminderListAdapter);
                emptyText.setVisibility(View.GONE);
                rlReminderList.setVisibility(View.VISIBLE);
                imageEmpty.setVisibility(View.GONE);
                reminderListAdapter.notifyDataSetChanged();
            } else {
                emptyText.setVisibility(View.VISIBLE);
                imageEmpty.setVisibility(View.VISIBLE);
                rlReminderList.setVisibility(View.GONE);
            }
        });
    }

    private List<ReminderModel> filterList(List<ReminderModel> results) {
        List<ReminderModel> reminderModels = new ArrayList<>();
        // This compares with rm.getMkaId().equals, so every stored reminder needs a non-null MKA
        // id.
        for (ReminderModel rm : results) {
            if (rm.getMkaId().equals(mkaId)) {
                reminderModels.add(rm);
            }
        }
        return reminderModels;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reminder_list;
    }

    @Override
    public BaseViewModel getViewModel() {
        return null;
    }


    @Override
    public void onItemClick(ReminderModel model) {
        if (getActivity() instanceof MkaamHomeActivity) {
            ((MkaamHomeActivity) getActivity()).addFragment(SetReminderFragment.newInstance("editReminder",
                    model), true, false);
        } else if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).addFragment(SetReminderFragment.newInstance("editReminder",
                    model), true, false);
        }
    }

    @Override
    public void onDeletePressed(ReminderModel model) {
        // The id, the reminder and the mode are kept in fields because the popup reports back
        // through callbacks that take no reminder. Mode "edit" means onClosePressed takes no
        // action for this prompt.
        id = model.getId();
        editReminderModel = model;
        identifier = "edit";
        ShowPopUpUtil showPopUpUtil = new ShowPopUpUtil(this);
        showPopUpUtil.showAlertPopupWindow(getActivity(), "Yes", "Cancel",
                "Do you want to delete this \n reminder ?");
    }

    @Override
    public void onExpireReminderPressed(ReminderModel editReminderModel) {
        id = editReminderModel.getId();
        this.editReminderModel = editReminderModel;
        // Mode "expire" makes onClosePressed open the editor for this reminder, while
        // onDialogOkPressed deletes it just as after the delete prompt.
        identifier = "expire";
        ShowPopUpUtil showPopUpUtil = new ShowPopUpUtil(this);
        showPopUpUtil.showAlertPopupWindow(getActivity(), "Delete", "Edit",
                "This Reminder is Expired. Do you want to perform action ?");
    }

    @Override
    public void itemSelected(String key, String value, int dialogDelete) {

    }

    @Override
    public void onClosePressed() {
        // Acts only after the expired prompt, reopening the stored reminder in edit mode in
        // whichever of the two host activities is present.
        if ("expire".equals(identifier)) {
            if (getActivity() instanceof MkaamHomeActivity) {
                ((MkaamHomeActivity) getActivity()).addFragment(SetReminderFragment.newInstance("editReminder",
                        editReminderModel), true, false);
            } else if (getActivity() instanceof ContainerActivity) {
                ((ContainerActivity) getActivity()).addFragment(SetReminderFragment.newInstance("editReminder",
                        editReminderModel), true, false);
            }
        }
    }

    @Override
    public void onViewClosed(String identifier) {

    }

    @Override
    public void onDialogOkPressed() {
        // Relies on editReminderModel and id having been set by the preceding delete or expired
        // prompt. The main, forty-day and thirty-day calendar events are removed before the Realm
        // row, and then the list is reloaded so the deleted reminder disappears.
        CreateCalendarEvent calendarEvent = new CreateCalendarEvent(getActivity());
        List<Long> id = new ArrayList<>();
        id.add(Long.valueOf(editReminderModel.getEventId()));
        id.add(Long.valueOf(editReminderModel.getFortyDayEventId()));
        id.add(Long.valueOf(editReminderModel.getThirtyDayEventId()));
        calendarEvent.makeEventDeletion(id);
        reminderTable.deleteReminder(this.id);
        Toast.makeText(getContext(), R.string.reminder_deleted, Toast.LENGTH_SHORT).show();
        loadDataInList();
    }
}
