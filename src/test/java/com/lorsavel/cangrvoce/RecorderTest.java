/*
 * Robolectric tests of recording and playback. A shadow AudioTrack pushes the rate and the samples
 * of each write into the shared played queue, and a fake microphone gives the recorder one VOICE
 * buffer and then nothing more. The main test records, checks that test.pcm holds exactly VOICE in
 * big-endian order, then taps effects in the sounds list and reads rate and samples back from the
 * queue. The other tests cover the rating dialog's two answers and a tap when nothing has been
 * recorded.
 */
package com.lorsavel.cangrvoce;

import static com.lorsavel.cangrvoce.ScreensTest.assertOpens;
import static com.lorsavel.cangrvoce.ScreensTest.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecorderTest.PlayedTrack.class)
public class RecorderTest {

    /**
     * The samples include both short extremes and 0x1234, whose two bytes differ, so a byte-order
     * or sign error in writing or reading test.pcm changes the result.
     */
    static final short[] VOICE = {1, -2, 300, Short.MIN_VALUE, Short.MAX_VALUE, 0x1234};
    /** What each AudioTrack was given to play: its rate, then its samples. */
    static final BlockingQueue<Object> played = new ArrayBlockingQueue<>(8);

    /**
     * Replaces the native short write: each write adds two entries to played, first the track's
     * rate as an Integer and then the written range, and reports every sample as written. The
     * queue holds 8 entries, which is four writes; add throws IllegalStateException once it is
     * full.
     */
    @Implements(AudioTrack.class)
    public static class PlayedTrack extends ShadowAudioTrack {
        @RealObject AudioTrack track;

        @Implementation
        protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
            played.add(track.getSampleRate());
            // The copy keeps the queued samples fixed whatever the caller later does with its
            // array.
            played.add(Arrays.copyOfRange(data, offset, offset + size));
            return size;
        }
    }

    @After
    public void clearSource() {
        // The source provider is static, so it is cleared after each test to keep the fake
        // microphone out of the next one.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void recordsFedSamplesThenEachEffectPlaysThemAtItsRate() throws Exception {
        final CountDownLatch fed = new CountDownLatch(1);
        final AudioRecord[] microphone = new AudioRecord[1];
        // The provider runs when the recorder creates its AudioRecord; keeping that record lets
        // the test check its state after stopping.
        ShadowAudioRecord.setSourceProvider(record -> {
            microphone[0] = record;
            return new ShadowAudioRecord.AudioRecordSource() {
                @Override
                public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                    // Once the first read has counted the latch down, every later read returns 0
                    // samples, so VOICE is recorded once.
                    if (fed.getCount() == 0) {
                        return 0;
                    }
                    // The recorder's buffer needs room for six shorts from offset.
                    System.arraycopy(VOICE, 0, buffer, offset, VOICE.length);
                    fed.countDown();
                    return VOICE.length;
                }
            };
        });
        Voice_Changer_StartRecording recorder = Robolectric.setupActivity(Voice_Changer_StartRecording.class);
        // The spinner starts on 11025, the rate the adapter uses for "Normal", so "Normal" replays
        // at recording speed.
        assertEquals(11025, recorder.frequencySpinner.getSelectedItem());
        recorder.findViewById(R.id.startrec).performClick();
        ImageView animation = recorder.findViewById(R.id.animation);
        assertTrue(((AnimationDrawable) animation.getDrawable()).isRunning());
        // Waits up to 5 s for the recording thread to take the fed samples before stopping.
        assertTrue(fed.await(5, TimeUnit.SECONDS));
        // The first stop opens the menu; a second stop starts nothing and leaves a toast.
        assertOpens(Voice_Changer_SelectPage.class, click(recorder, R.id.stoprec));
        assertNull(click(recorder, R.id.stoprec));
        assertEquals("Please record your voice", ShadowToast.getTextOfLatestToast());

        File pcm = new File(Environment.getExternalStorageDirectory(), "test.pcm");
        // The recorder's thread may still be writing, so this waits up to 5 s in 100 ms steps for
        // 12 bytes: 6 samples of 2 bytes each.
        for (int i = 0; i < 50 && pcm.length() < 2 * VOICE.length; i++) {
            Thread.sleep(100);
        }
        short[] recorded = new short[VOICE.length];
        try (DataInputStream in = new DataInputStream(new FileInputStream(pcm))) {
            for (int i = 0; i < recorded.length; i++) {
                recorded[i] = in.readShort();
            }
            // read returning -1 proves no bytes follow the six samples.
            assertEquals(-1, in.read());
        }
        assertArrayEquals(VOICE, recorded);
        // An uninitialized state shows the recorder released its AudioRecord when it stopped.
        assertEquals(AudioRecord.STATE_UNINITIALIZED, microphone[0].getState());

        Voice_Changer_SoundsList sounds = Robolectric.setupActivity(Voice_Changer_SoundsList.class);
        // "Normal" must replay at 11025 and "Robot" at a lower rate; the adapter's rate() gives
        // 8000 for it.
        assertEquals(11025, play(sounds, "Normal"));
        assertTrue(play(sounds, "Robot") < 11025);
        assertOpens(Voice_Changer_SelectPage.class, click(sounds, R.id.back));
        sounds.onBackPressed();
        // Back on the sounds list must also start the menu.
        assertOpens(Voice_Changer_SelectPage.class, shadowOf(sounds).getNextStartedActivity());
    }

    /** Taps the effect's row and returns the rate at which it played the recorded samples. */
    static int play(Voice_Changer_SoundsList sounds, String effect) throws Exception {
        // Clicks each laid-out row whose text is the effect name, then takes two entries in the
        // order the shadow adds them: rate, then samples. Each poll waits at most 5 s; a null rate
        // fails when it is unboxed.
        android.view.ViewGroup rows = sounds.findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().equals(effect)) {
                rows.getChildAt(i).performClick();
            }
        }
        int rate = (Integer) played.poll(5, TimeUnit.SECONDS);
        assertArrayEquals(VOICE, (short[]) played.poll(5, TimeUnit.SECONDS));
        return rate;
    }

    /**
     * Each launch of the sounds list shows the rating dialog until Yes is chosen. No only
     * dismisses it and starts nothing, and the next launch shows it again. Yes opens the store
     * page and stores RATEME as false, and a later launch has no dialog.
     */
    @Test
    public void ratingDialogYesRatesAndIsNotShownAgainNoOnlyClosesIt() {
        Voice_Changer_SoundsList sounds = Robolectric.setupActivity(Voice_Changer_SoundsList.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(sounds).getNextStartedActivity());

        sounds = Robolectric.setupActivity(Voice_Changer_SoundsList.class);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnYes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Uri.parse("market://details?id=com.lorsavel.cangrvoce"),
                shadowOf(sounds).getNextStartedActivity().getData());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(sounds).getBoolean("RATEME", true));
        assertNull(Robolectric.setupActivity(Voice_Changer_SoundsList.class).ratingDialog);
    }

    @Test
    public void withNoRecordingATapPlaysNothing() throws Exception {
        Voice_Changer_SoundsList sounds = Robolectric.setupActivity(Voice_Changer_SoundsList.class);
        ((android.view.ViewGroup) sounds.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // With no test.pcm, the adapter's play returns on the read failure before making any
        // track, so the queue stays empty through the 1 s poll.
        assertNull(played.poll(1, TimeUnit.SECONDS));
    }
}
