/*
 * Captures microphone audio on a background thread into memory, then wraps it in a 44-byte WAV
 * header and writes it to the shared recording path. startRecord opens the microphone and starts
 * the reading thread. stopRecord or cancelRecord ends it through finish, which stops the thread
 * before releasing the AudioRecord. Recorder state and output file are both single, so a new
 * recording closes any still open, and saving overwrites the previous file.
 */
package com.dorrovio.employeemanager.newVersion.Utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.dorrovio.jiesoneframe.mvpframe.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Records the microphone as 16 kHz mono 16-bit PCM and, on stopRecord, writes it as a WAV file at
 * VoiceFilePaths.getWavFilePath(). cancelRecord discards the recording and deletes that file.
 */
public class VoiceRecorder {

    /**
     * At this rate, 16-bit mono is 32000 bytes per second, which wavHeader also assumes.
     */
    private static final int SAMPLE_RATE = 16000;
    private static VoiceRecorder instance;

    private AudioRecord audioRecord;
    private Thread readThread;
    /**
     * Volatile because the reading thread polls it while the caller's thread clears it in finish.
     */
    private volatile boolean recording;
    private ByteArrayOutputStream pcm;

    public static synchronized VoiceRecorder getInstance() {
        if (instance == null) {
            instance = new VoiceRecorder();
        }
        return instance;
    }

    public void startRecord() {
        // A recording still open (a release too short to be stopped) is closed first.
        finish();
        // The smallest buffer the device accepts for this format; the reading thread uses the same
        // size for each read.
        final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        pcm = new ByteArrayOutputStream();
        recording = true;
        audioRecord.startRecording();
        // Local copies let the thread keep writing into its own recorder and stream, not into
        // whatever the fields hold later.
        final AudioRecord record = audioRecord;
        final ByteArrayOutputStream out = pcm;
        readThread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[bufferSize];
                while (recording) {
                    int read = record.read(buffer, 0, buffer.length);
                    // Zero or negative results from read are skipped rather than written.
                    if (read > 0) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        });
        readThread.start();
    }

    public void stopRecord() {
        // Null means no recording was open, and then no file is written or touched.
        byte[] data = finish();
        if (data == null) {
            return;
        }
        File file = new File(VoiceFilePaths.getWavFilePath());
        // Opening the stream truncates any earlier recording at this path.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wavHeader(data.length));
            out.write(data);
        } catch (IOException e) {
            LogUtils.e("录音保存失败：" + e.getMessage());
            // A half-written file is deleted so that no truncated WAV remains.
            file.delete();
        }
    }

    public void cancelRecord() {
        finish();
        // The file is deleted even when no recording was open, which removes an earlier saved one.
        new File(VoiceFilePaths.getWavFilePath()).delete();
    }

    /**
     * Stops and releases the microphone; returns what was recorded, or null when nothing was open.
     */
    private byte[] finish() {
        if (audioRecord == null) {
            return null;
        }
        // The flag is cleared and the thread joined before stop and release, so read is never
        // called on a released recorder.
        recording = false;
        try {
            readThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
        // Holds everything the thread wrote up to the join.
        return pcm.toByteArray();
    }

    private static byte[] wavHeader(int dataLength) {
        int byteRate = SAMPLE_RATE * 2;
        // Writes a little-endian RIFF header with these fields: a RIFF size of 36 plus the data
        // length, PCM format 1, one channel, the sample rate and byte rate, block align 2, 16
        // bits, and the data length. For one second of audio, 32000 data bytes, the RIFF size is
        // 32036 and the file is 32044 bytes.
        return ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".getBytes()).putInt(36 + dataLength).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(byteRate).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(dataLength)
                .array();
    }
}
