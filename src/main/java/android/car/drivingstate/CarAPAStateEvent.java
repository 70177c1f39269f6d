/*
 * Declares the integer codes for automatic parking and parking-distance properties in nested final
 * classes, one per property, read as CarAPAStateEvent.CarAPAState.APA_STATE_ON and the like.
 * Nothing here maps or validates values. A raw value means something only against the group for
 * its own property, since the groups reuse the same small numbers. Some groups start at 1 and
 * others at 0, and CarAPARequestDisplayState is declared out of numeric order, so the value, not
 * its place in the listing, identifies a code.
 */
package android.car.drivingstate;

/**
 * @brief Constants for APA property change events.
 */
public class CarAPAStateEvent {

    public final class CarAPASwitch {
        public static final int APA_SWITCH_STATE_CLOSE      = 1;
        public static final int APA_SWITCH_STATE_IN         = 2;
        public static final int APA_SWITCH_STATE_OUT        = 3;
    }

    public final class CarAPAModel {
        public static final int APA_MODEL_VERTICAL          = 1;
        public static final int APA_MODEL_HORIZONTAL        = 2;
    }

    public final class CarBSSLevel {
        /**
         * Codes 0 to 3 are chime levels and 4 and 5 are BSD warning levels, kept in one numbering
         * so a single value carries either kind.
         */
        public static final int BSS_CHIME_NO_WARNING        = 0;
        public static final int BSS_CHIME_LEVEL_1           = 1;
        public static final int BSS_CHIME_LEVEL_2           = 2;
        public static final int BSS_CHIME_LEVEL_3           = 3;
        public static final int BSS_BSD_WARNING_LEVEL_1     = 4;
        public static final int BSS_BSD_WARNING_LEVEL_2     = 5;
    }

    public final class CarPSSLevel {
        public static final int PSS_CHIME_NO_WARNING        = 0;
        public static final int PSS_CHIME_LEVEL_1           = 1;
        public static final int PSS_CHIME_LEVEL_2           = 2;
        public static final int PSS_CHIME_LEVEL_3           = 3;
        /**
         * Values 4 and 5 are check results rather than levels, and they follow the three chime
         * levels.
         */
        public static final int PSS_CHIME_CHECK_NORMAL_WARNING = 4;
        public static final int PSS_CHIME_CHECK_FAULT_WARNING = 5;
    }

    public final class CarAPAParkDirAndType {
        /**
         * Codes 1 to 12 form three blocks of four, keyed by horizontal direction: 1 for HLEFT, 5
         * for HRIGHT and 9 for HLEFTRIGHT. Within a block, the offset adds the vertical part: 0
         * for none, 1 for VLEFT, 2 for VRIGHT and 3 for VLEFTRIGHT. For example,
         * APA_PARK_HRIGHT_VLEFTRIGHT is 5 + 3 = 8. Codes 13 to 15 are vertical only.
         */
        public static final int APA_PARK_INVALID            = 0;
        // horizontal parking to left.
        public static final int APA_PARK_HLEFT              = 1;
        public static final int APA_PARK_HLEFT_VLEFT        = 2;
        public static final int APA_PARK_HLEFT_VRIGHT       = 3;
        public static final int APA_PARK_HLEFT_VLEFTRIGHT   = 4;
        // horizontal parking to right.
        public static final int APA_PARK_HRIGHT             = 5;
        public static final int APA_PARK_HRIGHT_VLEFT       = 6;
        public static final int APA_PARK_HRIGHT_VRIGHT      = 7;
        public static final int APA_PARK_HRIGHT_VLEFTRIGHT  = 8;
        // horizontal parking to left and right.
        public static final int APA_PARK_HLEFTRIGHT         = 9;
        public static final int APA_PARK_HLEFTRIGHT_VLEFT   = 10;
        public static final int APA_PARK_HLEFTRIGHT_VRIGHT  = 11;
        public static final int APA_PARK_HLEFTRIGHT_VLEFTRIGHT = 12;
        // vertical parking to left.
        public static final int APA_PARK_VLEFT              = 13;
        // vertical parking to right.
        public static final int APA_PARK_VRIGHT             = 14;
        // vertical parking to left and right.
        public static final int APA_PARK_VLEFTRIGHT         = 15;
    }

    public final class CarPDCSwitch {
        public static final int PDC_SWITCH_CLOSE            = 1;
        public static final int PDC_SWITCH_OPEN             = 2;
        public static final int PDC_SWITCH_ERROR            = 3;
    }

    public final class CarPDCModel {
        public static final int PDC_STATE_PASOFF            = 0;
        public static final int PDC_STATE_BSS               = 1;
        public static final int PDC_STATE_PSS               = 2;
        /**
         * Equals PDC_STATE_BSS plus PDC_STATE_PSS, 1 + 2 = 3, the combined BSS and PSS case.
         */
        public static final int PDC_STATE_BSS_PSS           = 3;
    }

    public final class CarParkingSwitch {
        /**
         * Uses the same PDC_SWITCH_ prefix and the same values 1 and 2 as CarPDCSwitch, where 1 is
         * CLOSE, so read these only through the CarParkingSwitch qualifier.
         */
        public static final int PDC_SWITCH_LEFT             = 1;
        public static final int PDC_SWITCH_RIGHT            = 2;
    }

    public final class CarObstacleState {
        public static final int OBSTACLE_NO_DETECTED        = 0;
        public static final int OBSTACLE_DETECTED           = 1;
    }

    public final class CarAPAState {
        /**
         * Starts at 1 with ON, so 0 is not a code of this group.
         */
        public static final int APA_STATE_ON                = 1;
        public static final int APA_STATE_OFF               = 2;
        public static final int APA_STATE_FAILED            = 3;
    }

    public final class CarAPARequestDisplayState {
        /**
         * Codes in this group are distinct and cover 0 to 52 except 14, 15, 46 and 47, but they
         * are declared out of numeric order; check the whole list for a clash before adding a
         * value.
         */
        public static final int APA_DISPLAY_RQSTATE_CLOSE_DOOR          = 34;
        public static final int APA_DISPLAY_RQSTATE_FASTEN_BELY         = 35;
        public static final int APA_DISPLAY_RQSTATE_RELEASE_PEDAL       = 36;
        public static final int APA_DISPLAY_RQSTATE_ONGOING_L           = 48;
        public static final int APA_DISPLAY_RQSTATE_ONGOING_R           = 52;

        public static final int APA_DISPLAY_RQSTATE_NONE                = 0;
        public static final int APA_DISPLAY_RQSTATE_SYSFAULT            = 1;
        public static final int APA_DISPLAY_RQSTATE_IGNOFF              = 2;
        public static final int APA_DISPLAY_RQSTATE_DOORISOPEN          = 3;
        public static final int APA_DISPLAY_RQSTATE_BELTNOTFASTEN       = 4;
        public static final int APA_DISPLAY_RQSTATE_INTERFERENCE        = 5;
        public static final int APA_DISPLAY_RQSTATE_PEDALPRESSED        = 6;
        public static final int APA_DISPLAY_RQSTATE_SIGNALERROR         = 7;
        public static final int APA_DISPLAY_RQSTATE_GRADIENT            = 8;
        public static final int APA_DISPLAY_RQSTATE_OBSTACLE            = 9;
        public static final int APA_DISPLAY_RQSTATE_EPSINHIBIT          = 10;
        public static final int APA_DISPLAY_RQSTATE_ESCINHIBIT          = 11;
        public static final int APA_DISPLAY_RQSTATE_SCUINHIBIT          = 12;
        public static final int APA_DISPLAY_RQSTATE_EMSINHIBIT          = 13;
        public static final int APA_DISPLAY_RQSTATE_OVERSPEED           = 20;
        public static final int APA_DISPLAY_RQSTATE_TIMEOUT             = 33;
        public static final int APA_DISPLAY_RQSTATE_SLOTTOOSMALL        = 45;
        /**
         * The four FIND_ codes, 16 to 19, run in the order PR, PL, VR, VL, and the matching _FOUND
         * codes, 23 to 26, keep that order. Each found code is therefore its find code plus 7; for
         * example, FIND_VRSLOT is 18 and VRSLOT_FOUND is 25.
         */
        public static final int APA_DISPLAY_RQSTATE_FIND_PRSLOT         = 16;
        public static final int APA_DISPLAY_RQSTATE_FIND_PLSLOT         = 17;
        public static final int APA_DISPLAY_RQSTATE_FIND_VRSLOT         = 18;
        public static final int APA_DISPLAY_RQSTATE_FIND_VLSLOT         = 19;
        public static final int APA_DISPLAY_RQSTATE_TOOFAST             = 21;
        public static final int APA_DISPLAY_RQSTATE_GOAHEAD             = 22;
        public static final int APA_DISPLAY_RQSTATE_PRSLOT_FOUND        = 23;
        public static final int APA_DISPLAY_RQSTATE_PLSLOT_FOUND        = 24;
        public static final int APA_DISPLAY_RQSTATE_VRSLOT_FOUND        = 25;
        public static final int APA_DISPLAY_RQSTATE_VLSLOT_FOUND        = 26;
        public static final int APA_DISPLAY_RQSTATE_ACTIVATE_PARTIN     = 27;
        public static final int APA_DISPLAY_RQSTATE_FIND_SLOT           = 28;
        public static final int APA_DISPLAY_RQSTATE_SELECT_MODEL        = 29;
        public static final int APA_DISPLAY_RQSTATE_SELECT_DIRECTION    = 30;
        public static final int APA_DISPLAY_RQSTATE_SLOT_FOUND          = 31;
        public static final int APA_DISPLAY_RQSTATE_CANCEL              = 32;
        public static final int APA_DISPLAY_RQSTATE_GEARRELEASE_STEERING= 44;
        public static final int APA_DISPLAY_RQSTATE_FINISHED            = 49;
        public static final int APA_DISPLAY_RQSTATE_RESUME              = 50;
        public static final int APA_DISPLAY_RQSTATE_RELEASE_PEDAL_WATCH = 51;
        /**
         * Codes 37 to 42 run the ACTIVATE_ variants in the order OPR, OPL, OVR, OVL, HVR, HVL,
         * with each R code one below its L partner.
         */
        public static final int APA_DISPLAY_RQSTATE_ACTIVATE_OPR        = 37;
        public static final int APA_DISPLAY_RQSTATE_ACTIVATE_OPL        = 38;
        public static final int APA_DISPLAY_RQSTATE_ACTIVATE_OVR        = 39;
        public static final int APA_DISPLAY_RQSTATE_ACTIVATE_OVL        = 40;
        public static final int APA_DISPLAY_RQSTATE_ACTIVATE_HVR        = 41;
        public static final int APA_DISPLAY_RQSTATE_ACTIVATE_HVL        = 42;
        public static final int APA_DISPLAY_RQSTATE_SELECT_PARKDIR      = 43;
    }
}
