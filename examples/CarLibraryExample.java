/*
 * Runs each of the four car managers against one FakeCarPropertyService built with a chosen set of
 * property ids, then sends three cluster calls through a marshalling round trip. Each manager gets
 * a labelled Printer and then writes values and reads them back, so the output shows the events
 * that reached the Printer and each read-back result. All managers share the same Car and the same
 * service, so every write lands in one store. The cluster part goes through a Binder whose
 * onTransact forwards to a Stub, so the calls are parcelled and unparcelled rather than invoked
 * directly.
 */
import android.car.Car;
import android.car.audio.CarSkyAudioManager;
import android.car.cluster.ClusterState;
import android.car.cluster.IClusterHomeCallback;
import android.car.display.CarDisplayManager;
import android.car.drivingstate.CarDrivingAssistanceManager;
import android.car.hardware.CarPropertyValue;
import android.car.hardware.charge.CarChargeManager;
import android.car.hardware.property.FakeCarPropertyService;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Runs the four managers over the stand-in car property service, and sends cluster states through
 * a binder proxy. Run it with: mvn -B -q test -Dtest=CarLibraryExample
 */
@RunWith(RobolectricTestRunner.class)
public class CarLibraryExample {

    /**
     * Object arrays such as Float[] or Integer[] print their elements, for example "[0.5, 1.25]",
     * instead of an identity string. Everything else, including null, goes through String.valueOf.
     * Primitive arrays are not Object[], so an int[] would not be expanded here.
     */
    private static String show(Object value) {
        return value instanceof Object[] ? Arrays.toString((Object[]) value) : String.valueOf(value);
    }

    /** Prints the events of one manager. */
    private static class Printer implements CarDrivingAssistanceManager.CarDrivingEventCallback,
            CarChargeManager.CarChargeEventCallback, CarSkyAudioManager.CarAudioEventCallback,
            CarDisplayManager.CarDisplayEventCallback {
        /**
         * Prefixed to every printed line so that events from the four managers can be told apart
         * in the shared output.
         */
        private final String mManager;

        Printer(String manager) {
            mManager = manager;
        }

        @Override
        public void onChangeEvent(CarPropertyValue value) {
            // The property and area ids are printed as raw numbers, and array values are expanded
            // through show.
            System.out.println(mManager + " event: property " + value.getPropertyId() + " area "
                    + value.getAreaId() + " = " + show(value.getValue()));
        }

        @Override
        public void onErrorEvent(int propertyId, int zone) {
            System.out.println(mManager + " error: property " + propertyId + " area " + zone);
        }
    }

    @Test
    public void run() throws Exception {
        // Only these ids are reported by the service; ID_CHARGE_ORDER_STATE is left out, which is
        // why its set further down produces an error event.
        FakeCarPropertyService service = new FakeCarPropertyService(
                CarDrivingAssistanceManager.ID_DRIVER_GEAR_LEVEL,
                CarDrivingAssistanceManager.ID_DRIVER_PDC_RANGE,
                CarChargeManager.ID_CHARGE_ORDER_START_TIME,
                CarSkyAudioManager.ID_AUDIO_SOURCE_VOLUME,
                CarDisplayManager.ID_DISPLAY_BRIGHTNESS,
                CarDisplayManager.ID_DISPLAY_PANORAMA_TOUCH_XY);
        // Car holds no state, so one instance serves every manager.
        Car car = new Car();

        CarDrivingAssistanceManager driving = new CarDrivingAssistanceManager(car, service);
        driving.registerCallback(new Printer("driving"));
        // Gear level is written without an area argument, and the getter below reads it back the
        // same way.
        driving.setDrivingGearLevel(3);
        // Writes a two-element Float[] for area 1, which the read-back below requests with the
        // same area.
        driving.setDriverPDCRange(1, new Float[] {0.5f, 1.25f});
        System.out.println("gear level read back: " + driving.getDrivingGearLevel());
        System.out.println("PDC range read back: " + show(driving.getDriverPDCRange(1)));

        CarChargeManager charge = new CarChargeManager(car, service);
        // One Printer is kept in a variable so the same instance can be subscribed through both
        // registerCallback and registerChargeCallback.
        Printer chargeEvents = new Printer("charge");
        charge.registerCallback(chargeEvents);
        // Writes a two-element Integer[] for area 0; the start-time id is among the reported ids,
        // so this write is accepted.
        charge.setChargeOrderStartTime(0, new Integer[] {7, 30});
        // The car does not report the charge order state: the set comes back as an error event.
        charge.registerChargeCallback(chargeEvents, CarChargeManager.ID_CHARGE_ORDER_STATE);
        charge.setChargeOrderState(2, 1);
        System.out.println("charge order state read back: " + charge.getChargeOrderState(2));

        CarSkyAudioManager audio = new CarSkyAudioManager(car, service);
        // The audio manager is subscribed only for the source-volume id, the one audio id the
        // service reports.
        audio.registerAudioCallback(new Printer("audio"), CarSkyAudioManager.ID_AUDIO_SOURCE_VOLUME);
        // Writes volume 18 for the first argument 2, which the getter below reads back with the
        // same argument.
        audio.setSourceVolume(2, 18);
        System.out.println("route 2 volume read back: " + audio.getSourceVolume(2));

        CarDisplayManager display = new CarDisplayManager(car, service);
        display.registerCallback(new Printer("display"));
        display.setDisplayBrightNess(8);
        // Sends an Integer[], while the getter used below returns an int[].
        display.sendPanoramaTouchXY(new Integer[] {640, 360});
        System.out.println("brightness read back: " + display.getDisplayBrightNess());
        // Arrays.toString is used directly because getPanoramaTouchXY gives an int[], which show
        // would not expand.
        System.out.println("touch XY read back: " + Arrays.toString(display.getPanoramaTouchXY()));

        // This receiving side only prints; it is never called directly, only through the Binder
        // below.
        IClusterHomeCallback.Stub home = new IClusterHomeCallback.Stub() {
            @Override
            public void onClusterStateChanged(ClusterState state, int changes) {
                System.out.println("cluster got state " + (state == null ? "null" : "present")
                        + ", changes " + changes);
            }

            @Override
            public void onNavigationStateChanged(byte[] navigationState) {
                System.out.println("cluster got navigation state " + Arrays.toString(navigationState));
            }
        };
        // Another side's binder: it has no local interface, so asInterface gives the Proxy.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                    throws RemoteException {
                // Hands the raw request and reply parcels to the stub's transact, which unparcels
                // them and calls the overrides above; the boolean it returns tells the caller
                // whether the code was handled.
                return home.transact(code, data, reply, flags);
            }
        };
        IClusterHomeCallback cluster = IClusterHomeCallback.Stub.asInterface(remote);
        cluster.onClusterStateChanged(new ClusterState(), 5);
        // A null state is sent on purpose to show that the round trip delivers null rather than an
        // empty ClusterState.
        cluster.onClusterStateChanged(null, 2);
        cluster.onNavigationStateChanged(new byte[] {1, 2, 3});
    }
}
