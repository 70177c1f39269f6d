/*
 * Groups integer codes into nested final classes, one per ADAS setting or state, so callers
 * compare raw property values against names such as
 * CarADASStateEvent.DriverSwitch.COMMON_SWITCH_ON. The nested classes are inner rather than
 * static, but they hold only compile-time constants, so no instance of either class is needed to
 * read them. No code here converts or checks values. Each group numbers its codes on its own, so
 * the same integer can mean different things in different groups.
 */
package android.car.drivingstate;

/**
 * @brief Constants for ADAS property change events.
 */
public class CarADASStateEvent {
    // The driver switch
    public final class DriverSwitch {
        public static final int COMMON_SWITCH_OFF             = 0;
        public static final int COMMON_SWITCH_ON              = 1;
    }
    // The driver gift switch
    public final class DriverGiftSwitch {
        /**
         * Numbered from 1, unlike DriverSwitch, so a raw 1 is OFF here but ON in DriverSwitch;
         * compare a value only against the group for the property it came from.
         */
        public static final int DRIVER_GIFT_OFF             = 1;
        public static final int DRIVER_GIFT_ON              = 2;
    }

    //  Driver Scene Mode
    public final class DriverSceneModel {
        public static final int NORMAL_MODE                 = 0;
        public static final int NOON_BREAK_MODE             = 1;
        public static final int PARTY_MODE                  = 2;
        public static final int COMPING_MODE_INCAR          = 3;
        public static final int COMPING_MODE_OUTCAR         = 4;
        public static final int COMPING_MODE_COOKCAR        = 5;
        public static final int VENTILATE_MODE              = 6;
    }

    public final class DriverState {
        public static final int COMMON_STATE_INVALID        = 0;
        public static final int COMMON_STATE_CLOSED         = 1;
        public static final int COMMON_STATE_OPEN           = 2;
        public static final int COMMON_STATE_ERROR          = 3;
    }

    // Power over-discharge prevention
    public final class PowerDeepDisCharge {
        /**
         * Starts at 1 with OPEN, so 0 matches no entry in this group.
         */
        public static final int POWER_DEEP_DISCHARGE_OPEN   = 1;
        public static final int POWER_DEEP_DISCHARGE_CLOSE  = 2;
    }

    public final class BrakePedalState {
        public static final int BRAKE_PEDAL_STATE_COMFORTABLE = 0;
        public static final int BRAKE_PEDAL_STATE_SPORT     = 1;
    }

    public final class DriverEnergyState {
        /**
         * Shares both the name and the value 0 with BrakePedalState.BRAKE_PEDAL_STATE_COMFORTABLE,
         * so only the enclosing class name tells the two apart in code.
         */
        public static final int BRAKE_PEDAL_STATE_COMFORTABLE = 0;
        public static final int BRAKE_PEDAL_STATE_ENERGY    = 1;
    }

    public final class EPASState {
        public static final int EPAS_STATE_SPORT            = 0;
        public static final int EPAS_STATE_STANDARD         = 1;
        public static final int EPAS_STATE_COMFORTABLE      = 2;
    }

    public final class DriverPPDChime {
        public static final int PPD_CHIME_MODEL_DEFAULT     = 0;
        public static final int PPD_CHIME_MODEL_1           = 1;
        public static final int PPD_CHIME_MODEL_2           = 2;
        public static final int PPD_CHIME_MODEL_3           = 3;
        public static final int PPD_CHIME_MODEL_4           = 4;
        public static final int PPD_CHIME_MODEL_5           = 5;
        public static final int PPD_CHIME_MODEL_6           = 6;
        public static final int PPD_CHIME_MODEL_7           = 7;
    }

    public final class DriverFatigueTime {
        /**
         * Each code is the hour count in the name minus two; for example, FATIGUE_TIME_HOURS_4 is
         * 4 - 2 = 2.
         */
        public static final int FATIGUE_TIME_HOURS_2        = 0;
        public static final int FATIGUE_TIME_HOURS_3        = 1;
        public static final int FATIGUE_TIME_HOURS_4        = 2;
        public static final int FATIGUE_TIME_HOURS_5        = 3;
    }

    public final class DriverIHBSSState {
        public static final int IHBSS_STATE_OFF             = 0;
        public static final int IHBSS_STATE_ON              = 1;
        public static final int IHBSS_STATE_ERR             = 2;
        public static final int IHBSS_STATE_RESERVED        = 3;
    }
}
