/*
 * One row in a collection list, where isHeader marks section-header rows and is set only through
 * the single constructor. The other fields hold the entry's date, bag count, location and status.
 */
package com.app.collection;

public class InsCollectionInfo {

    public int id ;
    public String currentDate ;
    public int insId;
    public String insName ;
    public String DateInMili ;
    public int bagCount;
    public boolean isHeader = false;
    public String Latitude;
    public String Longitude ;
    public int CollectionStatus ;
    public String ResponseMessage ;

    public InsCollectionInfo(boolean isHeader)
    {
        this.isHeader = isHeader;
    }
}
