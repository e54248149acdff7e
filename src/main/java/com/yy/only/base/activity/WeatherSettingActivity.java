/*
 * Puts the saved city into an edit field, and on save stores the trimmed entry through CityManager
 * and closes. A blank entry is ignored and the screen stays open. WeatherUtil.isCacheExpired
 * compares the cached city with this one, so a new city makes the next refresh fetch again.
 */
package com.yy.only.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.yy.only.base.R;
import com.yy.only.base.manager.CityManager;

/** Lets the user enter the weather card's city; the card reloads for it on its next refresh. */
public class WeatherSettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_setting);
        final EditText cityEdit = findViewById(R.id.et_city);
        cityEdit.setText(CityManager.getInstance().getCityName());
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first makes an entry of only spaces count as empty.
                String name = cityEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    CityManager.getInstance().setCityName(name);
                    finish();
                }
            }
        });
    }
}
