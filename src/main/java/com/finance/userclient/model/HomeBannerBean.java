/*
 * Banner entry holding a name, a URL and a third string, all set only by the constructor; only the
 * name and URL are readable.
 */
package com.finance.userclient.model;

public class HomeBannerBean {
    private String name;
    private String url;
    private String third;

    public HomeBannerBean(String name, String url, String third) {
        this.name = name;
        this.url = url;
        this.third = third;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
