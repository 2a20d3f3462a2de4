/*
 * Renders each list adapter inside a real RecyclerView under Robolectric and checks what its rows
 * show and which taps it reports. Each test builds its items, hands them to an adapter, idles the
 * main looper so rows are laid out, then reads row views through text and fires taps through tap.
 * Both listeners append the position and then the item to taps, so every tap adds two entries. The
 * expected list is therefore pairs in tap order.
 */
package com.app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.anandkheda.supervisor.R;
import com.app.collection.CollectionDetailInfo;
import com.app.collection.HCFInfo;
import com.app.collection.InsCollectionInfo;
import com.app.collection.Invoice;
import com.app.collection.LedgerStatementInfo;
import com.app.collection.PaymentList;
import com.app.collection.SyncedData;
import com.app.helper.OnItemClickListener;
import com.app.helper.RecyclerItemClickSupport;
import com.app.helper.SettingPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * JUnit creates a fresh instance for each test, so taps starts empty in every test.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private Activity activity;
    private RecyclerView list;
    /**
     * What the listeners heard: position and item of each tap.
     */
    private final List<Object> taps = new ArrayList<>();
    /**
     * The listeners are lambdas over taps, so a test can compare its whole tap history with one
     * assertEquals.
     */
    private final RecyclerItemClickSupport.OnItemClickListener<Object> itemListener = (recyclerView, position, v, item) -> {
        taps.add(position);
        taps.add(item);
    };
    private final OnItemClickListener clickListener = (view, position, object) -> {
        taps.add(position);
        taps.add(object);
    };

    @Before
    public void openAList() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
    }

    /**
     * Rows exist only after layout, which Robolectric runs when the main looper is idled. Without
     * idling, getChildAt returns null.
     */
    private void show(RecyclerView.Adapter<?> adapter) {
        list.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getChildAt indexes the row views attached to the list. It equals the adapter position only
     * while the list has not scrolled, which holds for these short lists.
     */
    private String text(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private void tap(int row, int id) {
        list.getChildAt(row).findViewById(id).performClick();
    }

    /**
     * Generic types do not convert into one another, so the listener is cast through Object. The
     * cast is unchecked but holds at run time, because erasure leaves one listener type and the
     * lambda only stores what it gets.
     */
    @SuppressWarnings("unchecked")
    private static <T> RecyclerItemClickSupport.OnItemClickListener<T> typed(RecyclerItemClickSupport.OnItemClickListener<Object> listener) {
        return (RecyclerItemClickSupport.OnItemClickListener<T>) (Object) listener;
    }

    /**
     * The facility rows are expected to show the name and code as "name (code)", using the Hindi
     * name when the language is "hi".
     */
    @Test
    public void facilitiesShowTheirNameInTheChosenLanguage() {
        HCFInfo hindi = new HCFInfo();
        hindi.HCFName = "City Care";
        hindi.HCFNameInHindi = "सिटी केयर";
        hindi.HCFCode = "C1";
        HCFInfo english = new HCFInfo();
        english.HCFName = "Sunrise";
        english.HCFNameInHindi = "";
        english.HCFCode = "S2";
        List<HCFInfo> facilities = Arrays.asList(hindi, english);
        show(new HCFAdapter(activity, typed(itemListener), facilities));
        assertEquals("City Care (C1)", text(0, R.id.tv_ins_name));

        // The language is written straight to the store SettingPreferences reads, and commit
        // writes it synchronously. A new adapter is then shown, so its rows are bound after the
        // change.
        activity.getSharedPreferences(SettingPreferences.PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(SettingPreferences.KEY_LANGUAGE, "hi").commit();
        show(new HCFAdapter(activity, typed(itemListener), facilities));
        assertEquals("सिटी केयर (C1)", text(0, R.id.tv_ins_name));
        // The English facility's Hindi name is empty, so under "hi" its row falls back to HCFName.
        assertEquals("Sunrise (S2)", text(1, R.id.tv_ins_name));
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(1, english), taps);
    }

    /**
     * Rows are expected to change with CollectionStatus. Status 1 shows the no_bmw text with the
     * info icon. Status 2 shows hcf_closed. An item with neither status shows its bag count with
     * the info icon hidden.
     */
    @Test
    public void homeListShowsDateHeadersAndEachCollectionsState() {
        InsCollectionInfo header = new InsCollectionInfo(true);
        header.currentDate = "2026-03-02";
        InsCollectionInfo bags = new InsCollectionInfo(false);
        bags.insName = "City Care";
        bags.bagCount = 4;
        InsCollectionInfo noBmw = new InsCollectionInfo(false);
        noBmw.CollectionStatus = 1;
        noBmw.ResponseMessage = "Not synced";
        InsCollectionInfo closed = new InsCollectionInfo(false);
        closed.CollectionStatus = 2;
        show(new HomeListAdapter(Arrays.asList(header, bags, noBmw, closed), activity, itemListener));

        assertEquals("Date: 2026-03-02", text(0, R.id.tv_date));
        assertEquals("City Care", text(1, R.id.tv_ins_name));
        assertEquals("Bag count: 4", text(1, R.id.tv_bag_count));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.info_responce).getVisibility());
        assertEquals(activity.getString(R.string.no_bmw), text(2, R.id.tv_bag_count));
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.info_responce).getVisibility());
        assertEquals(activity.getString(R.string.hcf_closed), text(3, R.id.tv_bag_count));

        list.getChildAt(2).performClick();
        tap(2, R.id.info_responce);
        tap(3, R.id.delete);
        // The row click, the info tap and the delete tap each report their row: 2, 2 and 3, each
        // paired with that row's item.
        assertEquals(Arrays.asList(2, noBmw, 2, noBmw, 3, closed), taps);
    }

    /**
     * Qty and colour are expected from the barcode and the colour name. Barcode "Q12" is shown as
     * "Qty: 12" and "B77" as "Barcode: B77". "Yellow_C" is drawn in the gray colour and "Red" in
     * red.
     */
    @Test
    public void collectedBagsShowQuantityOrBarcodeAndTheirColour() {
        CollectionDetailInfo quantity = new CollectionDetailInfo();
        quantity.barCode = "Q12";
        quantity.weight = "2.5";
        quantity.color = "Yellow_C";
        CollectionDetailInfo bag = new CollectionDetailInfo();
        bag.barCode = "B77";
        bag.weight = "1.0";
        bag.color = "Red";
        CollectionAdapter adapter = new CollectionAdapter(activity, typed(itemListener));
        show(adapter);
        // updateAll runs after the adapter is attached, so the looper is idled again to lay out
        // the new rows.
        adapter.updateAll(Arrays.asList(quantity, bag));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Qty: 12", text(0, R.id.tv_code));
        assertEquals("Weight: 2.5", text(0, R.id.tv_weight));
        assertEquals(activity.getResources().getColor(R.color.gray), ((ColorDrawable) list.getChildAt(0).findViewById(R.id.color_view).getBackground()).getColor());
        assertEquals("Barcode: B77", text(1, R.id.tv_code));
        assertEquals(activity.getResources().getColor(R.color.red), ((ColorDrawable) list.getChildAt(1).findViewById(R.id.color_view).getBackground()).getColor());
        tap(1, R.id.delete);
        assertEquals(Arrays.asList(1, bag), taps);
    }

    /**
     * Only red has a quantity here. Blue is "0", yellow is the text "null", and white and Yellow_C
     * are unset, so each of those blocks is expected to be GONE, along with view2. Red's block
     * stays VISIBLE.
     */
    @Test
    public void syncedDataShowsOnlyTheColoursThatWereCollected() {
        SyncedData data = new SyncedData();
        data.HCFName = "City Care";
        data.Red_Qty = "2";
        data.Red_Weight = "1.5";
        data.Blue_Qty = "0";
        data.Yellow_Qty = "null";
        SyncedDataAdapter adapter = new SyncedDataAdapter(activity);
        show(adapter);
        adapter.updateAll(Arrays.asList(data));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("City Care", text(0, R.id.tv_name));
        assertEquals("Qty: 2", text(0, R.id.tv_red_qty));
        assertEquals("Weight: 1.5", text(0, R.id.tv_weight_red));
        for (int id : new int[]{R.id.lay_blue, R.id.lay_yellow, R.id.lay_white, R.id.lay_yellow_c, R.id.view2}) {
            assertEquals(View.GONE, list.getChildAt(0).findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.lay_red).getVisibility());
    }

    /**
     * Builds an invoice where only the date and the two amounts vary between calls.
     */
    private static Invoice invoice(String date, float total, float payable) {
        Invoice invoice = new Invoice();
        invoice.InvoiceDate = date;
        invoice.InvoiceNo = "INV-1";
        invoice.BillingPeriod = "Mar-2026";
        invoice.NetTotalAmount = total;
        invoice.NetPayableAmount = payable;
        return invoice;
    }

    /**
     * A due bill is expected to show NetPayableAmount, 120.5, as its amount. A paid bill with the
     * same amounts shows 379.5, which is 500 minus 120.5.
     */
    @Test
    public void billsShowTheirDateAndAmountAndReportTaps() {
        Invoice due = invoice("2026-03-05T00:00:00", 500f, 120.5f);
        DueBillAdapter dueBills = new DueBillAdapter(activity, clickListener);
        show(dueBills);
        dueBills.updateAll(Arrays.asList(due));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05 Mar 2026", text(0, R.id.tv_date));
        assertEquals("120.5", text(0, R.id.amt));
        assertEquals("INV-1", text(0, R.id.invoice_no));
        tap(0, R.id.ch_bill);
        assertEquals(Arrays.asList(0, due), taps);
        dueBills.updateAll(Arrays.asList(due, invoice("2026-03-06T00:00:00", 80f, 80f)));
        // The first row's holder is rebound by hand to position 1 and back to 0. The checkbox
        // state is expected to follow the position that was ticked, not the reused view.
        DueBillAdapter.MViewHolder row = (DueBillAdapter.MViewHolder) list.getChildViewHolder(list.getChildAt(0));
        dueBills.onBindViewHolder(row, 1);
        assertEquals(false, row.ch_bill.isChecked());
        dueBills.onBindViewHolder(row, 0);
        assertEquals(true, row.ch_bill.isChecked());
        // Rebinding a ticked row must not report a tap, so taps still holds only the one pair.
        assertEquals(Arrays.asList(0, due), taps);

        // The "/Date(milliseconds)/" form is expected to render as the same day as the due bill's
        // dated string.
        Invoice paid = invoice("/Date(1772712000000)/", 500f, 120.5f);
        PaidBillAdapter paidBills = new PaidBillAdapter(activity, clickListener);
        show(paidBills);
        paidBills.updateAll(Arrays.asList(paid));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05 Mar 2026", text(0, R.id.tv_date));
        assertEquals("379.5", text(0, R.id.amt));
        tap(0, R.id.btn_pdf);
        tap(0, R.id.btn_share);
        // The pdf and share taps each add a pair for the paid bill after the due bill's earlier
        // pair.
        assertEquals(Arrays.asList(0, due, 0, paid, 0, paid), taps);
        paidBills.clearAll();
        assertEquals(0, paidBills.getItemCount());
    }

    @Test
    public void ledgerAndPaymentRowsShowTheirEntries() {
        LedgerStatementInfo entry = new LedgerStatementInfo();
        entry.TransactionDate = "05/03/2026";
        entry.Remarks = "<b>Paid</b> by cheque";
        entry.CrAmount = "250";
        // The same entry is listed twice to show the serial number is the row position plus one
        // ("2" on row 1). The "dd/MM/yyyy" date is expected to render as "05-Mar-2026".
        show(new LedgerStatementAdapter(activity, Arrays.asList(entry, entry)));
        assertEquals("2", text(1, R.id.tv_sn));
        assertEquals("05-Mar-2026", text(0, R.id.tv_date));
        // The HTML remark is expected to show its text without the markup. The unset debit amount
        // shows as empty.
        assertEquals("Paid by cheque", text(0, R.id.tv_remark));
        assertEquals("250", text(0, R.id.tv_cr_amt));
        assertEquals("", text(0, R.id.tv_dr_amt));

        PaymentList cheque = new PaymentList();
        cheque.HCFName = "City Care";
        cheque.Amount = "250";
        cheque.ChequeDate = "2026-03-05";
        PaymentList cash = new PaymentList();
        cash.ChequeDate = "NULL";
        PaymentCollectionAdapter payments = new PaymentCollectionAdapter(activity, typed(itemListener));
        show(payments);
        payments.updateAll(Arrays.asList(cheque));
        // LoadMore is expected to append after the rows from updateAll. The cash entry's "NULL"
        // cheque date shows as an empty date.
        payments.LoadMore(Arrays.asList(cash));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("City Care", text(0, R.id.tv_name));
        assertEquals("05-Mar-2026", text(0, R.id.tv_date));
        assertEquals("", text(1, R.id.tv_date));
        tap(1, R.id.btn_edit);
        // assertSame checks that the edit tap hands back the very item from the list, not an equal
        // one.
        assertSame(cash, taps.get(1));
    }
}
