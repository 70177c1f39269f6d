/*
 * An immutable holder of one property id, which getPropertyList compares against the requested
 * ids.
 */
package android.car.hardware;

/**
 * Configuration of a vehicle property that the car reports.
 */
public class CarPropertyConfig {
    private final int mPropertyId;

    public CarPropertyConfig(int propertyId) {
        mPropertyId = propertyId;
    }

    public int getPropertyId() {
        return mPropertyId;
    }
}
