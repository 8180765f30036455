/*
 * Wraps one message string, set by the only constructor and left public.
 */
package com.finance.userclient.model;

public class TranslationNofitionMessage {
    public String message;

    public TranslationNofitionMessage(String msg) {
        message = msg;
    }
}
