/*
 * Groups int codes into three holder classes: playback routes, effect presets and DSP adjustment
 * kinds. Each group counts up from 0, so the same number appears in every group and a bare int
 * does not say which group it belongs to. Nothing here checks that a value is in range.
 */
package android.car.audio;

public class CarAudioEvent {
    public final class SourceRoute {
        public static final int MEDIA_STREAM  = 0; //媒体流
        public static final int PHONE_STREAM  = 1; //打电话流
        public static final int NAV_STREAM    = 2; //导航提示音流
        public static final int TTS_STREAM    = 3; //TTS流
    }

    /**
     * Codes 0 and 1 close or open effects, while 2 to 7 each pick a preset.
     */
    public final class AudioEffectsMode {
        public static final int AUDIO_EFFECTS_MODE_CLOSE            = 0; //关闭
        public static final int AUDIO_EFFECTS_MODE_OPEN             = 1; //打开
        public static final int AUDIO_EFFECTS_MODE_ROCK             = 2; //摇滚
        public static final int AUDIO_EFFECTS_MODE_POPULAR          = 3; //流行
        public static final int AUDIO_EFFECTS_MODE_MOVIE            = 4; //电影
        public static final int AUDIO_EFFECTS_MODE_VOICE            = 5; //人声
        public static final int AUDIO_EFFECTS_MODE_CLASSICAL        = 6; //古典
        public static final int AUDIO_EFFECTS_MODE_ELECTRONIC       = 7; //电音
    }

    public final class AudioDspMode {
        public static final int AUDIO_DSP_MODE_BALANCE      = 0; //均衡
        public static final int AUDIO_DSP_SPEAKER_DELAY     = 1; //扬声器延时
        public static final int AUDIO_DSP_SPEAKER_VOLUME    = 2; //扬声器音量
        public static final int AUDIO_DSP_ROUTE_VOLUME      = 3; //通道音量
    }

}
