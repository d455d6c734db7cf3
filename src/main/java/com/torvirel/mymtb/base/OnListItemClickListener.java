/*
 * Click callback overloaded by parameter types: (int,String,String) and (int,int,String).
 */
package com.torvirel.mymtb.base;

public interface OnListItemClickListener {
    void onListItemClicked(int subCategoryId, String issueId, String issueName);

     void  onListItemClicked(int issueId, int subCategoryId, String categoryName);
}
