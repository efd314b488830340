/*
 * Drives the app's main screen under Robolectric and checks what a user sees and hears: the first
 * card, endless swiping, tap playback, freeing of players, the banner and the permission request.
 * launch builds the activity from the launcher intent. shownCard finds the page that lines up with
 * the pager's scroll, and shownName, swipe and tap build on it. tap collects every MediaPlayer
 * made during a click through ShadowChainedPlayer, and the assert helpers read those players'
 * states. SettingsActivityTest reuses launch, tap and these asserts.
 */
package com.pelletec.animalsay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelletec.animalsay.bean.GDT_AD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Installing the shadow here makes every MediaPlayer in these tests a ShadowChainedPlayer, which
 * the cast in tap relies on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.ShadowChainedPlayer.class)
public class MainActivityTest {

    /** ShadowMediaPlayer keeps no record of setNextMediaPlayer; this one does. */
    @Implements(MediaPlayer.class)
    public static class ShadowChainedPlayer extends ShadowMediaPlayer {
        MediaPlayer next;

        @Implementation
        protected void setNextMediaPlayer(MediaPlayer next) {
            // Keeps the player it is given, so assertPlaysNameThenSound can check that the sound
            // clip is queued after the name clip.
            this.next = next;
        }
    }

    /** Starts the app as the launcher does. */
    static ActivityController<MainActivity> launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.pelletec.animalsay");
        // setup runs create, start, resume and the rest of the launch, so the pager, the banner
        // and the permission request already exist when the controller returns.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    /** The card that the pager shows now. */
    static View shownCard(MainActivity activity) {
        ViewPager pager = activity.findViewById(R.id.vpAnimals);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager also holds neighbouring pages as children, so the page that shows is
            // picked as the one whose left edge matches the scroll offset, not by child index.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no card shows");
    }

    static String shownName(MainActivity activity) {
        return ((TextView) shownCard(activity).findViewById(R.id.tvDescription)).getText().toString();
    }

    static void swipe(MainActivity activity, int pages) {
        ViewPager pager = activity.findViewById(R.id.vpAnimals);
        // Jumping without smooth scrolling and then idling the main looper lets layout finish, so
        // shownCard sees the new scroll offset at once.
        pager.setCurrentItem(pager.getCurrentItem() + pages, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the card that shows; returns the players made for it, name clip first. */
    static List<ShadowChainedPlayer> tap(MainActivity activity) {
        List<ShadowChainedPlayer> players = new ArrayList<>();
        // Empty media info for every source lets the shadow players prepare and start instead of
        // failing on an unknown resource.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Each player made during the click is added in the order it is created, which puts the
        // name clip at index 0 and the sound clip at index 1.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add((ShadowChainedPlayer) shadow));
        View card = shownCard(activity);
        card.performClick();
        assertTrue(card.getAnimation() instanceof ScaleAnimation);
        // These checks hold only for the dog card, so tap must be called while that card shows, as
        // it does right after launch.
        assertEquals(R.raw.dog_name, players.get(0).getSourceResId());
        assertEquals(R.raw.dog_sound, players.get(1).getSourceResId());
        return players;
    }

    static void assertPlaysSoundOnly(List<ShadowChainedPlayer> clips) {
        // Sound only: the name clip is made and prepared but never started.
        assertEquals(ShadowMediaPlayer.State.PREPARED, clips.get(0).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, clips.get(1).getState());
    }

    static void assertFreed(List<ShadowChainedPlayer> clips) {
        // END is the state a released player reaches.
        assertEquals(ShadowMediaPlayer.State.END, clips.get(0).getState());
        assertEquals(ShadowMediaPlayer.State.END, clips.get(1).getState());
    }

    static void assertPlaysNameThenSound(List<ShadowChainedPlayer> clips) {
        assertEquals(ShadowMediaPlayer.State.STARTED, clips.get(0).getState());
        assertEquals(ShadowMediaPlayer.State.PREPARED, clips.get(1).getState());
        // The sound clip must be the name clip's next player, so it starts when the name clip
        // ends.
        assertSame(clips.get(1), Shadow.extract(clips.get(0).next));
    }

    @Test
    public void startsOnTheDogCardWithSettingsAndBanner() {
        MainActivity activity = launch().get();

        assertTrue(activity.getApplication() instanceof MyApplication);
        assertFalse(((MyApplication) activity.getApplication()).IsVoiceNameEnable());
        assertEquals(519996, ((ViewPager) activity.findViewById(R.id.vpAnimals)).getCurrentItem());
        assertEquals("狗", shownName(activity));
        ImageView image = shownCard(activity).findViewById(R.id.ivContent);
        assertEquals(R.mipmap.dog, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertTrue(activity.findViewById(R.id.btnSettings).isShown());
        assertTrue(activity.findViewById(R.id.flAdBanner).isShown());
    }

    @Test
    public void swipingNeverEnds() {
        MainActivity activity = launch().get();

        swipe(activity, 1);
        assertEquals("猫", shownName(activity));
        swipe(activity, 1);
        assertEquals("公鸡", shownName(activity));
        // From the dog card, 1 + 1 + 49 = 51 steps land on it again, so the cards wrap around.
        swipe(activity, 49);
        assertEquals("狗", shownName(activity));
        // Going back 52 from there comes to the same place as going back one, which is the card
        // just before the dog card.
        swipe(activity, -52);
        assertEquals("啄木鸟", shownName(activity));
    }

    @Test
    public void tapPlaysTheSoundOrTheNameThenTheSound() {
        MainActivity activity = launch().get();
        List<ShadowChainedPlayer> first = tap(activity);
        assertPlaysSoundOnly(first);
        // A second tap releases the players made by the first.
        tap(activity);
        assertFreed(first);

        ((MyApplication) activity.getApplication()).setVoiceNameEnable(true);
        // A fresh launch picks up the stored choice, so its tap plays the name clip first with the
        // sound clip queued behind it.
        assertPlaysNameThenSound(tap(launch().get()));
    }

    @Test
    public void playersAreFreedWhenThePagerIsRebuiltOrTheAppCloses() {
        ActivityController<MainActivity> controller = launch();
        List<ShadowChainedPlayer> first = tap(controller.get());
        // Pausing and resuming rebuilds the pager, and the players of the old card are released
        // with it.
        controller.pause().resume();
        assertFreed(first);

        List<ShadowChainedPlayer> second = tap(controller.get());
        // Destroying the activity also releases the players of the last tap.
        controller.pause().stop().destroy();
        assertFreed(second);
    }

    @Test
    public void eachResumePutsOneNewBanner() {
        ActivityController<MainActivity> controller = launch();
        FrameLayout container = controller.get().findViewById(R.id.flAdBanner);
        assertEquals(1, container.getChildCount());
        View banner = container.getChildAt(0);

        // Every resume loads a banner, but the container is emptied first, so it still holds
        // exactly one view, and that view is new.
        controller.pause().resume();
        assertEquals(1, container.getChildCount());
        assertNotSame(banner, container.getChildAt(0));
    }

    @Test
    public void aDeniedPermissionClosesTheApp() {
        MainActivity activity = launch().get();
        assertArrayEquals(GDT_AD.PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // Only the permission reported as granted is granted in the shadow app. The one denied in
        // the result array is enough to show the error toast and finish the activity.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity.onRequestPermissionsResult(0, GDT_AD.PERMISSIONS,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("权限错误。", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyMissingPermissionsAreAskedAndGrantingThemKeepsTheAppOpen() {
        // Granting READ_PHONE_STATE before launch leaves only coarse location missing, so the
        // request lists just that one permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity activity = launch().get();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_COARSE_LOCATION}, asked);

        shadowOf(activity.getApplication()).grantPermissions(asked);
        activity.onRequestPermissionsResult(0, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());
    }
}
