/*
 * Checks the two letter-pronunciation menus and the ten lesson screens. Every lesson view id is
 * the letter prefix plus a suffix such as _learn_btn, _seek_bar, _play or _def_2, looked up by
 * name at run time. LETTERS and LESSONS are parallel arrays, so index i of one must match index i
 * of the other. Each lesson has two players: mediaPlayer_1 for the explanation, tied to a seek bar
 * that a Handler refreshes, and mediaPlayer_2 for single words. setUp makes every clip 60000 ms
 * long.
 */
package com.example.mehrgostar.tn_13990828;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LettersTest {

    private static final String[] LETTERS = {"h", "th", "zal", "ayn", "ghayn", "sad", "zad", "ta", "za", "v"};
    private static final Class<?>[] LESSONS = {hLearn.class, thLearn.class, zalLearn.class, aynLearn.class,
            ghaynLearn.class, sadLearn.class, zadLearn.class, taLearn.class, zaLearn.class, vLearn.class};

    @Before
    public void setUp() {
        Screens.clipsLast(60000);
    }

    /**
     * getIdentifier returns 0 when no id has that name, so a typo in a prefix or suffix shows up
     * as a failure at the view lookup, not at compile time.
     */
    private static int id(Activity screen, String name) {
        return screen.getResources().getIdentifier(name, "id", screen.getPackageName());
    }

    @Test
    public void everyLetterButtonOfBothMenusOpensItsLesson() {
        // Both editions' menus must start the same ten lesson classes. getNextStartedActivity
        // removes each intent it returns, so every check sees only the latest tap.
        for (Class<? extends Activity> menuClass : java.util.Arrays.asList(
                AmoozeshTalaffozHoroof.class, AmoozeshTalaffozHoroofFREE.class)) {
            Activity menu = Robolectric.buildActivity(menuClass).setup().get();
            for (int i = 0; i < LETTERS.length; i++) {
                Screens.tap(menu, id(menu, LETTERS[i] + "_learn_btn"));
                assertEquals(LESSONS[i].getName(),
                        shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            }
            menu.onBackPressed();
            assertTrue(menu.isFinishing());
        }
    }

    /**
     * The bar's max of 60000 equals the clip length set in setUp. After 3 s of main-looper time
     * the progress must exceed 2000, which shows the refresh runs while the explanation plays.
     */
    @Test
    public void eachLessonOpensFromTheMenuAndPlaysItsExplanation() {
        AmoozeshTalaffozHoroof menu = Robolectric.buildActivity(AmoozeshTalaffozHoroof.class).setup().get();
        for (int i = 0; i < LETTERS.length; i++) {
            Screens.tap(menu, id(menu, LETTERS[i] + "_learn_btn"));
            @SuppressWarnings("unchecked")
            Activity lesson = Screens.opened(menu, (Class<? extends Activity>) LESSONS[i]);
            SeekBar bar = lesson.findViewById(id(lesson, LETTERS[i] + "_seek_bar"));
            assertEquals(60000, bar.getMax());

            Screens.tap(lesson, id(lesson, LETTERS[i] + "_play"));
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertTrue(bar.getProgress() > 2000);

            lesson.onBackPressed();
            assertTrue(lesson.isFinishing());
        }
    }

    /**
     * Only these two colours are required, and other spans may also be present. The failure
     * message lists the colours actually found for that letter.
     */
    @Test
    public void definitionTextsCarryTheirColours() {
        for (int i = 0; i < LETTERS.length; i++) {
            @SuppressWarnings("unchecked")
            Activity lesson = Robolectric.buildActivity((Class<? extends Activity>) LESSONS[i]).setup().get();
            Spanned text = (Spanned) ((TextView) lesson.findViewById(id(lesson, LETTERS[i] + "_def_2"))).getText();
            Set<Integer> colours = new HashSet<>();
            for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
                colours.add(span.getForegroundColor());
            }
            assertTrue(LETTERS[i] + ": " + colours, colours.contains(0xFF04716C) && colours.contains(0xFFDE5B39));
        }
    }

    /**
     * Walks the explanation through play, pause, a user drag and play again. While paused, the bar
     * must stay on the paused position through one more second. The drag passes fromUser=true,
     * which must seek the player to 45000. idleMainLooper runs anything the seek posted before the
     * position is read. After play resumes, one more second must move the bar past 45000.
     */
    @Test
    public void playPauseAndADragOfTheSeekBarMoveTheExplanationAndTheBarFollowsEachSecond() {
        hLearn lesson = Robolectric.buildActivity(hLearn.class).setup().get();
        SeekBar bar = lesson.findViewById(R.id.h_seek_bar);

        Screens.tap(lesson, R.id.h_play);
        assertEquals(State.STARTED, shadowOf(lesson.mediaPlayer_1).getState());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Screens.tap(lesson, R.id.h_pause);
        assertEquals(State.PAUSED, shadowOf(lesson.mediaPlayer_1).getState());
        int paused = lesson.mediaPlayer_1.getCurrentPosition();
        assertTrue(paused >= 2000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(paused, bar.getProgress());

        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 45000, true);
        ShadowLooper.idleMainLooper();
        assertEquals(45000, lesson.mediaPlayer_1.getCurrentPosition());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(45000, bar.getProgress());

        Screens.tap(lesson, R.id.h_play);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(bar.getProgress() > 45000);
    }

    /**
     * Word buttons follow the same rule as recitation lines: the playing player is released and a
     * new one takes its place in mediaPlayer_2.
     */
    @Test
    public void aWordButtonCutsOffThePlayingWord() {
        hLearn lesson = Robolectric.buildActivity(hLearn.class).setup().get();
        Screens.tap(lesson, R.id.ha_btn);
        MediaPlayer first = lesson.mediaPlayer_2;
        assertEquals(State.STARTED, shadowOf(first).getState());

        Screens.tap(lesson, R.id.mohammadan_btn);

        assertEquals(State.END, shadowOf(first).getState());
        assertEquals(Screens.clip(R.raw.mohammadan), shadowOf(lesson.mediaPlayer_2).getDataSource());
        assertEquals(State.STARTED, shadowOf(lesson.mediaPlayer_2).getState());
    }

    /**
     * Back resets both players rather than releasing them, and closes the lesson.
     */
    @Test
    public void backStopsBothPlayersAndCloses() {
        hLearn lesson = Robolectric.buildActivity(hLearn.class).setup().get();
        Screens.tap(lesson, R.id.h_play);
        Screens.tap(lesson, R.id.hee_btn);

        lesson.onBackPressed();

        assertEquals(State.IDLE, shadowOf(lesson.mediaPlayer_1).getState());
        assertEquals(State.IDLE, shadowOf(lesson.mediaPlayer_2).getState());
        assertTrue(lesson.isFinishing());
    }

    /**
     * Reads a field by name through reflection, so one loop can check all ten lesson classes.
     * getDeclaredField sees only fields declared in the class itself, not inherited ones.
     */
    private static Object field(Activity lesson, String name) throws Exception {
        java.lang.reflect.Field field = lesson.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(lesson);
    }

    @Test
    public void leavingALessonAnyWayEndsItsRefreshLoopAndReleasesBothPlayers() throws Exception {
        // One word button per lesson, in LETTERS order. These ids do not follow the prefix scheme,
        // so they are listed by hand.
        int[] words = {R.id.ha_btn, R.id.tha_btn, R.id.za_btn, R.id.ayn_a_btn, R.id.gha_btn, R.id.sa_btn,
                R.id.zad_a_btn, R.id.ta_btn, R.id.za_a_btn, R.id.va_btn};
        for (int i = 0; i < LESSONS.length; i++) {
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity((Class<? extends Activity>) LESSONS[i]).setup();
            Activity lesson = controller.get();
            Screens.tap(lesson, id(lesson, LETTERS[i] + "_play"));
            Screens.tap(lesson, words[i]);
            MediaPlayer explanation = (MediaPlayer) field(lesson, "mediaPlayer_1");
            MediaPlayer word = (MediaPlayer) field(lesson, "mediaPlayer_2");

            controller.destroy();

            assertEquals(LETTERS[i], State.END, shadowOf(explanation).getState());
            assertEquals(LETTERS[i], State.END, shadowOf(word).getState());
            // After destroy, the refresh Runnable held in the field run must no longer be queued
            // on seekHandler.
            assertFalse(LETTERS[i], ((Handler) field(lesson, "seekHandler")).hasCallbacks((Runnable) field(lesson, "run")));
        }
    }
}
