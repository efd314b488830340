/*
 * Shows the endless animal pager and an ad banner, and opens SettingsActivity on click. Each
 * onResume rebuilds the pager: it frees the old adapter's players and builds a new
 * AnimalPageAdapter with the voice-name flag read from MyApplication at that moment. It then jumps
 * back to the first animal, loads a new banner and checks the GDT_AD permissions. onDestroy frees
 * the last adapter's players.
 */
package com.pelletec.animalsay;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.pelletec.animalsay.Const.Const;
import com.pelletec.animalsay.adapter.AnimalPageAdapter;
import com.pelletec.animalsay.bean.GDT_AD;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilding here rather than in onCreate means the voice-name flag is read again each
        // time the activity returns, at the cost of resetting the page to the first animal.
        initViews();
        requestPerms();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayers();
    }

    /** Frees the players of the pager's current adapter, if it has one. */
    private void releasePlayers() {
        AnimalPageAdapter adapter =
                (AnimalPageAdapter) ((ViewPager) findViewById(R.id.vpAnimals)).getAdapter();
        if (adapter != null) {
            adapter.release();
        }
    }

    private void initViews() {
        ViewPager vpAnimal = findViewById(R.id.vpAnimals);
        // The adapter made on the previous resume is dropped here, so free its players first.
        releasePlayers();
        vpAnimal.setAdapter(
            new AnimalPageAdapter(MainActivity.this,
                Const.ANIMALS,
                ((MyApplication) getApplication()).IsVoiceNameEnable())
        );
        // 519996 = 51 × 10196, so 519996 % 51 is 0 and the first animal shows, with room to swipe
        // backward about half a million pages before position 0.
        vpAnimal.setCurrentItem(519996);

        FrameLayout flBanner = findViewById(R.id.flAdBanner);
        GDT_AD gdt_ad = new GDT_AD(this, flBanner);
        gdt_ad.load();
    }

    public void onClick(View view) {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    private void requestPerms() {
        List<String> perms = new ArrayList<>();
        // Runtime permission checks exist only from API 23 (M); below that the list stays empty
        // and nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : GDT_AD.PERMISSIONS) {
                if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(permission)) {
                    perms.add(permission);
                }
            }

            if (perms.size() > 0) {
                ActivityCompat.requestPermissions(this,
                        perms.toArray(new String[perms.size()]),
                        0
                );
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Re-checks every permission directly instead of reading grantResults, and ignores the
            // request code; any permission still missing shows an error toast and closes the
            // activity.
            for (String permission : GDT_AD.PERMISSIONS) {
                if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(permission)) {
                    Toast.makeText(this, "权限错误。", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    }
}
