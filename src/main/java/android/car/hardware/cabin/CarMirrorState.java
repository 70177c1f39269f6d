/*
 * Integer codes for mirror fold and mirror rollver states, each group starting at 0 for the
 * inactive or invalid case.
 */
package android.car.hardware.cabin;

/**
 * machine mirror status
 * @hide
 */
public class CarMirrorState {
    /**
     * mirror fold status
     */
    public final class MirrorFold {
        public final static int FOLD_INVALID = 0;
        public final static int FOLD_STATE_LEFT_RIGHT = 1;
        public final static int FOLD_STATE_LEFT = 0x2;
        public final static int FOLD_STATE_RIGHT = 0x3;
        public final static int FOLD_STATE_UNFOLD = 0x4;
    }

    /**
     * mirror revolver status
     */
    public final class MirrorRollver {
        public final static int ROLLVER_NOT_ACTIVE = 0;
        public final static int ROLLVER_LEFT = 0x1;
        public final static int ROLLVER_RIGHT = 0x2;
        /**
         * Here both sides is 3, numerically LEFT | RIGHT (1 | 2), whereas the fold group uses 1
         * for both sides.
         */
        public final static int ROLLVER_LEFT_RIGHT = 0x3;
    }
}
