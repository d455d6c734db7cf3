package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import java.util.List;

/**
 * A single method, so a lambda can implement it.
 */
@FunctionalInterface
public interface IPeople {
    /**
     * @param list to update the list in parent fragment
     * @param via by filter or not
     */
    void setAddedPeople(List<String> list,int via);
}
