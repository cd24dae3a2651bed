/*
 * Plays two prompt sounds with SoundPool: a one-shot message tone from one pool kept for the
 * process, and a looping call tone kept in a static pool so closeVoiceSound can stop and release
 * it. A sound plays from its load-complete callback the first time, because a SoundPool sample
 * can't play until loading finishes; the loaded message tone is played directly afterwards.
 */
package com.velvara.chat.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.velvara.chat.R;
import com.velvara.common.utils.LogUtils;

public class MsgPromptSoundManager {
    /**
     * Holds the looping tone's pool; it is non-null only from playVoiceSound until
     * closeVoiceSound.
     */
    private static SoundPool mSoundPool;
    /**
     * Set by the load callback of the looping tone; passed to stop in closeVoiceSound.
     */
    private static int sampleId;
    /**
     * Holds the message tone's pool, created on the first playMsgSound and kept for later calls.
     */
    private static SoundPool msgSoundPool;
    /**
     * Set by the load callback of the message tone once it has loaded; 0 until then.
     */
    private static int msgSoundId;

    public static void playMsgSound(Context mContext) {
        try {

            // One pool, allowing up to five streams, is built on the first call and reused,
            // separate from the looping tone's pool.
            if (msgSoundPool == null) {
                msgSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 5);
                msgSoundPool.load(mContext, R.raw.msg, 1);
                //开始加载音频
                msgSoundPool.setOnLoadCompleteListener((soundPool, soundId, status) -> {
                    //第二个参数即为使用load()的返回值
                    //四个参数分别为左右喇叭音量，优先级，循环次数(0为1次，-1为无限循环)，回放速度。
                    if (status == 0) {
                        msgSoundId = soundId;
                    }
                    soundPool.play(soundId, 1, 1, 100, 0, 1);
                });
            } else if (msgSoundId != 0) {
                msgSoundPool.play(msgSoundId, 1, 1, 100, 0, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("播放接收消息音频文件异常!");
        }

    }

    public static void playVoiceSound(Context mContext) {
        try {
            // While a ring pool exists, further calls do nothing, so only one loop can play.
            if (mSoundPool == null) {
                mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 5);
                mSoundPool.load(mContext, R.raw.audio, 1);
                //开始加载音频
                mSoundPool.setOnLoadCompleteListener((soundPool, soundId, status) -> {
                    //第二个参数即为使用load()的返回值
                    //四个参数分别为左右喇叭音量，优先级，循环次数(0为1次，-1为无限循环)，回放速度。
                    MsgPromptSoundManager.sampleId = soundId;
                    // A loop count of -1 repeats the tone until it is stopped.
                    soundPool.play(soundId, 1, 1, 100, -1, 1);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("播放接收消息音频文件异常!");
        }

    }

    public static void closeVoiceSound() {
        if (mSoundPool != null) {
            mSoundPool.stop(sampleId);
            // Released and then nulled, so the next playVoiceSound builds a new pool and a second
            // close does nothing.
            mSoundPool.release();
            mSoundPool = null;
        }
    }
}
