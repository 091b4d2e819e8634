// Small replacement for the RxPermissions 0.9 library (not served by the registry): only what the app calls.
package com.tbruyelle.rxpermissions;

/**
 * One permission and whether it is granted, as RxPermissions.requestEach emits it.
 */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
