/*
 * Integer codes for cabin window and seat states, grouped into nested classes whose static
 * constants need no instance to read. The seat groups carry the same names and values as the seat
 * groups in CarSeatState.
 */
package android.car.hardware.cabin;

/**
 * machine cabin status for Seat/Window...
 * @hide
 */
public class CarCabinState {
    /**
     * window status
     */
    public final class WindowState {
        /**
         * Closed is 1 here but 0 in CarWindowState, so window codes from the two classes must not
         * be mixed.
         */
        public final static int WINDOW_STATE_UNKNOW = 0;
        public final static int WINDOW_STATE_CLOSED = 1;
        public final static int WINDOW_STATE_OPEN = 2;
        public final static int WINDOW_STATE_ERROR = 3;
    }

    /**
     * seat heat status
     */
    public final class SeatHeat {
        /**
         * Levels run from 0 for off up to 3, so a larger value is a higher named level.
         */
        public final static int SEAT_HEAT_OFF = 0;
        public final static int SEAT_HEAT_LEVEL1 = 1;
        public final static int SEAT_HEAT_LEVEL2 = 2;
        public final static int SEAT_HEAT_LEVEL3 = 3;
    }

    /**
     * seat ventilate status
     */
    public final class SeatVentilate {
        public final static int SEAT_VENTILATION_OFF = 0;
        public final static int SEAT_VENTILATION_LEVEL1 = 1;
        public final static int SEAT_VENTILATION_LEVEL2 = 2;
        public final static int SEAT_VENTILATION_LEVEL3 = 3;
    }

    /**
     * seat movement status
     */
    public final class SeatMove {
        public final static int SEAT_MOVE_OFF = 0;
        public final static int SEAT_MOVE_FORWARD = 1;
        public final static int SEAT_MOVE_REVERSE = 2;
        public final static int SEAT_MOVE_UNKNOW = 3;
    }
}
