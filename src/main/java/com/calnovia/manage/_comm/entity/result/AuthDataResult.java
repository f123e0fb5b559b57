/*
 * Read-only view of authentication data: a name, identity, real type, a string list and a mobile,
 * where mobile has no getter and no field has a setter.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;
import java.util.List;

public class AuthDataResult implements Serializable {

    private String name;
    private String identity;
    private String realType;
    private List<String> list;
    private String mobile;

    public String getIdentity() {
        return identity;
    }

    public List<String> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getRealType() {
        return realType;
    }
}
