/*
 * Callbacks for the owner of a search box: a submitted query and cleared text.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

public interface ISearchTextCallBack {

    void onSearchActionClicked(String text);
    void onSearchTextCleared();
}
