/*
 * Shows the update prompt started by IntentServiceForUpdate, reading the new version and the
 * mandatory flag from the intent extras. "Update now" opens the store listing for this package.
 * "Later" closes the prompt but is hidden for mandatory updates. Back presses and outside touches
 * are ignored, so a mandatory prompt leaves no way out except the store.
 */
package com.app.appupdate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.anandkheda.supervisor.R;
import com.qualenor.BaseActivity;

public class UpdateAppActivity extends BaseActivity {
    TextView tvVersion, tvUpdateMsg, btnLater, btnUpdateNow;
    boolean IsMandatoryUpdate = false;
    String updatedVersionName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_app);
        // Touches outside the window do not close it, which matches the disabled back button.
        setFinishOnTouchOutside(false);

        tvVersion = findViewById(R.id.tv_version);
        tvUpdateMsg = findViewById(R.id.tv_update_msg);
        btnLater = findViewById(R.id.btn_later);
        btnUpdateNow = findViewById(R.id.btn_update_now);
        // Null if the extra is absent, which then appears as "null" in the version text.
        updatedVersionName = getIntent().getStringExtra("updatedVersion");
        // Defaults to false, so an intent without the flag is treated as an optional update.
        IsMandatoryUpdate = getIntent().getBooleanExtra("IsMandatoryUpdate", false);
        if (IsMandatoryUpdate) {
            btnLater.setVisibility(View.GONE);
        } else {
            btnLater.setVisibility(View.VISIBLE);
        }
        tvVersion.setText("Updated Version  " + updatedVersionName);
        tvUpdateMsg.setText(R.string.update_msg);

        btnUpdateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Builds the store details address from this app's package name; if no app can
                    // handle it, startActivity throws and the catch shows a toast.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
                    startActivity(intent);
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), R.string.unable_to_connect, Toast.LENGTH_LONG).show();
                    ex.printStackTrace();
                }
            }
        });

        btnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only way to close the prompt, reachable only for optional updates.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // back is disabled so the update prompt cannot be dismissed this way
    }
}
