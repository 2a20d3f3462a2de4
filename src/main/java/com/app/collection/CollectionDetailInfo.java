/*
 * One scanned bag row that mirrors the TblCollectionDetail columns, grouped by groupId under a
 * collection.
 */
package com.app.collection;

public class CollectionDetailInfo {

    public int id ;
    public String BMWCollectionID ;
    public int groupId;
    public String barCode ;
    public String weight ;
    public String color ;
}
