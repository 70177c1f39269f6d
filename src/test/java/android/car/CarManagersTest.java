/*
 * Checks behaviour the four managers share over one FakeCarPropertyService: each manager's
 * property list and setters are limited to its own ids, onCarDisconnected stops events, and
 * service RemoteExceptions reach callers as CarNotConnectedException. UNKNOWN is reported by the
 * service, yet no manager's list is expected to contain it. JUnit builds a new instance for each
 * test, so every test starts with an empty service and fresh managers.
 */
package android.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.car.audio.CarSkyAudioManager;
import android.car.display.CarDisplayManager;
import android.car.drivingstate.CarDrivingAssistanceManager;
import android.car.hardware.CarPropertyConfig;
import android.car.hardware.CarPropertyValue;
import android.car.hardware.charge.CarChargeManager;
import android.car.hardware.property.CarPropertyManager;
import android.car.hardware.property.FakeCarPropertyService;
import android.car.hardware.property.ICarProperty;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarManagersTest {
    /**
     * One id from each manager's family, used both as the reported ids and as targets for
     * cross-manager writes.
     */
    private static final int DRIVING = CarDrivingAssistanceManager.ID_DRIVER_GEAR_LEVEL;
    private static final int CHARGE = CarChargeManager.ID_CHARGE_ORDER_STATE;
    private static final int AUDIO = CarSkyAudioManager.ID_AUDIO_SOURCE_ROUTE;
    private static final int DISPLAY = CarDisplayManager.ID_DISPLAY_BRIGHTNESS;
    /**
     * A driving id that the service reports, yet mDriving's list is expected to leave it out.
     */
    private static final int UNKNOWN = CarDrivingAssistanceManager.ID_DRIVER_MIRROR_ROLLOVER;

    /**
     * Reports all five ids, so any filtering seen in the tests comes from the managers.
     */
    private final FakeCarPropertyService mService =
            new FakeCarPropertyService(DRIVING, CHARGE, AUDIO, DISPLAY, UNKNOWN);
    private final Car mCar = new Car();
    private final CarDrivingAssistanceManager mDriving =
            new CarDrivingAssistanceManager(mCar, mService);
    private final CarChargeManager mCharge = new CarChargeManager(mCar, mService);
    private final CarSkyAudioManager mAudio = new CarSkyAudioManager(mCar, mService);
    private final CarDisplayManager mDisplay = new CarDisplayManager(mCar, mService);

    /**
     * Keeps the list order, so comparing with List.of checks both contents and count.
     */
    private static List<Integer> ids(List<CarPropertyConfig> configs) {
        List<Integer> ids = new ArrayList<>();
        for (CarPropertyConfig c : configs) {
            ids.add(c.getPropertyId());
        }
        return ids;
    }

    @Test
    public void propertyListsHoldOnlyEachManagersReportedIds() throws Exception {
        // Each manager should list exactly one id, its own, even though the service reports five.
        assertEquals(List.of(DRIVING), ids(mDriving.getPropertyList()));
        assertEquals(List.of(CHARGE), ids(mCharge.getPropertyList()));
        assertEquals(List.of(AUDIO), ids(mAudio.getPropertyList()));
        assertEquals(List.of(DISPLAY), ids(mDisplay.getPropertyList()));
    }

    @Test
    public void settersWriteNothingOutsideTheirAllowList() throws Exception {
        // Every write targets an id owned by a different manager; the display manager also tries
        // UNKNOWN.
        mDriving.setIntProperty(AUDIO, 0, 1);
        mCharge.setIntProperty(DISPLAY, 0, 1);
        mAudio.setIntProperty(DRIVING, 0, 1);
        mDisplay.setIntProperty(CHARGE, 0, 1);
        mDisplay.setIntProperty(UNKNOWN, 0, 1);

        for (int id : new int[] {DRIVING, CHARGE, AUDIO, DISPLAY, UNKNOWN}) {
            // Null for every id in area 0 means each write was dropped rather than stored. This
            // holds because the service starts empty.
            assertEquals(null, mService.getProperty(id, 0));
        }
    }

    @Test
    public void disconnectedManagersGetNoMoreEvents() throws Exception {
        // One Events instance is subscribed on all four managers.
        Events events = new Events();
        mDriving.registerCallback(events);
        mCharge.registerCallback(events);
        mAudio.registerCallback(events);
        mDisplay.registerCallback(events);

        mDriving.onCarDisconnected();
        mCharge.onCarDisconnected();
        mAudio.onCarDisconnected();
        mDisplay.onCarDisconnected();
        for (int id : new int[] {DRIVING, CHARGE, AUDIO, DISPLAY}) {
            // Writes go straight into the service, bypassing the managers, so only event delivery
            // is being tested.
            mService.setProperty(new CarPropertyValue<>(id, 0, 1));
        }

        // An empty list means no event reached the callback after disconnect.
        assertTrue(events.got.isEmpty());
    }

    @Test
    public void aFailingCarServiceReachesTheCallerAsCarNotConnected() {
        // Every operation throws RemoteException, so each manager entry point must wrap it.
        ICarProperty.Stub failing = new ICarProperty.Stub() {
            @Override
            public List<CarPropertyConfig> getPropertyList() throws RemoteException {
                throw new RemoteException("car service died");
            }

            @Override
            public CarPropertyValue getProperty(int propertyId, int areaId) throws RemoteException {
                throw new RemoteException("car service died");
            }

            @Override
            public void setProperty(CarPropertyValue value) throws RemoteException {
                throw new RemoteException("car service died");
            }

            @Override
            public void registerListener(int propertyId, float rate,
                    CarPropertyManager.CarPropertyEventCallback listener) throws RemoteException {
                throw new RemoteException("car service died");
            }

            @Override
            public void unregisterListener(int propertyId,
                    CarPropertyManager.CarPropertyEventCallback listener) throws RemoteException {
                throw new RemoteException("car service died");
            }
        };
        CarDisplayManager display = new CarDisplayManager(mCar, failing);

        assertThrows(CarNotConnectedException.class, () -> display.getDisplayBrightNess());
        assertThrows(CarNotConnectedException.class, () -> display.setDisplayBrightNess(1));
        assertThrows(CarNotConnectedException.class, () -> display.getPropertyList());
        // This is the first callback for DISPLAY, so registration reaches registerListener and
        // fails there.
        assertThrows(CarNotConnectedException.class,
                () -> display.registerDisplayCallback(new Events(), DISPLAY));
    }
}
