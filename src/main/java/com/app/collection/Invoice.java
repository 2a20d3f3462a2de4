/*
 * One invoice summary: ID, date, billing period, number, and net total and payable amounts stored
 * as floats.
 */
package com.app.collection;

public class Invoice {
    public int InvoiceMainID ;
    public String InvoiceDate;
    public String BillingPeriod;
    public String InvoiceNo;
    public float NetTotalAmount;
    public float NetPayableAmount;
}
