/*
 * Shows each effect name as a Button row. A tap starts a background thread that reads test.pcm
 * from external storage as 16-bit samples and plays them through a mono AudioTrack at the rate
 * that rate() maps to the effect. Because the same samples are played at a different rate than
 * they were taken at, both pitch and length change.
 */
package com.lorsavel.cangrvoce;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

/**
 * A row per effect name; a tap plays the recorder's test.pcm at that effect's rate.
 */
public class Voice_Changer_Adapter extends RecyclerView.Adapter<Voice_Changer_Adapter.ViewHolder> {

    private List<String> effects;
    private Activity activity;

    public Voice_Changer_Adapter(List<String> effects, Activity activity) {
        this.effects = effects;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a plain Button made in code, so no layout is inflated.
        return new ViewHolder(new Button(activity));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The name is captured for this binding; when the holder is rebound to another position, a
        // new listener replaces this one.
        final String effect = effects.get(position);
        holder.row.setText(effect);
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the file and writing to the track both block, so they run off the main
                // thread; each tap gets its own thread and its own track.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        play(rate(effect));
                    }
                }).start();
            }
        });
    }

    @Override
    public int getItemCount() {
        return effects.size();
    }

    /**
     * Playback rate in Hz: "Normal" is the recorder's default rate, higher rates raise the voice.
     */
    static int rate(String effect) {
        // Any name not listed, "Normal" included, gets 11025 Hz. Example: a 1-second take at 11025
        // Hz played as "Cat" at 16000 Hz lasts about 0.69 s; as "Robot" at 8000 Hz it lasts about
        // 1.38 s and sounds lower.
        switch (effect) {
            case "Robot": return 8000;
            case "Child": return 14000;
            case "Cat": return 16000;
            case "Parrot": return 19000;
            case "Rabbit": return 22050;
            case "Chinchila": return 24000;
            default: return 11025; // "Normal"
        }
    }

    private void play(int rate) {
        File file = new File(Environment.getExternalStorageDirectory(), "test.pcm");
        // File.length is 0 for a missing file, so the array is empty and the FileInputStream below
        // throws, and play returns without making a track. Integer division drops an odd trailing
        // byte: 13 bytes give 6 samples.
        short[] audioData = new short[(int) (file.length() / 2)];
        try {
            // The recorder writes each sample big-endian, as DataInputStream reads it.
            DataInputStream dataInputStream = new DataInputStream(
                    new BufferedInputStream(new FileInputStream(file)));
            for (int i = 0; i < audioData.length; i++) {
                // readShort builds each sample from two bytes, high byte first.
                audioData[i] = dataInputStream.readShort();
            }
            dataInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The stream buffer is the smallest the platform accepts for this rate and format.
        int minBufferSize = AudioTrack.getMinBufferSize(rate,
                AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, rate,
                AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
                minBufferSize, AudioTrack.MODE_STREAM);
        audioTrack.play();
        // In MODE_STREAM this write blocks until every sample is queued. stop then lets the queued
        // audio play out before release frees the track.
        audioTrack.write(audioData, 0, audioData.length);
        audioTrack.stop();
        audioTrack.release();
    }

    /**
     * Holds the row's Button so that binding can set its text and listener without a lookup.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        Button row;

        public ViewHolder(Button row) {
            super(row);
            this.row = row;
        }
    }
}
