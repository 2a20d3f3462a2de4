/*
 * Driver identifier and name; toString returns only FullName, so list widgets that render items by
 * toString show the name.
 */
package com.app.collection;

public class DriverInfo {
    public String DriverRegID;
    public String FullName;

    @Override
    public String toString() {
        return FullName;
    }
}
