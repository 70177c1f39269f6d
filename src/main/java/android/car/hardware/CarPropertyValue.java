/*
 * An immutable record of property id, area id and value. The value reference is stored exactly as
 * passed, so an array value keeps sharing its elements with the caller.
 */
package android.car.hardware;

/**
 * Value of a vehicle property in one area.
 *
 * @param <T> type of the value: Integer, Boolean, Float, Integer[] or Float[]
 */
public class CarPropertyValue<T> {
    private final int mPropertyId;
    private final int mAreaId;
    private final T mValue;

    public CarPropertyValue(int propertyId, int areaId, T value) {
        mPropertyId = propertyId;
        mAreaId = areaId;
        mValue = value;
    }

    public int getPropertyId() {
        return mPropertyId;
    }

    public int getAreaId() {
        return mAreaId;
    }

    public T getValue() {
        return mValue;
    }
}
