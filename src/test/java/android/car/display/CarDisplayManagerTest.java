/*
 * Checks CarDisplayManager over a service reporting its five display ids. It tests a
 * setter-to-getter round trip for each value and event delivery to callbacks registered in three
 * ways. It also checks that removing one callback leaves another subscriber's events in place.
 */
package android.car.display;

import static android.car.display.CarDisplayManager.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.car.Car;
import android.car.Events;
import android.car.hardware.property.FakeCarPropertyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarDisplayManagerTest {
    private final FakeCarPropertyService mService = new FakeCarPropertyService(
            ID_DISPLAY_PANORAMA_STATE, ID_DISPLAY_PANORAMA_REQUEST, ID_DISPLAY_PANORAMA_REPONSE,
            ID_DISPLAY_BRIGHTNESS, ID_DISPLAY_PANORAMA_TOUCH_XY);
    private final CarDisplayManager mManager = new CarDisplayManager(new Car(), mService);

    @Test
    public void settersWriteWhatGettersRead() throws Exception {
        // The direct read of the panorama request below uses area 1, the area set here.
        mManager.setArea(1);
        mManager.setDisplayBrightNess(8);
        mManager.setPanoramaState(1);
        mManager.sendPanoramaRequest(2);
        mManager.sendPanoramaReponse(3);
        // Sent as an Integer[] but read back below as an int[].
        mManager.sendPanoramaTouchXY(new Integer[] {640, 360});

        assertEquals(8, mManager.getDisplayBrightNess());
        assertEquals(1, mManager.getPanoramaState());
        assertEquals(2, mManager.getIntProperty(ID_DISPLAY_PANORAMA_REQUEST, 1));
        assertEquals(3, mManager.getPanoramaReponse());
        assertArrayEquals(new int[] {640, 360}, mManager.getPanoramaTouchXY());
    }

    @Test
    public void registeredCallbacksGetEventsUntilUnregistered() throws Exception {
        Events all = new Events();
        Events listed = new Events();
        Events single = new Events();
        mManager.registerCallback(all);
        mManager.registerDisplayCallback(listed, List.of(ID_DISPLAY_BRIGHTNESS));
        // Registration uses the touch id alone, yet the expected events also include brightness.
        mManager.registerDisplayCallback(single, ID_DISPLAY_PANORAMA_TOUCH_XY);

        mManager.setDisplayBrightNess(5);
        mManager.sendPanoramaTouchXY(new Integer[] {1, 2});
        mManager.unregisterCallback(all);
        mManager.unregisterCallback(listed);
        mManager.unregisterCallback(single);
        // All three callbacks are gone, so this value 6 must reach none of them.
        mManager.setDisplayBrightNess(6);

        List<String> expected = List.of(ID_DISPLAY_BRIGHTNESS + "@0=5",
                ID_DISPLAY_PANORAMA_TOUCH_XY + "@0=[1, 2]");
        for (Events events : List.of(all, listed, single)) {
            assertEquals(expected, events.got);
        }
    }

    /**
     * Both callbacks cover brightness, so removing one must not end the service subscription that
     * the other still needs.
     */
    @Test
    public void unregisteringOneCallbackKeepsTheOthers() throws Exception {
        Events all = new Events();
        Events single = new Events();
        mManager.registerCallback(all);
        mManager.registerDisplayCallback(single, ID_DISPLAY_BRIGHTNESS);
        mManager.unregisterCallback(all);
        mManager.setDisplayBrightNess(5);

        assertEquals(List.of(ID_DISPLAY_BRIGHTNESS + "@0=5"), single.got);
    }
}
