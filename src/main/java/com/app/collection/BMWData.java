/*
 * Per-colour bag counts and weights for one collection entry, with totals and identifying fields;
 * every value is kept as a String, with no parsing or validation here.
 */
package com.app.collection;

public class BMWData {

    public String Red_Qty ;
    public String Yellow_Qty ;
    public String YellowC_Qty ;
    public String White_Qty ;
    public String Blue_Qty ;
    public String Total_Qty ;

    public String Red_Weight ;
    public String Yellow_Weight ;
    public String YellowC_Weight ;
    public String White_Weight ;
    public String Blue_Weight ;
    public String Total_Weight ;

    public String IndexNo ;
    public String ChallanNo ;
    public String HCFName ;
    public String EntryDate ;
    public String BMWCollectionID ;

}
