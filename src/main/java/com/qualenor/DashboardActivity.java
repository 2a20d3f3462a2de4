/*
 * Shows the logged-in supervisor's dashboard. On creation it requests a summary from the server
 * once and writes four counts into the bound text views, or shows the server's message in a toast
 * when the request did not succeed. The pending call is kept so onDestroy can cancel it.
 */
package com.qualenor;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.anandkheda.supervisor.R;
import com.app.helper.SettingPreferences;
import com.app.rest.ApiClient;
import com.app.rest.ApiInterface;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class DashboardActivity extends BaseActivity {
    /**
     * The only request this screen makes, kept so onDestroy can cancel it while it is still
     * pending.
     */
    Call<String> callDashboard;


    @BindView(R.id.tv_collected_today)
    TextView tv_collected_today;

    @BindView(R.id.tv_pending_pay)
    TextView tv_pending_pay;

    @BindView(R.id.tv_not_collected)
    TextView tv_not_collected;

    @BindView(R.id.tv_pending_amt)
    TextView tv_pending_amt;


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        setSupportActionBar(toolbar);
        showBackOnToolbar();
        getSupportActionBar().setTitle(getResources().getString(R.string.dashboard));

        // The summary is fetched once per creation; nothing else in this class refreshes it.
        GetSupervisorDashboard();
    }

    private void GetSupervisorDashboard() {
        showProgressBar();
        // Maps the app language to a request locale, comparing without regard to case: hi gives
        // hi-IN, en gives en-US, and any other value gives gu-IN.
        String mLanguageType = new SettingPreferences(getApplicationContext()).getLanguage().equalsIgnoreCase("hi") ? "hi-IN" : new SettingPreferences(getApplicationContext()).getLanguage().equalsIgnoreCase("en") ? "en-US" : "gu-IN";
        ApiInterface apiService = ApiClient.getClientString("https://supervisor-api.example/").create(ApiInterface.class);
        // The supervisor login log ID from loginPreferences tells the server whose dashboard to
        // return.
        callDashboard = apiService.GetSupervisorDashboard(String.valueOf(loginPreferences.getSupervisorLoginLogsID()), mLanguageType);
        callDashboard.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // A null body, as with an unsuccessful HTTP status, changes no text, but the
                    // finally block still hides the progress bar.
                    if (response.body() != null) {

                        Log.e("onResponse", response.body());
                        JSONObject jsonObject = new JSONObject(response.body());
                        // If the ResponseMessage, IsLoginExpired or IsSucceeded key is missing, a
                        // JSONException is thrown and caught below, so the counters keep their
                        // previous text.
                        String message = jsonObject.getString("ResponseMessage");
                        boolean IsLoginExpired = jsonObject.getBoolean("IsLoginExpired");
                        boolean IsSucceeded = jsonObject.getBoolean("IsSucceeded");

                        if (IsSucceeded) {
                            // getString returns each value as its JSON text, so numbers are shown
                            // exactly as the server sends them.
                            tv_pending_pay.setText("" + jsonObject.getString("NoOfHCF_PaymentPending"));
                            tv_pending_amt.setText("" + jsonObject.getString("AmountPending"));
                            tv_not_collected.setText("" + jsonObject.getString("NoOfHCF_BMWNotCollected"));
                            tv_collected_today.setText("" + jsonObject.getString("NoOfHCF_BMWCollectedToday"));
                        } else {

                            showToast("" + message);
                        }

                    }
                } catch (Exception e) {
                    // Errors are only logged; the user sees no message.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (callDashboard != null)
            callDashboard.cancel();

    }


}
