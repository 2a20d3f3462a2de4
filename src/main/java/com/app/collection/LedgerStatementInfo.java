/*
 * One ledger line with date, receipt, remarks and payment type, plus debit, credit and running
 * balance kept as Strings.
 */
package com.app.collection;

public class LedgerStatementInfo {
    public String TransactionDate;
    public String ReceiptNo;
    public String Remarks;
    public String PaymentType;
    public String DrAmount;
    public String CrAmount;
    public String BalanceAmount;
}
