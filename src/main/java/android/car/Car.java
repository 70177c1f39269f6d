/*
 * A class with no fields and only a no-argument constructor.
 */
package android.car;

/**
 * Connection to the car. The managers take it in their constructors; the car property service
 * itself is handed to each manager as a binder.
 */
public final class Car {

    public Car() {
    }
}
