/*
 * Reports a permission outcome: onGranted, or onDenied with the list of denied permission names.
 */
package com.landatec.aidu.Interface;

import java.util.List;

public interface PermissionListener {
    void onGranted();

    void onDenied(List<String> deniedPermissions);
}
