package android.car.hardware.charge;

import android.annotation.IntDef;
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

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * CarChargeManager provides the interface to get and set the vehicle charge properties.<br>
 * @hide
 */
@SystemApi
public final class CarChargeManager extends CarManagerBase {
    /**
     * Unused: no log call reads it or TAG.
     */
    private static final boolean DBG = true;
    private final static String TAG = "CarChargeManager";
    private final CarPropertyManager mCarPropertyMgr;
    private final ArraySet<CarChargeEventCallback> mCallbacks = new ArraySet<>();
    private CarPropertyEventListenerToBase mListenerToBase = null;
    /**
     * Rate passed to CarPropertyManager.registerCallback for every subscription. It is read only
     * when a callback is registered, so set it before registering. The default 0 is the on-change
     * rate.
     */
    public int caChargeRate = 0;

    /**
     * Reads and writes caChargeRate, the same field as the public one above, despite the name.
     */
    public int getCarDriveRate() {
        return caChargeRate;
    }

    public void setCarDriveRate(int chargeRate) {
        this.caChargeRate = chargeRate;
    }

    /**
     * Zone used by every method here that takes no area argument: the SOC readings, charge state,
     * the I/B/E call switches and charge stop. It defaults to 0 until setArea is called.
     */
    private int mArea = 0;
    public int getArea() {
        return mArea;
    }

    public void setArea(int area) {
        this.mArea = area;
    }

    /**
     * interface for the observer of car charge status
     */
    public interface CarChargeEventCallback {
        /**
         * Both methods run on whatever thread CarPropertyManager delivers on, with no lock held. A
         * callback may register or unregister from inside them.
         */
        void onChangeEvent(final CarPropertyValue value);
        void onErrorEvent(final int propertyId, final int zone);
    }

    /**
     * One instance is shared by all registered callbacks. It holds the manager weakly, so a
     * subscription in CarPropertyManager does not keep this manager alive; events that arrive
     * after it is collected are dropped.
     */
    private static class CarPropertyEventListenerToBase implements CarPropertyManager.CarPropertyEventCallback {
        private final WeakReference<CarChargeManager> mManager;

        public CarPropertyEventListenerToBase(CarChargeManager manager) {
            mManager = new WeakReference<>(manager);
        }

        @Override
        public void onChangeEvent(CarPropertyValue value) {
            CarChargeManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnChangeEvent(value);
            }
        }

        @Override
        public void onErrorEvent(int propertyId, int zone) {
            CarChargeManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnErrorEvent(propertyId, zone);
            }
        }
    }

    /** @hide */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            // Source-retention only, so this constrains call sites at compile time. Whether a set
            // is forwarded at runtime depends on mChargePropertyIds, which does not hold every id
            // listed here (for example the SOC readings).
            ID_CHARGE_WIRELESS_SWITCH,
            ID_CHARGE_ORDER_STATE,
            ID_CHARGE_DIS_SWITCH,
            ID_CHARGE_REPAIR_WIPE,
            ID_CHARGE_ORDER_START_TIME,
            ID_CHARGE_ORDER_END_TIME,
            ID_CHARGE_ORDER_ELECTRIC,
            ID_CHARGE_PORT_SWITCH,
            ID_CHARGE_PORT_CONNECTED,
            ID_CHARGE_WIRELESS_STATE,
            ID_CHARGE_USED_SOC,
            ID_CHARGE_ACTUCAL_SOC,
            ID_CHARGE_SOC_VOL,
            ID_CHARGE_SOC_CRNT,
            ID_CHARGE_I_CALL,
            ID_CHARGE_B_CALL,
            ID_CHARGE_E_CALL,

            ID_CHARGE_STATE,
            ID_CHARGE_STOP,
    })
    public @interface PropertyId {}
    /*****UID for Charge Manager****/
    /*** Condition: Common, Valid for : ACU
     * Discription: The wireless switch of Charge, RW.*/
    public final static int ID_CHARGE_WIRELESS_SWITCH = 0x11400310;
    /*** Condition: CSC, Valid for: ACU.
     * Description: charge order state. RW.*/
    public final static int ID_CHARGE_ORDER_STATE = 0x11400311;
    /*** Condition: Common, Valid for: ACU.
     * Description: Discharge wireless switch,RW.*/
    public final static int ID_CHARGE_DIS_SWITCH = 0x11400312;
    /*** Condition: Common, Valid for: ACU.
     * Description: repair and wiper state, RW.*/
    public final static int ID_CHARGE_REPAIR_WIPE = 0x11400313;
    /*** Condition: CSC, Valid for: ACU.
     * Description: charge order start time.RW*/
    public final static int ID_CHARGE_ORDER_START_TIME = 0x11410314;
    /*** Condition: CSC, Valid for: ACU .
     * Description: charge order end time. RW */
    public final static int ID_CHARGE_ORDER_END_TIME = 0x11410318;
    /*** Condition: Common, Valid for ACU.
     * Description: charge order electricity. RW */
    public final static int ID_CHARGE_ORDER_ELECTRIC = 0x11600319;
    /*** Condition: Common, Valid for: ACU .
     * Description: charge port switch.RW */
    public final static int ID_CHARGE_PORT_SWITCH = 0x11400316;
    /*** Condition: Common, Valid for: ACU.
     * Description: wire connecting state.RW */
    public final static int ID_CHARGE_PORT_CONNECTED = 0x11400317;
    /*** Condition: Common, Valid for: ACU. */
    public final static int ID_CHARGE_WIRELESS_STATE = 0x11400315;
    /*** Condition: Common, Valid for: ACU.
     * Description: charge used soc. */
    public final static int ID_CHARGE_USED_SOC = 0x1160031A;
    /*** Condition: Common, Valid for: ACU.
     * Description: charge actual soc. */
    public final static int ID_CHARGE_ACTUCAL_SOC = 0x1160031B;
    /*** Condition: Common, Valid for: ACU.
     * Description: soc battery voltage. */
    public final static int ID_CHARGE_SOC_VOL = 0x1160031C;
    /*** Condition: Common, Valid for:ACU.
     * Description: soc battery current. */
    public final static int ID_CHARGE_SOC_CRNT = 0x1160031D;

    /*** Condition: ICall, Valid for:ACU.
     * Description: charge ICall switch. RW */
    public final static int ID_CHARGE_I_CALL = 0x11400320;
    /*** Condition: BCall, Valid for:ACU.
     * Description: charge BCall switch. RW */
    public final static int ID_CHARGE_B_CALL = 0x11400321;
    /*** Condition: ECall, Valid for:ACU.
     * Description: charge ECall switch. RW */
    public final static int ID_CHARGE_E_CALL = 0x11400322;

    /*** Condition: RealTime, Valid for:ACU.
     * Description: Charge state. Read */
    public final static int ID_CHARGE_STATE = 0x11400330;

    /*** Condition: Common, Valid for:ACU.
     * Description: Charge stop. Write */
    public final static int ID_CHARGE_STOP = 0x11400334;

    /******* UID  for Charge End ********/

    private final ArraySet<Integer> mChargePropertyIds = new ArraySet<>(Arrays.asList(
            ID_CHARGE_WIRELESS_SWITCH,
            ID_CHARGE_ORDER_STATE,
            ID_CHARGE_DIS_SWITCH,
            ID_CHARGE_REPAIR_WIPE,
            ID_CHARGE_ORDER_START_TIME,
            ID_CHARGE_ORDER_END_TIME,
            ID_CHARGE_ORDER_ELECTRIC,
            ID_CHARGE_PORT_SWITCH,
            ID_CHARGE_PORT_CONNECTED,
            ID_CHARGE_WIRELESS_STATE,
            ID_CHARGE_I_CALL,
            ID_CHARGE_B_CALL,
            ID_CHARGE_E_CALL,
            ID_CHARGE_STOP,
            ID_CHARGE_STATE
    ));

    /**
     * Copies the callbacks under the lock and calls them outside it. This keeps a slow callback
     * from blocking registration, and lets a callback unregister itself without modifying the set
     * being iterated.
     */
    private void handleOnChangeEvent(CarPropertyValue value) {
        Collection<CarChargeEventCallback> callbacks;
        synchronized (this) {
            callbacks = new ArraySet<>(mCallbacks);
        }
        for (CarChargeEventCallback l : callbacks) {
            l.onChangeEvent(value);
        }
    }

    /**
     * Same snapshot rule as handleOnChangeEvent. An empty snapshot means the event is dropped.
     */
    private void handleOnErrorEvent(int propertyId, int zone) {
        Collection<CarChargeEventCallback> listeners;
        synchronized (this) {
            listeners = new ArraySet<>(mCallbacks);
        }
        if (!listeners.isEmpty()) {
            for (CarChargeEventCallback l : listeners) {
                l.onErrorEvent(propertyId, zone);
            }
        }
    }

    /**
     * @param car The Car Settings from service, for communication with vehicle system.
     * @param service The Binder of car charge manager for communication.
     */
    public CarChargeManager(Car car, IBinder service) {
        super(car);
        // All reads, writes and subscriptions go through this private CarPropertyManager, and
        // onCarDisconnected forwards to it.
        mCarPropertyMgr = new CarPropertyManager(car, ICarProperty.Stub.asInterface(service));
    }

    /**
     * Charging Wire Wireless State Enum:<br>
     * STANDBY    = 1<br>
     * CHARGING   = 2<br>
     * PROTECTED  = 3<br>
     * FOD_CHECK  = 4<br>
     * FINISH     = 5<br>
     * OTHER_ERROR  =6<br>
     * PEPS_POS = 7<br>
     * Set Charging Wire Wireless State
     *
     * @param area    Zone
     * @param chargeWireState Charging Wire Wireless State
     * @Throws CarNotConnectedException   if the connection with the vehicle is lost.
     */
    public void setChargeWireState(int area, int chargeWireState) throws CarNotConnectedException {
        // Goes through setIntProperty, so the write is forwarded only if ID_CHARGE_WIRELESS_STATE
        // is in mChargePropertyIds. Values are the 1 to 7 codes listed above, as in
        // CarChargeStateEvent.ChargeWireLessState.
        setIntProperty(ID_CHARGE_WIRELESS_STATE, area, chargeWireState);
    }

    /**
     * Get Charging Wire Wireless State<br>
     *
     * @param area Zone
     * @return Charging Wire Wireless State
     * @Throws CarNotConnectedException if the connection with the vehicle is lost.
     */
    public int getChargeWireState(int area) throws CarNotConnectedException {
       return getIntProperty(ID_CHARGE_WIRELESS_STATE, area);
    }



    /**
     * Set ON/OFF switch status of wireless charging.<br>
     *
     * @param area Zone
     * @param status Wireless status
     * @Throws CarNotConnectedException if the connection with the vehicle is lost.
     */
    public void setChargeWireSwitch(int area, int status) throws CarNotConnectedException {
        setIntProperty(ID_CHARGE_WIRELESS_SWITCH, area, status);
    }


    /**
     * Get ON/OFF switch status of wireless charging.<br>
     *
     * @param area Zone
     * @return Wireless status
     * @Throws CarNotConnectedException if the connection with the vehicle is lost.
     */
    public int getChargeWireSwitch(int area) throws CarNotConnectedException {
       return getIntProperty(ID_CHARGE_WIRELESS_SWITCH, area);
    }

    /**
     * Set the charge order state.<br>
     *
     * @param area Zone
     * @param status Order
     * @Throws CarNotConnectedException if the connection with the vehicle is lost.
     */
    public void setChargeOrderState(int area, int status) throws CarNotConnectedException {
        setIntProperty(ID_CHARGE_ORDER_STATE, area, status);
    }

    /**
     * Get charge order state.<br>
     *
     * @param area Zone
     * @return Order status
     * @Throws CarNotConnectedException if the connection with the vehicle is lost.
     */
    public int getChargeOrderState(int area) throws CarNotConnectedException {
        return getIntProperty(ID_CHARGE_ORDER_STATE, area);
    }

    /**
     * Get charge used Soc.<br>
     *
     * @return float value
     * @Throws CarNotConnectedException if the connection with the vehicle is lost.
     */
    public float getChargeUsedSoc() throws CarNotConnectedException {
        // Uses mArea rather than an argument, so setArea must be called first if the zone is not
        // 0.
        return getFloatProperty(ID_CHARGE_USED_SOC, mArea);
    }

    /**
     * Get charge actual Soc.<br>
     *
     * @return float value
     * @Throws CarNotConnectedException if the connection with the vehicle is lost.
     */
    public float getChargeActualSoc() throws CarNotConnectedException {
        return getFloatProperty(ID_CHARGE_ACTUCAL_SOC, mArea);
    }

    /**
     * Get soc battery voltage.<br>
     *
     * @return float value
     * @Throws CarNotConnectedException if the connection with the vehicle is lost.
     */
    public float getSocVol() throws CarNotConnectedException {
        return getFloatProperty(ID_CHARGE_SOC_VOL, mArea);
    }


    /**
     * Get soc battery current.<br>
     *
     * @return float value
     * @Throws CarNotConnectedException if the connection with the vehicle is lost.
     */
    public float getSocCrnt() throws CarNotConnectedException {
        return getFloatProperty(ID_CHARGE_SOC_CRNT, mArea);
    }

    /**
     * Get charge state.<br>
     *
     * @return int value
     * @Throws CarNotConnectedException if the connection with the vehicle is lost.
     */
    public int getChargeState() throws CarNotConnectedException {
        // Values are CarChargeStateEvent.ChargeState codes 1 to 5. Reads are not filtered by
        // mChargePropertyIds.
        return getIntProperty(ID_CHARGE_STATE, mArea);
    }

    /**
     * Set charge discharge switch status.<br>
     *
     * @param area Zone
     * @param status On/Off
     * @Throws CarNotConnectedException if the connection with the vehicle is lost.
     */
    public void setChargeDisSwitch(int area, int status) throws CarNotConnectedException {
        setIntProperty(ID_CHARGE_DIS_SWITCH, area, status);
    }

    /**
     * Get charge discharge switch status.<br>
     *
     * @param area Zone
     * @return On/Off
     * @Throws CarNotConnectedException if the connection with the vehicle is lost.
     */
    public int getChargeDisSwitch(int area) throws CarNotConnectedException {
        return getIntProperty(ID_CHARGE_DIS_SWITCH, area);
    }

    /**
     * Set charge repair wiper status.<br>
     *
     * @param area Zone
     * @param status Wiper
     * @Throws CarNotConnectedException if the connection with the vehicle is lost.
     */
    public void setChargeRepairWiper(int area, int status) throws CarNotConnectedException {
        setIntProperty(ID_CHARGE_REPAIR_WIPE, area, status);
    }

    /**
     * Get charge repair wiper status.<br>
     *
     * @param area Zone
     * @return Wiper status
     * @Throws CarNotConnectedException if the connection with the vehicle is lost.
     */
    public int getChargeRepairWiper(int area) throws CarNotConnectedException {
        return getIntProperty(ID_CHARGE_REPAIR_WIPE, area);
    }

    /**
     * Set charge port switch.<br>
     *
     * @param area Zone
     * @param status On/Off
     * @Throws CarNotConnectedException if the connection with the vehicle is lost.
     */
    public void setChargePortSwitch(int area, int status) throws CarNotConnectedException {
        setIntProperty(ID_CHARGE_PORT_SWITCH, area, status);
    }

    /**
     * Get charge port switch status.<br>
     *
     * @param area Zone
     * @return On/Off
     * @Throws CarNotConnectedException if the connection with the vehicle is lost.
     */
    public int getChargePortSwitch(int area) throws CarNotConnectedException {
        return getIntProperty(ID_CHARGE_PORT_SWITCH, area);
    }

    /**
     * Set charge port connected status.<br>
     *
     * @param area Zone
     * @param status Connected/Disconnected
     * @Throws CarNotConnectedException if the connection with the vehicle is lost.
     */

    public void setChargePortConnected(int area, int status) throws CarNotConnectedException {
        setIntProperty(ID_CHARGE_PORT_CONNECTED, area, status);
    }

    /**
     * Get charge port connected status.<br>
     *
     * @param area Zone
     * @return Connected/Disconnected
     * @Throws CarNotConnectedException if the connection with the vehicle is lost.
     */
    public int getChargePortConnected(int area) throws CarNotConnectedException {
        return getIntProperty(ID_CHARGE_PORT_CONNECTED, area);
    }

    /**
     * Set ICall ON/OFF
     *
     * @param status input
     * @Throws CarNotConnectedException if the connection with the vehicle is lost.
     */
    public void setICallSwitch(int status) throws CarNotConnectedException {
        // The I, B and E call switches use mArea. Values follow CarChargeStateEvent.ChargeSwitch:
        // 0 is off, 1 is on.
        setIntProperty(ID_CHARGE_I_CALL, mArea, status);
    }

    public int getICallSwitch() throws CarNotConnectedException {
        return getIntProperty(ID_CHARGE_I_CALL, mArea);
    }

    /**
     * Set BCall On/OFF
     *
     * @param status input
     * @Throws CarNotConnectedException if the connection with the vehicle is lost.
     */
    public void setBCallSwitch(int status) throws CarNotConnectedException {
        setIntProperty(ID_CHARGE_B_CALL, mArea, status);
    }

    public int getBCallSwitch() throws CarNotConnectedException {
        return getIntProperty(ID_CHARGE_B_CALL, mArea);
    }
    /**
     * Set ECall On/OFF
     *
     * @param status input
     * @Throws CarNotConnectedException if the connection with the vehicle is lost.
     */
    public void setECallSwitch(int status) throws CarNotConnectedException {
        setIntProperty(ID_CHARGE_E_CALL, mArea, status);
    }

    public int getECallSwitch() throws CarNotConnectedException {
        return getIntProperty(ID_CHARGE_E_CALL, mArea);
    }
    /**
     * Set order start time, must set with order end time meanwhile.<br>
     *
     * @param area Zone
     * @param data Time data: int[2], hour:[0] minute:[1],start time
     * @Throws CarNotConnectedException if the connection with the vehicle is lost.
     */
    public void setChargeOrderStartTime(int area, Integer[] data) throws CarNotConnectedException {
        // This id carries an int-array value type in its type bits (0x0041 after the area byte),
        // which is why it goes through setIntArrayProperty. Pass {hour, minute}, e.g. {7, 30}, and
        // set the end time as well, as the javadoc requires.
        setIntArrayProperty(ID_CHARGE_ORDER_START_TIME, area, data);
    }

    /**
     * Set order end time, must set with order start time meanwhile.<br>
     *
     * @param area Zone
     * @param data Time data: int[2], hour:[0] minute:[1],end time
     * @Throws CarNotConnectedException if the connection with the vehicle is lost.
     */
    public void setChargeOrderEndTime(int area, Integer[] data) throws CarNotConnectedException {
        // Pair with setChargeOrderStartTime. Each call is sent on its own, so there is a moment
        // when only one of the two times has been written.
        setIntArrayProperty(ID_CHARGE_ORDER_END_TIME, area, data);
    }

    /**
     * Set order electric.<br>
     *
     * @param area Zone
     * @param data Electricity to charge
     * @Throws CarNotConnectedException if the connection with the vehicle is lost.
     */
    public void setChargeOrderElectric(int area, float data) throws CarNotConnectedException {
        // This id carries a float value type (0x0060 in the type bits), so it must go through
        // setFloatProperty; an int setter would not match it.
        setFloatProperty(ID_CHARGE_ORDER_ELECTRIC, area, data);
    }

    /**
     * Set charge stop.
     *
     * @param status input
     * @Throws CarNotConnectedException if the connection with the vehicle is lost.
     */
    public void setChargeStop(int status) throws CarNotConnectedException {
        // Write-only id. It uses mArea, not an argument.
        setIntProperty(ID_CHARGE_STOP, mArea, status);
    }

    /**
     * Register {@link CarChargeEventCallback} to get the notification of the change of Charge Manager.
     *
     * @param callback
     * @param properyIds
     * @throws CarNotConnectedException
     */
    public synchronized void registerChargeCallback(CarChargeEventCallback callback, List<Integer> properyIds) throws CarNotConnectedException {
        // Only the first registration creates the shared listener. Every later callback receives
        // events for all properties subscribed by any registration, not only the ids passed here.
        if (mCallbacks.isEmpty()) {
            mListenerToBase = new CarPropertyEventListenerToBase(this);
        }
        // Its result is not used. If the service is not connected, this throws
        // CarNotConnectedException before anything is subscribed.
        getPropertyList();
        for (int propertyId : properyIds) {
            // Subscribes each id in the order given at the current caChargeRate. If one
            // registration throws, the earlier ids stay subscribed and the callback is not added.
            mCarPropertyMgr.registerCallback(mListenerToBase, propertyId, caChargeRate);
        }
        // ArraySet ignores duplicates. Registering the same callback twice leaves one entry, and
        // it is notified once per event.
        mCallbacks.add(callback);
    }

    /**
     * Single-id variant. It skips the getPropertyList call, so it can subscribe ids outside
     * mChargePropertyIds, such as the SOC readings.
     */
    public synchronized void registerChargeCallback(
            CarChargeEventCallback callback, int properyId) throws CarNotConnectedException {
        if (mCallbacks.isEmpty()) {
            mListenerToBase = new CarPropertyEventListenerToBase(this);
        }
        // Uses the same shared listener and rate rules as the list variant.
        mCarPropertyMgr.registerCallback(mListenerToBase, properyId, caChargeRate);
        mCallbacks.add(callback);
    }

    /**
     * Register {@link CarChargeEventCallback} to get the notification of the change of Charge Manager.
     *
     * @param callback
     * @throws CarNotConnectedException
     */
    public synchronized void registerCallback(CarChargeEventCallback callback) throws CarNotConnectedException {
        // Subscribes only those ids in mChargePropertyIds for which the service returns a config.
        // To follow the SOC ids, use registerChargeCallback with explicit ids.
        if (mCallbacks.isEmpty()) {
            mListenerToBase = new CarPropertyEventListenerToBase(this);
        }
        List<CarPropertyConfig> configs = getPropertyList();
        for (CarPropertyConfig c : configs) {
            mCarPropertyMgr.registerCallback(mListenerToBase, c.getPropertyId(), caChargeRate);
        }
        // Added only after all subscriptions succeed, so a failed call leaves mCallbacks
        // unchanged.
        mCallbacks.add(callback);
    }

    /**
     * Unregister {@link CarChargeEventCallback} to get the notification of the change of Charge Manager.
     *
     * @param callback
     * @throws CarNotConnectedException
     */
    public synchronized void unregisterCallback(CarChargeEventCallback callback) throws CarNotConnectedException {
        // Removing a callback that was never registered is harmless; ArraySet.remove just returns
        // false.
        mCallbacks.remove(callback);
        // Once no callbacks remain, the listener is unregistered from every property and dropped.
        // The next registration then creates a fresh one instead of reusing it.
        if (mCallbacks.isEmpty()) {
            mCarPropertyMgr.unregisterCallback(mListenerToBase);
            mListenerToBase = null;
        }
    }

    /**
     * Returns configs only for ids in mChargePropertyIds that the service knows.
     */
    public List<CarPropertyConfig> getPropertyList() throws CarNotConnectedException {
        return mCarPropertyMgr.getPropertyList(mChargePropertyIds);
    }

    /**
     * get the specified car charge state.
     *
     * @param propertyId : the property id to request.
     * @param area: the area id to request.
     *              return:
     *               CAR_CHARGE_...
     *
     *              the details see CarChargeStateEvent.java.
     * @return boolean value.
     * @throws CarNotConnectedException
     */
    public boolean getBooleanProperty(int propertyId, int area) throws CarNotConnectedException {
        // Getters are not filtered by mChargePropertyIds, so any property id can be read here.
        return mCarPropertyMgr.getBooleanProperty(propertyId, area);
    }

    /**
     * get the specified car charge state.
     *
     * @param propertyId : the property id to request.
     * @param area: the area id to request.
     *              return:
     *               CAR_CHARGE_...
     *
     *              the details see CarChargeStateEvent.java.
     * @return float value.
     * @throws CarNotConnectedException
     */
    public float getFloatProperty(int propertyId, int area) throws CarNotConnectedException {
        return mCarPropertyMgr.getFloatProperty(propertyId, area);
    }

    /**
     * get the specified car charge state.
     *
     * @param propertyId : the property id to request.
     * @param area: the area id to request.
     *              return:
     *               CAR_CHARGE_...
     *
     *              the details see CarChargeStateEvent.java.
     * @return int value.
     * @throws CarNotConnectedException
     */
    public int getIntProperty(int propertyId, int area) throws CarNotConnectedException {
        return mCarPropertyMgr.getIntProperty(propertyId, area);
    }

    /**
     * set boolean value for the specified car charge state.
     *
     * @param propertyId: property Id
     * @param area:       the area id to request.
     * @param val:the boolean value to set
     * @throws CarNotConnectedException
     */
    public void setBooleanProperty(int propertyId, int area, boolean val)
            throws CarNotConnectedException {
        // Ids outside mChargePropertyIds are dropped with no exception and no log, so the caller
        // cannot tell the write was ignored.
        if (mChargePropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setBooleanProperty(propertyId, area, val);
        }
    }

    /**
     * set float value for the specified car charge state.
     *
     * @param propertyId: property Id
     * @param area:       the area id to request.
     * @param val:the float value to set
     * @throws CarNotConnectedException
     */
    public void setFloatProperty(int propertyId, int area, float val)
            throws CarNotConnectedException {
        // Same id filter as setBooleanProperty.
        if (mChargePropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setFloatProperty(propertyId, area, val);
        }
    }

    /**
     * set int value for the specified car charge state.
     *
     * @param propertyId: property Id
     * @param area:       the area id to request.
     * @param val:        the set int value.
     * @throws CarNotConnectedException
     */
    public void setIntProperty(int propertyId, int area, int val) throws CarNotConnectedException {
        // Every typed int setter above goes through here, so an id missing from mChargePropertyIds
        // makes its setter a silent no-op.
        if (mChargePropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setIntProperty(propertyId, area, val);
        }
    }

    /**
     * set int array value for the specified car charge state.
     *
     * @param propertyId: property Id
     * @param area:       the area id to request.
     * @param val: Integer[] value to set
     * @throws CarNotConnectedException
     */
    public void setIntArrayProperty(int propertyId, int area, Integer[] val)
            throws CarNotConnectedException {
        // Same id filter. The array is handed on as given, with no length check, so a time value
        // must have exactly two elements.
        if (mChargePropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setIntArrayProperty(propertyId, area, val);
        }
    }

    /**
     * Only forwards to CarPropertyManager. mCallbacks and mListenerToBase are kept as they are.
     */
    @Override
    public void onCarDisconnected() {
        mCarPropertyMgr.onCarDisconnected();
    }

}
