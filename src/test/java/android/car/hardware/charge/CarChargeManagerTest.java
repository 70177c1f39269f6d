/*
 * Tests CarChargeManager over a FakeCarPropertyService that reports the charge ids listed below
 * and stores each set per property and area. The first test writes each value through the
 * manager's setters and reads it back through matching getters, the generic getIntProperty and
 * getFloatProperty, or the fake itself. Values the car supplies are written straight to the fake.
 * The other tests use Events callbacks, which log each event as "id@area=value", to check which
 * registrations receive events and that unregistering ends them.
 */
package android.car.hardware.charge;

import static android.car.hardware.charge.CarChargeManager.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.car.Car;
import android.car.Events;
import android.car.hardware.CarPropertyValue;
import android.car.hardware.property.FakeCarPropertyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarChargeManagerTest {
    /**
     * Every id used below is reported here, so every set is stored and none comes back as an error
     * event.
     */
    private final FakeCarPropertyService mService = new FakeCarPropertyService(
            ID_CHARGE_WIRELESS_SWITCH, ID_CHARGE_ORDER_STATE, ID_CHARGE_DIS_SWITCH,
            ID_CHARGE_REPAIR_WIPE, ID_CHARGE_ORDER_START_TIME, ID_CHARGE_ORDER_END_TIME,
            ID_CHARGE_ORDER_ELECTRIC, ID_CHARGE_PORT_SWITCH, ID_CHARGE_PORT_CONNECTED, ID_CHARGE_WIRELESS_STATE,
            ID_CHARGE_USED_SOC, ID_CHARGE_ACTUCAL_SOC, ID_CHARGE_SOC_VOL, ID_CHARGE_SOC_CRNT,
            ID_CHARGE_I_CALL, ID_CHARGE_B_CALL, ID_CHARGE_E_CALL, ID_CHARGE_STATE, ID_CHARGE_STOP);
    private final CarChargeManager mManager = new CarChargeManager(new Car(), mService);

    @Test
    public void settersWriteWhatGettersRead() throws Exception {
        // Setters with no area argument, such as setChargeStop, write to this area: the stop value
        // is read back from area 1 below. The setters that take an area write to area 2.
        mManager.setArea(1);
        mManager.setChargeWireSwitch(2, 1);
        mManager.setChargeOrderState(2, 3);
        mManager.setChargeOrderStartTime(2, new Integer[] {7, 30});
        mManager.setChargeOrderEndTime(2, new Integer[] {9, 15});
        mManager.setChargeOrderElectric(2, 42.5f);
        mManager.setChargeDisSwitch(2, 1);
        mManager.setChargeRepairWiper(2, 2);
        mManager.setChargePortSwitch(2, 1);
        mManager.setChargePortConnected(2, 1);
        mManager.setChargeWireState(2, 5);
        mManager.setICallSwitch(1);
        mManager.setBCallSwitch(1);
        mManager.setECallSwitch(1);
        mManager.setChargeStop(1);
        // The charge state is written on area 1 so that getChargeState, which takes no area, finds
        // the 4 in the area set by setArea.
        mManager.setIntProperty(ID_CHARGE_STATE, 1, 4);
        // These values are written straight to the fake on area 1, as the car would report them,
        // and are read back by getters that take no area.
        mService.setProperty(new CarPropertyValue<>(ID_CHARGE_USED_SOC, 1, 55.5f));
        mService.setProperty(new CarPropertyValue<>(ID_CHARGE_ACTUCAL_SOC, 1, 60f));
        mService.setProperty(new CarPropertyValue<>(ID_CHARGE_SOC_VOL, 1, 398.2f));
        mService.setProperty(new CarPropertyValue<>(ID_CHARGE_SOC_CRNT, 1, -12f));

        assertEquals(1, mManager.getChargeWireSwitch(2));
        assertEquals(3, mManager.getChargeOrderState(2));
        // The order times are checked as Integer arrays on the fake itself, which shows exactly
        // what the setters store.
        assertArrayEquals(new Integer[] {7, 30},
                (Integer[]) mService.getProperty(ID_CHARGE_ORDER_START_TIME, 2).getValue());
        assertArrayEquals(new Integer[] {9, 15},
                (Integer[]) mService.getProperty(ID_CHARGE_ORDER_END_TIME, 2).getValue());
        assertEquals(42.5f, mManager.getFloatProperty(ID_CHARGE_ORDER_ELECTRIC, 2), 0f);
        assertEquals(1, mManager.getChargeDisSwitch(2));
        assertEquals(2, mManager.getChargeRepairWiper(2));
        assertEquals(1, mManager.getChargePortSwitch(2));
        assertEquals(1, mManager.getChargePortConnected(2));
        assertEquals(5, mManager.getChargeWireState(2));
        assertEquals(1, mManager.getICallSwitch());
        assertEquals(1, mManager.getBCallSwitch());
        assertEquals(1, mManager.getECallSwitch());
        assertEquals(1, mManager.getIntProperty(ID_CHARGE_STOP, 1));
        assertEquals(4, mManager.getChargeState());
        assertEquals(55.5f, mManager.getChargeUsedSoc(), 0f);
        assertEquals(60f, mManager.getChargeActualSoc(), 0f);
        assertEquals(398.2f, mManager.getSocVol(), 0f);
        assertEquals(-12f, mManager.getSocCrnt(), 0f);
    }

    @Test
    public void registeredCallbacksGetEventsUntilUnregistered() throws Exception {
        Events all = new Events();
        Events listed = new Events();
        Events single = new Events();
        // These are the three registration forms: no ids, a list of ids, and a single id.
        mManager.registerCallback(all);
        mManager.registerChargeCallback(listed, List.of(ID_CHARGE_ORDER_STATE));
        mManager.registerChargeCallback(single, ID_CHARGE_USED_SOC);

        mManager.setChargeOrderState(0, 2);
        mService.setProperty(new CarPropertyValue<>(ID_CHARGE_USED_SOC, 0, 80f));
        // The expected list is fixed before unregistering. Each callback gets both events, even
        // for the id it did not name, because events reach every registered callback.
        List<String> expected = List.of(ID_CHARGE_ORDER_STATE + "@0=2", ID_CHARGE_USED_SOC + "@0=80.0");
        mManager.unregisterCallback(all);
        mManager.unregisterCallback(listed);
        mManager.unregisterCallback(single);
        // This set is made after all three callbacks are unregistered and must reach none of them,
        // so every list stays at two entries.
        mManager.setChargeOrderState(0, 1);

        for (Events events : List.of(all, listed, single)) {
            assertEquals(expected, events.got);
        }
    }

    @Test
    public void unregisterKeepsTheOtherCallbacksAndTheLastDropsSingleIds() throws Exception {
        Events all = new Events();
        Events single = new Events();
        mManager.registerCallback(all);
        mManager.registerChargeCallback(single, ID_CHARGE_USED_SOC);
        // Unregistering all keeps its subscriptions while single is still registered, so single
        // still hears the order state set although it named only ID_CHARGE_USED_SOC.
        mManager.unregisterCallback(all);
        mManager.setChargeOrderState(0, 2);
        // Unregistering the last callback drops every subscription, so registering single again
        // gives exactly one event for the next USED_SOC set.
        mManager.unregisterCallback(single);
        mManager.registerChargeCallback(single, ID_CHARGE_USED_SOC);
        mService.setProperty(new CarPropertyValue<>(ID_CHARGE_USED_SOC, 0, 80f));

        assertEquals(List.of(ID_CHARGE_ORDER_STATE + "@0=2", ID_CHARGE_USED_SOC + "@0=80.0"), single.got);
    }
}
