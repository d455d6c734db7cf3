/*
 * Callbacks from the dealer list: a row was checked, or a dealer was submitted.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

public interface OnItemClickListener {
    public void onRadioBoxChecked(int position);
    public void onSubmitClicked(DealerInformation dealerInformation,String state,String city);
}
