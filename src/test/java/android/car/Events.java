/*
 * Implements every manager's callback interface plus the raw property callback, so one instance
 * can be registered anywhere. Each event is recorded as "id@area=value" or "error id@area", and
 * tests compare these strings against expected lists.
 */
package android.car;

import android.car.audio.CarSkyAudioManager;
import android.car.display.CarDisplayManager;
import android.car.drivingstate.CarDrivingAssistanceManager;
import android.car.hardware.CarPropertyValue;
import android.car.hardware.charge.CarChargeManager;
import android.car.hardware.property.CarPropertyManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Callback of every manager that records the events reaching it as text. */
public class Events implements CarDrivingAssistanceManager.CarDrivingEventCallback,
        CarChargeManager.CarChargeEventCallback, CarSkyAudioManager.CarAudioEventCallback,
        CarDisplayManager.CarDisplayEventCallback, CarPropertyManager.CarPropertyEventCallback {
    public final List<String> got = new ArrayList<>();

    @Override
    public void onChangeEvent(CarPropertyValue value) {
        Object v = value.getValue();
        // Arrays are expanded, so Integer[] {1, 2} records as "id@0=[1, 2]". Other values use
        // their string form, for example "true".
        got.add(value.getPropertyId() + "@" + value.getAreaId() + "="
                + (v instanceof Object[] ? Arrays.toString((Object[]) v) : v));
    }

    @Override
    public void onErrorEvent(int propertyId, int zone) {
        got.add("error " + propertyId + "@" + zone);
    }
}
