package android.car.audio;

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
public final class CarSkyAudioManager extends CarManagerBase {
    private final static boolean DBG = true;
    private final static String TAG = "CarSkyAudioManager";

    /**
     * Every read, write and subscription goes through this manager, which is built over the binder
     * given to the constructor.
     */
    private final CarPropertyManager mCarPropertyMgr;
    /**
     * Guarded by this object's monitor. Being a set, registering the same callback twice keeps one
     * entry, so one unregister removes it.
     */
    private final ArraySet<CarAudioEventCallback> mCallbacks = new ArraySet<>();
    /**
     * One shared listener forwards every subscribed property. It is created when the first
     * callback registers and cleared when the last one leaves.
     */
    private CarPropertyEventListenerToBase mListenerToBase = null;

    //配置id
    public static final int ID_AUDIO_SOURCE_ROUTE         = 289410640; //当前播放通道
    public static final int ID_AUDIO_SOURCE_VOLUME        = 289410641; //某通道播放音量
    public static final int ID_AUDIO_SOURCE_MUTE          = 287313490; //某通道是否静音
    public static final int ID_AUDIO_EFFECTS_FREQ         = 289476179; //EQ频率设置
    public static final int ID_AUDIO_EFFECTS_MODE         = 289410644; //音效场景模式
    public static final int ID_AUDIO_BALANCE              = 289476181; //音效场景自定义
    public static final int ID_AUDIO_ADJUST_VOLUME        = 289410647; //音量调节
    public static final int ID_AUDIO_CURRENT_VOLUME       = 289410648; //当前真实音量
    public static final int ID_AUDIO_SPEED_COMPENSATE     = 287313497; //音量速度补偿
    public static final int ID_AUDIO_DSP_EFFECT           = 291573338; //dsp音效调节
    public static final int ID_AUDIO_DSP_SETTING          = 289476187; //dsp单独调节
    public static final int ID_AUDIO_TTS_LISTEN           = 289410689; //语音播报反馈

    /**
     * Every setter silently drops ids missing from this set, and getPropertyList reports configs
     * only for these ids. The getters do not check it.
     */
    private final ArraySet<Integer> mAudioPropertyIds = new ArraySet<>(Arrays.asList(
            ID_AUDIO_SOURCE_ROUTE,
            ID_AUDIO_SOURCE_VOLUME,
            ID_AUDIO_SOURCE_MUTE,
            ID_AUDIO_EFFECTS_FREQ,
            ID_AUDIO_EFFECTS_MODE,
            ID_AUDIO_BALANCE,
            ID_AUDIO_ADJUST_VOLUME,
            ID_AUDIO_CURRENT_VOLUME,
            ID_AUDIO_SPEED_COMPENSATE,
            ID_AUDIO_DSP_EFFECT,
            ID_AUDIO_DSP_SETTING,
            ID_AUDIO_TTS_LISTEN
    ));

    /**
     * Integer annotation for propertyId in the function args
     * @hide
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {
    }


    // 播报速率
    public int carAudioRate = 0;

    /**
     * Area id used by the calls that take no route or area argument; starts at 0.
     */
    private int mArea = 0;

    public int getArea() {
        return mArea;
    }

    public void setArea(int area) {
        mArea = area;
    }

    /**
     * Passed as the rate for every subscription, so a change only affects registrations made after
     * it.
     */
    public int getCarAudioRate() {
        return carAudioRate;
    }

    public void setCarAudioRate(int audioRate) {
        carAudioRate = audioRate;
    }

    /**
     * Holds the manager weakly so the registration kept by the property manager does not keep it
     * alive. Events that arrive after it is collected are dropped.
     */
    private static class CarPropertyEventListenerToBase implements CarPropertyManager.CarPropertyEventCallback {
        private final WeakReference<CarSkyAudioManager> mManager;

        public CarPropertyEventListenerToBase(CarSkyAudioManager manager) {
            mManager = new WeakReference<CarSkyAudioManager>(manager);
        }

        @Override
        public void onChangeEvent(CarPropertyValue propertyValue) {
            CarSkyAudioManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnChangeEvent(propertyValue);
            }
        }

        @Override
        public void onErrorEvent(int propId, int zone) {
            CarSkyAudioManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnErrorEvent(propId, zone);
            }
        }
    }

    /**
     *  input param callback Value
     * */
    public interface CarAudioEventCallback {
        /**
         * Event for {@link CarPropertyValue}
         * @param value
         */
        void onChangeEvent(CarPropertyValue value);

        /**
         * Error event for a property.
         * @param propertyId property id for which the error has occurred.
         * @param areaId for which the error has occurred.
         */
        void onErrorEvent(int propertyId, int areaId);
    }

    /**
     * Copies the callbacks under the lock and calls them outside it. A callback can then register
     * or unregister without a concurrent-modification failure, and a slow callback does not block
     * registration.
     */
    private void handleOnChangeEvent(final CarPropertyValue propertyValue) {
        Collection<CarAudioEventCallback> listeners;
        synchronized (this) {
            listeners = new ArraySet<>(mCallbacks);
        }
        for (CarAudioEventCallback l: listeners) {
            l.onChangeEvent(propertyValue);
        }
    }

    /**
     * Same copy-then-dispatch pattern as handleOnChangeEvent.
     */
    private void handleOnErrorEvent(final int propertyId, final int zone) {
        Collection<CarAudioEventCallback> listeners;
        synchronized (this) {
            listeners = new ArraySet<>(mCallbacks);
        }
        if (!listeners.isEmpty()) {
            for (CarAudioEventCallback l : listeners) {
                l.onErrorEvent(propertyId, zone);
            }
        }
    }


    /**
     * Get an instance of the CarSkyAudioManager.
     * @hide
     */
    public CarSkyAudioManager(Car car, IBinder service) {
        super(car);
        // This instance has its own CarPropertyManager. Its subscriptions and disconnect handling
        // are separate from any other manager on the same service.
        mCarPropertyMgr = new CarPropertyManager(car, ICarProperty.Stub.asInterface(service));
    }

    /**
     * Set source route
     */
    public void setSourceRoute (int route) throws CarNotConnectedException {
        // Here the route is the value and mArea is the area. The mute and volume calls below use
        // the route as the area instead.
        setIntProperty(ID_AUDIO_SOURCE_ROUTE, mArea, route);
    }

    /**
     * Get source route
     */
    public int getSourceRoute () throws CarNotConnectedException {
        return getIntProperty(ID_AUDIO_SOURCE_ROUTE, mArea);
    }

    /**
     * Set source mute
     */
    public void setSourceMute (int route, boolean on_off) throws CarNotConnectedException {
        // The route goes in the area slot, so each route keeps its own mute state.
        setBooleanProperty(ID_AUDIO_SOURCE_MUTE, route, on_off);
    }

    /**
     * Get source mute
     */
    public boolean getSourceMute (int route) throws CarNotConnectedException {
        return getBooleanProperty(ID_AUDIO_SOURCE_MUTE, route);
    }

    /**
     * Set source volume
     */
    public void setSourceVolume (int route, int volume) throws CarNotConnectedException {
        // The route is the area id, so each route has its own volume.
        setIntProperty(ID_AUDIO_SOURCE_VOLUME, route, volume);
    }

    /**
     * Get source volume
     */
    public int getSourceVolume (int route) throws CarNotConnectedException {
        return getIntProperty(ID_AUDIO_SOURCE_VOLUME, route);
    }

    /**
     * Set source effects frequency (EQ)
     */
    public void setSourceEffectsFreq (Integer[] effects) throws CarNotConnectedException {
        setIntArrayProperty(ID_AUDIO_EFFECTS_FREQ, mArea, effects);
    }

    /**
     * Get source effects frequency (EQ)
     */
    public Integer[] getSourceEffects () throws CarNotConnectedException {
        // Reads the same property that setSourceEffectsFreq writes.
        return getIntArrayProperty(ID_AUDIO_EFFECTS_FREQ, mArea);
    }

    /**
     * Set source effects mode
     */
    public void setSourceEffectsMode (int mode) throws CarNotConnectedException {
        setIntProperty(ID_AUDIO_EFFECTS_MODE, mArea, mode);
    }

    /**
     * Get source effect mode
     */
    public int getSourceEffectsMode () throws CarNotConnectedException {
        return getIntProperty(ID_AUDIO_EFFECTS_MODE, mArea);
    }

    /**
     * Set source balance params
     */
    public void setSourceBalance (Integer[] balance) throws CarNotConnectedException {
        setIntArrayProperty(ID_AUDIO_BALANCE, mArea, balance);
    }

    /**
     * Adjust volume
     */
    public void adjustVolume (int adjusttype, int volume) throws CarNotConnectedException {
        // adjusttype goes in the area slot, not the value.
        setIntProperty(ID_AUDIO_ADJUST_VOLUME, adjusttype, volume);
    }

    /**
     * Set current volume
     */
    public void setCurrentVolume (int volume) throws CarNotConnectedException {
        setIntProperty(ID_AUDIO_CURRENT_VOLUME, mArea, volume);
    }


    /**
     * Set SpeedCompensate
     */
    public void setSpeedCompensate(boolean on_off) throws CarNotConnectedException {
        setBooleanProperty(ID_AUDIO_SPEED_COMPENSATE, mArea, on_off);
    }

    /**
     * Get SpeedCompensate
     */
    public boolean getSpeedCompensate() throws CarNotConnectedException {
        return getBooleanProperty(ID_AUDIO_SPEED_COMPENSATE, mArea);
    }

    /**
     * Set AudioDspEffect
     */
    public void setAudioDspEffect(int area, Float[] effect) throws CarNotConnectedException {
        // Uses the caller's area, not mArea.
        setFloatArrayProperty(ID_AUDIO_DSP_EFFECT, area, effect);
    }

    /**
     * Set AudioDspSetting
     */
    public void setAudioDspSetting(int area, Integer[] params) throws CarNotConnectedException {
        setIntArrayProperty(ID_AUDIO_DSP_SETTING, area, params);
    }

    /**
     * set tts back listen feed
     */
    public void setTTSKeepListen(int value) throws CarNotConnectedException {
        // Always written to area 0, whatever mArea holds.
        setIntProperty(ID_AUDIO_TTS_LISTEN, 0, value);
    }

    /**
     * @param properyIds : List of {@link PropertyId}
     * @param callback : {@link CarAudioEventCallback}
     * @throws CarNotConnectedException : if connection to car service has been lost.
     */
    public synchronized void registerAudioCallback(
            CarAudioEventCallback callback, List<Integer> properyIds) throws CarNotConnectedException{
        // The listener is created only when no callback is recorded, so later registrations reuse
        // the same one.
        if (mCallbacks.isEmpty()) {
            mListenerToBase = new CarPropertyEventListenerToBase(this);
        }
        // The returned list is not used. The ids in properyIds are subscribed as given, whether or
        // not mAudioPropertyIds holds them.
        getPropertyList();
        for (int propertyId : properyIds){
            mCarPropertyMgr.registerCallback(
                    mListenerToBase, propertyId, carAudioRate);
        }
        // Added last, so a callback is recorded only after every subscription call has returned.
        mCallbacks.add(callback);
    }

    /**
     * @param properyId : {@link PropertyId}
     * @param callback : {@link CarAudioEventCallback}
     * @throws CarNotConnectedException : if connection to car service has been lost.
     */
    public synchronized void registerAudioCallback(
            CarAudioEventCallback callback, @PropertyId int properyId) throws CarNotConnectedException{
        if (mCallbacks.isEmpty()) {
            mListenerToBase = new CarPropertyEventListenerToBase(this);
        }
        mCarPropertyMgr.registerCallback(mListenerToBase, properyId, carAudioRate);
        mCallbacks.add(callback);
    }

    /**
     * register AudioCallback
     * @param callback
     */
    public synchronized void registerCallback(CarAudioEventCallback callback)
            throws CarNotConnectedException{
        if (mCallbacks.isEmpty()) {
            mListenerToBase = new CarPropertyEventListenerToBase(this);
        }
        // Subscribes to every whitelisted property the car reports. Whitelisted ids the car does
        // not report are not subscribed.
        List<CarPropertyConfig> configs = getPropertyList();
        for (CarPropertyConfig c: configs) {
            mCarPropertyMgr.registerCallback(
                    mListenerToBase, c.getPropertyId(), carAudioRate);
        }
        mCallbacks.add(callback);
    }

    /**
     * Remove callback for {@link #registerCallback(CarAudioEventCallback)}
     * <p>
     * No more callback will be called after calling this method if satisfying listener was
     * previously registered.
     *
     * @param callback Callback to remove
     */
    public synchronized void unregisterCallback(CarAudioEventCallback callback)
            throws CarNotConnectedException{
        mCallbacks.remove(callback);
        if (mCallbacks.isEmpty()) {
            // The shared listener is torn down, from every property it holds, only once no
            // callback is left
            mCarPropertyMgr.unregisterCallback(mListenerToBase);
            // Cleared so the next first registration builds a fresh listener.
            mListenerToBase = null;
        }
    }

    /**
     * @return list of {@link CarPropertyConfig} for properties available.
     */
    public List<CarPropertyConfig> getPropertyList() throws CarNotConnectedException{
        // Filters to mAudioPropertyIds.
        return mCarPropertyMgr.getPropertyList(mAudioPropertyIds);
    }

    /**
     * 根据propertyId去获取相应的数值
     */
    public Integer[] getIntArrayProperty (int propertyId, int area) throws CarNotConnectedException{
        // No whitelist check; any property id is passed through.
        return mCarPropertyMgr.getIntegerArrayProperty(propertyId, area);
    }


    /**
     *  根据propertyId去获取相应的数值
     * @throws CarNotConnectedException，如果与CarService连接中断
     */
    public Float[] getFloatArrayProperty(int propertyId, int area) throws CarNotConnectedException {
        return mCarPropertyMgr.getFloatArrayProperty(propertyId, area);
    }


    /**
     * 根据propertyId去获取相应的数值
     * @throws CarNotConnectedException 如果与CarService连接中断
     */
    public boolean getBooleanProperty(int propertyId, int area) throws CarNotConnectedException {
        return mCarPropertyMgr.getBooleanProperty(propertyId, area);
    }


    /**
     * 根据propertyId去获取相应的数值
     *
     * @param propertyId @PropertyId保存数值
     * @throws CarNotConnectedException 如果与CarService连接中断
     */
    public float getFloatProperty(int propertyId, int area) throws CarNotConnectedException {
        return mCarPropertyMgr.getFloatProperty(propertyId, area);
    }

    /**
     * 根据propertyId去获取相应的数值
     *
     * @param propertyId @PropertyId 保存数值
     * @throws CarNotConnectedException 如果与CarService连接中断
     */
    public int getIntProperty(int propertyId, int area) throws CarNotConnectedException {
        return mCarPropertyMgr.getIntProperty(propertyId, area);
    }

    /**
     * 根据{@param propertyId} 设置相应的数值
     *
     * @throws CarNotConnectedException 如果与CarService连接中断
     * @hide
     */
    public void setBooleanProperty(int propertyId, int area, boolean val) throws CarNotConnectedException {
        // Ids outside mAudioPropertyIds are ignored without an error or exception. The same rule
        // holds for every setter below.
        if (mAudioPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setBooleanProperty(propertyId, area, val);
        }
    }

    /**
     * 根据{@param propertyId} 设置相应的数值
     *
     * @param propertyId @PropertyId 保存数值
     * @throws CarNotConnectedException 如果与CarService连接中断
     * @hide
     */
    public void setFloatProperty(int propertyId, int area, float val) throws CarNotConnectedException {
        if (mAudioPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setFloatProperty(propertyId, area, val);
        }
    }

    /**
     * 根据{@param propertyId} 设置相应的数值
     *
     * @param propertyId @PropertyId 保存数值
     * @throws CarNotConnectedException 如果与CarService连接中断
     * @hide
     */
    public void setIntProperty(int propertyId, int area, int val) throws CarNotConnectedException {
        if (mAudioPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setIntProperty(propertyId, area, val);
        }
    }

    /**
     * 根据{@param propertyId} 设置相应的数值
     *
     * @param propertyId @PropertyId 保存数值
     * @throws CarNotConnectedException 如果与CarService连接中断
     * @hide
     */
    public void setIntArrayProperty(int propertyId, int area, Integer[] val) throws CarNotConnectedException {
        if (mAudioPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setIntArrayProperty(propertyId, area, val);
        }
    }

    /**
     * 根据{@param propertyId} 设置相应的数值
     *
     * @param propertyId @PropertyId 保存数值
     * @throws CarNotConnectedException 如果与CarService连接中断
     * @hide
     */
    public void setFloatArrayProperty(int propertyId, int area, Float[] val) throws CarNotConnectedException {
        if (mAudioPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setFloatArrayProperty(propertyId, area, val);
        }
    }


    /** @hide */
    @Override
    public void onCarDisconnected() {
        // Forwards the disconnect to this instance's own property manager.
        mCarPropertyMgr.onCarDisconnected();
    }
}
