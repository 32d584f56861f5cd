/*
 * Binds a voice-message chat row. It picks the audio routing mode from a stored earpiece setting,
 * plays the clip through a MediaPlayer on click (fetching the file first when it is not on disk),
 * and animates the row's speaker icon while playback runs. A Timer ticks every 500 ms on its own
 * thread and posts frame numbers to an AudioAnimationHandler, which swaps the icon image on the
 * thread that created it. The fields mTimer, mTimerTask, index and audioAnimationHandler carry
 * over from one click to the next, so starting a new clip first stops the old timer and returns
 * the previous icon to its resting image. setComponent must run before setContent, which reads the
 * views it stores.
 */
package com.x16.coe.fsc.activity.chat.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.ChatViewAdapter;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscSettingGetCmd;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.FileUtils;
import com.x16.coe.fsc.view.ChatLongOnclickDialog;
import com.x16.coe.fsc.vo.FscChatRecorderVO;
import com.x16.coe.fsc.vo.FscSessionVO;
import com.x16.coe.fsc.vo.FscSettingVO;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class VoiceChatView extends AChatView {
    AudioManager audioManager = null;
    public MediaPlayer mediaPlayer;
    private FscSettingVO earpieceSet;
    /**
     * Drives the icon animation; it is replaced on each click and cleared by stopTimer.
     */
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;
    private int index = 1; // 语音拨放动画当前显示的图片
    // 动画切换
    private AudioAnimationHandler audioAnimationHandler = null;

    /**
     * Listeners are attached only when the row has a voice view, while the length label and bubble
     * width are set on every bind.
     */
    @Override
    public void setContent(final ChatViewAdapter.ViewHolder viewHolder,
                           final FscChatRecorderVO messageVO) {
        if (viewHolder.voice != null) {

            audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            // Queried synchronously on each bind, so a changed earpiece setting takes effect for
            // rows bound afterwards.
            earpieceSet = (FscSettingVO) Scheduler.syncSchedule(new LcFscSettingGetCmd(1,
                    "EARPIECE"));
            // One player serves every voice row: each click resets it, and stopAudio reaches the
            // one that plays.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // A missing setting or a value of 0 keeps normal mode; any other value selects call
            // mode, which the platform routes to the earpiece rather than the loudspeaker.
            if (earpieceSet == null || earpieceSet.getValue() == 0) {
                audioManager.setMode(AudioManager.MODE_NORMAL);
            } else {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
            }
            final FscSessionVO sessionVO = super.getSessionVO();
            viewHolder.voice.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View view) {
                    final FscChatRecorderVO finalMessageVO = messageVO;
                    final ChatLongOnclickDialog dialog = new ChatLongOnclickDialog(
                            context, R.style.NoTitleDialog, finalMessageVO,
                            sessionVO);
                    dialog.show();
                    // Returning false leaves the long press unconsumed, so lifting the finger also
                    // delivers a click and starts playback.
                    return false;
                }
            });

            viewHolder.voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // File names that resolve outside the voice directory are ignored without any
                    // feedback.
                    if (!isInVoiceDir(messageVO.getMessage())) {
                        return;
                    }
                    // start timer, start animation
                    playAudioAnimation((ImageView) v, mediaPlayer, messageVO);
                    try {
                        // Returns the player to its idle state so a new data source can be set
                        // even if another clip was playing or has finished.
                        mediaPlayer.reset();
                        String filePath = BbiUtils.getVoicePath() + "/"
                                + messageVO.getMessage();
                        // A missing local file is fetched into the voice directory under the same
                        // name, then opened from the path built above.
                        if (!FileUtils.isExists(filePath)) {
                            FileUtils.downloadFileFromQn(BbiUtils.getVoicePath(),
                                    messageVO.getMessage());
                        }
                        mediaPlayer.setDataSource(filePath);
                        // prepare is synchronous, so start follows it directly; any exception from
                        // the download, prepare or start is only printed.
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
        // A missing or zero length is stored back as 1, so the label reads "1s" and the minimum
        // width is 1*10+400 = 410 px.
        if (messageVO.getVoiceLength() == null
                || messageVO.getVoiceLength() == 0) {
            messageVO.setVoiceLength(1);
        }
        viewHolder.time.setText(messageVO.getVoiceLength() + "s");
        // Width grows 10 px per second on a 400 px base, e.g. 12 s gives 520 px.
        viewHolder.voice.setMinimumWidth(messageVO.getVoiceLength() * 10 + 400);
        doUnreadBar(viewHolder, messageVO);
        viewHolder.headIcon.setTag(user.getId());
    }

    /**
     * Looks up the row views that setContent later reads; incoming messages also get the sender
     * name views, with the name made visible.
     */
    @Override
    public void setComponent(ChatViewAdapter.ViewHolder viewHolder, View rowView) {
        if (viewHolder.isComingMsg) {
            viewHolder.name = (TextView) rowView.findViewById(R.id.chat_name);
            viewHolder.nameRemark = (TextView) rowView
                    .findViewById(R.id.chat_name_remark);
            viewHolder.name.setVisibility(View.VISIBLE);
        }

        viewHolder.voice = (ImageView) rowView.findViewById(R.id.chat_voice);
        viewHolder.time = (TextView) rowView.findViewById(R.id.time);
    }

    /**
     * 播放声音触发器
     */
    private void playAudioAnimation(final ImageView imageView,
                                    final MediaPlayer mediaPlayer, final FscChatRecorderVO messageVO) {
        // 停止Timer、动画
        stopTimer();
        // A new Timer is created each time because a cancelled Timer cannot schedule tasks again.
        this.mTimer = new Timer();
        // Frame 3 resets the previously playing row's icon to its resting image before that
        // handler is replaced.
        if (audioAnimationHandler != null) {
            Message m = new Message();
            m.what = 3;
            audioAnimationHandler.sendMessage(m);
        }
        // Messages whose creator matches user's id show right-side frames; all others show
        // left-side ones.
        boolean isLeft = true;
        if (messageVO.getCreatedBy().equals(user.getId()))
            isLeft = false;
        // The handler is created on the clicking thread, so handleMessage runs there even though
        // the timer thread sends to it.
        audioAnimationHandler = new AudioAnimationHandler(imageView, isLeft);
        this.mTimerTask = new TimerTask() {
            // Stays false until playback is first seen, so ticks that run before start() only
            // reset the icon instead of ending the timer.
            public boolean hasPlayed = false;

            @Override
            public void run() {

                if (mediaPlayer.isPlaying()) {
                    hasPlayed = true;
                    // Cycles through 0, 1 and 2 from its current value, e.g. 1 becomes 2, then 0,
                    // then 1; each value names one of three icon frames.
                    index = (index + 1) % 3;
                    Message m = new Message();
                    m.what = index;
                    audioAnimationHandler.sendMessage(m);
                } else {
                    Message m = new Message();
                    m.what = 3;
                    audioAnimationHandler.sendMessage(m);
                    if (hasPlayed) {
                        // Cancelling from inside the task is allowed; the current run finishes and
                        // no further ticks follow.
                        stopTimer();
                    }
                }
            }
        };
        // 立即开始任务，每500ms执行一次
        this.mTimer.schedule(mTimerTask, 0, 500);
    }

    /**
     * Canonical paths resolve ".." and links, and the trailing separator keeps a sibling such as
     * "/a/voice2/x" from passing as inside "/a/voice". Null names and I/O errors return false.
     */
    private static boolean isInVoiceDir(String fileName) {
        if (fileName == null) {
            return false;
        }
        try {
            File base = new File(BbiUtils.getVoicePath()).getCanonicalFile();
            File target = new File(base, fileName).getCanonicalFile();
            String basePath = base.getPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return target.getPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 停掉计时器
     */
    private void stopTimer() {
        // Nulls both references so repeated calls do nothing; it runs on the timer thread as well
        // as on the clicking thread.
        if (this.mTimer != null) {
            this.mTimer.cancel();
            this.mTimer = null;
        }
        if (this.mTimerTask != null) {
            this.mTimerTask.cancel();
            this.mTimerTask = null;
        }
    }

    /**
     * Needs setContent to have created the player first. Once it stops, the animation task sees it
     * is not playing, resets the icon and, if playback had been seen, cancels its timer.
     */
    public void stopAudio() {
        mediaPlayer.stop();
    }

    /**
     * The caller's mode is applied only while the earpiece setting is off; otherwise the call mode
     * chosen in setContent is kept.
     */
    public void audioModeChanged(int audioMode) {
        if (earpieceSet == null || earpieceSet.getValue() == 0) {
            audioManager.setMode(audioMode);
        }
    }


    /**
     * Maps frame numbers 0, 1 and 2 to the three animation images and any other number, such as 3,
     * to the resting image, choosing left or right images by isLeft.
     */
    class AudioAnimationHandler extends Handler {
        ImageView imageView;
        boolean isLeft;

        public AudioAnimationHandler(ImageView img, boolean isLeft) {
            super();
            imageView = img;
            this.isLeft = isLeft;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    imageView.setImageResource(isLeft ? R.drawable.voice_ico_left1 : R.drawable.voice_ico_right1);
                    break;
                case 1:
                    imageView.setImageResource(isLeft ? R.drawable.voice_ico_left2 : R.drawable.voice_ico_right2);
                    break;
                case 2:
                    imageView.setImageResource(isLeft ? R.drawable.voice_ico_left3 : R.drawable.voice_ico_right3);
                    break;
                default:
                    imageView.setImageResource(isLeft ? R.drawable.voice_ico_left3 : R.drawable.voice_ico_right);
                    break;
            }
        }
    }
}
