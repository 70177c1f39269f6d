/*
 * Integer codes for seat heating, ventilation, movement and driver gift states. The first three
 * groups carry the same names and values as the seat groups in CarCabinState.
 */
package android.car.hardware.cabin;

/**
 * machine Seat status
 * @hide
 */
public class CarSeatState {
    /**
     * seat heat status
     */
    public final class SeatHeat {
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

    /**
     * seat driver gift status
     */
    public final class SeatDriverGift {
        /**
         * This group starts at 1 rather than 0, so 0 is neither off nor on. In the other seat
         * groups, 0 means off.
         */
        public final static int SEAT_DRIVER_GIFT_OFF = 1;
        public final static int SEAT_DRIVER_GIFT_ON = 2;
    }
}
