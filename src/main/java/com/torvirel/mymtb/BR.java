/*
 * Integer constants giving fifteen distinct ids, 0 to 14, one per name, with _all set to 0. The
 * getBindingVariable methods in OTPActivity and SetMasterPinFragment both return 0, the same value
 * as _all.
 */
package com.torvirel.mymtb;

public class BR {
  public static final int _all = 0;

  public static final int gustUserViewModel = 8;

  public static final int listener = 5;

  public static final int mkaSignUpViewModel = 2;

  public static final int myFleetData = 7;

  public static final int needSupportViewModel = 3;

  public static final int otpVerifyViewModel = 14;

  public static final int pos = 9;

  public static final int position = 13;

  public static final int scheduleServiceViewModel = 10;

  public static final int setUpPinViewModel = 1;

  public static final int signUpViewModel = 12;

  public static final int vehicleLedgerList = 4;

  public static final int viewModel = 11;

  public static final int virtualServiceManagerList = 6;
}
