/*
 * Wraps the underlying failure as its cause, for example a RemoteException raised by the property
 * service.
 */
package android.car;

/**
 * Thrown when the car service cannot be reached.
 */
public class CarNotConnectedException extends Exception {

    public CarNotConnectedException(Throwable cause) {
        super(cause);
    }
}
