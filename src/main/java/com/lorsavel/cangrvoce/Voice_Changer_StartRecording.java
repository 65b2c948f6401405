/*
 * Records raw microphone audio at a sample rate chosen in a spinner, writing 16-bit mono samples
 * to test.pcm on external storage from a worker thread. Start shows an animation and launches the
 * worker, which loops while the volatile recording flag is true; stop clears the flag. The static
 * recordDone tells the stop handler what to do: 0 moves on to the select page, 1 asks for a new
 * recording. It is reset to 0 on start and set to 1 after moving on or when writing fails.
 */
package com.lorsavel.cangrvoce;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Voice_Changer_StartRecording extends Activity {

    private static final int REQUEST_CODE_RECORD = 0;
    ImageView startButton;
    Button stopButton;
    volatile Boolean recording;
    Spinner frequencySpinner;
    /**
     * Sample rates in Hz, shown in this order; the spinner starts on 11025.
     */
    Integer[] sampleRates = {11025,16000,22050,44100};
    private ArrayAdapter<Integer> adapter;
    /**
     * Static, so its value is shared by every instance of this screen.
     */
    static volatile int recordDone;
    ImageView animationView;
    AnimationDrawable animation ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adHelper.StartAppAds(this);
        setContentView(R.layout.voice_activity_start_recording);
        LinearLayout adStrip=findViewById(R.id.Adban);
        adStrip.addView(adHelper.layout_strip(this));
        adHelper.AdMobBanner2(this);

        startButton = findViewById(R.id.startrec);
        stopButton = findViewById(R.id.stoprec);
        animationView=findViewById(R.id.animation);
        frequencySpinner = findViewById(R.id.frequency);

        adapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, sampleRates);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        frequencySpinner.setAdapter(adapter);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordDone=0;
                stopButton.setVisibility(View.VISIBLE);
                animationView.setImageResource(R.drawable.anim);
                animation= (AnimationDrawable)animationView.getDrawable();
                animationView.setVisibility(View.VISIBLE);
                animation.start();
                // The flag is set before the worker starts, so a stop pressed at once still ends
                // the loop; the stop handler clears it on the UI thread.
                recording=true;
                Thread recordThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        startRecord();
                    }
                });
                recordThread.start();
            }
        });

        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                recording=false;
                // Only the first stop after a successful start opens the select page; a second
                // press shows the toast instead.
                if(recordDone==0){
                    recordDone=1;
                    startActivity(new Intent(getApplicationContext(),Voice_Changer_SelectPage.class));
                }else{
                    Toast.makeText(Voice_Changer_StartRecording.this, "Please record your voice", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    Voice_Changer_New_AdClass unusedAdHelper=new Voice_Changer_New_AdClass();
    /**
     * Field initializers run before onCreate, so this helper is ready there even though it is
     * declared below it.
     */
    Voice_Changer_New_AdClass adHelper=new Voice_Changer_New_AdClass();

    private void startRecord(){
        // A fixed name: each recording replaces the previous test.pcm.
        File file = new File(Environment.getExternalStorageDirectory(), "test.pcm");

        // Read on the worker thread when recording begins, so a later spinner change does not
        // affect the current recording.
        int frequency = (Integer)frequencySpinner.getSelectedItem();
        int channelConfiguration = AudioFormat.CHANNEL_CONFIGURATION_MONO;
        int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;

        try {
            // If the file already exists this returns false, and FileOutputStream then truncates
            // it.
            file.createNewFile();

            OutputStream outputStream = new FileOutputStream(file);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
            DataOutputStream dataOutputStream = new DataOutputStream(bufferedOutputStream);

            // The size is in bytes, but the array holds that many shorts, so it has room for twice
            // the native buffer.
            int minBufferSize = AudioRecord.getMinBufferSize(frequency,
                    channelConfiguration, audioEncoding);

            short[] audioData = new short[minBufferSize];

            AudioRecord audioRecord = new AudioRecord(
                    MediaRecorder.AudioSource.MIC,
                    frequency, channelConfiguration,
                    audioEncoding, minBufferSize);

            audioRecord.startRecording();

            try {
                // The flag is checked once per buffer, so a stop takes effect after the read in
                // progress.
                while(recording){
                    // A negative error code from read makes the inner loop write nothing.
                    int numberOfShort = audioRecord.read(audioData, 0, minBufferSize);
                    for(int i = 0; i < numberOfShort; i++){
                        // Each sample is written as two big-endian bytes, so at 44100 Hz one
                        // second adds 88200 bytes to the file.
                        dataOutputStream.writeShort(audioData[i]);
                    }
                }
            } finally {
                audioRecord.stop();
                // Releasing frees the microphone; closing flushes the buffered stream. Both run
                // even when a write fails.
                audioRecord.release();
                dataOutputStream.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
            // A failed recording doesn't count: the stop button asks to record again.
            recordDone=1;
        }
    }


}
