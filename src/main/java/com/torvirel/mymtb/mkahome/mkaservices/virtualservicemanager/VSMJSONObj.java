/*
 * Builds a query body: a where.and list of three conditions plus skip and a limit of 10. The
 * conditions are registration_number like the given text inside an or, service_status with the
 * given operator key and value completed, and mka_id. setData stores its arguments and starts a
 * chain of private builders, each making its part and calling the next, so the order is fixed and
 * only the last fills mainObj.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class VSMJSONObj {
    private JsonObject mainObj, mkaId, serviceStatus, registrationNo;
    private int skip;
    private String eq, like;

    /**
     * Rebuilds every part on each call, so one instance can be reused for later pages.
     */
    public JsonObject setData(String mkaId, String eq, String like, int skip) {

        this.skip = skip;
        this.like = like;
        this.eq = eq;
        setMkaId(mkaId);
        return mainObj;
    }


    private void setMkaId(String mkaId) {
        this.mkaId = new JsonObject();
        this.mkaId.addProperty("mka_id", mkaId);
        setServiceStatus();
    }

    private void setServiceStatus() {

        serviceStatus = new JsonObject();
        JsonObject serviceStatusObj = new JsonObject();
        serviceStatusObj.addProperty(eq, "completed");
        serviceStatus.add("service_status", serviceStatusObj);
        setRegistrationNo(like);

    }

    private void setRegistrationNo(String like) {
        registrationNo = new JsonObject();
        JsonObject regNo = new JsonObject();
        // Gson's addProperty stores a null like value as JSON null.
        regNo.addProperty("like", like);
        regNo.addProperty("options", "i");
        registrationNo.add("registration_number", regNo);
        orArray();
    }

    private void orArray() {

        JsonArray orArray = new JsonArray();
        orArray.add(registrationNo);

        JsonArray andArray = new JsonArray();
        JsonObject or = new JsonObject();
        or.add("or", orArray);

        andArray.add(or);
        andArray.add(serviceStatus);
        andArray.add(mkaId);

        JsonObject and = new JsonObject();
        and.add("and", andArray);
        mainObj(and);
    }

    private void mainObj(JsonObject and) {
        mainObj = new JsonObject();
        mainObj.add("where", and);
        mainObj.addProperty("skip", skip);
        mainObj.addProperty("limit", 10);
    }
}
