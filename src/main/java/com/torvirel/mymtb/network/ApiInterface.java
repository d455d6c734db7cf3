/*
 * Retrofit turns each method into a Call for one endpoint, and Gson parses the reply body into the
 * declared type. Callers enqueue the Call and sort the outcome themselves: QuickPinLoginViewModel,
 * for example, sends a body of separately encrypted fields and treats a 2xx reply with a body as
 * success. Several model classes serve as both request body and reply. Some paths are shared
 * between methods that differ only in HTTP verb, so changing one ServerUrl constant moves all of
 * those methods at once. Path arguments fill the {placeholder} of the same name in the constant.
 */
package com.torvirel.mymtb.network;

import com.torvirel.mymtb.CmsModel;
import com.torvirel.mymtb.MasterPinModel;
import com.torvirel.mymtb.industrybeats.IndustrialBeatsModel;
import com.torvirel.mymtb.login.LoginModel;
import com.torvirel.mymtb.mkahome.FeedbackModel;
import com.torvirel.mymtb.mkahome.MKAInfoModel;
import com.torvirel.mymtb.mkahome.NotificationModel;
import com.torvirel.mymtb.mkahome.amcrackrate.AMCCalculateModel;
import com.torvirel.mymtb.mkahome.amcrackrate.AMCOptionData;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.DealerData;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ServiceDetailModel;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.StateCityList;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.VehicleModel;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.VirtualServiceManagerList;
import com.torvirel.mymtb.mkahome.mkaservices.warrantypolicy.WarrantPolicyModel;
import com.torvirel.mymtb.mkahome.mkaservices.warrantypolicy.spareparts.SparePartsModel;
import com.torvirel.mymtb.mkahome.myfleet.LabelData;
import com.torvirel.mymtb.mkahome.myfleet.LabelModel;
import com.torvirel.mymtb.mkahome.myfleet.LedgerModel;
import com.torvirel.mymtb.mkahome.myfleet.RemindPeople;
import com.torvirel.mymtb.mkahome.myfleet.RemindPeopleModel;
import com.torvirel.mymtb.mkahome.myfleet.VehicleDetail;
import com.torvirel.mymtb.mkahome.myfleet.VehicleLedgerDataModel;
import com.torvirel.mymtb.mkahome.myfleet.VehicleListModel;
import com.torvirel.mymtb.mkahome.myfleet.expense.ExpenseData;
import com.torvirel.mymtb.mkahome.myfleet.expense.ExpenseModel;
import com.torvirel.mymtb.mkalogin.MKACustomerModel;
import com.torvirel.mymtb.mkalogin.NeedForSupportDataMode;
import com.torvirel.mymtb.mkalogin.NeedForSupportModel;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every call of the app's backend, plus the DMS token call (getDMSauth), which only works on the
 * client from RetrofitHelper.getDMSInstance. Paths come from ServerUrl and are relative to its base
 * URL. A null @Query argument leaves that parameter out of the URL.
 * <p>
 * Query names of the form filter[...] are the parts of a LoopBack-style filter, e.g.
 * filter[where][active]=true or filter[limit]=10.
 */
public interface ApiInterface {

    //--------------------------------- Sign up and login ---------------------------------

    @POST(ServerUrl.SIGN_UP_URL)
    Call<LoginModel> getSignUp(@Body LoginModel loginModel);

    /**
     * Same LoginModel type for request and reply; only the fields the caller sets go out as JSON.
     */
    @POST(ServerUrl.OTP_VERIFY)
    Call<LoginModel> getOTPVerified(@Body LoginModel loginModel);

    /**
     * The reply is a LoginModel, not the MKACustomerModel that the PIN calls return.
     */
    @POST(ServerUrl.MKA_LOGIN)
    Call<LoginModel> mkaLogin(@Body LoginModel loginModel);

    /**
     * Unlike verifyOtp, which shares this path, the body here is an MKACustomerModel.
     */
    @POST(ServerUrl.MKA_OTP_VERIFY)
    Call<LoginModel> mkaOTPVerification(@Body MKACustomerModel mkaCustomerModel);

    /**
     * No constant of its own: this is the forgot-PIN OTP check, so it uses the closest one,
     * MKA_OTP_VERIFY. Its body has no customer_mobile, unlike mkaOTPVerification.
     */
    @POST(ServerUrl.MKA_OTP_VERIFY)
    Call<LoginModel> verifyOtp(@Body LoginModel loginModel);

    /**
     * No constant of its own: it asks for a forgot-PIN OTP for an MKA id, so it uses the closest
     * unassigned one, GET_MKA_CUSTOMER_ID, with POST.
     */
    @POST(ServerUrl.GET_MKA_CUSTOMER_ID)
    Call<LoginModel> getForgetPin(@Body MKACustomerModel mkaCustomerModel);

    /**
     * Takes no arguments; the support details are read from the reply alone.
     */
    @GET(ServerUrl.NEED_SUPPORT)
    Call<NeedForSupportDataMode> getNeedForSupportDetail();

    /**
     * QuickPinLoginFragment.storeCustomerInformation reads tokens, city, image base URL, tier,
     * name and id from an MKACustomerModel reply of this shape.
     */
    @POST(ServerUrl.MKA_SETPIN)
    Call<MKACustomerModel> mkaSetPin(@Body MKACustomerModel mkaCustomerModel);

    // Quick PIN login: the same reply as mkaSetPin.
    @POST(ServerUrl.MKA_PIN_LOGIN)
    Call<MKACustomerModel> mkaPinLogin(@Body MKACustomerModel mkaCustomerModel);

    /**
     * Returns the same model type as the PIN calls, so its reply can be read with the same
     * getters.
     */
    @POST(ServerUrl.REFRESH_TOKEN)
    Call<MKACustomerModel> getRefreshToken(@Body MKACustomerModel mkaCustomerModel);

    /**
     * The customer id goes in the path, so the body needs only the fields of the change itself.
     */
    @POST(ServerUrl.CHANGE_PIN)
    Call<MKACustomerModel> changePin(@Path("id") String mkaCustomerId, @Body MKACustomerModel mkaCustomerModel);

    /**
     * The reply type is LoginModel, the same as most of the sign-up calls.
     */
    @POST(ServerUrl.LOGOUT)
    Call<LoginModel> logOut(@Body LoginModel loginModel);

    //--------------------------------- Master PIN ---------------------------------

    @GET(ServerUrl.GET_MODULES)
    Call<MasterPinModel> getMasterPinModules(@Path("id") String mkaCustomerId, @Path("customerId") String customerId);

    /**
     * No constant of its own: it uses the closest one, VERIFY_PIN, with PUT, so that setting the
     * PIN and verifying it (POST) stay apart.
     */
    @PUT(ServerUrl.VERIFY_PIN)
    Call<MasterPinModel> setMasterPin(@Path("id") String mkaCustomerId, @Body MasterPinModel masterPinModel);

    /**
     * Shares VERIFY_PIN with setMasterPin: POST verifies the master PIN and PUT sets it, so
     * changing that constant moves both calls.
     */
    @POST(ServerUrl.VERIFY_PIN)
    Call<MasterPinModel> verifyMasterPin(@Path("id") String mkaCustomerId, @Body MasterPinModel masterPinModel);

    //--------------------------------- Home ---------------------------------

    @GET(ServerUrl.SETTINGS)
    Call<NeedForSupportModel> getCallMahindraDetails(@Path("category") String category);

    /**
     * The MKA customer id fills {id}.
     */
    @GET(ServerUrl.MKA_INFO)
    Call<MKAInfoModel> getMKAInfo(@Path("id") String mkaCustomerId);

    /**
     * limit and skip page the list, for example limit 10 and skip 20 return the third page of ten.
     * Both are primitive ints, so they can never be null and are always sent.
     */
    @GET(ServerUrl.NOTIFICATION_LIST)
    Call<NotificationModel> getNotifications(@Path("customerId") String customerId, @Query("filter[limit]") int limit,
                                             @Query("filter[skip]") int skip, @Query("filter[order]") String order);

    // Counts one view of a notification. No body is sent and the reply is not read.
    @POST(ServerUrl.UPDATE_PUSH_VIEW_COUNT)
    Call<IndustrialBeatsModel> updatePushViewCount(@Path("id") String notificationId);

    /**
     * PUT with a LoginModel body; which settings change depends on the fields set in it.
     */
    @PUT(ServerUrl.NOTIFICATION)
    Call<LoginModel> notificationSettings(@Body LoginModel loginModel);

    @Multipart
    @POST(ServerUrl.FILEUPLOAD)
    Call<FeedbackModel> imageUpload(@Part MultipartBody.Part image);

    /**
     * Same model type for request and reply.
     */
    @POST(ServerUrl.FEEDBACK)
    Call<FeedbackModel> sendFeedback(@Body FeedbackModel feedbackModel);

    /**
     * Takes no arguments.
     */
    @GET(ServerUrl.GET_CMS)
    Call<CmsModel> getCms();

    //--------------------------------- AMC rate calculator ---------------------------------

    @GET(ServerUrl.AMC_CALCULATE)
    Call<AMCCalculateModel> calculateAMC(@Path("applicationId") String applicationId, @Path("emissionId") String emissionId,
                                         @Query("year") String year, @Query("km") String km, @Query("order") String order);

    /**
     * The argument fills the {application_id} placeholder, whatever the caller's variable is
     * called.
     */
    @GET(ServerUrl.GET_AMC_OPTION)
    Call<AMCOptionData> getAMCOption(@Path("application_id") String amcOptionId);

    //--------------------------------- Industry news ---------------------------------

    @GET(ServerUrl.GET_INDUSTRIAL_BEATS)
    Call<IndustrialBeatsModel> getIndustrialBeats(@Query("filter") String filter);

    /**
     * The body is the same IndustrialBeatsModel type the list call returns.
     */
    @POST(ServerUrl.UPDATE_VIEW_COUNT)
    Call<IndustrialBeatsModel> updateViewCount(@Body IndustrialBeatsModel industrialBeatsModel);

    //--------------------------------- DMS host ---------------------------------

    @FormUrlEncoded
    @POST(ServerUrl.DMS_AUTH)
    Call<AuthModel> getDMSauth(@Header("Content-Type") String contentType, @Field("username") String userName,
                               @Field("password") String password, @Field("grant_type") String grantType);

    //--------------------------------- Virtual service manager ---------------------------------

    @GET(ServerUrl.VSM_LIST)
    Call<VirtualServiceManagerList> getVSMList(@Query("filter") String filter);

    /**
     * Replies with a list even though one service id is asked for. editService and deleteService
     * use this same path with PUT and DELETE.
     */
    @GET(ServerUrl.GET_SERVICE_DETAIL)
    Call<List<ServiceDetailModel>> getServiceDetail(@Path("id") String serviceId);

    /**
     * The customer id goes in the path and the new service in the body.
     */
    @POST(ServerUrl.CREATESERVICE)
    Call<ServiceDetailModel> createService(@Path("id") String mkaCustomerId, @Body ServiceDetailModel serviceDetailModel);

    // No constant of its own: the service path, GET_SERVICE_DETAIL, with PUT.
    @PUT(ServerUrl.GET_SERVICE_DETAIL)
    Call<ServiceDetailModel> editService(@Path("id") String serviceId, @Body ServiceDetailModel serviceDetailModel);

    // No constant of its own: the service path, GET_SERVICE_DETAIL, with DELETE.
    @DELETE(ServerUrl.GET_SERVICE_DETAIL)
    Call<ServiceDetailModel> deleteService(@Path("id") String serviceId);

    /**
     * Overloaded with the boolean getVehicleType below: a String argument picks this call, a
     * boolean picks GET_VEHICLE_TYPE.
     */
    @GET(ServerUrl.VEHICLE_TYPE)
    Call<VehicleModel> getVehicleType(@Query("mka_customer_id") String mkaCustomerId);

    /**
     * Also overloaded: a null second argument cannot be a boolean, so getVehicleSeries(id, null)
     * always resolves to this String version.
     */
    @GET(ServerUrl.VEHICLE_SERIES)
    Call<VehicleModel> getVehicleSeries(@Query("mka_customer_id") String mkaCustomerId, @Query("vehicle_type_id") String vehicleTypeId);

    /**
     * The series id is sent under the name vehicle_models_id.
     */
    @GET(ServerUrl.VEHICLE)
    Call<VehicleModel> getVehicle(@Query("mka_customer_id") String mkaCustomerId, @Query("vehicle_type_id") String vehicleTypeId,
                                  @Query("vehicle_models_id") String vehicleSeriesId);

    /**
     * The whole filter is one string that Retrofit URL-encodes as a single query value.
     */
    @GET(ServerUrl.DEALER_INFO)
    Call<DealerData> getDealerInfo(@Query("filter") String filter);

    /**
     * Takes no arguments; the city and location calls below narrow by state name.
     */
    @GET(ServerUrl.GET_STATE)
    Call<StateCityList> getStateList();

    /**
     * The state name is sent as given, as a query value.
     */
    @GET(ServerUrl.GET_CITY_LIST)
    Call<StateCityList> getCityList(@Query("state") String state);

    // Gives the locations of a state and city.
    @GET(ServerUrl.GET_LOCATION)
    Call<StateCityList> getStateCityList(@Query("state") String state, @Query("city") String city);

    //--------------------------------- People to remind ---------------------------------

    @GET(ServerUrl.GET_REMIND_PEOPLE)
    Call<RemindPeopleModel> getRemindPeopleType(@Path("mka_customer_id") String mkaCustomerId,
                                                @Query("filter[where][category]") String category);

    /**
     * {id} here is the customer id, while edit and delete below take the reminder's own id.
     */
    @POST(ServerUrl.ADD_REMIND_PEOPLE)
    Call<RemindPeopleModel> addRemindPeople(@Path("id") String mkaCustomerId, @Body RemindPeople remindPeople);

    /**
     * {id} is the reminder id, not the customer id.
     */
    @PUT(ServerUrl.EDIT_REMIND_PEOPLE)
    Call<RemindPeopleModel> editRemindPeople(@Path("id") String remindPeopleId, @Body RemindPeople remindPeople);

    /**
     * The reminder id fills {reminder_id}.
     */
    @DELETE(ServerUrl.DELETE_REMINDER_PEOPLE)
    Call<RemindPeopleModel> deletePeopleFromReminder(@Path("reminder_id") String remindPeopleId);

    //--------------------------------- Vehicles, warranty and spare parts ---------------------------------

    @GET(ServerUrl.GET_VEHICLE_TYPE)
    Call<VehicleTypeModel> getVehicleType(@Query("filter[where][active]") boolean active);

    /**
     * active is a primitive boolean and always sent: true asks for active series only, and false
     * asks for filter[where][active]=false rather than for all.
     */
    @GET(ServerUrl.GET_VEHICLE_SERIES)
    Call<VehicleTypeModel> getVehicleSeries(@Path("id") String vehicleTypeId, @Query("filter[where][active]") boolean active);

    /**
     * Same always-sent active flag as the series call; {id} is the series id.
     */
    @GET(ServerUrl.GET_APPLICATION)
    Call<VehicleTypeModel> getVehicleApplication(@Path("id") String vehicleSeriesId, @Query("filter[where][active]") boolean active);

    /**
     * Takes no arguments and, unlike the calls above, no active filter.
     */
    @GET(ServerUrl.GET_EMISSION_LIST)
    Call<VehicleTypeModel> getEmissionList();

    /**
     * Both placeholders must be filled; the reply is a bare list.
     */
    @GET(ServerUrl.GET_WARRANTY_POLICY)
    Call<List<WarrantPolicyModel>> getWarrantyPolicyDetail(@Path("id") String vehicleSeriesId,
                                                           @Path("emission_type_id") String emissionTypeId);

    /**
     * Paged like notifications: limit 20 with skip 40 gives entries 41 to 60.
     */
    @GET(ServerUrl.GET_SPARE_PARTS)
    Call<SparePartsModel> getSpareParts(@Path("id") String warrantyId, @Query("filter[limit]") int limit,
                                        @Query("filter[skip]") int skip);

    // The search text is matched against the aggregate or the manufacturer.
    @GET(ServerUrl.SPARE_PARTS_FILTER)
    Call<SparePartsModel> getSparePartsFilter(@Path("modelsId") String warrantyId,
                                              @Query("filter[where][or][0][aggregate][like]") String aggregate,
                                              @Query("filter[where][or][0][aggregate][options]") String aggregateOptions,
                                              @Query("filter[where][or][1][manufacturer][like]") String manufacturer,
                                              @Query("filter[where][or][1][manufacturer][options]") String manufacturerOptions);

    //--------------------------------- My fleet ---------------------------------

    @GET(ServerUrl.GET_VEHICLE_LIST)
    Call<VehicleListModel> getFleetList(@Query("filter") String filter);

    /**
     * The id fills {vehicleId}, not {id}.
     */
    @GET(ServerUrl.GET_VEHICLE_DETAIL)
    Call<VehicleDetail> getVehicleDetail(@Path("vehicleId") String vehicleId);

    /**
     * A bare list of VehicleDetail, without the count and data wrapper of getFleetList.
     */
    @GET(ServerUrl.GET_VEHICLE_LISTS)
    Call<List<VehicleDetail>> getVehicleList(@Path("id") String mkaCustomerId);

    /**
     * VehicleListModel has setters only for type and registration_number, which form the PATCH
     * body; the reply reuses the class.
     */
    @PATCH(ServerUrl.ADD_REGISTRATION_NUMBER)
    Call<VehicleListModel> addRegistrationNumber(@Path("id") String vehicleId, @Body VehicleListModel vehicleListModel);

    /**
     * order is a single filter[order] value.
     */
    @GET(ServerUrl.GET_LABEL_LIST)
    Call<LabelModel> getLabelList(@Path("id") String mkaCustomerId, @Query("filter[order]") String order);

    /**
     * The customer id goes in the path; edit and delete below take the label id.
     */
    @POST(ServerUrl.CREATE_LABEL)
    Call<LabelModel> createLabel(@Path("id") String mkaCustomerId, @Body LabelData labelData);

    /**
     * {id} is the label id here.
     */
    @PUT(ServerUrl.EDIT_LABEL)
    Call<LabelModel> ediLabel(@Path("id") String labelId, @Body LabelData labelData);

    /**
     * The reply is a LabelData, not a LabelModel.
     */
    @DELETE(ServerUrl.DELETE_LABEL)
    Call<LabelData> deleteLabel(@Path("id") String labelId);

    /**
     * PATCH on the vehicle, with the labels in a LabelModel body.
     */
    @PATCH(ServerUrl.APPLY_LABEL_FOR_VEHICLE)
    Call<LabelModel> applyLabelsForVehicles(@Path("id") String vehicleId, @Body LabelModel labelModel);

    //--------------------------------- Ledgers ---------------------------------

    @GET(ServerUrl.GET_VEHICLE_LEDGER)
    Call<VehicleLedgerDataModel> getVehicleLedger(@Path("id") String vehicleId, @Query("filter[where][active]") boolean active);

    /**
     * {id} is the ledger id.
     */
    @GET(ServerUrl.LEDGER_NOTIFICATION_DETAIL)
    Call<LedgerModel> getLedgerDetail(@Path("id") String ledgerId);

    /**
     * The vehicle id fills {vehicleId}.
     */
    @POST(ServerUrl.ADD_LEDGER)
    Call<LedgerModel> addLedger(@Path("vehicleId") String vehicleId, @Body LedgerModel ledgerModel);

    /**
     * Replies with VehicleLedgerDataModel, while addLedger replies with LedgerModel.
     */
    @PUT(ServerUrl.EDIT_LEDGER)
    Call<VehicleLedgerDataModel> editLedgerForm(@Path("ledger_id") String ledgerId, @Body LedgerModel ledgerModel);

    /**
     * The ledger id fills {ledger_id}.
     */
    @DELETE(ServerUrl.DELETE_LEDGER)
    Call<VehicleLedgerDataModel> deleteLedger(@Path("ledger_id") String ledgerId);

    //--------------------------------- Expenses ---------------------------------

    // title and options are both null when there is no search text.
    @GET(ServerUrl.GET_EXPENSE)
    Call<ExpenseData> getExpenseData(@Query("mka_customer_id") String mkaCustomerId, @Query("start_date") long startDate,
                                     @Query("end_date") long endDate, @Query("vehicle_id") String vehicleId,
                                     @Query("title") String title, @Query("options") String options,
                                     @Query("order") String order);

    /**
     * The body is the nested Expense, not ExpenseModel; ExpenseModel's expense and vehicle fields
     * are transient, so Gson would skip them anyway.
     */
    @POST(ServerUrl.ADD_EXPENSE)
    Call<ExpenseModel> addExpense(@Body ExpenseModel.Expense expense);

    /**
     * The expense id goes in the path, and the edited Expense in the body.
     */
    @PUT(ServerUrl.EDIT_EXPENSE)
    Call<ExpenseModel> editExpenseForm(@Path("expense_id") String expenseId, @Body ExpenseModel.Expense expense);

    /**
     * The expense id fills {expense_id}; the reply type is ExpenseModel.
     */
    @DELETE(ServerUrl.DELETE_EXPENSE)
    Call<ExpenseModel> deleteExpense(@Path("expense_id") String expenseId);
}
