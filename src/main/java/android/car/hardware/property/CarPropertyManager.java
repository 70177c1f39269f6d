/*
 * Wraps an ICarProperty with typed getters and setters, turning every RemoteException into
 * CarNotConnectedException, and fans the service's events out to client callbacks. A single
 * internal listener is subscribed to the service for a property when that property's first
 * callback registers, and unsubscribed when its last callback leaves. mActiveCallbacks maps each
 * property id to its callbacks, and every access to it holds its lock. Events are dispatched over
 * a copy of the callback set taken under that lock. A missing value reads as false, 0 or an empty
 * array.
 */
package android.car.hardware.property;

import android.car.Car;
import android.car.CarNotConnectedException;
import android.car.hardware.CarPropertyConfig;
import android.car.hardware.CarPropertyValue;
import android.os.RemoteException;
import android.util.ArraySet;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes vehicle properties through the car property service and hands their events
 * to the callbacks subscribed to each property.
 */
public class CarPropertyManager {
    /**
     * Tag for the log line written when unsubscribing from one property fails during
     * unregister-all.
     */
    private static final String TAG = "CarPropertyManager";

    /**
     * The only link to the car; the Car passed to the constructor is not kept.
     */
    private final ICarProperty mService;
    /** Callbacks of each subscribed property id, guarded by itself. */
    private final SparseArray<ArraySet<CarPropertyEventCallback>> mActiveCallbacks =
            new SparseArray<>();
    /** The one listener this manager subscribes to the service for every property. */
    private final CarPropertyEventCallback mListener = new CarPropertyEventCallback() {
        @Override
        public void onChangeEvent(CarPropertyValue value) {
            // getCallbacks returns a snapshot, so callbacks run without the lock held and may
            // register or unregister during dispatch without affecting this loop. A property with
            // no subscribers yields an empty list, and the event is dropped.
            for (CarPropertyEventCallback cb : getCallbacks(value.getPropertyId())) {
                cb.onChangeEvent(value);
            }
        }

        @Override
        public void onErrorEvent(int propId, int zone) {
            for (CarPropertyEventCallback cb : getCallbacks(propId)) {
                cb.onErrorEvent(propId, zone);
            }
        }
    };

    /** Callback of the change and error events of a property. */
    public interface CarPropertyEventCallback {
        void onChangeEvent(CarPropertyValue value);

        void onErrorEvent(int propId, int zone);
    }

    /** @hide */
    public CarPropertyManager(Car car, ICarProperty service) {
        mService = service;
    }

    /**
     * Subscribes the callback to a property. The service is asked for the property's events when
     * its first callback subscribes, at the rate given then.
     */
    public void registerCallback(CarPropertyEventCallback callback, int propId, float rate)
            throws CarNotConnectedException {
        // The whole check-then-subscribe runs under the lock, so two callbacks registering the
        // first time for the same property cannot both call registerListener.
        synchronized (mActiveCallbacks) {
            ArraySet<CarPropertyEventCallback> callbacks = mActiveCallbacks.get(propId);
            if (callbacks == null) {
                try {
                    // The service is asked before the map entry is created, so a failure leaves
                    // nothing recorded and a later call tries again. Only the first registration's
                    // rate reaches the service: a second callback registered at another rate just
                    // joins the existing set.
                    mService.registerListener(propId, rate, mListener);
                } catch (RemoteException e) {
                    throw new CarNotConnectedException(e);
                }
                callbacks = new ArraySet<>();
                mActiveCallbacks.put(propId, callbacks);
            }
            // ArraySet ignores an existing callback, so registering the same callback twice needs
            // only one unregister.
            callbacks.add(callback);
        }
    }

    /** Stops a property's events to the callback. */
    public void unregisterCallback(CarPropertyEventCallback callback, int propId)
            throws CarNotConnectedException {
        synchronized (mActiveCallbacks) {
            try {
                // Runs under the lock so the removal and the possible unsubscribe happen together
                // with respect to registerCallback.
                removeCallback(callback, propId);
            } catch (RemoteException e) {
                throw new CarNotConnectedException(e);
            }
        }
    }

    /** Stops the events of every property to the callback. */
    public void unregisterCallback(CarPropertyEventCallback callback) {
        synchronized (mActiveCallbacks) {
            // The loop walks backwards because removeCallback may delete entry i from the
            // SparseArray; the lower indices still to be visited stay valid. A failure for one
            // property is logged and the loop goes on, whereas the single-property overload
            // throws.
            for (int i = mActiveCallbacks.size() - 1; i >= 0; i--) {
                try {
                    removeCallback(callback, mActiveCallbacks.keyAt(i));
                } catch (RemoteException e) {
                    Log.e(TAG, "unregisterCallback exception ", e);
                }
            }
        }
    }

    private void removeCallback(CarPropertyEventCallback callback, int propId)
            throws RemoteException {
        ArraySet<CarPropertyEventCallback> callbacks = mActiveCallbacks.get(propId);
        // Short-circuit order: nothing changes unless the property has callbacks and this callback
        // was among them, and the service is unsubscribed only when it was the last. The map entry
        // is removed before unregisterListener, so even if the service throws, later events for
        // the property find no callbacks.
        if (callbacks != null && callbacks.remove(callback) && callbacks.isEmpty()) {
            mActiveCallbacks.remove(propId);
            mService.unregisterListener(propId, mListener);
        }
    }

    private List<CarPropertyEventCallback> getCallbacks(int propId) {
        synchronized (mActiveCallbacks) {
            ArraySet<CarPropertyEventCallback> callbacks = mActiveCallbacks.get(propId);
            // A copy is returned so callers can iterate outside the lock.
            return callbacks == null ? new ArrayList<>() : new ArrayList<>(callbacks);
        }
    }

    /** Configs of the properties in propertyIds that the car reports. */
    public List<CarPropertyConfig> getPropertyList(ArraySet<Integer> propertyIds)
            throws CarNotConnectedException {
        List<CarPropertyConfig> configs = new ArrayList<>();
        try {
            // Keeps the service's order and only the reported ids that were requested; a requested
            // id the car does not report is simply absent.
            for (CarPropertyConfig c : mService.getPropertyList()) {
                if (propertyIds.contains(c.getPropertyId())) {
                    configs.add(c);
                }
            }
        } catch (RemoteException e) {
            throw new CarNotConnectedException(e);
        }
        return configs;
    }

    /**
     * E is inferred from the caller's assignment. If a stored value has another type, the cast
     * inserted at that assignment throws ClassCastException in the typed getter.
     */
    @SuppressWarnings("unchecked")
    private <E> E getValue(int propId, int area) throws CarNotConnectedException {
        try {
            CarPropertyValue<E> value = mService.getProperty(propId, area);
            return value == null ? null : value.getValue();
        } catch (RemoteException e) {
            throw new CarNotConnectedException(e);
        }
    }

    private <E> void setValue(int propId, int area, E val) throws CarNotConnectedException {
        try {
            mService.setProperty(new CarPropertyValue<>(propId, area, val));
        } catch (RemoteException e) {
            throw new CarNotConnectedException(e);
        }
    }

    public boolean getBooleanProperty(int prop, int area) throws CarNotConnectedException {
        Boolean value = getValue(prop, area);
        // A missing value reads as false.
        return value != null && value;
    }

    public float getFloatProperty(int prop, int area) throws CarNotConnectedException {
        Float value = getValue(prop, area);
        // A missing value reads as 0f.
        return value == null ? 0f : value;
    }

    public int getIntProperty(int prop, int area) throws CarNotConnectedException {
        Integer value = getValue(prop, area);
        // A missing value reads as 0.
        return value == null ? 0 : value;
    }

    public int[] getIntArrayProperty(int prop, int area) throws CarNotConnectedException {
        // Never null here, since a missing value arrives as an empty Integer[], which gives an
        // int[] of length 0. For example, {640, 360} unboxes to int[] {640, 360}.
        Integer[] value = getIntegerArrayProperty(prop, area);
        int[] values = new int[value.length];
        for (int i = 0; i < value.length; i++) {
            values[i] = value[i];
        }
        return values;
    }

    public Integer[] getIntegerArrayProperty(int prop, int area) throws CarNotConnectedException {
        Integer[] value = getValue(prop, area);
        return value == null ? new Integer[0] : value;
    }

    public Float[] getFloatArrayProperty(int prop, int area) throws CarNotConnectedException {
        Float[] value = getValue(prop, area);
        return value == null ? new Float[0] : value;
    }

    public void setBooleanProperty(int prop, int area, boolean val)
            throws CarNotConnectedException {
        // The primitive is boxed to Boolean, matching the type that getBooleanProperty expects
        // back; the float and int setters below box to Float and Integer in the same way.
        setValue(prop, area, val);
    }

    public void setFloatProperty(int prop, int area, float val) throws CarNotConnectedException {
        setValue(prop, area, val);
    }

    public void setIntProperty(int prop, int area, int val) throws CarNotConnectedException {
        setValue(prop, area, val);
    }

    public void setIntArrayProperty(int prop, int area, Integer[] val)
            throws CarNotConnectedException {
        setValue(prop, area, val);
    }

    public void setFloatArrayProperty(int prop, int area, Float[] val)
            throws CarNotConnectedException {
        setValue(prop, area, val);
    }

    /** @hide */
    public void onCarDisconnected() {
        // Only the local map is cleared and the service is not told, so events still reaching
        // mListener find no callbacks and are dropped. A later registerCallback subscribes to the
        // service again because the entry is gone.
        synchronized (mActiveCallbacks) {
            mActiveCallbacks.clear();
        }
    }
}
