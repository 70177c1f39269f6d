/*
 * Integer codes for the shift level, 0x00 to 0x05, where 0x00 is the INVILAD entry and codes 0x01
 * to 0x05 each name one position.
 */
package android.car.drivingstate;

/**
 * @brief Constants for GearState change events.
 */
public class CarGearState {
    public static final int DRIVER_SHIFT_LEVEL_INVILAD      = 0x00;
    public static final int DRIVER_SHIFT_LEVEL_REVERSE      = 0x01;
    public static final int DRIVER_SHIFT_LEVEL_NEUTRAL      = 0x02;
    public static final int DRIVER_SHIFT_LEVEL_DRIVE        = 0x03;
    public static final int DRIVER_SHIFT_LEVEL_SPORT        = 0x04;
    public static final int DRIVER_SHIFT_LEVEL_PARKING      = 0x05;
}
