/*
 * An empty public class with no fields or methods.
 */
package com.torvirel.mymtb;

public class DataBindingInfo {
}
