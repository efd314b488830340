/*
 * Walks the settings round trip from the main screen's button into SettingsActivity, flips the
 * switch and goes back, then taps a card to check that the choice changes playback. flipVoiceName
 * acts out each step in the order Android would and checks the stored preference. The test flips
 * twice, from off to on and back again.
 */
package com.pelletec.animalsay;

import static com.pelletec.animalsay.MainActivityTest.assertPlaysNameThenSound;
import static com.pelletec.animalsay.MainActivityTest.assertPlaysSoundOnly;
import static com.pelletec.animalsay.MainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.Switch;

import com.pelletec.animalsay.Const.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.ShadowChainedPlayer.class)
public class SettingsActivityTest {

    /** Opens settings with the main screen's button, flips the switch and goes back. */
    private static void flipVoiceName(ActivityController<MainActivity> main, boolean wasChecked) {
        main.get().findViewById(R.id.btnSettings).performClick();
        // The click only records the intent in the shadow, so the settings screen is built from
        // that intent by hand below, after main is paused as a covering activity would pause it.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        main.pause();

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        Switch voiceName = settings.findViewById(R.id.swVoiceName);
        assertEquals(wasChecked, voiceName.isChecked());
        voiceName.performClick();
        // The switch writes straight to the "ASPref" preferences; this check reads false if the
        // key is missing.
        assertEquals(!wasChecked, settings.getSharedPreferences("ASPref", Context.MODE_PRIVATE)
                .getBoolean(Const.PREF_IS_VOICE_NAME_ENABLED, false));
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        // Resuming main rebuilds its pager with the new choice, which the next tap then plays.
        main.resume();
    }

    @Test
    public void theSwitchDecidesWhetherTheNameIsSpoken() {
        ActivityController<MainActivity> main = MainActivityTest.launch();

        flipVoiceName(main, false);
        assertPlaysNameThenSound(tap(main.get()));

        flipVoiceName(main, true);
        assertPlaysSoundOnly(tap(main.get()));
    }
}
