/*
 * A single payment record with mode, amount, cheque or transaction details and status, even though
 * the name suggests a list. It is Serializable so it can travel in intent extras or bundles.
 */
package com.app.collection;

import java.io.Serializable;

public class PaymentList implements Serializable{

    public String EntryDate ;
    public String Status ;
    public String HCFID ;
    public String PaymentCollectionID ;
    public String Cheque_TxnNo ;
    public String Remarks ;
    public String Amount ;
    public String PaymentMode ;
    public String HCFName ;
    public String IndexNo ;
    public String PaymentType ;
    public String ChequeBankName ;
    public String ChequeDate ;
}
