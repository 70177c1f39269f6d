/*
 * Tests CarDrivingAssistanceManager against a FakeCarPropertyService built with the ids the car
 * should report. Every set goes through the fake, which keeps it per property and area and sends
 * it to subscribers as a change event, or as an error event for an id the fake does not report.
 * Each Events callback records what it receives as "id@area=value" or "error id@area" strings, and
 * the tests compare these lists in call order. The tests check that setters and getters use the
 * same area, which ids each form of registerCallback subscribes, and how unregistering stops
 * events.
 */
package android.car.drivingstate;

import static android.car.drivingstate.CarDrivingAssistanceManager.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.car.Car;
import android.car.Events;
import android.car.hardware.CarPropertyValue;
import android.car.hardware.property.FakeCarPropertyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarDrivingAssistanceManagerTest {
    /**
     * ID_DRIVER_FATIGUE_TIME is not in this list, so its sets are never stored and reach
     * subscribers only as error events.
     */
    private final FakeCarPropertyService mService = new FakeCarPropertyService(ID_DRIVER_GEAR_LEVEL,
            ID_STEER_WHEEL_ANGLE, ID_DRIVER_AEB, ID_DRIVER_SPEEDING_WARING_SWITCH,
            ID_DRIVER_APA_PARKING, ID_DRIVER_PDC_RANGE, ID_DRIVER_MIRROR_ROLLOVER);
    private final CarDrivingAssistanceManager mManager =
            new CarDrivingAssistanceManager(new Car(), mService);

    @Test
    public void settersWriteWhatGettersReadInTheirArea() throws Exception {
        // setDrivingGearLevel takes no area argument, yet getIntProperty finds the 4 on area 2
        // below, so it writes to the area given here.
        mManager.setArea(2);
        mManager.setDrivingGearLevel(4);
        mManager.setSteerWheelAngle(-12.5f);
        mManager.setDrivingAEBState(1, 3);
        mManager.setDrivingSpeedWaring(1, true);
        mManager.setDriverAPAParkDirect(1, new Integer[] {2, 5});
        mManager.setDriverPDCRange(3, new Float[] {0.4f, 1.5f});

        assertEquals(4, mManager.getDrivingGearLevel());
        assertEquals(4, mManager.getIntProperty(ID_DRIVER_GEAR_LEVEL, 2));
        assertEquals(-12.5f, mManager.getSteerWheelAngle(), 0f);
        assertEquals(3, mManager.getDrivingAEBState(1));
        // Nothing was set on area 2, so the AEB state there reads 0 and not the 3 stored on area
        // 1.
        assertEquals(0, mManager.getDrivingAEBState(2));
        assertTrue(mManager.getDrivingSpeedWaring(1));
        assertArrayEquals(new Integer[] {2, 5}, mManager.getDriverAPAParking(1));
        assertArrayEquals(new Float[] {0.4f, 1.5f}, mManager.getDriverPDCRange(3));
    }

    @Test
    public void registerCallbackSubscribesTheReportedAllowListedIds() throws Exception {
        Events first = new Events();
        Events second = new Events();
        // With no ids, a registration subscribes only ids that are both reported by the fake and
        // allow-listed by the manager. Of the three sets below, only the gear level is both, and
        // its event carries area 0 because setArea was not called.
        mManager.registerCallback(first);
        mManager.registerCallback(second);

        mManager.setDrivingGearLevel(2);
        // Reported but not allow-listed, and allow-listed but not reported: neither is subscribed.
        mService.setProperty(new CarPropertyValue<>(ID_DRIVER_MIRROR_ROLLOVER, 0, 1));
        mManager.setDrivingFatigueTime(0, 30);

        assertEquals(List.of(ID_DRIVER_GEAR_LEVEL + "@0=2"), first.got);
        assertEquals(first.got, second.got);
    }

    @Test
    public void listedAndSingleIdsAreSubscribedAsGivenWithErrors() throws Exception {
        Events listed = new Events();
        Events single = new Events();
        // A listed or single id is subscribed even when the fake does not report it, so the
        // fatigue time set arrives as an error event for its area, 1.
        mManager.registerCallback(listed, List.of(ID_DRIVER_MIRROR_ROLLOVER, ID_DRIVER_FATIGUE_TIME));
        mManager.registerCallback(single, ID_DRIVER_AEB);

        mService.setProperty(new CarPropertyValue<>(ID_DRIVER_MIRROR_ROLLOVER, 0, 1));
        mManager.setDrivingFatigueTime(1, 30);
        mManager.setDrivingAEBState(0, 2);

        List<String> expected = List.of(ID_DRIVER_MIRROR_ROLLOVER + "@0=1",
                "error " + ID_DRIVER_FATIGUE_TIME + "@1", ID_DRIVER_AEB + "@0=2");
        // Each callback also gets the events for ids that only the other callback named, so an
        // event reaches every registered callback, in the order the sets were made.
        assertEquals(expected, listed.got);
        assertEquals(expected, single.got);
    }

    @Test
    public void unregisterCallbackAndUnregisterHvacListenerStopEvents() throws Exception {
        Events events = new Events();
        mManager.registerCallback(events);
        // Unregistering right after registering leaves the gear level set below with no receiver.
        mManager.unregisterCallback(events);
        mManager.setDrivingGearLevel(1);

        mManager.registerCallback(events, List.of(ID_DRIVER_AEB, ID_DRIVER_MIRROR_ROLLOVER));
        // Only AEB is named here, yet the assertion expects no mirror rollover event either after
        // this call.
        mManager.unregisterHvacListener(events, List.of(ID_DRIVER_AEB));
        mManager.setDrivingAEBState(0, 1);
        mService.setProperty(new CarPropertyValue<>(ID_DRIVER_MIRROR_ROLLOVER, 0, 1));

        assertTrue(events.got.isEmpty());
    }

    @Test
    public void unregisterKeepsTheOtherCallbacksAndTheLastDropsSingleIds() throws Exception {
        Events all = new Events();
        Events single = new Events();
        mManager.registerCallback(all);
        mManager.registerCallback(single, ID_DRIVER_MIRROR_ROLLOVER);
        // single is still registered, so the gear level subscription made for all stays in place
        // and its event reaches single, which named only mirror rollover.
        mManager.unregisterCallback(all);
        mManager.setDrivingGearLevel(3);
        // Unregistering the last callback also drops its single-id subscription, so after
        // registering single again the next mirror rollover set gives exactly one event.
        mManager.unregisterCallback(single);
        mManager.registerCallback(single, ID_DRIVER_MIRROR_ROLLOVER);
        mService.setProperty(new CarPropertyValue<>(ID_DRIVER_MIRROR_ROLLOVER, 0, 1));

        assertEquals(List.of(ID_DRIVER_GEAR_LEVEL + "@0=3", ID_DRIVER_MIRROR_ROLLOVER + "@0=1"), single.got);
    }
}
