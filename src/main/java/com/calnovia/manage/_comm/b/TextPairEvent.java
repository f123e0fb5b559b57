/*
 * Holds two comma-joined strings, set once in the constructor. The getters return them unchanged,
 * so splitting them and pairing the entries by position is left to the caller.
 */
package com.calnovia.manage._comm.b;

/**
 * Ids and names of the doors bound to a bolt, each a comma-joined string as built by the door
 * picker.
 */
public class TextPairEvent {

    private String doorIds;
    private String doorNames;

    public TextPairEvent(String doorIds, String doorNames) {
        this.doorIds = doorIds;
        this.doorNames = doorNames;
    }

    public String getDoorIds() {
        return doorIds;
    }

    public String getDoorNames() {
        return doorNames;
    }
}
