/*
 * Key codes a vehicle can report. Each value equals the android.view.KeyEvent constant of the same
 * name, so these codes compare directly with codes from Android key events.
 */
package android.car.hardware;

/**
 * Key KEYCODE from vehicle
 *  KEYCODE_MEDIA_NEXT
 *  KEYCODE_MEDIA_PREVIOUS
 *  KEYCODE_VOLUME_UP
 *  KEYCODE_VOLUME_DOWN
 *  KEYCODE_POWER
 * @hide
 */
public class CarKeyEvent {
    public final static int KEYCODE_CALL = 5;
    public final static int KEYCODE_MEDIA_NEXT = 87;
    public final static int KEYCODE_MEDIA_PREVIOUS = 88;
    public final static int KEYCODE_VOLUME_UP = 24;
    public final static int KEYCODE_VOLUME_DOWN = 25;
    public final static int KEYCODE_APP_SWITCH = 187;
    public final static int KEYCODE_VOLUME_MUTE = 164;
    public final static int KEYCODE_POWER = 26;
    public final static int KEYCODE_VOICE_ASSIST = 231;
}
