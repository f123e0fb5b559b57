/*
 * Carries one package-private type string and has no accessor methods.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;

public class CommSimpleResult implements Serializable {
    String type;
}
