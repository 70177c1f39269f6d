/*
 * Integer codes for vehicle power, screen and watchdog states, held as compile-time constants. The
 * nested groups reuse 0 and 1, so a value only has a meaning alongside its group.
 */
package android.car.hardware;

/**
 * power events from vehicle
 * @hide
 */
public class CaPowerEvent {
    public static final int POWER_ACC_OFF = 0;
    public static final int POWER_ACC_ON = 1;
    public static final int POWER_ACC_START = 3;

    /**
     * screen state from vehicle
     */
    public final class ScreenState {
        public static final int SCREEN_OFF = 0;
        public static final int SCREEN_ON = 1;
        public static final int SHUT_DOWN_ANDROID = 2;
    }

    public final class WatchDogState {
        public static final int WATCHDOG_STATE_OFF = 0;
        public static final int WATCHDOG_STATE_ON = 1;
    }
}
