/*
 * Gives system code access to a fixed set of display vehicle properties by forwarding reads,
 * writes and change subscriptions to a CarPropertyManager built over the given service binder. The
 * typed setters drop any id outside mDisplayPropertyIds, while the getters pass every id through
 * unchecked. The panorama and brightness helpers act on the area held in mArea, so setArea should
 * be called before them. Subscriptions share one weakly held listener that relays each change or
 * error to every registered CarDisplayEventCallback. The listener is created when a callback
 * registers while none are registered and torn down when the last one is removed.
 */
package android.car.display;

import android.annotation.IntDef;
import android.annotation.NonNull;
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

@SystemApi
public final class CarDisplayManager extends CarManagerBase {

    private static final String TAG = "CarDisplayManager";
    private static final boolean DBG = true;

    private final CarPropertyManager mCarPropertyMgr;


    /**
     * Guarded by this object's lock, which the register and unregister methods also hold.
     */
    private final ArraySet<CarDisplayEventCallback> mCallbacks = new ArraySet<>();
    /**
     * Single bridge registered with mCarPropertyMgr for all subscribed ids; it is created when a
     * callback registers while none are registered and set back to null when the last one is
     * unregistered.
     */
    private CarPropertyEventListenerToBase mListenerToBase = null;
    public static final int ID_DISPLAY_PANORAMA_STATE =
            289410656;
    public static final int ID_DISPLAY_PANORAMA_REQUEST =
            289410657;
    public static final int ID_DISPLAY_PANORAMA_REPONSE =
            289410658;
    public static final int ID_DISPLAY_BRIGHTNESS =
            289410688;
    public static final int ID_DISPLAY_PANORAMA_TOUCH_XY =
            289476208;
    /**
     * Ids this manager accepts: the set gates every typed setter and is the filter passed to
     * getPropertyList.
     */
    private final ArraySet<Integer> mDisplayPropertyIds = new ArraySet<>(Arrays.asList(
            ID_DISPLAY_PANORAMA_STATE,
            ID_DISPLAY_PANORAMA_REQUEST,
            ID_DISPLAY_PANORAMA_REPONSE,
            ID_DISPLAY_BRIGHTNESS,
            ID_DISPLAY_PANORAMA_TOUCH_XY
    ));
    /**
     * Rate passed to each registerCallback call at the time of registration, so a new value
     * affects only registrations made afterwards.
     */
    public int carDisplayRate = 0;
    /**
     * Area id used by all the panorama and brightness helpers; it is 0 until setArea is called.
     */
    private  int mArea;
    public int getArea()
    {
        return this.mArea;
    }
    public void setArea(int area)
    {
        this.mArea=area;
    }
    public int getCarDisplayRate()
    {
        return this.carDisplayRate;
    }
    public void setCarDisplayRate(int displayRate)
    {
        this.carDisplayRate=displayRate;
    }

    /**
     * Holds the manager through a WeakReference so the registration inside CarPropertyManager does
     * not keep the manager reachable; once the manager is collected, events are dropped.
     */
    private static class CarPropertyEventListenerToBase implements
            CarPropertyManager.CarPropertyEventCallback {
        private final WeakReference<CarDisplayManager> mManager;

        public CarPropertyEventListenerToBase(CarDisplayManager manager) {
            mManager = new WeakReference<CarDisplayManager>(manager);
        }

        @Override
        public void onChangeEvent(CarPropertyValue value) {
            CarDisplayManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnChangeEvent(value);
            }
        }

        @Override
        public void onErrorEvent(int propertyId, int zone) {
            CarDisplayManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnErrorEvent(propertyId, zone);
            }
        }
    }

  @Retention(RetentionPolicy.SOURCE)
    @IntDef({
        ID_DISPLAY_PANORAMA_STATE,
        ID_DISPLAY_PANORAMA_REQUEST,
        ID_DISPLAY_PANORAMA_REPONSE,
        ID_DISPLAY_BRIGHTNESS,
        ID_DISPLAY_PANORAMA_TOUCH_XY
    })
    public @interface PropertyId{}

  
    /**
     * Application registers CarDisplayEventCallback object to get the Display events.
     */
    @SystemApi
    public interface CarDisplayEventCallback {  
        void onChangeEvent(final CarPropertyValue value);
        void onErrorEvent(final int propertyId, final int zone);
    }

    private void handleOnChangeEvent(CarPropertyValue value) {
        Collection<CarDisplayEventCallback> callbacks;
        synchronized (this) {
            // The copy is taken under the lock and the callbacks then run outside it, so a
            // callback that registers or unregisters cannot change the set being iterated or block
            // on this lock.
            callbacks = new ArraySet<>(mCallbacks);
        }
        for (CarDisplayEventCallback l : callbacks) {
            l.onChangeEvent(value);
        }
    }

    private void handleOnErrorEvent(int propertyId, int zone) {
        final Collection<CarDisplayEventCallback> listeners;
        synchronized (this) {
            listeners = new ArraySet<>(mCallbacks);
        }
        if (listeners.isEmpty()) {
            return;
        }
        for (CarDisplayEventCallback l : listeners) {
            l.onErrorEvent(propertyId, zone);
        }
    }


    /** @hide */
    public CarDisplayManager(Car car, IBinder service) {
        super(car);
        // The service binder is wrapped as ICarProperty, so every display read, write and
        // subscription goes through the generic property service.
        mCarPropertyMgr = new CarPropertyManager(car, ICarProperty.Stub.asInterface(service));
    }

    public void setDisplayBrightNess(int bright) throws CarNotConnectedException {
        // Written at area mArea; setIntProperty accepts this id because it is in
        // mDisplayPropertyIds.
        setIntProperty(ID_DISPLAY_BRIGHTNESS,mArea,bright);
        
    }
    public int getDisplayBrightNess() throws CarNotConnectedException {
      return getIntProperty(ID_DISPLAY_BRIGHTNESS,mArea);
   }

    public void setPanoramaState(int state) throws CarNotConnectedException {
      setIntProperty(ID_DISPLAY_PANORAMA_STATE,mArea,state);
    }

    public int getPanoramaState() throws CarNotConnectedException {
      return getIntProperty(ID_DISPLAY_PANORAMA_STATE,mArea);
    }
    
    public void sendPanoramaRequest(int state) throws CarNotConnectedException {
      setIntProperty(ID_DISPLAY_PANORAMA_REQUEST,mArea,state);
    }

    public void sendPanoramaReponse(int state) throws CarNotConnectedException {
      setIntProperty(ID_DISPLAY_PANORAMA_REPONSE,mArea,state);
    }
    
    public int getPanoramaReponse() throws CarNotConnectedException {
      return getIntProperty(ID_DISPLAY_PANORAMA_REPONSE,mArea);
    }
    
    public void sendPanoramaTouchXY(Integer[] xy) throws CarNotConnectedException {
      // Takes Integer[] because setIntegerProperty hands the array to setIntArrayProperty;
      // getPanoramaTouchXY reads the same property back as int[].
      setIntegerProperty(ID_DISPLAY_PANORAMA_TOUCH_XY,mArea,xy);
    }
    
    public int[] getPanoramaTouchXY() throws CarNotConnectedException {
      return getIntArrayProperty(ID_DISPLAY_PANORAMA_TOUCH_XY,mArea);
    }
    
    
    /**
     * Registers a callback for the given display property ids, delivered at
     * {@link #carDisplayRate}.
     *
     * @throws CarNotConnectedException if the connection to the car service has been lost.
     */
    public synchronized void registerDisplayCallback(@NonNull CarDisplayEventCallback callback,
              @NonNull @PropertyId List<Integer> properyIds) throws CarNotConnectedException {
            // A registration made while no callbacks are registered creates the shared listener;
            // later ones reuse it, so every id is delivered through the same object.
            if (mCallbacks.isEmpty()) {
                mListenerToBase = new CarPropertyEventListenerToBase(this);
            }
            getPropertyList();
            // Each listed id is registered at carDisplayRate; the ids are not checked against
            // mDisplayPropertyIds here, unlike in the setters.
            for (int propertyId:properyIds)
            {
              mCarPropertyMgr.registerCallback(mListenerToBase, propertyId, carDisplayRate);
            }
            // The callback is added only after all ids are registered, so if registration throws
            // part way the callback is not added.
            mCallbacks.add(callback);
          }
    public synchronized void registerDisplayCallback(@NonNull CarDisplayEventCallback callback,
            @NonNull @PropertyId int properyId) throws CarNotConnectedException {
          if (mCallbacks.isEmpty()) {
              mListenerToBase = new CarPropertyEventListenerToBase(this);
          }
          // Same as the list form but for one id, and without the getPropertyList call.
          mCarPropertyMgr.registerCallback(mListenerToBase, properyId, carDisplayRate);
          mCallbacks.add(callback);
        }
    public synchronized void registerCallback(@NonNull CarDisplayEventCallback callback
    ) throws CarNotConnectedException {
        if (mCallbacks.isEmpty()) {
            mListenerToBase = new CarPropertyEventListenerToBase(this);
        }
        // This registers for every id in mDisplayPropertyIds that the service returns a config for.
        // Ids without a config are not registered.
        List<CarPropertyConfig> configs = getPropertyList();
        for (CarPropertyConfig c : configs) {
            mCarPropertyMgr.registerCallback(mListenerToBase, c.getPropertyId(), carDisplayRate);
        }
        mCallbacks.add(callback);
    }

    public synchronized void unregisterCallback(@NonNull CarDisplayEventCallback callback)
            throws CarNotConnectedException {
        // Removing a callback that was never added leaves the set unchanged.
        mCallbacks.remove(callback);
        // The shared listener is unregistered from every property it holds, and cleared, only
        // after the last callback is removed. The next registration then creates a fresh listener.
        if (mCallbacks.isEmpty()) {
            mCarPropertyMgr.unregisterCallback(mListenerToBase);
            mListenerToBase = null;
        }
    }

    /**
     * Get list of configurations for CarProperties
     */
    @NonNull
    public List<CarPropertyConfig> getPropertyList() throws CarNotConnectedException {
        // Asks the service for configs of only the ids in mDisplayPropertyIds; registerCallback
        // subscribes to exactly the ids returned.
        return mCarPropertyMgr.getPropertyList(mDisplayPropertyIds);
    }

    public int[] getIntArrayProperty(int propertyId, int areaId) throws CarNotConnectedException {
        // The getters forward any property id and area to CarPropertyManager without checking them
        // against mDisplayPropertyIds.
        return  mCarPropertyMgr.getIntArrayProperty(propertyId, areaId);
    }
    public Float[] getFloatArrayProperty(int propertyId, int areaId) throws CarNotConnectedException {
        return  mCarPropertyMgr.getFloatArrayProperty(propertyId, areaId);
    }
    
    public boolean getBooleanProperty(int propertyId, int areaId) throws CarNotConnectedException {
        return  mCarPropertyMgr.getBooleanProperty(propertyId, areaId);
    }
    public float getFloatProperty(int propertyId, int areaId) throws CarNotConnectedException {
        return  mCarPropertyMgr.getFloatProperty(propertyId, areaId);
    }
    public int getIntProperty(int propertyId, int areaId) throws CarNotConnectedException {
        return  mCarPropertyMgr.getIntProperty(propertyId, areaId);
    }

    public void setBooleanProperty(int propertyId, int areaId, boolean val) throws CarNotConnectedException {
        // A write to an id outside mDisplayPropertyIds is dropped without an error; for example,
        // setIntProperty(1, 0, 5) does nothing because 1 is not in the set.
        if (mDisplayPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setBooleanProperty(propertyId, areaId, val);
        }
    }
    public void setFloatProperty(int propertyId, int areaId, float val) throws CarNotConnectedException {
        if (mDisplayPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setFloatProperty(propertyId, areaId, val);
        }
    }
    public void setIntProperty(int propertyId, int areaId, int val) throws CarNotConnectedException {
        if (mDisplayPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setIntProperty(propertyId, areaId, val);
        }
    }
    public void setIntegerProperty(int propertyId, int areaId,Integer[] val) throws CarNotConnectedException {
        if (mDisplayPropertyIds.contains(propertyId)) {
            // The Integer[] is passed to setIntArrayProperty as given, after the same id check as
            // the other setters.
            mCarPropertyMgr.setIntArrayProperty(propertyId, areaId, val);
        }
    }
    /** @hide */
    @Override
    public void onCarDisconnected() {
        // Passes the disconnection on to the wrapped CarPropertyManager, leaving the local
        // callback set and listener as they are.
        mCarPropertyMgr.onCarDisconnected();
    }
}
