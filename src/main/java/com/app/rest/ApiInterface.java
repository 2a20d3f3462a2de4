/*
 * Declares the web-service endpoints as Retrofit calls. Every method returns Call<String>, which
 * suits the client from getClientString, and the caller parses the reply text itself. Most methods
 * are form-encoded POSTs whose @Field names must match the service's parameter names exactly,
 * since only those names reach the server. Relative paths resolve against the Retrofit base URL;
 * one GET carries an absolute URL and so bypasses it.
 */
package com.app.rest;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * obCommonCL goes as a single form field, so the caller must serialize it to one string before
     * calling.
     */
    @FormUrlEncoded
    @POST("WS/SupervisorMobileWS.asmx/Login")
    Call<String> login(@Field("obCommonCL") String obCommonCL,
                       @Field("strWS_AuthKey") String strWS_AuthKey,
                       @Field("strLanguageCode") String strLanguageCode);


    /**
     * Posted to MobileWS rather than SupervisorMobileWS; all location info travels in one string
     * field, so the caller decides its format.
     */
    @FormUrlEncoded
    @POST("WS/MobileWS.asmx/TrackDriverGPS_Mobile")
    Call<String> sendGPSLocation(@Field("intDriverRegID") int intDriverRegID,
                                 @Field("strAllLocationInfo") String strAllLocationInfo,
                                 @Field("strWS_AuthKey") String strWS_AuthKey,
                                 @Field("strLanguageCode") String strLanguageCode);


    @FormUrlEncoded
    @POST("WS/SupervisorMobileWS.asmx/GetSupervisorDashboard")
    Call<String> GetSupervisorDashboard(@Field("guidSupervisorLoginLogsID") String guidSupervisorLogsID,
                                        @Field("strLanguageCode") String strLanguageCode);


    /**
     * The absolute URL replaces the base URL for this call only; AppName travels in the query
     * string, for example ?AppName=X.
     */
    @GET("https://vendor.example/ASP.Net_Ajax/MobileAppVersionControlWS.asmx/GetMobileAppVersion")
    Call<String> appUpdateCheck(@Query("AppName") String AppName);

    /**
     * intHCFID is sent as its decimal text in the form body, so 12 becomes intHCFID=12;
     * strMonthYear is passed through unchanged.
     */
    @FormUrlEncoded
    @POST("WS/SupervisorMobileWS.asmx/GetBMWCollectionList_Mobile")
    Call<String> GetBMWCollectionList(@Field("guidSupervisorLoginLogsID") String guidSupervisorLogsID,
                                      @Field("strMonthYear") String strMonthYear,
                                      @Field("intHCFID") int intHCFID,
                                      @Field("strLanguageCode") String strLanguageCode);


    /**
     * Needs only the supervisor login-log field and a language code; no auth key is sent.
     */
    @FormUrlEncoded
    @POST("WS/SupervisorMobileWS.asmx/fnGetDriverRegList")
    Call<String> getGetDriverRegList(@Field("guidSupervisorLoginLogsID") String guidSupervisorLogsID,
                                     @Field("strLanguageCode") String strLanguageCode);

    /**
     * Both dates go as plain strings, so the caller must supply the format the service expects;
     * nothing is converted here.
     */
    @FormUrlEncoded
    @POST("WS/SupervisorMobileWS.asmx/fnGetNillCollectionPrintFileURL")
    Call<String> GetNillCollection(@Field("intDriverRegID") int intDriverRegID,
                                   @Field("dtFromDate") String dtFromDate,
                                   @Field("dtToDate") String dtToDate,
                                   @Field("guidSupervisorLoginLogsID") String guidSupervisorLoginLogsID);


    /**
     * Carries both a driver and a supervisor login-log field; Retrofit leaves out any form field
     * whose value is null, so a caller can send just one of them.
     */
    @FormUrlEncoded
    @POST("WS/MobileWS.asmx/fnExportSingleInvoice_Mobile")
    Call<String> ExportSingleInvoice(@Field("intInvoiceMainID") int intInvoiceMainID,
                                     @Field("guidDriverRegLoginLogsID") String guidDriverRegLoginLogsID,
                                     @Field("guidSupervisorLoginLogsID") String guidSupervisorLoginLogsID,
                                     @Field("strWS_AuthKey") String strWS_AuthKey,
                                     @Field("strLanguageCode") String strLanguageCode);

    /**
     * ServerVersion calls this with String.valueOf of the stored supervisor login-log ID and reads
     * IsLoginExpired, ResponseMessage and Rows from the reply.
     */
    @FormUrlEncoded
    @POST("WS/SupervisorMobileWS.asmx/GetAssignedHCFList_BySupervisor")
    Call<String> getHospitalList(@Field("guidSupervisorLoginLogsID") String strAccessToken,
                                 @Field("strLanguageCode") String strLanguageCode);


    /**
     * The ID is declared as a String, so whatever text the caller passes is sent unchanged.
     */
    @FormUrlEncoded
    @POST("WS/SupervisorMobileWS.asmx/PaymentCollection_Edit_Mobile")
    Call<String> getPaymentCollectionEditMobile(@Field("intPaymentCollectionID") String intPaymentCollectionID,
                                                @Field("guidSupervisorLoginLogsID") String guidSupervisorLoginLogsID,
                                                @Field("strWS_AuthKey") String strWS_AuthKey,
                                                @Field("strLanguageCode") String strLanguageCode);


    /**
     * The reply is raw text; callers parse the question list themselves.
     */
    @FormUrlEncoded
    @POST("WS/SupervisorMobileWS.asmx/fnGetSurveryQuestions_Mobile")
    Call<String> GetSurveryQuestions(@Field("guidSupervisorLoginLogsID") String guidSupervisorLoginLogsID,
                                     @Field("strWS_AuthKey") String strWS_AuthKey,
                                     @Field("strLanguageCode") String strLanguageCode);

    /**
     * Differs from SubmitSurveyQuestionAnswer only by the extra strRemarks field and the endpoint
     * path; intHCFID is passed as text here.
     */
    @FormUrlEncoded
    @POST("WS/SupervisorMobileWS.asmx/fnSubmitSurveyBySupervisor")
    Call<String> SubmitSurveyBySupervisor(@Field("guidSupervisorLoginLogsID") String guidSupervisorLoginLogsID,
                                          @Field("intHCFID") String intHCFID,
                                          @Field("strSurveyAnswers") String strSurveyAnswers,
                                          @Field("strRemarks") String strRemarks,
                                          @Field("strLongitude") String strLongitude,
                                          @Field("strLatitude") String strLatitude,
                                          @Field("strWS_AuthKey") String strWS_AuthKey,
                                          @Field("strLanguageCode") String strLanguageCode);

    /**
     * Same fields as SubmitSurveyBySupervisor minus strRemarks; coordinates go as strings in
     * whatever format the caller builds.
     */
    @FormUrlEncoded
    @POST("WS/SupervisorMobileWS.asmx/fnSubmitSurveyQuestionAnswer")
    Call<String> SubmitSurveyQuestionAnswer(@Field("guidSupervisorLoginLogsID") String guidSupervisorLoginLogsID,
                                            @Field("intHCFID") String intHCFID,
                                            @Field("strSurveyAnswers") String strSurveyAnswers,
                                            @Field("strLongitude") String strLongitude,
                                            @Field("strLatitude") String strLatitude,
                                            @Field("strWS_AuthKey") String strWS_AuthKey,
                                            @Field("strLanguageCode") String strLanguageCode);


    /**
     * fileBase64 must already be Base64 text; as a form field it is URL-encoded, so characters
     * like '+' and '/' are percent-escaped in transit.
     */
    @FormUrlEncoded
    @POST("WS/SupervisorMobileWS.asmx/Survey_FileImageUpdate_Mobile")
    Call<String> Survey_FileImageUpdate(@Field("guidSupervisorLoginLogsID") String guidSupervisorLoginLogsID,
                                        @Field("intSurveryMainID") int intSurveryMainID,
                                        @Field("fileBase64") String fileBase64,
                                        @Field("strWS_AuthKey") String strWS_AuthKey,
                                        @Field("strLanguageCode") String strLanguageCode);


    /**
     * Same shape as Survey_FileImageUpdate; only the endpoint path differs.
     */
    @FormUrlEncoded
    @POST("WS/SupervisorMobileWS.asmx/Survey_SignatureImageUpdate")
    Call<String> Survey_SignatureImageUpdate(@Field("guidSupervisorLoginLogsID") String guidSupervisorLoginLogsID,
                                             @Field("intSurveryMainID") int intSurveryMainID,
                                             @Field("fileBase64") String fileBase64,
                                             @Field("strWS_AuthKey") String strWS_AuthKey,
                                             @Field("strLanguageCode") String strLanguageCode);

    /**
     * Takes up to three images in separate fields; a null one is left out of the form body.
     */
    @FormUrlEncoded
    @POST("WS/SupervisorMobileWS.asmx/Survey_UploadFilePicture")
    Call<String> Survey_UploadFilePicture(@Field("guidSupervisorLoginLogsID") String guidSupervisorLoginLogsID,
                                          @Field("intSurveryMainID") int intSurveryMainID,
                                          @Field("fileBase64_1") String fileBase64_1,
                                          @Field("fileBase64_2") String fileBase64_2,
                                          @Field("fileBase64_3") String fileBase64_3,
                                          @Field("strWS_AuthKey") String strWS_AuthKey,
                                          @Field("strLanguageCode") String strLanguageCode);


    /**
     * obCommonCL again travels as one pre-serialized string alongside the login-log field and auth
     * key.
     */
    @FormUrlEncoded
    @POST("WS/SupervisorMobileWS.asmx/LedgerStatement_Mobile")
    Call<String> getLedgerStatement(@Field("obCommonCL") String obCommonCL,
                                    @Field("guidSupervisorLoginLogsID") String guidSupervisorLoginLogsID,
                                    @Field("strWS_AuthKey") String strWS_AuthKey,
                                    @Field("strLanguageCode") String strLanguageCode);

    /**
     * Shares the four-field shape of the ledger call; only the path selects the listing.
     */
    @FormUrlEncoded
    @POST("WS/SupervisorMobileWS.asmx/PaymentCollectionList_Mobile")
    Call<String> getPaymentCollectionList(@Field("obCommonCL") String obCommonCL,
                                          @Field("guidSupervisorLoginLogsID") String guidSupervisorLoginLogsID,
                                          @Field("strWS_AuthKey") String strWS_AuthKey,
                                          @Field("strLanguageCode") String strLanguageCode);

    /**
     * Insert and Update take the same four fields, so only the endpoint path tells the server
     * which operation to run.
     */
    @FormUrlEncoded
    @POST("WS/SupervisorMobileWS.asmx/PaymentCollection_Insert_Mobile")
    Call<String> getPaymentCollectionInsertMobile(@Field("obCommonCL") String obCommonCL,
                                                  @Field("guidSupervisorLoginLogsID") String guidSupervisorLoginLogsID,
                                                  @Field("strWS_AuthKey") String strWS_AuthKey,
                                                  @Field("strLanguageCode") String strLanguageCode);

    @FormUrlEncoded
    @POST("WS/SupervisorMobileWS.asmx/PaymentCollection_Update_Mobile")
    Call<String> getPaymentCollectionUpdateMobile(@Field("obCommonCL") String obCommonCL,
                                                  @Field("guidSupervisorLoginLogsID") String guidSupervisorLoginLogsID,
                                                  @Field("strWS_AuthKey") String strWS_AuthKey,
                                                  @Field("strLanguageCode") String strLanguageCode);

    /**
     * Sends the login-log field with the auth key and language code; the reply is returned as raw
     * text.
     */
    @FormUrlEncoded
    @POST("WS/SupervisorMobileWS.asmx/Logout")
    Call<String> Logout(@Field("guidSupervisorLoginLogsID") String guidSupervisorLoginLogsID,
                        @Field("strWS_AuthKey") String strWS_AuthKey,
                        @Field("strLanguageCode") String strLanguageCode);


    /**
     * Being a GET, all three values, the auth key included, go in the URL query string instead of
     * a form body.
     */
    @GET("WS/MobileWS.asmx/HCFInvoiceListFor_Mobile")
    Call<String> HCFInvoiceList(@Query("obCommonCL") String obCommonCL,
                                @Query("strWS_AuthKey") String strWS_AuthKey,
                                @Query("strLanguageCode") String strLanguageCode);

}
