/*
 * Serializable record matching the TblHCF columns, so it can be passed in intent extras.
 */
package com.app.collection;

import java.io.Serializable;

public class HCFInfo implements Serializable {
    public String serialVersionUID;
    public String BarcodeStatus;
    public String HCFName;
    public String HCFNameInHindi;
    public String IC_HI;
    public String HCFID;
    public String Search;
    public String HCFCode;


    @Override
    public String toString() {
        // Renders as "Name (Code)", for example "City Clinic (C12)"; a null field prints as
        // "null".
        return HCFName + " (" + HCFCode + ")";
    }
}
