// Stand-in for Matisse's Item: one pickable media item, known by its content Uri.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

public class Item {

    private final Uri mContentUri;

    public Item(Uri contentUri) {
        mContentUri = contentUri;
    }

    public Uri getContentUri() {
        return mContentUri;
    }
}
