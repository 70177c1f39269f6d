/*
 * Integer codes for charging state, call switches, repair wiper, charge orders and wireless
 * charging, for interpreting the int values that CarChargeManager gets and sets. Each nested group
 * has its own numbering. Both the charge-state and wireless groups start at 1, so a value of 0
 * matches none of their named states.
 */
package android.car.hardware.charge;

/**
 * charge state values
 * @hide
 */
public class CarChargeStateEvent {
    /**
     * driving charging model state.
     */
    public final class ChargeState {
        /**
         * parking charging state
         */
        public final static int STATE_PARKING_CHARGE = 1;
        /**
         * driving charging state
         */
        public final static int STATE_DRIVING_CHARGE = 2;
        /**
         * no charging state
         */
        public final static int STATE_NO_CHARGE = 3;
        /**
         * charging finished state
         */
        public final static int STATE_CHARGE_FINISHED = 4;
        /**
         * charging fault
         */
        public final static int STATE_CHARGE_FAULT = 5;
    }

    /**
     * call switch state.
     * 1:ON  0:OFF
     */
    public final class ChargeSwitch {
        /**
         * Off is 0 and on is 1, as the class comment states. CarChargeManager's call-switch
         * setters accept any int, so nothing limits callers to these two values.
         */
        public final static int CALL_SWITCH_OFF = 0;
        public final static int CALL_SWITCH_ON = 1;
    }

    /**
     * wiper repair state.
     */
    public final class RepairWiperState {
        public final static int REPAIR_WIPER_STATE_OFF = 0x0;
        public final static int REPAIR_WIPER_STATE_ON = 0x1;
    }

    /**
     * order charge state.
     */
    public final class OrderChargeState {
        /**
         * invalid state
         */
        public final static int ORDER_CHARGE_STATE_INVALID = 0;
        /**
         * success charging
         */
        public final static int ORDER_CHARGE_STATE_SUCCESS = 1;
        /**
         * failed process
         */
        public final static int ORDER_CHARGE_STATE_FAILED = 2;
        /**
         * reserved
         */
        public final static int ORDER_CHARGE_STATE_RESERVED = 3;
    }

    /**
     * wireless process
     */
    public final class ChargeWireLessState {
        /**
         * Codes 1 to 7 match the list given for CarChargeManager.setChargeWireState, which writes
         * the value to ID_CHARGE_WIRELESS_STATE.
         */
        public final static int CHARGE_WIRELESS_STANDBY = 1;
        public final static int CHARGE_WIRELESS_CHARGING = 2;
        public final static int CHARGE_WIRELESS_PROTECTED = 3;
        public final static int CHARGE_WIRELESS_FOD_CHECK = 4;
        public final static int CHARGE_WIRELESS_FINISH = 5;
        public final static int CHARGE_WIRELESS_OTHER_ERROR = 6;
        public final static int CHARGE_WIRELESS_PEPS_POS = 7;
    }

    /**
     * wireless set state.
     */
    public final class ChargeWireLessChargeSetState {
        /**
         * Close is 0 and open is 1, unlike the 1-based wireless process codes above.
         */
        public final static int CHARGE_WIRELESS_SET_STATE_CLOSE = 0;
        public final static int CHARGE_WIRELESS_SET_STATE_OPEN = 1;

    }
}
