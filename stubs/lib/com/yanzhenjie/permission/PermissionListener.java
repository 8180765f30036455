// Stand-in for AndPermission's PermissionListener: receives the granted or denied permissions of a request.
package com.yanzhenjie.permission;

import androidx.annotation.NonNull;

import java.util.List;

public interface PermissionListener {

    void onSucceed(int requestCode, @NonNull List<String> grantPermissions);

    void onFailed(int requestCode, @NonNull List<String> deniedPermissions);
}
