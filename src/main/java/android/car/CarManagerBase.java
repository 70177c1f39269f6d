/*
 * Stores the Car passed by a subclass in mCar and leaves each subclass to decide what a lost
 * connection means.
 */
package android.car;

/**
 * Base of the car managers. Each one is told when the connection to the car is lost.
 */
public abstract class CarManagerBase {
    protected final Car mCar;

    protected CarManagerBase(Car car) {
        mCar = car;
    }

    /** Called when the connection to the car service is lost. */
    public abstract void onCarDisconnected();
}
