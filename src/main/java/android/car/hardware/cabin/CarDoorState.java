/*
 * Integer codes for door open, lock, movement, key-lock and trunk states. The nested groups reuse
 * overlapping values, so each code must be read with the group it came from.
 */
package android.car.hardware.cabin;

/**
 * doors status
 * @hide
 */
public class CarDoorState {
    public final static int CAR_DOOR_STATE_OPEN = 1;
    public final static int CAR_DOOR_STATE_CLOSE = 0;

    /**
     * car door lock state
     */
    public final class CarDoorLockState {
        /**
         * These lock codes share the CAR_DOOR_STATE_ prefix with the open and close codes above,
         * but 0 here means invalid while 0 above means closed.
         */
        public final static int CAR_DOOR_STATE_INVALID = 0;
        public final static int CAR_DOOR_STATE_UNLOCK = 1;
        public final static int CAR_DOOR_STATE_LOCK = 2;
        public final static int CAR_DOOR_STATE_ERROR = 3;
    }

    /**
     * car door movement state
     */
    public final class CarDoorTrunkMoveMent {
        public final static int CAR_DOOR_TRUNK_MOVEMENT_STOP = 0;
        public final static int CAR_DOOR_TRUNK_MOVEMENT_MOVING = 1;
    }

    /**
     * car door driver key lock state
     */
    public final class CarDoorKeyLock {
        public final static int CAR_DOOR_KEY_LOCK_INVALID = 0;
        public final static int CAR_DOOR_KEY_LOCK_ALLDOOR = 1;
        public final static int CAR_DOOR_KEY_LOCK_FLDOOR = 2;
        public final static int CAR_DOOR_KEY_ERROR = 3;
    }

    /**
     * car door trunk state
     */
    public final class CarDoorTrunkLifeGate{
        /**
         * Unlike the outer door codes, trunk open is 1 and close is 2, and no trunk code is 0.
         */
        public final static int CAR_DOOR_TRUNK_OPEN = 0X01;
        public final static int CAR_DOOR_TRUNK_CLOSE = 0X02;
    }
}
