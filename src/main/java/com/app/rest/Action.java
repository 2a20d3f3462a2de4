/*
 * Maps each request kind to a file-name string, which toString returns and fromString matches
 * ignoring case.
 */
package com.app.rest;

public enum Action {
    GET_HOSPITAL("Hospital.txt");

    String strName;

    Action(String name) {
        this.strName = name;
    }

    public String toString() {
        return strName;
    }

    /**
     * Returns null when no constant matches; a null value throws at equalsIgnoreCase.
     */
    public static Action fromString(String value) {
        for (Action action : Action.values()) {
            if (value.equalsIgnoreCase(action.strName))
                return action;
        }
        return null;
    }
}
