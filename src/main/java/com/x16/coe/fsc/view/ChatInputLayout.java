/*
 * Wires the child views found in onFinishInflate to three behaviours: switching between text and
 * voice input, hold-to-talk recording, and @ mentions. Touch events on the voice button drive
 * startRecord and stopRecord, which share recorder, voiceName and the start and end times. A
 * mention takes two steps. First, onTextChanged opens the picker with request code 4 when an "@"
 * is typed. Then, once the picked name has been inserted before the cursor, addReplyLocation marks
 * it with a ReplySpan. The watcher's before and after callbacks share pendingRemove, so a
 * backspace inside a marked mention deletes all of it.
 */
package com.x16.coe.fsc.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.ChatActivity;
import com.x16.coe.fsc.activity.ChatReplyUserActivity;
import com.x16.coe.fsc.utils.BbiUtils;

import java.io.File;
import java.io.IOException;

/**
 * Input bar of the chat screen. The switch button flips between typing and the hold-to-talk
 * button; holding it records a voice file that ChatActivity sends on release. In group and class
 * chats, typing "@" opens the member picker, and a picked "@name " is deleted as a whole.
 */
public class ChatInputLayout extends LinearLayout {

    private ImageButton switchButton;
    private EditText editText;
    private Button voiceButton;
    private LinearLayout voiceTipView;

    /**
     * Compared with 0 after unboxing, so callers must not pass null to setSessionId.
     */
    private Long sessionId = 0L;
    private long startVoiceT;
    private long endVoiceT;
    private MediaRecorder recorder;
    private String voiceName;
    /** The "@name " span hit by a one-character delete, removed whole after the change. */
    private ReplySpan pendingRemove;

    /** Marks a picked "@name " in the input text. */
    private static class ReplySpan {
    }

    public ChatInputLayout(Context context) {
        super(context);
    }

    public ChatInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are looked up here, not in the constructors, because they exist only once
        // inflation has finished.
        switchButton = (ImageButton) findViewById(R.id.switch_btn);
        editText = (EditText) findViewById(R.id.et_sendmessage);
        voiceButton = (Button) findViewById(R.id.voice_button);

        // 语音和文字输入切换
        switchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voiceButton.getVisibility() == VISIBLE) {
                    switchButton.setImageResource(R.drawable.chat_input_voice_xml);
                    voiceButton.setVisibility(GONE);
                    editText.setVisibility(VISIBLE);
                } else {
                    // Switching to voice also hides the soft keyboard, because the text field is
                    // now gone.
                    switchButton.setImageResource(R.drawable.chat_to_input_xml);
                    editText.setVisibility(GONE);
                    voiceButton.setVisibility(VISIBLE);
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            }
        });

        // 按住说话
        voiceButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Down starts recording, up stops and tries to send, and cancel, for example
                    // when a parent takes the gesture, stops and discards.
                    case MotionEvent.ACTION_DOWN:
                        startRecord();
                        break;
                    case MotionEvent.ACTION_UP:
                        stopRecord(true);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        stopRecord(false);
                        break;
                    default:
                        break;
                }
                // Returning true keeps the rest of the gesture coming to this listener, so the UP
                // or CANCEL event always arrives.
                return true;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Reset on every change, so a span noted for an earlier edit is never removed by a
                // later one.
                pendingRemove = null;
                // Only a single-character delete counts. Example: in "hi @Tom " with a span over
                // 3..8, backspacing the space at 7 finds the span; after the change it covers
                // 3..7, and afterTextChanged deletes it, leaving "hi ".
                if (count == 1 && after == 0 && s instanceof Spanned) {
                    ReplySpan[] spans = ((Spanned) s).getSpans(start, start + 1, ReplySpan.class);
                    if (spans.length > 0) {
                        pendingRemove = spans[0];
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 群聊和班级会话输入@时选择成员
                if (sessionId != 0 && count > before && s.charAt(start + count - 1) == '@') {
                    Intent intent = new Intent(getContext(), ChatReplyUserActivity.class);
                    intent.putExtra("sessionId", sessionId);
                    ((Activity) getContext()).startActivityForResult(intent, 4);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (pendingRemove != null) {
                    ReplySpan span = pendingRemove;
                    // Cleared before deleting, because s.delete fires this watcher again.
                    pendingRemove = null;
                    int start = s.getSpanStart(span);
                    int end = s.getSpanEnd(span);
                    s.removeSpan(span);
                    // A span that was detached (-1) or has collapsed to zero length leaves nothing
                    // to delete.
                    if (start >= 0 && end > start) {
                        s.delete(start, end);
                    }
                }
            }
        });
    }

    public void injectVoiceTipView(LinearLayout voiceTipView) {
        this.voiceTipView = voiceTipView;
    }

    /**
     * Session id for the "@" member picker; 0 turns the picker off.
     */
    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Marks the "@name " just inserted before the cursor, from the last "@" up to the cursor.
     */
    public void addReplyLocation() {
        Editable text = editText.getText();
        int end = editText.getSelectionStart();
        // Searches back from just before the cursor. For "hi @Tom " with the cursor at 8, start is
        // 3 and the span covers 3..8. With the cursor at 0 the search finds nothing and no span is
        // set.
        int start = text.toString().lastIndexOf('@', end - 1);
        if (start >= 0 && end > start) {
            // Exclusive at both ends, so text typed right before or after the mention does not
            // join the span.
            text.setSpan(new ReplySpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public long getStartVoiceT() {
        return startVoiceT;
    }

    public long getEndVoiceT() {
        return endVoiceT;
    }

    private void startRecord() {
        startVoiceT = System.currentTimeMillis();
        // The start time in milliseconds also names the .amr file inside the voice folder.
        voiceName = startVoiceT + ".amr";
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, output format, encoder, output file,
            // prepare, then start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(BbiUtils.getVoicePath() + "/" + voiceName);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // Releasing and nulling the recorder makes the stopRecord call from ACTION_UP return
            // early.
            recorder.release();
            recorder = null;
            Toast.makeText(getContext(), "录音失败", Toast.LENGTH_SHORT).show();
            return;
        }
        voiceButton.setText("松开 结束");
        if (voiceTipView != null) {
            voiceTipView.setVisibility(VISIBLE);
        }
    }

    /**
     * Stops recording; a kept recording of at least one second is sent, anything else deleted.
     */
    private void stopRecord(boolean send) {
        // Null when the start failed or recording has already stopped.
        if (recorder == null) {
            return;
        }
        endVoiceT = System.currentTimeMillis();
        try {
            // When stop throws, no usable audio was written, so the file is deleted instead of
            // sent.
            recorder.stop();
        } catch (RuntimeException e) {
            // 没有录到声音
            send = false;
        }
        recorder.release();
        recorder = null;
        voiceButton.setText("按住 说话");
        if (voiceTipView != null) {
            voiceTipView.setVisibility(GONE);
        }
        File file = new File(BbiUtils.getVoicePath() + "/" + voiceName);
        // Example: a press held for 800 ms is too short, so a toast shows and the file is deleted.
        // Cancelled gestures skip this toast because send is already false.
        if (send && endVoiceT - startVoiceT < 1000) {
            Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            send = false;
        }
        // Sends only when the host is ChatActivity and the file exists; every other path deletes
        // the file, so unsent recordings do not pile up.
        if (send && file.exists() && getContext() instanceof ChatActivity) {
            ((ChatActivity) getContext()).sendVoice(voiceName);
        } else {
            file.delete();
        }
    }
}
