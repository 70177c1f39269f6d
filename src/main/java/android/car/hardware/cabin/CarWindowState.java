/*
 * Integer codes 0 to 4 for window state. Closed is 0 here, whereas CarCabinState.WindowState uses
 * 1.
 */
package android.car.hardware.cabin;

/**
 * Window status
 * @hide
 */
public class CarWindowState {
    public final static int WINDOW_STATE_CLOSE = 0;
    public final static int WINDOW_STATE_OPEN = 1;
    public final static int WINDOW_STATE_MOVING = 2;
    public final static int WINDOW_STATE_TIRE = 3;
    public final static int WINDOW_STATE_DEINITILATE = 4;
}
