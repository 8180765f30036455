/*
 * Request body pairing a bank card id, check code and order number.
 */
package com.finance.userclient.model;

public class BindingCardParam {
        public int bankCardId;
        public String checkCode;
        public String orderNo;
}
