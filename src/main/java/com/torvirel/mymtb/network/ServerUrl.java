/*
 * Holds the server addresses and endpoint paths the app calls, as compile-time string constants in
 * a class that cannot be instantiated. The two absolute base URLs each end in a slash, and the
 * endpoint paths are relative with no leading slash, so a path is appended after the base's last
 * segment. Words in braces are placeholders that must be replaced with a value before a request is
 * sent.
 */
package com.torvirel.mymtb.network;

// Containing all API's of the application
public class ServerUrl
{
    public final static String BASE_URL = "https://api.backend.example/api/";
    /**
     * A second host with its own root path, kept apart from BASE_URL so requests to it can be
     * built against a different base.
     */
    public final static String DMS_URL = "https://dms.backend.example/udaan/";
    public static final String DMS_AUTH = "oauth/token";
    public static final String VSM_LIST = "vsm";
    /**
     * The {id} segment must be filled before sending; with id 12 the path reads
     * mka-customers/12/vsm.
     */
    public static final String CREATESERVICE =  "mka-customers/{id}/vsm";
    public static final String GET_SERVICE_DETAIL = "vsm/{id}";
    public static final String VERIFY_PIN = "mka-customers/{id}/master/pin/verify";
    /**
     * Carries two placeholders, {id} and {customerId}, and each needs its own value.
     */
    public static final String GET_MODULES = "mka-customers/{id}/master/pin/modules/customers/{customerId}";
    public static final String SIGN_UP_URL = "customers/signup";
    public static final String OTP_VERIFY = "customers/verify";
    public static final String NOTIFICATION = "push-notification";
    public static final String FEEDBACK = "feedback";
    public static final String NEED_SUPPORT = "settings/support";
    public static final String VEHICLE_TYPE = "vsm/vehicle-type";
    public static final String VEHICLE_SERIES = "vsm/vehicle-models";
    public static final String VEHICLE = "vsm/vehicles";
    public static final String FILEUPLOAD =  "images/upload/feedback";
    public static final String SETTINGS = "settings/{category}";
    public static final String MKA_LOGIN = "mka-customers/login";
    public static final String MKA_OTP_VERIFY = "mka-customers/verify";
    public static final String GET_MKA_CUSTOMER_ID = "mka-customers";
    public static final String MKA_SETPIN = "mka-customers/setpin";
    public static final String MKA_PIN_LOGIN = "mka-customers/pin/login";
    public static final String REFRESH_TOKEN = "users/refresh-token";
    public static final String UPDATE_VIEW_COUNT = "industry-beats/views";
    public static final String GET_VEHICLE_LISTS = "mka-customers/{id}/vehicles";
    public static final String GET_VEHICLE_DETAIL = "vehicles/{vehicleId}";
    /**
     * Same path shape as SPARE_PARTS_FILTER below, but the placeholder is named {id} here and
     * {modelsId} there, so each caller must bind the name its own constant uses.
     */
    public static final String GET_SPARE_PARTS = "warranties/{id}/spareparts";
    public static final String GET_INDUSTRIAL_BEATS = "industry-beats";
    /**
     * Needs both {id} and {emission_type_id}; with 3 and 1 the path becomes
     * vehicle-models/3/emission-type/1/warranties.
     */
    public static final String GET_WARRANTY_POLICY = "vehicle-models/{id}/emission-type/{emission_type_id}/warranties";
    public static final String SPARE_PARTS_FILTER = "warranties/{modelsId}/spareparts";
    public static final String LOGOUT = "logout";
    public static final String NOTIFICATION_LIST = "notifications/customers/{customerId}";
    public static final String MKA_INFO = "mka-customers/{id}/my-kam";
    public static final String DEALER_INFO = "dealer-information";
    public static final String CHANGE_PIN = "mka-customers/{id}/changepin";
    public static final String GET_VEHICLE_SERIES = "vehicle-types/{id}/models";
    public static final String GET_VEHICLE_LIST = "vehicles";
    public static final String GET_VEHICLE_TYPE = "vehicles/types";
    public static final String GET_APPLICATION = "vehicle-models/{id}/applications";
    public static final String GET_EMISSION_LIST = "emission-type";
    /**
     * Two placeholders, {applicationId} and {emissionId}, are both required for the rate lookup.
     */
    public static final String AMC_CALCULATE = "vehicle-application/{applicationId}/emission-type/{emissionId}/amc/rates";
    public static final String GET_AMC_OPTION = "amc-options/{application_id}";
    public static final String GET_STATE = "state";
    public static final String GET_CITY_LIST = "city";
    public static final String GET_LOCATION = "location";
    public static final String GET_VEHICLE_LEDGER = "vehicles/{id}/ledgers";
    public static final String UPDATE_PUSH_VIEW_COUNT = "push-notification/views/{id}";
    public static final String LEDGER_NOTIFICATION_DETAIL = "ledgers/{id}";
    /**
     * Identical text to EDIT_LEDGER, so the two calls can differ only in the HTTP method or body
     * used with them.
     */
    public static final String DELETE_LEDGER = "ledgers/{ledger_id}";
    public static final String EDIT_LEDGER = "ledgers/{ledger_id}";
    public static final String ADD_LEDGER = "vehicles/{vehicleId}/ledgers";
    /**
     * Same path as ADD_REMIND_PEOPLE, but the placeholder here is {mka_customer_id} rather than
     * {id}.
     */
    public static final String GET_REMIND_PEOPLE = "mka-customers/{mka_customer_id}/remind-peoples";
    public static final String ADD_REMIND_PEOPLE = "mka-customers/{id}/remind-peoples";
    public static final String EDIT_REMIND_PEOPLE = "remind-peoples/{id}";
    public static final String DELETE_REMINDER_PEOPLE = "remind-peoples/{reminder_id}";
    /**
     * Identical to GET_LABEL_LIST; reading and creating labels share one path.
     */
    public static final String CREATE_LABEL = "mka-customers/{id}/labels";
    public static final String GET_LABEL_LIST = "mka-customers/{id}/labels";
    /**
     * Shared with DELETE_LABEL, so only the request method tells the two apart.
     */
    public static final String EDIT_LABEL = "labels/{id}";
    public static final String DELETE_LABEL = "labels/{id}";
    /**
     * Same text as ADD_REGISTRATION_NUMBER; both write to one vehicle-info path.
     */
    public static final String APPLY_LABEL_FOR_VEHICLE = "vehicles/{id}/vehicle-info";
    /**
     * Same path as EDIT_EXPENSE, keyed by {expense_id}.
     */
    public static final String DELETE_EXPENSE = "expense/{expense_id}";
    public static final String EDIT_EXPENSE = "expense/{expense_id}";
    public static final String GET_EXPENSE = "expense-list";
    public static final String ADD_EXPENSE = "expense";
    public static final String GET_CMS = "cms";
    public static final String ADD_REGISTRATION_NUMBER = "vehicles/{id}/vehicle-info";

    // Constructor not to be initialised
    private ServerUrl() {

    }
}
