/*
 * Stand-in for Grantor com.github.dfqin.grantor.PermissionListener: told whether the requested
 * permissions were granted.
 */
package com.github.dfqin.grantor;

public interface PermissionListener {
    void permissionGranted(String[] permission);

    void permissionDenied(String[] permission);
}
