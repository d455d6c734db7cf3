/*
 * Builds the JSON filter string for a dealer list request. Exact matches for state, city and
 * location, when given, are joined by "and" with an "or" of four "like" tests of the search text
 * against dealerName, state, city and location. Results are sorted by dealerCategory then
 * dealerName, 10 per page, skipping nextCount. setData stores its inputs and returns formJson's
 * result, so the fields hold only the last call's values.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class DealerFilterJson {

    private String state;
    private String city;
    private String location;
    private String dealer;
    private int nextCount;


    /**
     * @param stateTemp    -state
     * @param cityValue    - city
     * @param locationTemp - location
     * @param mSearch      dealer name
     * @param nextCount    -skip
     * @return -final filter in form of string
     */
    public String setData(String stateTemp, String cityValue, String locationTemp, String mSearch, int nextCount) {

        // formJson calls isEmpty on these fields, so nulls become empty strings first.
        state = stateTemp == null ? "" : stateTemp;
        city = cityValue == null ? "" : cityValue;
        location = locationTemp == null ? "" : locationTemp;
        dealer = mSearch == null ? "" : mSearch;
        this.nextCount = nextCount;
        return formJson();
    }


    /**
     * @return -json accordingly
     */
    private String formJson() {
        JsonObject where = new JsonObject();
        // Empty values are left out of the exact-match object; with all three empty it stays {}
        // but is still part of the "and".
        if (!state.isEmpty()) {
            where.addProperty("state", state);
        }
        if (!city.isEmpty()) {
            where.addProperty("city", city);
        }
        if (!location.isEmpty()) {
            where.addProperty("location", location);
        }
        // The four like objects are separate instances holding the same search text, which is set
        // even when empty.
        JsonObject valueMap = new JsonObject();
        valueMap.addProperty("like", dealer);
        valueMap.addProperty("options", "i");
        JsonObject dealerNamelike = new JsonObject();
        dealerNamelike.add("dealerName", valueMap);
        JsonObject valueMap1 = new JsonObject();
        valueMap1.addProperty("like", dealer);
        valueMap1.addProperty("options", "i");
        JsonObject dealerState = new JsonObject();
        dealerState.add("state", valueMap1);
        JsonObject valueMap2 = new JsonObject();
        valueMap2.addProperty("like", dealer);
        valueMap2.addProperty("options", "i");
        JsonObject dealercity = new JsonObject();
        dealercity.add("city", valueMap2);
        JsonObject valueMap3 = new JsonObject();
        valueMap3.addProperty("like", dealer);
        valueMap3.addProperty("options", "i");
        JsonObject dealerlocation = new JsonObject();
        dealerlocation.add("location", valueMap3);
        JsonArray orMap = new JsonArray();
        orMap.add(dealerNamelike);
        orMap.add(dealerState);
        orMap.add(dealercity);
        orMap.add(dealerlocation);
        JsonObject regexp = new JsonObject();
        regexp.add("or", orMap);
        JsonArray whereRegex = new JsonArray();
        whereRegex.add(where);
        whereRegex.add(regexp);
        JsonObject andMap = new JsonObject();
        andMap.add("and", whereRegex);
        JsonArray orderArray = new JsonArray();
        orderArray.add("dealerCategory ASC");
        orderArray.add("dealerName ASC");
        JsonObject order = new JsonObject();
        order.add("orderArray", orderArray);
        // Example: setData(null, null, null, "ab", 20) returns
        // {"where":{"and":[{},{"or":[{"dealerName":{"like":"ab","options":"i"}},{"state":…},{"city":…},{"location":…}]}]},"order":["dealerCategory
        // ASC","dealerName ASC"],"limit":10,"skip":20}.
        JsonObject filter = new JsonObject();
        filter.add("where", andMap);
        filter.add("order", orderArray);
        filter.addProperty("limit", 10);
        filter.addProperty("skip", nextCount);
        return filter.toString();
    }
}
