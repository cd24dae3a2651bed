/*
 * Static helpers over Android audio APIs for voice calls. One method builds a streaming 16-bit PCM
 * AudioTrack tagged for voice communication. The others report whether device volume is fixed, or
 * log an AudioRecord or AudioTrack buffer size, buffer capacity or underrun count through Logging.
 * Each method is marked with @TargetApi for the API level of the platform call it makes, so
 * callers must check the device SDK level before calling. The class keeps no state, and its
 * methods can be called in any order.
 */
package org.webrtc.voiceengine;

import android.annotation.TargetApi;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;

import org.webrtc.Logging;

public class WebRtcAudioLevel {
    /**
     * Tag shared by every Logging call here, so these messages can be filtered together.
     */
    private static final String TAG = "rtcAudioLevel";

    /**
     * 在 Android L 及以上创建用于语音通话的 AudioTrack
     *
     * @param sampleRateInHz
     * @param channelConfig
     * @param bufferSizeInBytes
     * @return
     */
    @TargetApi(21)
    public static AudioTrack CreateAudioTrack(int sampleRateInHz,
                                              int channelConfig, int bufferSizeInBytes) {
        Logging.d(TAG, "createAudioTrackOnLollipopOrHigher");
        // The native output rate for the voice-call stream serves only for comparison with the
        // requested rate; it never changes the track's format.
        final int nativeOutputSampleRate =
                AudioTrack.getNativeOutputSampleRate(AudioManager.STREAM_VOICE_CALL);
        Logging.d(TAG, "nativeOutputSampleRate: " + nativeOutputSampleRate);
        // A mismatch only logs a warning, and creation goes on at the requested rate. For example,
        // requesting 16000 Hz on a device whose native rate is 48000 logs the warning and still
        // returns a 16000 Hz track.
        if (sampleRateInHz != nativeOutputSampleRate) {
            Logging.w(TAG, "Unable to use fast mode since requested sample rate is not native");
        }
        // channelConfig is used as an AudioFormat channel mask, such as CHANNEL_OUT_MONO.
        // MODE_STREAM means the caller writes audio as playback runs, AUDIO_SESSION_ID_GENERATE
        // has the platform assign a new session, and invalid parameters make the AudioTrack
        // constructor throw IllegalArgumentException.
        return new AudioTrack(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build(),
                new AudioFormat.Builder()
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setSampleRate(sampleRateInHz)
                        .setChannelMask(channelConfig)
                        .build(),
                bufferSizeInBytes, AudioTrack.MODE_STREAM, AudioManager.AUDIO_SESSION_ID_GENERATE);
    }

    /**
     * 在Android L 及以上，判断声音是否固定了
     *
     * @param audioManager
     * @return
     */
    @TargetApi(21)
    public static boolean IsVolumeFixed(AudioManager audioManager) {
        // This method was added in Android L.
        return audioManager.isVolumeFixed();
    }

    /**
     * （Android M 及以上）记录 AudioRecord 的缓冲区大小（以帧为单位）
     *
     * @param audioRecord
     */
    @TargetApi(23)
    public static void LogAudioRecordBufferSizeInFrames(AudioRecord audioRecord) {
        // The method getBufferSizeInFrames was added in API level 23.
        Logging.d(TAG, "AudioRecord: buffer size in frames: "
                + audioRecord.getBufferSizeInFrames());
    }

    /**
     * （Android N 及以上）记录 AudioTrack 的缓冲区大小（以帧为单位）
     *
     * @param audioTrack
     */
    @TargetApi(24)
    public static void LogAudioTrackBufferSizeInFrames(AudioTrack audioTrack) {
        // The method getBufferSizeInFrames was added in API level 24.
        Logging.d(TAG, "AudioTrack: buffer size in frames: "
                + audioTrack.getBufferSizeInFrames());
    }

    /**
     * （Android N 及以上）记录 AudioTrack 的缓冲区容量（以帧为单位）
     *
     * @param audioTrack
     */
    @TargetApi(24)
    public static void LogAudioTrackBufferCapacityInFrames(AudioTrack audioTrack) {
        // The method getBufferCapacityInFrames was added in API level 24.
        Logging.d(TAG, "AudioTrack: buffer capacity in frames: "
                + audioTrack.getBufferCapacityInFrames());
    }


    /**
     * （Android N 及以上）记录 AudioTrack 的欠载（缓冲区不足）次数
     *
     * @param audioTrack
     */
    @TargetApi(24)
    public static void LogAudioTrackUnderrunCount(AudioTrack audioTrack) {
        // The method getUnderrunCount was added in API level 24.
        Logging.d(TAG, "underrun count: " + audioTrack.getUnderrunCount());
    }
}
