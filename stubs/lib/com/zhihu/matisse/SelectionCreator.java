// Stand-in for Matisse's SelectionCreator: collects the selection options and opens the platform's image picker
// (ACTION_GET_CONTENT). The platform picker has no counting, capture, orientation, thumbnail or engine options,
// so those calls only keep the chain going.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * forResult turns the stored mime types and the limit into a platform picker intent.
 */
public final class SelectionCreator {

    private final Activity mActivity;
    private Set<MimeType> mMimeTypes;
    private int mMaxSelectable = 1;
    private final List<Filter> mFilters = new ArrayList<>();

    SelectionCreator(Activity activity) {
        mActivity = activity;
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        mMimeTypes = mimeTypes;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        mMaxSelectable = maxSelectable;
        return this;
    }

    /**
     * Filters are stored but never applied, unlike Matisse, which checks picked items against
     * them.
     */
    public SelectionCreator addFilter(Filter filter) {
        mFilters.add(filter);
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mMimeTypes != null && mMimeTypes.size() == 1) {
            intent.setType(mMimeTypes.iterator().next().getMimeTypeName());
        } else {
            intent.setType("image/*");
            if (mMimeTypes != null && !mMimeTypes.isEmpty()) {
                String[] names = new String[mMimeTypes.size()];
                int i = 0;
                for (MimeType type : mMimeTypes) {
                    names[i++] = type.getMimeTypeName();
                }
                intent.putExtra(Intent.EXTRA_MIME_TYPES, names);
            }
        }
        // Unlike Matisse, which stops selection at maxSelectable, this only allows multiple picks
        // and sets no cap.
        if (mMaxSelectable > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        mActivity.startActivityForResult(intent, requestCode);
    }
}
