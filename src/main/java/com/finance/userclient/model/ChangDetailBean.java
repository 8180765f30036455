/*
 * Empty model class; it declares no fields or methods.
 */
package com.finance.userclient.model;

public class ChangDetailBean {
}
