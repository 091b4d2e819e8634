// Small replacement for the RxPermissions 0.9 library (not served by the registry): only what the app calls.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

/**
 * Answers with the grant state the system holds for the context's package at subscription time.
 * It shows no request dialog: a permission not granted yet answers false.
 */
public class RxPermissions {
    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    /**
     * Emits true when every permission is granted, false otherwise.
     */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).all(new Func1<Permission, Boolean>() {
            @Override
            public Boolean call(Permission permission) {
                return permission.granted;
            }
        });
    }

    /**
     * Emits one Permission per name asked, in the order asked.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Func0<Observable<Permission>>() {
            @Override
            public Observable<Permission> call() {
                Permission[] result = new Permission[permissions.length];
                for (int i = 0; i < permissions.length; i++) {
                    result[i] = new Permission(permissions[i], ContextCompat.checkSelfPermission(context,
                            permissions[i]) == PackageManager.PERMISSION_GRANTED);
                }
                return Observable.from(result);
            }
        });
    }
}
