package com.pelletec.animalsay;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One switch: speak the animal's name before its sound. Back returns to MainActivity, whose
 * onResume rebuilds the pager with the stored choice.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        final MyApplication application = (MyApplication) getApplication();
        Switch swVoiceName = findViewById(R.id.swVoiceName);
        swVoiceName.setChecked(application.IsVoiceNameEnable());
        swVoiceName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                application.setVoiceNameEnable(isChecked);
            }
        });
    }
}
