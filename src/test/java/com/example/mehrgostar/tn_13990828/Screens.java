package com.example.mehrgostar.tn_13990828;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/** Moves through the app as a user does: taps, and the screens those taps start. */
final class Screens {

    /** Where PardakhtCode records a purchase; external storage is new for every test. */
    static File purchaseRecord() {
        return new File(Environment.getExternalStorageDirectory(), ".Androidfd/.un_install.txt");
    }

    /** Robolectric does not decode audio: the host gives every clip this length. */
    static void clipsLast(int milliseconds) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(milliseconds, 0));
    }

    static DataSource clip(int rawId) {
        return DataSource.toDataSource("android.resource://" + BuildConfig.APPLICATION_ID + "/" + rawId);
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /** Checks that `from` has just started `expected` and builds that screen from the same intent. */
    static <T extends Activity> T opened(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private Screens() {
    }
}
