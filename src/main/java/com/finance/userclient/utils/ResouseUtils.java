/*
 * Finds a drawable resource in the app's own package by name. It returns -1 instead of 0 when no
 * such drawable exists.
 */
package com.finance.userclient.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class ResouseUtils {

    /**
     * 按名称查找图片资源，没有时返回 -1
     */
    public static int getImageID(String name) {
        Context context = Utils.getApp();
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        // getIdentifier returns 0 for an unknown name, which is mapped to -1.
        return id == 0 ? -1 : id;
    }
}
