package android.car.drivingstate;

import android.annotation.SystemApi;
import android.car.Car;
import android.car.CarManagerBase;
import android.car.CarNotConnectedException;
import android.car.hardware.CarPropertyConfig;
import android.car.hardware.CarPropertyValue;
import android.car.hardware.property.CarPropertyManager;
import android.car.hardware.property.ICarProperty;
import android.os.IBinder;
import android.util.ArraySet;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * API for driven states query/listen of the vehicle. This class defines driven states and provides
 * methods for querying the state of the car.
 *
 * @hide
 */
@SystemApi
public final class CarDrivingAssistanceManager extends CarManagerBase {
    private static final boolean DBG = true;
    private static final String TAG = "CarDrivingManager";

    private final CarPropertyManager mCarPropertyMgr;
    /**
     * Registered callbacks, guarded by this object's monitor. Because it is a set, registering the
     * same callback twice keeps one entry, and a single unregister removes it.
     */
    private final ArraySet<CarDrivingEventCallback> mCallbacks = new ArraySet<>();

    /**
     * One listener shared by all callbacks and passed to the property manager for every subscribed
     * ID. It is created when the first callback registers and set to null when the last one is
     * removed. It is null before any registration.
     */
    private CarPropertyEventListenerToBase mListenerToBase = null;

    /**
     * Speeding Waring time.
     */
    public static final int ID_DRIVER_SPEEDING_WARING = 289408012;
    public static final int ID_DRIVER_SPEEDING_WARING_SWITCH = 287310861;

    /**
     * Fatigue Time.
     */
    public static final int ID_DRIVER_FATIGUE_TIME = 289408014;
    public static final int ID_DRIVER_FATIGUE_SWITCH = 287310863;

    /**
     * go into different calculation system states and can be tested.
     */
    public static final int ID_DRIVER_AEB = 289408016;
    public static final int ID_DRIVER_COLLISION_WARNING = 289408017;
    public static final int ID_DRIVER_ESP = 289408018;
    public static final int ID_DRIVER_HDC = 289408019;
    public static final int ID_DRIVER_FPSS = 289408020;
    public static final int ID_DRIVER_TSL_WARING = 289408021;

    /**
     * States of parking system.
     */
    public static final int ID_DRIVER_APS = 289408023;
    public static final int ID_DRIVER_PVM = 289408024;

    /**
     * go into different calculation system states and can be tested.
     */
    public static final int ID_DRIVER_LDW = 289408025;
    public static final int ID_DRIVER_MOD = 289408026;
    public static final int ID_DRIVER_DOW = 289408027;
    public static final int ID_DRIVER_IHBSS = 289408028;

    public static final int ID_DRIVER_PPD = 289408029;
    public static final int ID_DRIVER_PPD_CHIME = 289408030;
    public static final int ID_DRIVER_LKA = 289408031;
    public static final int ID_DRIVER_BSD = 289408032;

    /**
     * States of Battmeery model.
     */
    public static final int ID_DRIVER_ENERGY_MODEL = 289408048;
    public static final int ID_DRIVER_BRAKE_PEDAL = 289408049;
    public static final int ID_DRIVER_ENERGY_RECOVERY_MODEL = 289408050;
    public static final int ID_DRIVER_EPAS = 289408051;
    public static final int ID_DRIVER_SCENE_MODEL = 289408052;
    public static final int ID_DRIVER_WORM_MODEL = 289408053;
    public static final int ID_DRIVER_POW_BAT_DEEP_DISCHARGE = 289408054;
    public static final int ID_DRIVER_POW_BAT_KEEP_WARM = 289408055;
    public static final int ID_DRIVER_DRIVER_GIFT = 289408056;
    public static final int ID_DRIVER_LONG_BAT_LIFT = 289408057;
    public static final int ID_DRIVER_KEY_LIGHT = 289408058;

    /**
     * Not in mDrivingPropertyIds and not used by any accessor, so the setters pass over it and
     * getPropertyList never reports it.
     */
    public static final int ID_DRIVER_MIRROR_ROLLOVER = 339741511;
    /**
     * States of APA model.
     */
    public static final int ID_DRIVER_APA_MODEL = 289408064;
    public static final int ID_DRIVER_PDC_SWITCH = 289408065;
    public static final int ID_DRIVER_APA_SWITCH = 289408066;
    public static final int ID_DRIVER_APA_PARKING = 289473603;
    public static final int ID_DRIVER_APA_DISPLAY_REQUEST = 289408068;
    public static final int ID_DRIVER_APA_STATE = 289408069;
    public static final int ID_DRIVER_APA_OBSTACLE_DETECTION = 289408070;

    /**
     * States of PDC model.
     */
    public static final int ID_DRIVER_PDC_MODEL = 289408071;
    public static final int ID_DRIVER_PDC_RANGE = 291570760;
    /**
     * The front, rear and side range IDs are not in mDrivingPropertyIds, and neither are the
     * per-side fail IDs further down. Their setters return without writing, getPropertyList leaves
     * them out, and registerCallback(callback) never subscribes to them. Their getters still read
     * them, since reads are not filtered.
     */
    public static final int ID_DRIVER_PDC_FRONT_RANGE = 291570761;
    public static final int ID_DRIVER_PDC_REAR_RANGE = 291570762;
    public static final int ID_DRIVER_PDC_SIDE_RANGE = 291570763;

    public static final int ID_DRIVER_PDC_FAIL = 289473616;
    public static final int ID_DRIVER_PDC_FRONT_FAIL = 289473617;
    public static final int ID_DRIVER_PDC_REAR_FAIL = 289473618;
    public static final int ID_DRIVER_PDC_SIDE_FAIL = 289473619;

    public static final int ID_DRIVER_BSS_CHIME = 289408084;
    public static final int ID_DRIVER_PSS_CHIME = 289408085;

    /**
     * Driving gear position.
     */
    public static final int ID_DRIVER_GEAR_LEVEL = 289408096;

    /**
     * Steering wheel angle.
     */
    public static final int ID_STEER_WHEEL_ANGLE = 291505249;

    /**
     * Driving spwwd.
     */
    public static final int ID_DRIVER_SPEED = 291505264;

    public static final int ID_DRIVER_WINDOW_VENTILATE_SWITCH = 289408128;

    /**
     * car tank cap states
     */
    public static final int ID_DRIVER_TANKCAP_SWITCH = 289408144;
    public static final int ID_DRIVER_POWER_MODE = 289408145;
    public static final int ID_DRIVER_STORAGE_BAT_MODE = 289408146;
    public static final int ID_DRIVER_STORAGE_BAT_SOC = 289408147;
    public static final int ID_DRIVER_EPB_STATE = 289408148;
    public static final int ID_DRIVER_AVH_STATE = 289408149;
    public static final int ID_DRIVER_WASH_TRAIL_MODE = 289408150;

	
    /**
     * Allow-list for this manager. Every setX wrapper below writes only IDs in this set and
     * silently does nothing for any other ID. getPropertyList asks the car only for these IDs, so
     * the set also decides what registerCallback(callback) subscribes. Getters do not consult it.
     * A new ID must be added here for writes and bulk subscription to reach it.
     */
    private final ArraySet<Integer> mDrivingPropertyIds = new ArraySet<>(Arrays.asList(
            ID_DRIVER_SPEEDING_WARING, ID_DRIVER_SPEEDING_WARING_SWITCH,
            ID_DRIVER_FATIGUE_TIME, ID_DRIVER_FATIGUE_SWITCH,
            ID_DRIVER_AEB, ID_DRIVER_COLLISION_WARNING,
            ID_DRIVER_ESP, ID_DRIVER_HDC, ID_DRIVER_FPSS, ID_DRIVER_TSL_WARING,
            ID_DRIVER_APS, ID_DRIVER_PVM, ID_DRIVER_LDW, ID_DRIVER_MOD, ID_DRIVER_DOW,
            ID_DRIVER_IHBSS, ID_DRIVER_PPD, ID_DRIVER_PPD_CHIME,
            ID_DRIVER_LKA, ID_DRIVER_BSD,
            ID_DRIVER_ENERGY_MODEL, ID_DRIVER_BRAKE_PEDAL,
            ID_DRIVER_ENERGY_RECOVERY_MODEL, ID_DRIVER_EPAS,
            ID_DRIVER_SCENE_MODEL,
            ID_DRIVER_WORM_MODEL,
            ID_DRIVER_POW_BAT_DEEP_DISCHARGE,
            ID_DRIVER_POW_BAT_KEEP_WARM,
            ID_DRIVER_DRIVER_GIFT,
            ID_DRIVER_LONG_BAT_LIFT,
            ID_DRIVER_KEY_LIGHT,
            ID_DRIVER_APA_MODEL,
            ID_DRIVER_PDC_SWITCH,
            ID_DRIVER_APA_SWITCH,
            ID_DRIVER_APA_PARKING,
            ID_DRIVER_APA_DISPLAY_REQUEST,
            ID_DRIVER_APA_STATE,
            ID_DRIVER_APA_OBSTACLE_DETECTION,
            ID_DRIVER_PDC_MODEL,
            ID_DRIVER_PDC_RANGE,
            ID_DRIVER_PDC_FAIL,
            ID_DRIVER_BSS_CHIME, ID_DRIVER_PSS_CHIME,
            ID_DRIVER_GEAR_LEVEL,
            ID_STEER_WHEEL_ANGLE,
            ID_DRIVER_SPEED,
            ID_DRIVER_WINDOW_VENTILATE_SWITCH,
            ID_DRIVER_TANKCAP_SWITCH,
            ID_DRIVER_POWER_MODE,
            ID_DRIVER_STORAGE_BAT_MODE,
            ID_DRIVER_STORAGE_BAT_SOC,
            ID_DRIVER_EPB_STATE,
            ID_DRIVER_AVH_STATE,
            ID_DRIVER_WASH_TRAIL_MODE
           ));

    /**
     * Update rate passed to CarPropertyManager on every registerCallback. It is read only at
     * registration, so changing it later leaves existing subscriptions at the rate they were made
     * with. The default is 0.
     */
    public int drive_rate = 0;

    /**
     * Area ID used by every accessor that takes no area argument: gear level, steering angle,
     * speed, long battery life, key light, chimes, tank cap, power, storage, EPB, AVH and wash
     * trail mode. It is read on each call, so setArea affects only later calls. The default is 0.
     */
    public int mArea = 0;

    public int getArea() {
        return mArea;
    }

    public void setArea(int area) {
        mArea = area;
    }

    public int getCarDriveRate() {
        return drive_rate;
    }

    public void setCarDriveRate(int rate) {
        drive_rate = rate;
    }

    /** @hide */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {};

    /**
     * Listener / Callback interface for CarDrivingAssistanceManager
     */
    public interface CarDrivingEventCallback {
        /**
         * Called after the state of a property changes
         */
        void onChangeEvent(CarPropertyValue value);

        /**
         * Called when an error is detected when setting a property
         */
        void onErrorEvent(int propertyId, int zone);
    }

    /**
     * Bridges property events from CarPropertyManager to this manager. The manager is held weakly,
     * so the registration with the property service does not keep it reachable. Once the manager
     * has been collected, events are dropped without error.
     */
    private static class CarPropertyEventListenerToBase implements CarPropertyManager.CarPropertyEventCallback {
        private final WeakReference<CarDrivingAssistanceManager> mManager;

        public CarPropertyEventListenerToBase(CarDrivingAssistanceManager manager) {
            mManager = new WeakReference<>(manager);
        }

        @Override
        public void onChangeEvent(CarPropertyValue value) {
            // null once the manager has been garbage-collected; the event is then ignored.
            CarDrivingAssistanceManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnChangeEvent(value);
            }
        }

        @Override
        public void onErrorEvent(int propertyId, int zone) {
            CarDrivingAssistanceManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnErrorEvent(propertyId, zone);
            }
        }
    }

    /**
     * Every change event goes to every registered callback, whatever property IDs that callback
     * asked for, because all callbacks share one listener. Callbacks must check
     * value.getPropertyId() themselves.
     */
    private void handleOnChangeEvent(final CarPropertyValue value) {
        Collection<CarDrivingEventCallback> callbacks;
        // Copy the set under the lock and call out after releasing it. A callback can then
        // register or unregister from inside onChangeEvent without touching the set being
        // iterated, and no lock is held while callback code runs.
        synchronized (this) {
            callbacks = new ArraySet<>(mCallbacks);
        }
        for (CarDrivingEventCallback l : callbacks) {
            l.onChangeEvent(value);
        }
    }

    /**
     * Same fan-out as handleOnChangeEvent: every registered callback receives every error, for any
     * property and zone.
     */
    private void handleOnErrorEvent(final int propertyId, final int zone) {
        Collection<CarDrivingEventCallback> listeners;
         synchronized (this) {
            listeners = new ArraySet<>(mCallbacks);
        }
        if (!listeners.isEmpty()) {
            for (CarDrivingEventCallback l : listeners) {
                l.onErrorEvent(propertyId, zone);
            }
        }
    }

    /** @hide */
    public CarDrivingAssistanceManager(Car car, IBinder service) {
        super(car);
        // Wraps the raw binder as ICarProperty. This manager builds its own CarPropertyManager
        // over it, and every get, set and subscription goes through that instance.
        mCarPropertyMgr = new CarPropertyManager(car, ICarProperty.Stub.asInterface(service));
    }

    //==============================================================================================
    // APIs to set/get value
    //==============================================================================================
	//set/get gear-level;
    public void setDrivingGearLevel(int gearPos) throws CarNotConnectedException {
        // Uses mArea rather than an area argument, as does every accessor here that takes none.
        setIntProperty(ID_DRIVER_GEAR_LEVEL, mArea, gearPos);
    }

    public int getDrivingGearLevel() throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_GEAR_LEVEL, mArea);
    }

	//set/get steer-wheel-angle;
    public void setSteerWheelAngle(float angle) throws CarNotConnectedException {
        setFloatProperty(ID_STEER_WHEEL_ANGLE, mArea, angle);
    }

    public float getSteerWheelAngle() throws CarNotConnectedException {
        return getFloatProperty(ID_STEER_WHEEL_ANGLE, mArea);
    }

    //set/get Speeding Waring time;
    public void setDrivingSpeedTime(int area, int time) throws CarNotConnectedException {
        // Accessors with an area parameter use the caller's area ID; mArea is not consulted.
        setIntProperty(ID_DRIVER_SPEEDING_WARING, area, time);
    }

    public int getDrivingSpeedTime(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_SPEEDING_WARING, area);
    }

    public void setDrivingSpeedWaring(int area, boolean on_off) throws CarNotConnectedException {
        setBooleanProperty(ID_DRIVER_SPEEDING_WARING_SWITCH, area, on_off);
    }

    public boolean getDrivingSpeedWaring(int area) throws CarNotConnectedException {
        return getBooleanProperty(ID_DRIVER_SPEEDING_WARING_SWITCH, area);
    }

    public void setDrivingFatigueTime(int area, int time) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_FATIGUE_TIME, area, time);
    }

    public int getDrivingFatigueTime(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_FATIGUE_TIME, area);
    }

    public void setDrivingFatigueSwitch(int area, boolean on_off) throws CarNotConnectedException {
        setBooleanProperty(ID_DRIVER_FATIGUE_SWITCH, area, on_off);
    }

    public boolean getDrivingFatigueSwitch(int area) throws CarNotConnectedException {
        return getBooleanProperty(ID_DRIVER_FATIGUE_SWITCH, area);
    }

    //set/get state of go into AEB;
    public void setDrivingAEBState(int area, int state) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_AEB, area, state);
    }

    public int getDrivingAEBState(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_AEB, area);
    }

    //set/get state of go into Collision Warning;
    public void setDrivingCoWarnState(int area, int state) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_COLLISION_WARNING, area, state);
    }

    public int getDrivingCoWarnState(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_COLLISION_WARNING, area);
    }

    //set/get state of go into ESP;
    public void setDrivingESPState(int area, int state) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_ESP, area, state);
    }

    public int getDrivingESPState(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_ESP, area);
    }

    //set/get state of go into MOD;
    public void setDrivingMODState(int area, int state) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_MOD, area, state);
    }

    public int getDrivingMODState(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_MOD, area);
    }

    //set/get state of go into DOW;
    public void setDrivingDOWState(int area, int state) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_DOW, area, state);
    }

    public int getDrivingDOWState(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_DOW, area);
    }

    //set/get state of go into HDC;
    public void setDrivingHDCState(int area, int state) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_HDC, area, state);
    }

    public int getDrivingHDCState(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_HDC, area);
    }

    //set/get state of go into FPSS;
    public void setDrivingFPSSState(int area, int state) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_FPSS, area, state);
    }

    public int getDrivingFPSSState(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_FPSS, area);
    }

    //set/get state of go into TSL;
    public void setDrivingTSLState(int area, int state) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_TSL_WARING, area, state);
    }

    public int getDrivingTSLState(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_TSL_WARING, area);
    }

    //set/get state of go into IHBSS;
    public void setDrivingIHBSSState(int area, int state) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_IHBSS, area, state);
    }

    public int getDrivingIHBSSState(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_IHBSS, area);
    }

    //set/get state of go into PPD;
    public void setDrivingPPDState(int area, int state) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_PPD, area, state);
    }

    /**
     * Reads ID_DRIVER_PPD, the same property that setDrivingPPDState writes.
     */
    public int getDrivingPRState(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_PPD, area);
    }

    //set/get state of go into PPD Chime;
    public void setDrivingPPDChimeState(int area, int state) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_PPD_CHIME, area, state);
    }

    public int getDrivingPPDChimeState(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_PPD_CHIME, area);
    }

    //set/get state of go into APS;
    public void setDrivingAPSState(int area, int state) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_APS, area, state);
    }

    public int getDrivingAPSState(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_APS, area);
    }

    //set/get state of go into PVM;
    public void setDrivingPVMState(int area, int state) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_PVM, area, state);
    }

    public int getDrivingPVMState(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_PVM, area);
    }

    //set/get state of go into LDW;
    public void setDrivingLDWState(int area, int state) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_LDW, area, state);
    }

    public int getDrivingLDWState(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_LDW, area);
    }

    //set/get state of go into LKA;
    public void setDrivingLKAState(int area, int state) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_LKA, area, state);
    }

    public int getDrivingLKAState(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_LKA, area);
    }

    //set/get state of go into BSD;
    public void setDrivingBSDState(int area, int state) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_BSD, area, state);
    }

    public int getDrivingBSDState(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_BSD, area);
    }

    //set/get state of go into Engery Model;
    public void setDrivingModel(int area, int model) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_ENERGY_MODEL, area, model);
    }

    public int getDrivingModel(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_ENERGY_MODEL, area);
    }

    //set/get state of go into Scene Model;
    public void setDrivingSceneModel(int area, int model) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_SCENE_MODEL, area, model);
    }

    public int getDrivingSceneModel(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_SCENE_MODEL, area);
    }

    //set/get state of go into Window Ventilate Switch;
    public void setWindowVentilateState(int area, int model) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_WINDOW_VENTILATE_SWITCH, area, model);
    }

    public int getWindowVentilateState(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_WINDOW_VENTILATE_SWITCH, area);
    }

    //set/get Sate of go into BP Model;
    public void setDrivingBPModel(int area, int model) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_BRAKE_PEDAL, area, model);
    }

    public int getDrivingBPModel(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_BRAKE_PEDAL, area);
    }

    //set/get Energy Recovery Model;
    public void setEnergyRecoveryModel(int area, int model) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_ENERGY_RECOVERY_MODEL, area, model);
    }

    public int getEnergyRecoveryModel(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_ENERGY_RECOVERY_MODEL, area);
    }

    //set/get Sate of go into EPAS Model;
    public void setDrivingEPASModel(int area, int model) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_EPAS, area, model);
    }

    public int getDrivingEPASModel(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_EPAS, area);
    }

    //set/get state of go into WORM Model;
    public void setDrivingWORMModel(int area, int model) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_WORM_MODEL, area, model);
    }

    public int getDrivingWORMModel(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_WORM_MODEL, area);
    }

    //set/get State of of Deep discharge;
    public void setBatDeepDisChargeState(int area, int model) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_POW_BAT_DEEP_DISCHARGE, area, model);
    }

    public int getBatDeepDisChargeState(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_POW_BAT_DEEP_DISCHARGE, area);
    }

    //set/get Battiery Keep Warm;
    public void setBatKeepWarmState(int area, int model) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_POW_BAT_KEEP_WARM, area, model);
    }

    public int getBatKeepWarmState(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_POW_BAT_KEEP_WARM, area);
    }

    //set/get Battiery Long Batter Life;
    public void setLongBatLiftState(int state) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_LONG_BAT_LIFT, mArea, state);
    }

    public int getLongBatLiftState() throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_LONG_BAT_LIFT, mArea);
    }

    //set/get Key Light;
    public void setKeyLight(int brightness) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_KEY_LIGHT, mArea, brightness);
    }

    public int getKeyLight() throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_KEY_LIGHT, mArea);
    }

    //set/get Driver Gift Switch;
    public void setDriverGiftState(int area, int model) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_DRIVER_GIFT, area, model);
    }

    public int getDriverGiftState(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_DRIVER_GIFT, area);
    }

    //set/get State of go into APA Model;
    public void setDriverApaModel(int area, int model) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_APA_MODEL, area, model);
    }

    public int getDriverApaModel(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_APA_MODEL, area);
    }

    //set/get State of PDC Switch;
    public void setDriverPDCSwitch(int area, int model) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_PDC_SWITCH, area, model);
    }

    public int getDriverPDCSwitch(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_PDC_SWITCH, area);
    }

    //set/get State of go into APA Switch;
    public void setDriverAPASwitch(int area, int model) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_APA_SWITCH, area, model);
    }

    public int getDriverAPASwitch(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_APA_SWITCH, area);
    }

    //set/get Parking Direction
    public void setDriverAPAParkDirect(int area, Integer[] model)
                                       throws CarNotConnectedException {
        // ID_DRIVER_APA_PARKING is an integer-array property. Its getter is getDriverAPAParking,
        // whose name differs from this setter's.
        setIntArrayProperty(ID_DRIVER_APA_PARKING, area, model);
    }

    public Integer[] getDriverAPAParking(int area)
                                         throws CarNotConnectedException {
        return getIntArrayProperty(ID_DRIVER_APA_PARKING, area);
    }

    //set/get APA Display Request;
    public void setDriverAPADisplayRequest(int area, int model) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_APA_DISPLAY_REQUEST, area, model);
    }

    public int getDriverAPADisplayRequest(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_APA_DISPLAY_REQUEST, area);
    }

    //set/get APA State;
    public void setDriverAPAState(int area, int model) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_APA_STATE, area, model);
    }

    public int getDriverAPAState(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_APA_STATE, area);
    }

    //set/get APA Obstacle;
    public void setDriverAPAObstacle(int area, int model) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_APA_OBSTACLE_DETECTION, area, model);
    }

    public int getDriverAPAObstacle(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_APA_OBSTACLE_DETECTION, area);
    }

    //set/get State of go into PDC Model;
    public void setDriverPDCModel(int area, int model) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_PDC_MODEL, area, model);
    }

    public int getDriverPDCModel(int area) throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_PDC_MODEL, area);
    }

    //set/get Driver Bss Chime Settings;
    public void setDriverBssChime(int level) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_BSS_CHIME, mArea, level);
    }

    public int getDriverBssChime() throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_BSS_CHIME, mArea);
    }

    //set/get Driver Pss Chime Settings;
    public void setDriverPssChime(int level) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_PSS_CHIME, mArea, level);
    }

    public int getDriverPssChime() throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_PSS_CHIME, mArea);
    }

    //set/get Driver PDC all range;
    public void setDriverPDCRange(int area, Float[] range)
                                  throws CarNotConnectedException {
        // ID_DRIVER_PDC_RANGE is in mDrivingPropertyIds, so this setter reaches the car, unlike
        // the front, rear and side range setters.
        setFloatArrayProperty(ID_DRIVER_PDC_RANGE, area, range);
    }

    public Float[] getDriverPDCRange(int area)
                                     throws CarNotConnectedException {
        return getFloatArrayProperty(ID_DRIVER_PDC_RANGE, area);
    }

    //set/get Driver PDC Front range;
    public void setDriverPDCFrontRange(int area, Float[] range)
                                       throws CarNotConnectedException {
        // ID_DRIVER_PDC_FRONT_RANGE is outside mDrivingPropertyIds, so this call returns without
        // writing. The getter below still reads the property.
        setFloatArrayProperty(ID_DRIVER_PDC_FRONT_RANGE, area, range);
    }

    public Float[] getDriverPDCFrontRange(int area)
                                          throws CarNotConnectedException {
        return getFloatArrayProperty(ID_DRIVER_PDC_FRONT_RANGE, area);
    }

    //set/get Driver PDC Rear range;
    public void setDriverPDCRearRange(int area, Float[] range)
                                      throws CarNotConnectedException {
        // ID_DRIVER_PDC_REAR_RANGE is outside mDrivingPropertyIds, so this call returns without
        // writing.
        setFloatArrayProperty(ID_DRIVER_PDC_REAR_RANGE, area, range);
    }

    public Float[] getDriverPDCRearRange(int area)
                                         throws CarNotConnectedException {
        return getFloatArrayProperty(ID_DRIVER_PDC_REAR_RANGE, area);
    }

    //set/get Driver PDC Side Range
    public void setDriverPDCSideRange(int area, Float[] range)
                                      throws CarNotConnectedException {
        // ID_DRIVER_PDC_SIDE_RANGE is outside mDrivingPropertyIds, so this call returns without
        // writing.
        setFloatArrayProperty(ID_DRIVER_PDC_SIDE_RANGE, area, range);
    }

    public Float[] getDriverPDCSideRange(int area)
                                         throws CarNotConnectedException {
        return getFloatArrayProperty(ID_DRIVER_PDC_SIDE_RANGE, area);
    }

    //set/get Driver PDC Fail Status;
    public void setDriverPDCFail(int area, Integer[] fail)
                                      throws CarNotConnectedException {
        // ID_DRIVER_PDC_FAIL is in mDrivingPropertyIds, so this write is forwarded.
        setIntArrayProperty(ID_DRIVER_PDC_FAIL, area, fail);
    }

    public Integer[] getDriverPDCFail(int area)
                                         throws CarNotConnectedException {
        return getIntArrayProperty(ID_DRIVER_PDC_FAIL, area);
    }

    public void setDriverPDCFrontFail(int area, Integer[] fail)
                                      throws CarNotConnectedException {
        // The front, rear and side fail IDs are all outside mDrivingPropertyIds, so these three
        // setters return without writing while their getters read normally.
        setIntArrayProperty(ID_DRIVER_PDC_FRONT_FAIL, area, fail);
    }

    public Integer[] getDriverPDCFrontFail(int area)
                                         throws CarNotConnectedException {
        return getIntArrayProperty(ID_DRIVER_PDC_FRONT_FAIL, area);
    }

    public void setDriverPDCRearFail(int area, Integer[] fail)
                                     throws CarNotConnectedException {
        setIntArrayProperty(ID_DRIVER_PDC_REAR_FAIL, area, fail);
    }

    public Integer[] getDriverPDCRearFail(int area)
                                         throws CarNotConnectedException {
        return getIntArrayProperty(ID_DRIVER_PDC_REAR_FAIL, area);
    }

    public void setDriverPDCSideFail(int area, Integer[] fail)
                                     throws CarNotConnectedException {
        setIntArrayProperty(ID_DRIVER_PDC_SIDE_FAIL, area, fail);
    }

    public Integer[] getDriverPDCSideFail(int area)
                                         throws CarNotConnectedException {
        return getIntArrayProperty(ID_DRIVER_PDC_SIDE_FAIL, area);
    }

    //get Driver going spped;
    public float getDriverSpeed() throws CarNotConnectedException {
        // No setter exists for ID_DRIVER_SPEED here, though setFloatProperty would accept it
        // because the ID is allow-listed.
        return getFloatProperty(ID_DRIVER_SPEED, mArea);
    }

    //set/get tank-cap state;
    public void setDriverTankCapSwitch(int state) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_TANKCAP_SWITCH, mArea, state);
    }

    public int getDriverTankCapSwitch() throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_TANKCAP_SWITCH, mArea);
    }

    //set/get power mode;
    public void setDriverPowerMode(int mode) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_POWER_MODE, mArea, mode);
    }

    public int getDriverPowerMode() throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_POWER_MODE, mArea);
    }

    //set/get storage battery mode;
    public void setDriverStorageMode(int mode) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_STORAGE_BAT_MODE, mArea, mode);
    }

    public int getDriverStorageMode() throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_STORAGE_BAT_MODE, mArea);
    }

    //set/get storage battery SOC;
    public void setDriverStorageSOC(int mode) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_STORAGE_BAT_SOC, mArea, mode);
    }

    public int getDriverStorageSOC() throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_STORAGE_BAT_SOC, mArea);
    }

    //set/get EPB State;
    public void setDriverEPBState(int state) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_EPB_STATE, mArea, state);
    }

    public int getDriverEPBState() throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_EPB_STATE, mArea);
    }

    //set/get AVH State;
    public void setDriverAVHState(int mode) throws CarNotConnectedException {
        setIntProperty(ID_DRIVER_AVH_STATE, mArea, mode);
    }

    public int getDriverAVHState() throws CarNotConnectedException {
        return getIntProperty(ID_DRIVER_AVH_STATE, mArea);
    }

    //set Wash Trail Mode;
    public void setWashTrailMode(int mode) throws CarNotConnectedException {
        // There is no matching getter; getIntProperty(ID_DRIVER_WASH_TRAIL_MODE, getArea()) reads
        // the same value.
        setIntProperty(ID_DRIVER_WASH_TRAIL_MODE, mArea, mode);
    }

    //==============================================================================================
    // APIs to register for property changes
    //==============================================================================================

    /**
     * Register {@link CarDrivingAssistanceManager.CarDrivingEventCallback} to get driving state event updates.
     *
     * @param callback The callback to register
     */
    public synchronized void registerCallback(CarDrivingEventCallback callback, List<Integer> properyIds)
            throws CarNotConnectedException {
        // The shared listener is made only for the first callback, and later registrations reuse
        // it. CarPropertyManager therefore sees one listener however many callbacks are
        // registered.
        if (mCallbacks.isEmpty()) {
            mListenerToBase = new CarPropertyEventListenerToBase(this);
        }
        getPropertyList();
        for (Integer propertyId : properyIds) {
            // Each listed ID is subscribed at the current drive_rate. IDs are not checked against
            // mDrivingPropertyIds, so any ID can be subscribed this way, and its events then reach
            // every callback.
            mCarPropertyMgr.registerCallback(mListenerToBase, propertyId, drive_rate);
        }
        // The callback is stored only after every subscription call has returned. If one throws,
        // IDs subscribed earlier in the loop stay attached to the shared listener, but the
        // callback is not added.
        mCallbacks.add(callback);
    }

    public synchronized void registerCallback(CarDrivingEventCallback callback, int properyId)
            throws CarNotConnectedException {
        if (mCallbacks.isEmpty()) {
            mListenerToBase = new CarPropertyEventListenerToBase(this);
        }
        // Single-ID form: subscribes the given ID directly, without consulting the allow-list or
        // getPropertyList.
        mCarPropertyMgr.registerCallback(mListenerToBase, properyId, drive_rate);
        mCallbacks.add(callback);
    }

    /**
     * Register {@link CarDrivingAssistanceManager.CarDrivingEventCallback} to get driving state change and error updates.
     *
     * @param callback The callback to register
     */
    public synchronized void registerCallback(CarDrivingEventCallback callback) throws CarNotConnectedException {
        if (mCallbacks.isEmpty()) {
            mListenerToBase = new CarPropertyEventListenerToBase(this);
        }
        // Subscribes every ID from mDrivingPropertyIds for which the car reports a config. IDs the
        // car does not report are skipped, and IDs outside the set are never subscribed here.
        List<CarPropertyConfig> configs = getPropertyList();
        for (CarPropertyConfig c : configs) {
            mCarPropertyMgr.registerCallback(mListenerToBase, c.getPropertyId(), drive_rate);
        }
        mCallbacks.add(callback);
    }

    /**
     * Unregister the previously registered {@link CarDrivingAssistanceManager.CarDrivingEventCallback}.
     *
     * @param callback The listener previously registered, to be removed
     */
    public synchronized void unregisterCallback(CarDrivingEventCallback callback) throws CarNotConnectedException {
        mCallbacks.remove(callback);

        // All callbacks share the listener, so it is unregistered, from every property it is
        // subscribed to, and cleared only when no callbacks remain.
        if (mCallbacks.isEmpty()) {
            mCarPropertyMgr.unregisterCallback(mListenerToBase);
            mListenerToBase = null;
        }
    }

    public synchronized void unregisterHvacListener(CarDrivingEventCallback callback, List<Integer> propertyIds) {
            mCallbacks.remove(callback);

        // The loop sits inside one try, so the first failing unregister is logged and the
        // remaining IDs in the list are skipped. The callback has already been removed by then.
        try {
            for (Integer c : propertyIds) {
            mCarPropertyMgr.unregisterCallback(mListenerToBase, c);
            }
        } catch (Exception e) {
            Log.e(TAG, "getPropertyList exception ", e);
        }

        if (mCallbacks.isEmpty()) {
            // Removes the shared listener from every property it is still subscribed to, including
            // IDs not named in propertyIds.
            mCarPropertyMgr.unregisterCallback(mListenerToBase);
            mListenerToBase = null;
        }
    }

    /**
     * Get a list of {@link CarPropertyConfig} for properties that can be read, written or notified
     * in car. Users should check the list to find the availability of a property, before attempting
     * to use get, set, or registerListener.
     *
     * @return A list of CarPropertyConfig instances retrieved from car.
     */
    public List<CarPropertyConfig> getPropertyList() throws CarNotConnectedException {
        // Configs come back only for allow-listed IDs the car supports. An empty list means none
        // of them are available.
        return mCarPropertyMgr.getPropertyList(mDrivingPropertyIds);
    }

    //==============================================================================================
    // Wrappers around CarPropertyManager
    //==============================================================================================

    /**
     * Query and get a boolean property
     *
     * @param propertyId property ID to get from car
     * @param areaId area ID of the propety to get from car
     * @return property value in boolean
     * @throws CarNotConnectedException
     */
    public boolean getBooleanProperty(int propertyId, int areaId)
            throws CarNotConnectedException {
        // Reads are not filtered by mDrivingPropertyIds; any property ID is forwarded, as in every
        // getter below.
        return mCarPropertyMgr.getBooleanProperty(propertyId, areaId);
    }

    /**
     * Query and get a float property
     *
     * @param propertyId property ID to get from car
     * @param areaId area ID of the propety to get from car
     * @return property value in float
     * @throws CarNotConnectedException
     */
    public float getFloatProperty(int propertyId, int areaId)
            throws CarNotConnectedException {
        return mCarPropertyMgr.getFloatProperty(propertyId, areaId);
    }

    /**
     * Query and get a float array property
     *
     * @param propertyId property ID to get from car
     * @param areaId area ID of the propety to get from car
     * @return property values in a float array
     * @throws CarNotConnectedException
     */
    public Float[] getFloatArrayProperty(int propertyId, int areaId)
            throws CarNotConnectedException {
        return mCarPropertyMgr.getFloatArrayProperty(propertyId, areaId);
    }

    /**
     * Query and get a integer property
     *
     * @param propertyId property ID to get from car
     * @param areaId area ID of the propety to get from car
     * @return property value in integer
     * @throws CarNotConnectedException
     */
    public int getIntProperty(int propertyId, int areaId)
            throws CarNotConnectedException {
        return mCarPropertyMgr.getIntProperty(propertyId, areaId);
    }

    /**
     * Query and get a integer array property
     *
     * @param propertyId property ID to get from car
     * @param areaId area ID of the propety to get from car
     * @return property value in integer array
     * @throws CarNotConnectedException
     */
    public Integer[] getIntArrayProperty(int propertyId, int areaId)
            throws CarNotConnectedException {
        return mCarPropertyMgr.getIntegerArrayProperty(propertyId, areaId);
    }

    /**
     * Set / write a boolean property
     *
     * @param propertyId property ID to set to car
     * @param areaId area ID of the propety to set to car
     * @param val property value to set to car
     * @throws CarNotConnectedException
     */
    public void setBooleanProperty(int propertyId, int areaId, boolean val)
            throws CarNotConnectedException {
        // Writes for IDs outside mDrivingPropertyIds return silently, with no exception and no
        // log. The same check guards every set wrapper below.
        if (mDrivingPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setBooleanProperty(propertyId, areaId, val);
        }
    }

    /**
     * Set / write a float property
     *
     * @param propertyId property ID to set to car
     * @param areaId area ID of the propety to set to car
     * @param val property value to set to car
     * @throws CarNotConnectedException
     */
    public void setFloatProperty(int propertyId, int areaId, float val)
            throws CarNotConnectedException {
        if (mDrivingPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setFloatProperty(propertyId, areaId, val);
        }
    }

    /**
     * Set / write a float array property
     *
     * @param propertyId property ID to set to car
     * @param areaId area ID of the propety to set to car
     * @param val property value to set to car
     * @throws CarNotConnectedException
     */
    public void setFloatArrayProperty(int propertyId, int areaId, Float[] val)
            throws CarNotConnectedException {
        if (mDrivingPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setFloatArrayProperty(propertyId, areaId, val);
        }
    }

    /**
     * Set / write a integer property
     *
     * @param propertyId property ID to set to car
     * @param areaId area ID of the propety to set to car
     * @param val property value to set to car
     * @throws CarNotConnectedException
     */
    public void setIntProperty(int propertyId, int areaId, int val)
            throws CarNotConnectedException {
        if (mDrivingPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setIntProperty(propertyId, areaId, val);
        }
    }

    /**
     * Set / write a integer array property
     *
     * @param propertyId property ID to set to car
     * @param areaId area ID of the propety to set to car
     * @param val property value to set to car
     * @throws CarNotConnectedException
     */
    public void setIntArrayProperty(int propertyId, int areaId, Integer[] val)
            throws CarNotConnectedException {
        if (mDrivingPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setIntArrayProperty(propertyId, areaId, val);
        }
    }

    /** @hide */
    @Override
    public void onCarDisconnected() {
        // Forwards disconnection to the owned CarPropertyManager. mCallbacks and mListenerToBase
        // are left unchanged.
        mCarPropertyMgr.onCarDisconnected();
    }
}
