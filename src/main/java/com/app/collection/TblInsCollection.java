/*
 * Mirrors one TblInsCollection row, with IDs, location, timestamp, status and server message in
 * fields named after the columns.
 */
package com.app.collection;

public class TblInsCollection {

    public int id ;
    public int BMWCollectionID;
    public int driverId ;
    public int insId ;
    public String Latitude ;
    public String Longitude ;
    public String DateInMili ;
    public int CollectionStatus ;
    public String currentDate;
    public String currentTime;
    public String ResponseMessage ;
}
