/*
 * Holds the fleet list's filter choices: one emission type and one warranty value, plus lists of
 * vehicle type names and labels. The lists start empty rather than null, but the setters store
 * whatever list they receive, including null, and the getters return the stored list itself.
 */
package com.torvirel.mymtb.mkahome.myfleet;

import java.util.ArrayList;
import java.util.List;

public class MyFleetFilterModel {

    private String emissionType;
    private List<String> vehicleTypeName = new ArrayList<>();
    private List<String> labels = new ArrayList<>();
    private String manufactureWarranty;

    public String getEmissionType() {
        return emissionType;
    }

    public void setEmissionType(String emissionType) {
        this.emissionType = emissionType;
    }

    public List<String> getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(List<String> vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public String getManufactureWarranty() {
        return manufactureWarranty;
    }

    public void setManufactureWarranty(String manufactureWarranty) {
        this.manufactureWarranty = manufactureWarranty;
    }
}
