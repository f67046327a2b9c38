/*
 * Builds the chat input bar in code: a row with a voice/text switch, a text field or a
 * hold-to-talk button, and a send button, plus a panel below it that hosts app fragments. Typed
 * text goes from onClick through ChatMessageBuilder to send(), and then to the MessageHandler. A
 * recording goes from the touch listener through startRecord/stopRecord to onRecorded. From there
 * it goes either straight to recordComplete or to onRecordListener, which must later call
 * recordComplete to send or drop it. setMessageHandler must be called before anything can be sent,
 * and setFragmentManager before the panel can show anything; until then, both silently do nothing.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.R;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.io.File;
import java.util.HashMap;

/**
 * Input bar of the chat: voice/text switch, text field or hold-to-talk button, send button, and a
 * panel below where the app shows its own fragments (custom images, more actions). When the app
 * set {@link #onRecordListener}, a finished recording is handed to it and sent only on
 * {@link #recordComplete(boolean)}.
 */
public class InputView extends LinearLayout implements View.OnClickListener {
    /**
     * Told when a recording is ready; isVailble is always true here and strPath is the file in the
     * cache directory.
     */
    public interface OnRecordListener {
        void recordSuccess(boolean isVailble, String strPath);
    }

    /** Where the input bar sends messages (the chat view). */
    public interface MessageHandler {
        void sendMessage(TUIMessageBean message);
    }

    /**
     * While set, recordings are held in pendingPath until recordComplete is called, instead of
     * being sent at once.
     */
    public OnRecordListener onRecordListener;
    public final EditText mTextInput;
    public final Button mSendTextButton;
    private final TextView voiceSwitch, holdToTalk;
    private final LinearLayout row;
    private final FrameLayout panel;
    private MessageHandler messageHandler;
    private FragmentManager fragmentManager;
    private Fragment panelFragment;
    /**
     * Non-null only between a successful start and the next stopRecord.
     */
    private MediaRecorder recorder;
    /**
     * recordPath is the file being written; pendingPath is a finished recording that waits for
     * recordComplete and is cleared when that call reads it.
     */
    private String recordPath, pendingPath;
    private long recordStart;
    private int pendingDuration;
    /**
     * These flags only feed isMoreInputDisabled and isCustomFaceDisabled; setting them changes no
     * view in this class.
     */
    private boolean moreDisabled, photoDisabled, captureDisabled, videoDisabled, fileDisabled, faceDisabled;

    @SuppressLint("ClickableViewAccessibility")
    public InputView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        row = new LinearLayout(context);
        row.setId(R.id.chat_input_layout);
        row.setGravity(Gravity.CENTER_VERTICAL);
        voiceSwitch = new TextView(context);
        voiceSwitch.setId(R.id.voice_input_switch);
        voiceSwitch.setText("语音");
        voiceSwitch.setPadding(16, 16, 16, 16);
        mTextInput = new EditText(context);
        holdToTalk = new TextView(context);
        holdToTalk.setText("按住说话");
        holdToTalk.setGravity(Gravity.CENTER);
        holdToTalk.setVisibility(GONE);
        mSendTextButton = new Button(context);
        mSendTextButton.setText("发送");
        row.addView(voiceSwitch);
        // The text field and the hold-to-talk button both take the remaining width with weight 1
        // and width 0; only one of them is visible at a time, so the visible one fills the gap.
        row.addView(mTextInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(holdToTalk, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(mSendTextButton);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        panel = new FrameLayout(context);
        // FragmentTransaction.replace targets a container by id, so the panel needs a unique id
        // even though it is built in code.
        panel.setId(View.generateViewId());
        panel.setVisibility(GONE);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mSendTextButton.setOnClickListener(this);
        voiceSwitch.setOnClickListener(v -> {
            // Voice mode is entered when the hold button is currently hidden; each tap flips both
            // views and the switch's label.
            boolean voice = holdToTalk.getVisibility() != VISIBLE;
            holdToTalk.setVisibility(voice ? VISIBLE : GONE);
            mTextInput.setVisibility(voice ? GONE : VISIBLE);
            voiceSwitch.setText(voice ? "键盘" : "语音");
        });
        // Returning true consumes ACTION_DOWN, which is needed for ACTION_UP and ACTION_CANCEL to
        // reach this view; other actions such as moves are ignored.
        holdToTalk.setOnTouchListener((v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_DOWN) startRecord();
            else if (e.getAction() == MotionEvent.ACTION_UP) stopRecord(true);
            else if (e.getAction() == MotionEvent.ACTION_CANCEL) stopRecord(false);
            return true;
        });
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public void setFragmentManager(FragmentManager fm) {
        fragmentManager = fm;
    }

    /** Send button: sends the typed text. */
    @Override
    public void onClick(View v) {
        if (v != mSendTextButton) return;
        String text = mTextInput.getText().toString();
        // Whitespace-only input is ignored, but the text that is sent keeps its spaces, so "  hi "
        // goes out untrimmed.
        if (TextUtils.isEmpty(text.trim())) return;
        // The field is cleared before sending, so the text is gone even if no handler is set and
        // the message is dropped.
        mTextInput.setText("");
        send(ChatMessageBuilder.buildTextMessage(text));
    }

    private void send(TUIMessageBean message) {
        // With no handler set, or when the builder returned null, the message is dropped without
        // any error.
        if (messageHandler != null && message != null) messageHandler.sendMessage(message);
    }

    private void startRecord() {
        // Each press gets a new cache file named after the current time in milliseconds.
        recordPath = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordPath);
            recorder.prepare();
            recorder.start();
            // The start time is set only after recording actually started, so a failed start
            // leaves no timing to measure.
            recordStart = System.currentTimeMillis();
            holdToTalk.setText("松开结束");
        } catch (Exception e) {
            // On any setup failure the recorder is released and set to null, so the matching
            // stopRecord returns early and nothing is sent.
            if (recorder != null) recorder.release();
            recorder = null;
        }
    }

    private void stopRecord(boolean keep) {
        // The label is reset first, so it returns to its idle text even when no recording was
        // running.
        holdToTalk.setText("按住说话");
        if (recorder == null) return;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was recorded; the
            // recording is then discarded, but the recorder is still released.
            recorder.stop();
        } catch (RuntimeException ignored) {
            keep = false;
        }
        recorder.release();
        recorder = null;
        // Integer seconds, truncated: 999 ms gives 0 and is dropped by the next check, while 1999
        // ms gives 1 and is kept.
        int seconds = (int) ((System.currentTimeMillis() - recordStart) / 1000);
        if (!keep || seconds < 1) return;
        onRecorded(recordPath, seconds);
    }

    /** A finished recording: to the app's check when hooked, else sent at once. */
    public void onRecorded(String path, int seconds) {
        // Stored here so that a later recordComplete can find it; a new recording made before then
        // replaces this one.
        pendingPath = path;
        pendingDuration = seconds;
        if (onRecordListener != null) onRecordListener.recordSuccess(true, path);
        else recordComplete(true);
    }

    /** Sends (or drops) the recording waiting for the app's check. */
    public void recordComplete(boolean send) {
        recordComplete(send, null);
    }

    /** Same, with cloud custom data (e.g. {money}) put on the voice message. */
    public void recordComplete(boolean send, HashMap money) {
        // The pending path is read and cleared before the checks, so a second call, or a call made
        // after send=false, finds nothing to send.
        String path = pendingPath;
        pendingPath = null;
        if (!send || path == null) return;
        TUIMessageBean bean = ChatMessageBuilder.buildSoundMessage(path, pendingDuration);
        // The map is serialized to JSON as the message's cloud custom data; for example, a map
        // holding "a" with the value 1 becomes {"a":1}.
        if (money != null) bean.getV2TIMMessage().setCloudCustomData(new Gson().toJson(money));
        send(bean);
    }

    private void showPanel(Fragment fragment) {
        if (fragmentManager == null || fragment == null) return;
        // Asking again for the fragment already on show closes the panel instead, so the same
        // button toggles it.
        if (panelFragment == fragment && panel.getVisibility() == VISIBLE) {
            hidePanel();
            return;
        }
        // commitAllowingStateLoss avoids the exception that a normal commit throws once the
        // activity has saved its state.
        fragmentManager.beginTransaction().replace(panel.getId(), fragment).commitAllowingStateLoss();
        panelFragment = fragment;
        panel.setVisibility(VISIBLE);
    }

    private void hidePanel() {
        panel.setVisibility(GONE);
        // The fragment is removed only if it is still attached; panelFragment is forgotten in
        // every case so the next showPanel starts fresh.
        if (fragmentManager != null && panelFragment != null && panelFragment.isAdded()) {
            fragmentManager.beginTransaction().remove(panelFragment).commitAllowingStateLoss();
        }
        panelFragment = null;
    }

    public void clickCustomImage(Fragment fragment) {
        showPanel(fragment);
    }

    public void hideCustomImage() {
        hidePanel();
    }

    public void clickCustomMore(Fragment fragment) {
        showPanel(fragment);
    }

    /** Puts an extra action button at the left of the bar. */
    public void enableCustomLeftAction(int drawableRes, View.OnClickListener listener) {
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(drawableRes);
        iv.setOnClickListener(listener);
        // A 32dp square; each call inserts at index 0, so the most recently added action sits
        // leftmost, ahead of the voice switch.
        int s = (int) (32 * getResources().getDisplayMetrics().density);
        row.addView(iv, 0, new LayoutParams(s, s));
    }

    public void disableMoreInput(boolean disable) { moreDisabled = disable; }
    public void disableSendPhotoAction(boolean disable) { photoDisabled = disable; }
    public void disableCaptureAction(boolean disable) { captureDisabled = disable; }
    public void disableVideoRecordAction(boolean disable) { videoDisabled = disable; }
    public void disableSendFileAction(boolean disable) { fileDisabled = disable; }
    public void disableShowCustomFace(boolean disable) { faceDisabled = disable; }

    public boolean isMoreInputDisabled() {
        // The "more" input counts as disabled when it is switched off directly, or when all four
        // of photo, capture, video and file are off; the face flag plays no part here.
        return moreDisabled || (photoDisabled && captureDisabled && videoDisabled && fileDisabled);
    }

    public boolean isCustomFaceDisabled() {
        return faceDisabled;
    }
}
