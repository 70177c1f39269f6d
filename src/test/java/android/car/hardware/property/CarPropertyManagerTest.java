/*
 * Tests the base CarPropertyManager on a fake service that reports two ids. Reads of properties
 * never set must give zero, false or empty arrays. Events must reach only the callbacks registered
 * for that property, until the callback is unregistered for one id or for all of them.
 */
package android.car.hardware.property;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.car.Car;
import android.car.Events;
import android.car.drivingstate.CarDrivingAssistanceManager;
import android.car.hardware.CarPropertyValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarPropertyManagerTest {
    /**
     * Two driving ids are borrowed as plain numbers, and the fake below reports both.
     */
    private static final int FIRST = CarDrivingAssistanceManager.ID_DRIVER_GEAR_LEVEL;
    private static final int SECOND = CarDrivingAssistanceManager.ID_DRIVER_AEB;

    private final FakeCarPropertyService mService = new FakeCarPropertyService(FIRST, SECOND);
    private final CarPropertyManager mManager = new CarPropertyManager(new Car(), mService);

    @Test
    public void propertiesWithoutValueReadAsZeroFalseOrEmpty() throws Exception {
        // The fake returns null for a property and area never set, and each typed getter turns
        // that into its empty value.
        assertEquals(0, mManager.getIntProperty(FIRST, 0));
        assertFalse(mManager.getBooleanProperty(FIRST, 0));
        assertEquals(0f, mManager.getFloatProperty(FIRST, 0), 0f);
        assertArrayEquals(new int[0], mManager.getIntArrayProperty(FIRST, 0));
        assertArrayEquals(new Integer[0], mManager.getIntegerArrayProperty(FIRST, 0));
        assertArrayEquals(new Float[0], mManager.getFloatArrayProperty(FIRST, 0));
    }

    @Test
    public void eventsReachTheCallbacksOfTheirPropertyUntilUnregistered() throws Exception {
        Events first = new Events();
        Events both = new Events();
        // Registrations here are per property with rate 0. Unlike in the domain managers, first
        // never receives the SECOND event.
        mManager.registerCallback(first, FIRST, 0);
        mManager.registerCallback(both, FIRST, 0);
        mManager.registerCallback(both, SECOND, 0);

        mService.setProperty(new CarPropertyValue<>(SECOND, 0, 1));
        // first is dropped from FIRST before any FIRST set, so it records nothing at all.
        mManager.unregisterCallback(first, FIRST);
        mService.setProperty(new CarPropertyValue<>(FIRST, 0, 2));
        // Unregistering without an id removes both from every property, so the sets of 3 and 4 are
        // not recorded.
        mManager.unregisterCallback(both);
        mService.setProperty(new CarPropertyValue<>(FIRST, 0, 3));
        mService.setProperty(new CarPropertyValue<>(SECOND, 0, 4));

        assertEquals(List.of(), first.got);
        assertEquals(List.of(SECOND + "@0=1", FIRST + "@0=2"), both.got);
    }
}
