/*
 * Opens one private preferences file at startup and exposes the voice-name toggle stored in it.
 */
package com.pelletec.animalsay;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.pelletec.animalsay.Const.Const;

public class MyApplication extends Application {

    SharedPreferences mPreferences;

    public void onCreate(){
        super.onCreate();
        //全局获得context
        mPreferences = getApplicationContext().
                        getSharedPreferences("ASPref",
                          Context.MODE_PRIVATE);
    }

    public Boolean IsVoiceNameEnable() {
        return mPreferences.getBoolean(Const.PREF_IS_VOICE_NAME_ENABLED, false);
    }

    public void setVoiceNameEnable(Boolean isEnable) {
        // commit writes before returning, so the adapter built on the next resume reads the new
        // value.
        mPreferences.edit().putBoolean(Const.PREF_IS_VOICE_NAME_ENABLED, isEnable).commit();
    }
}
