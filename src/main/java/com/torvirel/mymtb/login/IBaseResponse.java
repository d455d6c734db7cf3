/*
 * Callback contract for a request to report a response, a thrown error, or a failure message with
 * its code.
 */
package com.torvirel.mymtb.login;

import retrofit2.Response;

public interface IBaseResponse {
    <T> void onResponseReceived(Response<T> response, String action);

    void onErrorResponse(Throwable error, String action);

    void onFailureCase(String message, int code);

}
