/*
 * Holds integer codes for hybrid vehicle states in nested final classes, one per property, such as
 * CarHybridState.EPBState.EPB_STATE_RELEASE. Each group's numbering is separate, and nothing here
 * checks values.
 */
package android.car.drivingstate;

/**
 * @brief Constants for Hybrid change events.
 */
public class CarHybridState {
     // Tank Cap
    public final class TankCapState {
        public static final int TANK_CAP_CLOSE              = 0;
        public static final int TANK_CAP_OPEN               = 1;
    }

     // power mode
    public final class PowerMode {
        /**
         * POWER_MODE_EV, HV and FUEL have the same values, 1 to 3, in VehicleMode, but 0 is AUTO
         * here and POWER_MODE_INVALID there, so decode 0 by the group for the property read.
         */
        public static final int POWER_MODE_AUTO             = 0x00;
        public static final int POWER_MODE_EV               = 0x01;
        public static final int POWER_MODE_HV               = 0x02;
        public static final int POWER_MODE_FUEL             = 0x03;
    }

     // storage battery mode
    public final class StorageBatMode {
        public static final int STORAGE_BAT_MODE_INTELLECT  = 0x00;
        public static final int STORAGE_BAT_MODE_FORCE      = 0x01;
    }

     // EPB state
    public final class EPBState {
        public static final int EPB_STATE_PULL_UP           = 0x00;
        public static final int EPB_STATE_RELEASE           = 0x01;
        public static final int EPB_STATE_INVALID           = 0x02;
        public static final int EPB_STATE_RESERVED          = 0x03;
    }

     // AVH state
    public final class AVHState {
        public static final int AVH_STATE_ON                = 0x00;
        public static final int AVH_STATE_OFF               = 0x01;
        /**
         * These two names, with their values 2 and 3, also appear in EPBState; only the enclosing
         * class name separates the two pairs.
         */
        public static final int EPB_STATE_INVALID           = 0x02;
        public static final int EPB_STATE_RESERVED          = 0x03;
    }

    public final class WashMode {
    	public static final int WASH_MODE                    = 0x00;
    	public static final int WASH_INVALID                 = 0x01;
    }
    
    public final class VehicleMode {
        public static final int POWER_MODE_INVALID          = 0x00;
        public static final int POWER_MODE_EV               = 0x01;
        public static final int POWER_MODE_HV               = 0x02;
        public static final int POWER_MODE_FUEL             = 0x03;
    }
}
