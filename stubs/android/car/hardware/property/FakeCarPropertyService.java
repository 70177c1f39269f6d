/*
 * STAND-IN, not the car's property service. The car's property service and the vehicle behind it
 * are a device and its server, which no machine here has; this small service stands in for them
 * in tests and the example. The project's main code does not use it.
 */
package android.car.hardware.property;

import android.car.hardware.CarPropertyConfig;
import android.car.hardware.CarPropertyValue;
import android.util.ArraySet;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the value of each (property, area) set on it and sends each set to the property's
 * subscribers: a change event for a property the car reports, else an error event.
 */
public class FakeCarPropertyService extends ICarProperty.Stub {
    private final ArraySet<Integer> mReportedIds = new ArraySet<>();
    private final Map<Long, CarPropertyValue> mValues = new HashMap<>();
    private final SparseArray<ArraySet<CarPropertyManager.CarPropertyEventCallback>> mSubscribers =
            new SparseArray<>();

    /** @param propertyIds the property ids the car reports */
    public FakeCarPropertyService(int... propertyIds) {
        for (int id : propertyIds) {
            mReportedIds.add(id);
        }
    }

    private static long key(int propertyId, int areaId) {
        return ((long) propertyId << 32) | (areaId & 0xffffffffL);
    }

    @Override
    public synchronized List<CarPropertyConfig> getPropertyList() {
        List<CarPropertyConfig> configs = new ArrayList<>();
        for (int id : mReportedIds) {
            configs.add(new CarPropertyConfig(id));
        }
        return configs;
    }

    @Override
    public synchronized CarPropertyValue getProperty(int propertyId, int areaId) {
        return mValues.get(key(propertyId, areaId));
    }

    @Override
    public void setProperty(CarPropertyValue value) {
        int id = value.getPropertyId();
        List<CarPropertyManager.CarPropertyEventCallback> subscribers;
        boolean reported;
        synchronized (this) {
            reported = mReportedIds.contains(id);
            if (reported) {
                mValues.put(key(id, value.getAreaId()), value);
            }
            ArraySet<CarPropertyManager.CarPropertyEventCallback> set = mSubscribers.get(id);
            subscribers = set == null ? new ArrayList<>() : new ArrayList<>(set);
        }
        for (CarPropertyManager.CarPropertyEventCallback listener : subscribers) {
            if (reported) {
                listener.onChangeEvent(value);
            } else {
                listener.onErrorEvent(id, value.getAreaId());
            }
        }
    }

    /**
     * The rate argument is ignored here, so a subscriber gets every set. The car's property
     * service uses the rate as the update rate for continuous properties.
     */
    @Override
    public synchronized void registerListener(int propertyId, float rate,
            CarPropertyManager.CarPropertyEventCallback listener) {
        ArraySet<CarPropertyManager.CarPropertyEventCallback> set = mSubscribers.get(propertyId);
        if (set == null) {
            set = new ArraySet<>();
            mSubscribers.put(propertyId, set);
        }
        set.add(listener);
    }

    @Override
    public synchronized void unregisterListener(int propertyId,
            CarPropertyManager.CarPropertyEventCallback listener) {
        ArraySet<CarPropertyManager.CarPropertyEventCallback> set = mSubscribers.get(propertyId);
        if (set != null) {
            set.remove(listener);
        }
    }
}
