/*
 * Integer codes for cabin light on/off state and for breath, rhythm, head-light height and
 * head-light delay settings. Each group sits in its own nested class with values starting at 0.
 */
package android.car.hardware.cabin;

/**
 * light status from cabin
 * @hide
 */
public class CarLightState {
    public final static int LIGHT_STATE_OFF = 0;
    public final static int LIGHT_STATE_ON = 1;
    public final static int LIGHT_STATE_OTHER = 2;

    /**
     * light breath model
     */
    public final class BreathModel {
        public final static int SINGLE_STATIC_MODEL = 0X0;
        public final static int SINGLE_BREATH_MODEL = 0X1;
        public final static int MUTILE_BREATH_MODEL = 0X2;
        public final static int DYNAMIC_BREATH_MODEL = 0X3;
    }

    /**
     * light rhythm model
     */
    public final class RhythmModel {
        public final static int RHYTHM_OFF = 0x0;
        public final static int RHYTHM_MUSIC = 0X1;
        public final static int RHYTHM_SPEED = 0X2;
    }

    /**
     * head light height adjust.
     */
    public final class HeadLightModel {
        /**
         * Height levels 0 to 3 follow the suffix number directly.
         */
        public final static int LIGHT_HEIGHT_LEVEL0 = 0x0;
        public final static int LIGHT_HEIGHT_LEVEL1 = 0X1;
        public final static int LIGHT_HEIGHT_LEVEL2 = 0X2;
        public final static int LIGHT_HEIGHT_LEVEL3 = 0X3;
    }

    /**
     * head light delay off setting.
     */
    public final class HeadLightDelayModel {
        /**
         * Values are not in suffix order: DELAY120 is 5 and DELAY90 is 6. A larger code therefore
         * does not mean a longer delay, so codes must be matched by name.
         */
        public final static int LIGHT_HEIGHT_OFF = 0x0;
        public final static int LIGHT_HEIGHT_DELAY10 = 0X1;
        public final static int LIGHT_HEIGHT_DELAY20 = 0X2;
        public final static int LIGHT_HEIGHT_DELAY30 = 0X3;
        public final static int LIGHT_HEIGHT_DELAY60 = 0X4;
        public final static int LIGHT_HEIGHT_DELAY120 = 0X5;
        public final static int LIGHT_HEIGHT_DELAY90 = 0X6;
    }
}
