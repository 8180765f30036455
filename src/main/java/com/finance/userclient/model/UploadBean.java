/*
 * Upload result with size, path and url, all as strings.
 */
package com.finance.userclient.model;

public class UploadBean {
    public String size;
    public String path;
    public String url;

}
