package com.gun0912.tedpermission;

import java.util.List;

/** Result of a TedPermission check (see TedPermission). */
public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
