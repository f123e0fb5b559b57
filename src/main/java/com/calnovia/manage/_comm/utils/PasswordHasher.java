/*
 * Both overloads pass text to xUtils' MD5 helper and return its digest; the two-argument form
 * joins user name and password with no separator before hashing.
 */
package com.calnovia.manage._comm.utils;

import org.xutils.common.util.MD5;

/**
 * Hashes passwords before they are sent: the server never receives a password in plain text.
 * The hash is the lowercase hex MD5 digest.
 */
public class PasswordHasher {

    public static String hash(String password) {
        return MD5.md5(password);
    }

    /**
     * The login hash, salted with the user name: MD5 of the user name followed by the password.
     */
    public static String hash(String userName, String password) {
        return MD5.md5(userName + password);
    }
}
