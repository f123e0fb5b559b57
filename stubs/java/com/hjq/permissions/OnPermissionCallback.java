package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for the unserved XXPermissions library: only the members this app calls, doing the
 * plain work. Result callback of {@link XXPermissions#request(OnPermissionCallback)}.
 */
public interface OnPermissionCallback {

    /**
     * @param permissions the permissions that are granted
     * @param all         true when every requested permission is granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the permissions that are denied
     * @param never       true when the user asked not to be asked again
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
