/*
 * Shows the people who can be reminded for a ledger as a tickable list, and returns the ticked ids
 * with a count to the fragment that opened it. newInstance puts the ledger and category into the
 * arguments and makes the caller the target fragment. onViewCreated reads them back and wires up
 * the list, retry, swipe and save controls, and onRefresh starts the first load. Requests go
 * through RemindPeopleListViewModel, which calls back into onResponseReceived, onErrorResponse or
 * onFailureCase with a string identifier that picks the branch. checkedList and totalCount are the
 * shared state that these callbacks, the adapter's tick events and deletes update before they are
 * handed back.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.FragmentRemindPeopleListBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.mkahome.NotificationActivity;
import com.torvirel.mymtb.mkahome.haptik.ContainerActivity;
import com.torvirel.mymtb.mkahome.myfleet.LedgerModel;
import com.torvirel.mymtb.mkahome.myfleet.MyFleetActivity;
import com.torvirel.mymtb.mkahome.myfleet.RemindPeople;
import com.torvirel.mymtb.mkahome.myfleet.RemindPeopleListViewModel;
import com.torvirel.mymtb.mkahome.myfleet.RemindPeopleModel;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.ShowPopUpUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class RemindPeopleList extends BaseFragment<RemindPeopleListViewModel, FragmentRemindPeopleListBinding> implements View.OnClickListener,PeopleListAdapter.OnClickListner, ShowPopUpUtil.OnDialogClickListener, IBaseResponse {
  /**
   * The fragment that asked for the list (its target fragment), which hears the ticked people.
   * category and ledgerModel are static; each view takes its own from the fragment arguments.
   */
  private IPeople iPeople;
  /**
   * Ids ticked in the list; passed to the adapter so rows show as ticked, and handed to iPeople on
   * save.
   */
  private List<String> checkedList = new ArrayList<>();
  private static String category;
  private RemindPeopleListViewModel remindPeopleViewModel;
  private FragmentRemindPeopleListBinding remindPeopleListBinding;
  private PeopleListAdapter peopleListAdapter;
  private static LedgerModel ledgerModel = new LedgerModel();
  private ImageView errorImage;
  private TextView errorText;
  private LinearLayout errorView;
  /**
   * Number of people reported back with the ticked ids; set from the server count on a first load
   * and from the list size on a refresh.
   */
  private int totalCount ;
  /**
   * Holds the id between the delete popup and its confirmation in onDialogOkPressed.
   */
  private String deleteId;
  private boolean isloading = false;

  /**
   * Keeps the inputs in static fields and in fragment arguments; people, a fragment, becomes the
   * target fragment.
   */
  public static RemindPeopleList newInstance(LedgerModel model, IPeople people, String categories) {
    ledgerModel = model;
    category = categories;
    RemindPeopleList fragment = new RemindPeopleList();
    Bundle args = new Bundle();
    args.putSerializable("ledgerModel", model);
    args.putString("categories", categories);
    fragment.setArguments(args);
    // The cast means people must be a Fragment; onViewCreated casts the target back to IPeople.
    fragment.setTargetFragment((Fragment) people, 0);
    return fragment;
  }

  public String getLedgerTitle(){
    // Falls back to an empty string when no ledger is set.
    return ledgerModel!=null?ledgerModel.getTitle():"";
  }


  @Override
  public RemindPeopleListViewModel getViewModel() {
    // Registers this fragment as listener so the view model's results arrive at onResponseReceived
    // and the error callbacks.
    remindPeopleViewModel = ViewModelProviders.of(this).get(RemindPeopleListViewModel.class);
    remindPeopleViewModel.setListener(this);
    return remindPeopleViewModel;
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    remindPeopleListBinding = getViewDataBinding();
    ledgerModel = (LedgerModel) getArguments().getSerializable("ledgerModel");
    category = getArguments().getString("categories");
    iPeople = (IPeople) getTargetFragment();
    RecyclerView peopleListView = view.findViewById(R.id.rv_people_list);
    peopleListView.setLayoutManager(new LinearLayoutManager(getContext()));
    errorView = view.findViewById(R.id.error_page);
    errorImage = view.findViewById(R.id.error_image);
    errorText = view.findViewById(R.id.error_text);
    // Retry reloads with the refresh identifier, which keeps the current ticks.
    view.findViewById(R.id.btn_try_again).setOnClickListener(v-> getPeopleList("remind_people_refresh"));
    peopleListAdapter=new PeopleListAdapter(getContext(),this);
    peopleListView.setAdapter(peopleListAdapter);
    view.findViewById(R.id.save).setOnClickListener(this);
    remindPeopleListBinding.swipeRefresh.setOnRefreshListener(()->{
      getPeopleList("remind_people_refresh");
      // Hides the swipe spinner at once; progress is shown through the host activity's loader
      // instead.
      remindPeopleListBinding.swipeRefresh.setRefreshing(false);

    });
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // The view model exists only once getViewModel has run, hence the null check.
    if (this.remindPeopleViewModel != null) {
      this.remindPeopleViewModel.removeListener();
    }
  }

  private void getPeopleList(String identifier) {
    if (isNetworkConnected()) {
      // Sends the ledger title as customTitle unless CommonUtils.checkLedgerCustomTitle returns
      // true for it, in which case null is sent.
      String customTitle = CommonUtils.checkLedgerCustomTitle(ledgerModel.getTitle()) ? null : ledgerModel.getTitle();
      showLoader(true);
      remindPeopleViewModel.getPeopleList(
          identifier,
          customTitle
      );
    } else {
      // Offline, no request is made, so the loading flag is cleared here to let onRefresh try
      // again.
      isloading = false;
      setErrorView(R.drawable.ic_no_network, getString(R.string.no_network));
    }
  }

  private void showLoader(boolean show) {
    // Only these four host activities have a loader; under any other host the call does nothing.
    if(getActivity() instanceof MyFleetActivity)
      ((MyFleetActivity) getActivity()).showLoader(show);
    else if(getActivity() instanceof VirtualServiceManagerActivity)
      ((VirtualServiceManagerActivity) getActivity()).showLoader(show);
    else if (getActivity() instanceof NotificationActivity)
      ((NotificationActivity) getActivity()).showLoader(show);
    else if (getActivity() instanceof ContainerActivity)
      ((ContainerActivity) getActivity()).showLoader(show);
  }

  @Override
  public int getBindingVariable() {
    return 0;
  }

  /**
   * Swaps the list and save button for the error page; onResponseReceived swaps them back.
   */
  private void setErrorView(int resourceId, String s) {
    errorView.setVisibility(View.VISIBLE);
    remindPeopleListBinding.swipeRefresh.setVisibility(View.GONE);
    remindPeopleListBinding.save.setVisibility(View.GONE);
    errorImage.setImageResource(resourceId);
    errorText.setText(s);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_remind_people_list;
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.save) {
      if(getActivity() instanceof MyFleetActivity){
        // MyFleetActivity gets the same ids and count as the target fragment before the screen is
        // closed.
        iPeople.setAddedPeople(checkedList,totalCount);
        ((MyFleetActivity) getActivity()).setRemindPeopleList(checkedList,totalCount);
        getActivity().onBackPressed();
      }else if(getActivity() instanceof VirtualServiceManagerActivity || getActivity() instanceof NotificationActivity || getActivity() instanceof ContainerActivity){
        iPeople.setAddedPeople(checkedList,totalCount);
        getActivity().onBackPressed();
      }
    }
  }

  @Override
  public void itemSelected(String id, String name, int position) {

  }

  @Override
  public void onDeleteClick(String id) {
    deleteId=id;
    new ShowPopUpUtil(this,"vehicle_type").showAlertPopupWindow(getActivity(),getString(R.string.yes),getString(R.string.cancel),getString(R.string.alert_message));
  }

  @Override
  public void checked(String id, boolean flag) {
    if (flag) {
      checkedList.add(id);
    } else {
      // Removes every copy of id; i-- keeps the index on the element that slid into the removed
      // slot, so unticking "a" in ["a","a","b"] leaves ["b"].
      for (int i=0;i<checkedList.size();i++) {
        if (checkedList.get(i).equals(id))
          checkedList.remove(i--);
      }
    }
    // The target fragment is told only when the last tick is removed; other ticks reach it on
    // save.
    if(checkedList.isEmpty())
    iPeople.setAddedPeople(checkedList,totalCount);
  }

  @Override
  public void onClosePressed() {

  }


  @Override
  public void editReminder(RemindPeople remindPeople) {
    // Opens AddRemindPeople in edit mode for the row; the last argument is "ledger" or "service"
    // for the first two hosts and the host's own identifier for the others.
    if(getActivity() instanceof MyFleetActivity){
      ((MyFleetActivity) getActivity()).appendFragment(AddRemindPeople.newInstance("edit_people_ledger",remindPeople,category,"ledger"), true, false);
    }else if(getActivity() instanceof VirtualServiceManagerActivity){
      ((VirtualServiceManagerActivity) getActivity()).appendFragment(AddRemindPeople.newInstance("edit_people_ledger",remindPeople,category,"service"), true, false);
    }else if(getActivity() instanceof NotificationActivity){
      ((NotificationActivity) getActivity()).appendFragment(AddRemindPeople.newInstance("edit_people_ledger",remindPeople,category,((NotificationActivity) getActivity()).getIdentifier()), true, false);
    }else if(getActivity() instanceof ContainerActivity){
      ((ContainerActivity) getActivity()).appendFragment(AddRemindPeople.newInstance("edit_people_ledger",remindPeople,category,((ContainerActivity) getActivity()).getIdentifier()), true, false);
    }

  }

  @Override
  public void onDialogOkPressed() {
    // The delete request is sent first; its response later reloads the list.
    remindPeopleViewModel.deletePeopleFromList("delete_reminder_people", deleteId);
    for (int i=0;i<checkedList.size();i++) {
      if (checkedList.get(i).equals(deleteId)){
        checkedList.remove(i);
        // The count drops and the target fragment is updated only when the deleted person was
        // ticked.
        totalCount--;
        iPeople.setAddedPeople(checkedList,totalCount);
      }
    }
  }

  @Override
  public <T> void onResponseReceived(Response<T> t, String identifier) {
    showLoader(false);
    isloading = false;
    // Any response clears an earlier error page before the identifier picks the branch.
    errorView.setVisibility(View.GONE);
    remindPeopleListBinding.swipeRefresh.setVisibility(View.VISIBLE);
    remindPeopleListBinding.save.setVisibility(View.VISIBLE);
    if (t.body() != null) {
      // First load: the ticked list is rebuilt from the ledger in onResponse.
      if ("remind_people_title".equals(identifier)) {
        if(!((RemindPeopleModel)t.body()).getData().isEmpty()){
          remindPeopleListBinding.swipeRefresh.setVisibility(View.VISIBLE);
          remindPeopleListBinding.noRecordsFound.setVisibility(View.GONE);
          onResponse((Response<RemindPeopleModel>) t);
        }else{
          // An empty result shows the no-people view and hides save, so nothing can be returned.
          totalCount =0;
          remindPeopleListBinding.noRecordsFound.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.drawable.ic_no_people,0,0);
          remindPeopleListBinding.swipeRefresh.setVisibility(View.GONE);
          remindPeopleListBinding.noRecordsFound.setVisibility(View.VISIBLE);
          remindPeopleListBinding.save.setVisibility(View.GONE);
        }
      } else if("delete_reminder_people".equals(identifier)) {
        // After a delete, the server message is shown and the list is reloaded with the refresh
        // identifier.
        makeToast(getContext(),((RemindPeopleModel)t.body()).getMessage());
        getPeopleList("remind_people_refresh");
      } else if("remind_people_refresh".equals(identifier)){
        if(!((RemindPeopleModel) t.body()).getData().isEmpty()) {
          // On refresh the count is the size of the returned list, and the existing checkedList is
          // reused so ticks survive the reload.
          totalCount = ((RemindPeopleModel) t.body()).getData().size();
          remindPeopleListBinding.swipeRefresh.setVisibility(View.VISIBLE);
          remindPeopleListBinding.noRecordsFound.setVisibility(View.GONE);
          peopleListAdapter.setData(((RemindPeopleModel) t.body()).getData(), checkedList);
          peopleListAdapter.notifyDataSetChanged();
        }else {
          totalCount = 0;
          remindPeopleListBinding.noRecordsFound.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_no_people, 0, 0);
          remindPeopleListBinding.save.setVisibility(View.GONE);
          remindPeopleListBinding.swipeRefresh.setVisibility(View.GONE);
          remindPeopleListBinding.noRecordsFound.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  private void onResponse(Response<RemindPeopleModel> response) {
    // totalCount comes from the model's count field here, not from the list size.
    totalCount =response.body().getCount();
    // Earlier ticks are dropped; only people who are both in the ledger and in the response start
    // ticked.
    checkedList = new ArrayList<>();
    // Example: ledger people ["a","c"] and response ids ["a","b","c"] give checkedList ["a","c"];
    // an empty ledger list leaves it empty.
    if(!ledgerModel.getRemindPeople().isEmpty()) {
      for(int i=0;i<response.body().getData().size();i++){
        addPeopleListToCheckedList(response,i);
      }
    }
    else{
      checkedList.clear();
    }
    peopleListAdapter.setData(response.body().getData(),checkedList);
    peopleListAdapter.notifyDataSetChanged();
  }



  private void addPeopleListToCheckedList(Response<RemindPeopleModel> response, int index) {
    for (int i=0;i<ledgerModel.getRemindPeople().size();i++) {
      // An id that appears twice in the ledger list is added twice.
      if ((response.body().getData().get(index).getId()).equals(ledgerModel.getRemindPeople().get(i))){
        checkedList.add((response.body().getData().get(index).getId()));
      }
    }
  }

  @Override
  public void onErrorResponse(Throwable throwable, String s) {
    showLoader(false);
    isloading = false;
    // String.valueOf turns a null message into "null", which matches neither test and gives the
    // generic error. A message with both words takes the timeout branch because that test comes
    // first.
    if(String.valueOf(throwable.getMessage()).contains("time"))
    setErrorView(R.drawable.ic_no_network,getString(R.string.time_out));
    else if(String.valueOf(throwable.getMessage()).contains("connect"))
      setErrorView(R.drawable.ic_no_network,getString(R.string.error_server_unreachable));
    else
    setErrorView(R.drawable.ic_something_went_wrong,getString(R.string.something_went_wrong));
  }

  @Override
  public void onFailureCase(String message, int errorCode) {
    showLoader(false);
    isloading = false;
    // Unlike onErrorResponse, this only shows a toast and leaves the current view in place.
    makeToast(getContext(),message);
  }

  /**
   * isloading blocks repeat calls until a response arrives. onResponseReceived, the error and
   * failure callbacks and the offline path reset it.
   */
  public void onRefresh() {
    if(!isloading) {
      isloading = true;
      // The title identifier makes the response rebuild the ticks from the ledger through
      // onResponse.
      getPeopleList("remind_people_title");
    }

  }
}
