/*
 * Lets a supervisor pick a healthcare facility and fetch its BMW collection rows for a chosen
 * month and year. The facility can be picked by typing into an autocomplete list loaded from the
 * local TblHCF table, or by scanning its QR code. The dropdown and the scanner both write the
 * shared selectedHospital field, which the fetch button requires before it sends anything. Server
 * rows go to BMWCollectionDataAdapter for the list and to setTotalCollectionData for the grand
 * totals. The one request in flight is kept in callHCFBMW so onDestroy can cancel it.
 */
package com.qualenor;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.anandkheda.supervisor.R;
import com.app.adapter.BMWCollectionDataAdapter;
import com.app.adapter.CodesArrayAdapter;
import com.app.collection.BMWData;
import com.app.collection.HCFInfo;
import com.app.db.DbHelper;
import com.app.helper.DateUtil;
import com.app.helper.OnClickListener;
import com.app.helper.SettingPreferences;
import com.app.rest.ApiClient;
import com.app.rest.ApiInterface;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.notbytes.barcode_reader.BarcodeReaderActivity;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class HCFBMWActivity extends BaseActivity implements OnClickListener {


    /**
     * Every facility row read from the database in onPostCreate. The scan handler searches this
     * list, and it stays null if that read failed.
     */
    private List<HCFInfo> allHospitalInfos = null;
    /**
     * The facility the next fetch is for. It is set only by a dropdown pick or a matching scan,
     * and cleared by the clear icon, an emptied field or an unmatched scan; typing a name alone
     * never sets it.
     */
    private HCFInfo selectedHospital = null;

    @BindView(R.id.et_hospital_name)
    AutoCompleteTextView et_hospital_name;

    /**
     * Request code that onActivityResult matches to recognise the scanner's result.
     */
    private static final int BARCODE_READER_ACTIVITY_REQUEST = 1208;
    BMWCollectionDataAdapter bmwCollectionDataAdapter;
    /**
     * Holds the latest collection request so onDestroy can cancel it; each fetch replaces it.
     */
    Call<String> callHCFBMW;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.spinner_month)
    Spinner spinner_month;
    @BindView(R.id.spinner_year)
    Spinner spinner_year;

    @BindView(R.id.lay_data)
    LinearLayout lay_data;

    @BindView(R.id.tv_grand_total_qty)
    TextView tv_grand_total_qty;
    @BindView(R.id.tv_weight_grand_total)
    TextView tv_weight_grand_total;
    @BindView(android.support.v4.R.id.text)
    TextView text;
    String BMWCollectionIDs = "";
    private static final int IsLoginExpired_Request = 10;
    private SettingPreferences settingPreferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hcfbmw);
        showBackOnToolbar();
        getSupportActionBar().setTitle(getResources().getString(R.string.bmw_collection));
        settingPreferences = new SettingPreferences(getApplicationContext());
        // Calendar.MONTH is zero-based, so the current month is used directly as the spinner
        // position.
        Calendar mCal = Calendar.getInstance();
        int month = mCal.get(Calendar.MONTH);
        spinner_month.setSelection(month);
        // Years are listed newest first, so the year spinner starts on the current year.
        setYear();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        // The activity is passed to the adapter as its OnClickListener, but the callbacks below
        // are empty.
        bmwCollectionDataAdapter = new BMWCollectionDataAdapter(this, this);
        recyclerView.setAdapter(bmwCollectionDataAdapter);

    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Suggestions appear only after two characters have been typed.
        et_hospital_name.setThreshold(2);

        et_hospital_name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs on every touch event, before the clear-icon check.
                hideSoftKeyboard();

                // Index of the right drawable in the left, top, right, bottom array returned by
                // getCompoundDrawables.
                final int DRAWABLE_RIGHT = 2;

                // a tap on the right-hand drawable clears the field
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The tap counts when its x position lies within the right drawable's width of
                    // the field's right edge. Returning true consumes the event, and returning
                    // false below lets normal touch handling go on.
                    if (event.getRawX() >= (et_hospital_name.getRight() - et_hospital_name.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        et_hospital_name.setText("");
                        selectedHospital = null;
                        return true;
                    }
                }
                return false;
            }
        });

        et_hospital_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an empty field clears the selection; any other edit leaves the earlier pick
                // in place.
                if (et_hospital_name.getText().toString().equals("")) {
                    selectedHospital = null;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_hospital_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                hideSoftKeyboard();
                // Items come from CodesArrayAdapter, so each one is an HCFInfo.
                selectedHospital = (HCFInfo) parent.getItemAtPosition(position);
                // A case-sensitive en check shows HCFName. Other languages show HCFNameInHindi
                // when it is non-empty, otherwise HCFName, each followed by the code in
                // parentheses; for example, name A with code C1 gives A (C1).
                if (settingPreferences.getLanguage().equals("en")) {
                    et_hospital_name.setText(selectedHospital.HCFName + " (" + selectedHospital.HCFCode + ")");
                } else {
                    et_hospital_name.setText((selectedHospital.HCFNameInHindi != null && !selectedHospital.HCFNameInHindi.equals("") ? selectedHospital.HCFNameInHindi : selectedHospital.HCFName) + " (" + selectedHospital.HCFCode + ")");
                }

            }
        });
        // A failed database read is only logged; the list then stays null and no suggestions are
        // set.
        try {
            allHospitalInfos = DbHelper.getAllData("TblHCF", null, HCFInfo.class);
            setHospitalListAdapter(allHospitalInfos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setHospitalListAdapter(List<HCFInfo> hospitalInfos) {
        // A null or empty list leaves the field without suggestions.
        if (hospitalInfos != null && !hospitalInfos.isEmpty()) {
            CodesArrayAdapter codesArrayAdapter = new CodesArrayAdapter(getApplicationContext(), R.layout.custom_hospital_list, hospitalInfos);
            et_hospital_name.setAdapter(codesArrayAdapter);
        }
    }


    @OnClick(R.id.btn_QRScan)
    public void onScanQrButtonClick(View view) {
        launchBarCodeActivity();
    }

    private void launchBarCodeActivity() {
        Intent launchIntent = BarcodeReaderActivity.getLaunchIntent(HCFBMWActivity.this, true, false);
        // The scan result comes back through onActivityResult under
        // BARCODE_READER_ACTIVITY_REQUEST.
        startActivityForResult(launchIntent, BARCODE_READER_ACTIVITY_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == BARCODE_READER_ACTIVITY_REQUEST) {
            // Any result other than RESULT_OK, including a cancelled scan, shows the error toast
            // and stops here.
            if (resultCode != RESULT_OK) {
                Toast.makeText(HCFBMWActivity.this, "error in  scanning", Toast.LENGTH_SHORT).show();
                return;
            }
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The barcode's rawValue is the text matched against facilities.
                    Barcode barcode = data.getParcelableExtra(BarcodeReaderActivity.KEY_CAPTURED_BARCODE);
                    String barCodeValue = barcode.rawValue;
                    // A code without the hospital prefix and suffix changes nothing: the selection
                    // and the field stay as they were.
                    boolean codeExist = false;

                    // hospital QR codes start with "H" and end with "QR"
                    if (barCodeValue.startsWith("H") && barCodeValue.endsWith("QR")) {
                        // Every facility whose Search text contains the code is applied in turn,
                        // with no break, so when several match, the last one wins.
                        for (HCFInfo hospitalInfo : allHospitalInfos) {
                            if (hospitalInfo.Search.contains(barCodeValue)) {
                                selectedHospital = hospitalInfo;
                                codeExist = true;
                                if (settingPreferences.getLanguage().equals("en")) {
                                    et_hospital_name.setText(selectedHospital.HCFName + " (" + selectedHospital.HCFCode + ")");
                                } else {
                                    et_hospital_name.setText((selectedHospital.HCFNameInHindi != null && !selectedHospital.HCFNameInHindi.equals("") ? selectedHospital.HCFNameInHindi : selectedHospital.HCFName) + " (" + selectedHospital.HCFCode + ")");
                                }
                            }
                        }

                        // When nothing matched, the selection is cleared and the raw code is left
                        // in the field with focus, so a fetch is refused until a facility is
                        // picked.
                        if (!codeExist) {
                            selectedHospital = null;
                            et_hospital_name.setText(barCodeValue + "");
                            et_hospital_name.requestFocus();
                        }
                    }

                }
            }
        }
    }


    @OnClick(R.id.btn_get_bmw)
    public void onclickEvent(View view) {
        if (view.getId() == R.id.btn_get_bmw) {
            // A facility must have been picked from the list or by scan; otherwise a toast is
            // shown and no request is made.
            if (selectedHospital == null) {
                showToast(getString(R.string.error_hospital));
                return;
            }
            int nextMonth = spinner_month.getSelectedItemPosition() + 1;
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.MONTH, nextMonth);
            String monthString = new SimpleDateFormat("MMM").format(cal.getTime()) + spinner_year.getSelectedItem().toString();
            // The fetch reads the month and year spinners itself.
            GetBMWCollectionList();
        }
    }

    private void GetBMWCollectionList() {
        showProgressBar();
        // Language maps to a request locale, ignoring case: hi gives hi-IN, en gives en-US, and
        // any other value gives gu-IN.
        String mLanguageType = new SettingPreferences(getApplicationContext()).getLanguage().equalsIgnoreCase("hi") ? "hi-IN" : new SettingPreferences(getApplicationContext()).getLanguage().equalsIgnoreCase("en") ? "en-US" : "gu-IN";
        // The month parameter is DateUtil's label for the selected spinner position, then a
        // hyphen, then the selected year text.
        String month = DateUtil.getMonth(spinner_month.getSelectedItemPosition()) + "-" + spinner_year.getSelectedItem().toString();

        ApiInterface apiService = ApiClient.getClientString("https://supervisor-api.example/").create(ApiInterface.class);
        // HCFID is stored as text and parsed to int for the call; the supervisor's login log ID
        // identifies the caller.
        callHCFBMW = apiService.GetBMWCollectionList(String.valueOf(loginPreferences.getSupervisorLoginLogsID()), month, Integer.parseInt(selectedHospital.HCFID), mLanguageType);
        callHCFBMW.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // A null body, as with an unsuccessful HTTP status, updates nothing, but the
                    // finally block still hides the progress bar.
                    if (response.body() != null) {

                        Log.e("onResponse", response.body());
                        JSONObject jsonObject = new JSONObject(response.body());
                        String message = jsonObject.getString("ResponseMessage");
                        boolean IsLoginExpired = jsonObject.getBoolean("IsLoginExpired");

                        // Rows are read only while the login has not expired; an expired login
                        // shows the no-data toast instead.
                        if (!IsLoginExpired) {
                            JSONArray jsonArray = jsonObject.getJSONArray("Rows");
                            Type collectionType = new TypeToken<List<BMWData>>() {
                            }.getType();
                            // Gson maps each element of Rows to a BMWData by field name.
                            List<BMWData> bmwDataArrayList = new Gson().fromJson(jsonArray.toString(), collectionType);

                            if (bmwDataArrayList != null && !bmwDataArrayList.isEmpty()) {
                                // The adapter is updated before the totals are computed. A number
                                // error in the totals therefore leaves the new rows listed while
                                // lay_data's visibility stays unchanged.
                                bmwCollectionDataAdapter.updateAll(bmwDataArrayList);
                                setTotalCollectionData(bmwDataArrayList);
                                lay_data.setVisibility(View.VISIBLE);
                                text.setVisibility(View.GONE);

                            } else {
                                // An empty result hides both the data layout and the text view.
                                lay_data.setVisibility(View.GONE);
                                text.setVisibility(View.GONE);
                                showToast(getResources().getString(R.string.no_data));
                            }
                        } else {
                            showToast(getResources().getString(R.string.no_data));
                        }

                    }
                } catch (Exception e) {
                    // JSON and number errors are only logged; the user gets no message.
                    e.printStackTrace();
                } finally {
                    dismissProgressBar();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e("on Failure", t.toString());
                dismissProgressBar();
            }
        });

    }


    /**
     * Sums quantity and weight over all rows for the five colour groups, then shows the overall
     * quantity and the overall weight to three decimals. A group's weight is added only when its
     * quantity is present and not 0, so a row with quantity 0 and weight 0.5 adds nothing. For
     * example, Red 2 at 1.5 and Yellow 3 at 0.25 give quantity 5 and weight 1.750.
     */
    public void setTotalCollectionData(List<BMWData> collectionDataArrayList) {

        double red_weight_grand_total = 0.0;
        int red_qty_grand_total = 0;
        double yellow_weight_grand_total = 0.0;
        int yellow_qty_grand_total = 0;
        double blue_weight_grand_total = 0.0;
        int blue_qty_grand_total = 0;
        double white_weight_grand_total = 0.0;
        int white_qty_grand_total = 0;
        double yellow_c_weight_grand_total = 0.0;
        int yellow_c_qty_grand_total = 0;

        // The pattern always prints three decimals and at least one integer digit, so 0.5 becomes
        // 0.500.
        DecimalFormat df = new DecimalFormat("#0.000");

        for (BMWData collectionData : collectionDataArrayList) {

            // A quantity is skipped when it is null, empty, the text null in any case, or exactly
            // 0; a value such as 00 still passes and is parsed. Text that parseInt or parseDouble
            // cannot read throws and ends the method before any total is shown.
            if (collectionData.Red_Qty != null && !collectionData.Red_Qty.equals("") && !collectionData.Red_Qty.toLowerCase().equals("null") && !collectionData.Red_Qty.toLowerCase().equals("0")) {
                red_qty_grand_total += Integer.parseInt(collectionData.Red_Qty);
                red_weight_grand_total += Double.parseDouble(collectionData.Red_Weight);
            }
            if (collectionData.Blue_Qty != null && !collectionData.Blue_Qty.equals("") && !collectionData.Blue_Qty.toLowerCase().equals("null") && !collectionData.Blue_Qty.toLowerCase().equals("0")) {
                blue_qty_grand_total += Integer.parseInt(collectionData.Blue_Qty);
                blue_weight_grand_total += Double.parseDouble(collectionData.Blue_Weight);
            }
            if (collectionData.Yellow_Qty != null && !collectionData.Yellow_Qty.equals("") && !collectionData.Yellow_Qty.toLowerCase().equals("null") && !collectionData.Yellow_Qty.toLowerCase().equals("0")) {
                yellow_qty_grand_total += Integer.parseInt(collectionData.Yellow_Qty);
                yellow_weight_grand_total += Double.parseDouble(collectionData.Yellow_Weight);
            }
            if (collectionData.White_Qty != null && !collectionData.White_Qty.equals("") && !collectionData.White_Qty.toLowerCase().equals("null") && !collectionData.White_Qty.toLowerCase().equals("0")) {
                white_qty_grand_total += Integer.parseInt(collectionData.White_Qty);
                white_weight_grand_total += Double.parseDouble(collectionData.White_Weight);
            }

            if (collectionData.YellowC_Qty != null && !collectionData.YellowC_Qty.equals("") && !collectionData.YellowC_Qty.toLowerCase().equals("null") && !collectionData.YellowC_Qty.toLowerCase().equals("0")) {
                yellow_c_qty_grand_total += Integer.parseInt(collectionData.YellowC_Qty);
                yellow_c_weight_grand_total += Double.parseDouble(collectionData.YellowC_Weight);
            }
        }

        // Only the combined totals are displayed; the per-colour sums are used for nothing else.
        int total_all_qty = red_qty_grand_total + blue_qty_grand_total + yellow_qty_grand_total + white_qty_grand_total + yellow_c_qty_grand_total;
        tv_grand_total_qty.setText(total_all_qty + "");

        double total_all_weight = red_weight_grand_total + blue_weight_grand_total + yellow_weight_grand_total + white_weight_grand_total + yellow_c_weight_grand_total;
        tv_weight_grand_total.setText(df.format(total_all_weight) + "");

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the pending collection request when the activity is destroyed.
        if (callHCFBMW != null)
            callHCFBMW.cancel();

    }


    /**
     * Row callbacks from BMWCollectionDataAdapter are ignored.
     */
    @Override
    public void onClick(View view, int position, Object object) {

    }

    @Override
    public void onViewDetailClick(String key, String value) {

    }

    @Override
    public void onShareClick(View view, Object object) {

    }

    private void setYear() {
        List<String> listYear = getYear();
        ArrayAdapter<String> aa = new ArrayAdapter<String>(getApplicationContext(), R.layout.row_spinner, listYear);
        spinner_year.setAdapter(aa);
    }

    public List<String> getYear() {
        List<String> list = new ArrayList<String>();
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // Builds the years from the current one down to the fixed floor year as strings, newest
        // first.
        while (year >= 2018) {
            list.add(year + "");
            year--;
        }
        return list;
    }


}
