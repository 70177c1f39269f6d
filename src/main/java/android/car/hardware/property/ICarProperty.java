/*
 * Declares the service operations the managers call, plus a Stub base that attaches itself under
 * DESCRIPTOR. asInterface only looks up that local attachment: a binder with none attached gives
 * null, and there is no remote path. The listener parameter is a plain Java callback object, not a
 * binder, so events are delivered by direct calls.
 */
package android.car.hardware.property;

import android.car.hardware.CarPropertyConfig;
import android.car.hardware.CarPropertyValue;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder interface of the car property service.
 */
public interface ICarProperty extends IInterface {
    /**
     * The key under which Stub attaches itself and which asInterface queries.
     */
    String DESCRIPTOR = "android.car.hardware.property.ICarProperty";

    /** Local-side stub of the service. */
    public static abstract class Stub extends Binder implements ICarProperty {

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            // Registers this stub with DESCRIPTOR, so queryLocalInterface(DESCRIPTOR) on this
            // binder returns the stub itself.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an android.car.hardware.property.ICarProperty interface.
         *
         * @return the service that the binder holds in this process
         */
        public static ICarProperty asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            return ((ICarProperty) obj.queryLocalInterface(DESCRIPTOR));
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /** Configs of every property the car reports. */
    List<CarPropertyConfig> getPropertyList() throws RemoteException;

    /** The value of a property in an area, or null if the car holds none. */
    CarPropertyValue getProperty(int propertyId, int areaId) throws RemoteException;

    /**
     * Stores the value under its own property and area ids.
     */
    void setProperty(CarPropertyValue value) throws RemoteException;

    /** Sends the change and error events of a property to the listener. */
    void registerListener(int propertyId, float rate,
            CarPropertyManager.CarPropertyEventCallback listener) throws RemoteException;

    /**
     * Stops the events that registerListener started for this property and listener.
     */
    void unregisterListener(int propertyId, CarPropertyManager.CarPropertyEventCallback listener)
            throws RemoteException;
}
