/*
 * Records a voice clip in a dialog driven by one toggle button and one cancel button. The recorder
 * field doubles as state: null means idle, non-null means recording, and the toggle picks
 * startRecord or finishRecord by it. While recording, a main-thread tick shows the elapsed seconds
 * and ends the recording once maxTime is reached. stop() is the shared teardown used by finish,
 * cancel and onDestroyView.
 */
package com.pelrivia.secondmoveliveproject.fragment;

import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.io.File;

/**
 * Voice recording dialog: the first tap starts recording (MediaRecorder, AAC into the cache dir),
 * the second stops it and hands the whole seconds and the file path to the completion listener.
 * "取消" stops and deletes the file and calls the cancel listener.
 */
public class RecordAudioDialogFragment extends DialogFragment {
    public interface OnAudioCancelListener {
        void onCancel();
    }

    public interface onCompleListener {
        void onFinish(int second, String path);
    }

    private OnAudioCancelListener cancelListener;
    private onCompleListener compleListener;
    private MediaRecorder recorder;
    private String path;
    /**
     * Elapsed-realtime when recording began; meaningful only after a successful startRecord.
     */
    private long start;
    /** Shortest accepted recording and automatic stop, in seconds (0 = no limit). */
    protected int minTime = 1, maxTime;
    private TextView tvTime, tvRecord;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs every 500 ms, so the shown seconds can lag by up to half a second; with maxTime 60 it
     * calls finishRecord on the first tick at which 60 whole seconds have passed.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            tvTime.setText(seconds() + "s");
            if (maxTime > 0 && seconds() >= maxTime) finishRecord();
            else handler.postDelayed(this, 500);
        }
    };

    public static RecordAudioDialogFragment newInstance() {
        return new RecordAudioDialogFragment();
    }

    public void setOnCancelListener(OnAudioCancelListener l) {
        cancelListener = l;
    }

    public void setOnCompleListener(onCompleListener l) {
        compleListener = l;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int p = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(p, p, p, p);
        tvTime = new TextView(inflater.getContext());
        tvTime.setText("0s");
        tvRecord = new TextView(inflater.getContext());
        tvRecord.setText("开始录音");
        tvRecord.setPadding(p, p / 2, p, p / 2);
        tvRecord.setOnClickListener(v -> {
            if (recorder == null) startRecord();
            else finishRecord();
        });
        TextView tvCancel = new TextView(inflater.getContext());
        tvCancel.setText("取消");
        // The recorder is stopped before the file is deleted; when a cancel listener is set,
        // dismissing is left to it.
        tvCancel.setOnClickListener(v -> {
            stop();
            if (path != null) new File(path).delete();
            if (cancelListener != null) cancelListener.onCancel();
            else dismiss();
        });
        root.addView(tvTime);
        root.addView(tvRecord);
        root.addView(tvCancel);
        return root;
    }

    private int seconds() {
        // Whole seconds, truncated: 2.9 s counts as 2.
        return (int) ((SystemClock.elapsedRealtime() - start) / 1000);
    }

    private void startRecord() {
        // A timestamped name gives each recording its own file in the cache directory.
        path = new File(requireContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // On any setup failure the recorder is released and reset to null, so the next tap
            // starts again from idle.
            if (recorder != null) recorder.release();
            recorder = null;
            tvTime.setText("录音失败");
            return;
        }
        // Timing starts only after start() succeeds, so setup time is not counted.
        start = SystemClock.elapsedRealtime();
        tvRecord.setText("完成");
        handler.post(tick);
    }

    private void finishRecord() {
        // Read before stop() so teardown time does not count toward the length.
        int second = seconds();
        stop();
        // With minTime 1, a 0-second recording shows the too-short message and returns to idle
        // without calling the listener.
        if (second < minTime) {
            tvTime.setText("录音时间太短");
            tvRecord.setText("开始录音");
            return;
        }
        if (compleListener != null) compleListener.onFinish(second, path);
        // Allows state loss so dismissing from the tick does not throw after the host has saved
        // its state.
        dismissAllowingStateLoss();
    }

    private void stop() {
        handler.removeCallbacks(tick);
        if (recorder == null) return;
        try {
            // stop() can throw, for example right after start with no audio captured; it is
            // ignored so release still runs.
            recorder.stop();
        } catch (Exception ignored) {
        }
        recorder.release();
        recorder = null;
    }

    @Override
    public void onDestroyView() {
        // Ends the tick and releases the recorder if the dialog goes away while recording.
        stop();
        super.onDestroyView();
    }
}
