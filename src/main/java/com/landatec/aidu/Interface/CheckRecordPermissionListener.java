/*
 * Declares one no-argument callback; what it checks is left to the implementer.
 */
package com.landatec.aidu.Interface;

public interface CheckRecordPermissionListener {
    void checkRecordPermission();
}
