package com.torvirel.mymtb.country;

/**
 * One country of the picker, filled by CountryListActivity from the bundled country list (code,
 * name, dial_code). The id is the entry's index in that list.
 */
public class CountryModel {

    private int id;
    private String countryCode;
    private String countryName;
    private String dialCode;

    public void setId(int id) {
        this.id = id;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getDialCode() {
        return dialCode;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }
}
