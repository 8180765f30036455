/*
 * Declares an empty class with no fields or methods.
 */
package com.finance.userclient.module.main.fragment;

public class MainData {
}
