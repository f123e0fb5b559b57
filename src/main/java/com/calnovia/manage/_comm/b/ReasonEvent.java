/*
 * Both strings are set once in the constructor and read through getters only. Nothing here checks
 * either value.
 */
package com.calnovia.manage._comm.b;

/**
 * A chosen user type: its code and its display name.
 */
public class ReasonEvent {

    private String type;
    private String typeName;

    public ReasonEvent(String type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
