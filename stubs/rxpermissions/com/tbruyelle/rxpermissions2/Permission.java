/*
 * Stand-in for RxPermissions 2 com.tbruyelle.rxpermissions2.Permission: the outcome of one
 * requested runtime permission.
 */
package com.tbruyelle.rxpermissions2;

/**
 * Unlike RxPermissions' class, this stub has no equals or hashCode, so results compare by
 * identity.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
