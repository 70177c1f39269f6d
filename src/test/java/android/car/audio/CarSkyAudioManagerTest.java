/*
 * Exercises CarSkyAudioManager over a service reporting all twelve audio ids. One test writes
 * through each setter and reads the values back. The other follows which events reach callbacks
 * registered in three ways as they are unregistered.
 */
package android.car.audio;

import static android.car.audio.CarSkyAudioManager.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.car.Car;
import android.car.Events;
import android.car.hardware.property.FakeCarPropertyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarSkyAudioManagerTest {
    private final FakeCarPropertyService mService = new FakeCarPropertyService(
            ID_AUDIO_SOURCE_ROUTE, ID_AUDIO_SOURCE_VOLUME, ID_AUDIO_SOURCE_MUTE,
            ID_AUDIO_EFFECTS_FREQ, ID_AUDIO_EFFECTS_MODE, ID_AUDIO_BALANCE, ID_AUDIO_ADJUST_VOLUME,
            ID_AUDIO_CURRENT_VOLUME, ID_AUDIO_SPEED_COMPENSATE, ID_AUDIO_DSP_EFFECT,
            ID_AUDIO_DSP_SETTING, ID_AUDIO_TTS_LISTEN);
    private final CarSkyAudioManager mManager = new CarSkyAudioManager(new Car(), mService);

    @Test
    public void settersWriteWhatGettersRead() throws Exception {
        // The later direct reads of balance and current volume use area 1, the area set here,
        // while the TTS read uses area 0.
        mManager.setArea(1);
        mManager.setSourceRoute(3);
        mManager.setSourceMute(3, true);
        // Two routes get different volumes to check that values are kept per route.
        mManager.setSourceVolume(3, 18);
        mManager.setSourceVolume(4, 7);
        mManager.setSourceEffectsFreq(new Integer[] {60, 250, 1000});
        mManager.setSourceEffectsMode(2);
        mManager.setSourceBalance(new Integer[] {-3, 3});
        mManager.setCurrentVolume(12);
        mManager.setSpeedCompensate(true);
        mManager.setAudioDspEffect(2, new Float[] {1.5f, -0.5f});
        mManager.setAudioDspSetting(2, new Integer[] {4, 1});
        mManager.setTTSKeepListen(1);

        assertEquals(3, mManager.getSourceRoute());
        assertTrue(mManager.getSourceMute(3));
        // Route 4 was never muted, so the missing value reads as false.
        assertFalse(mManager.getSourceMute(4));
        assertEquals(18, mManager.getSourceVolume(3));
        assertEquals(7, mManager.getSourceVolume(4));
        assertArrayEquals(new Integer[] {60, 250, 1000}, mManager.getSourceEffects());
        assertEquals(2, mManager.getSourceEffectsMode());
        assertArrayEquals(new Integer[] {-3, 3}, mManager.getIntArrayProperty(ID_AUDIO_BALANCE, 1));
        assertEquals(12, mManager.getIntProperty(ID_AUDIO_CURRENT_VOLUME, 1));
        assertTrue(mManager.getSpeedCompensate());
        assertArrayEquals(new Float[] {1.5f, -0.5f},
                mManager.getFloatArrayProperty(ID_AUDIO_DSP_EFFECT, 2));
        assertArrayEquals(new Integer[] {4, 1}, mManager.getIntArrayProperty(ID_AUDIO_DSP_SETTING, 2));
        assertEquals(1, mManager.getIntProperty(ID_AUDIO_TTS_LISTEN, 0));
    }

    @Test
    public void registeredCallbacksGetEventsUntilTheLastIsUnregistered() throws Exception {
        Events all = new Events();
        Events listed = new Events();
        Events single = new Events();
        mManager.registerCallback(all);
        // One callback is registered for all properties, one with a list holding only the route
        // id, and one with the single current-volume id.
        mManager.registerAudioCallback(listed, List.of(ID_AUDIO_SOURCE_ROUTE));
        mManager.registerAudioCallback(single, ID_AUDIO_CURRENT_VOLUME);

        // The test expects each callback to receive every audio event whatever ids it named, and
        // to stop only when it is itself unregistered.
        mManager.setSourceRoute(2);
        mManager.setCurrentVolume(9);
        mManager.unregisterCallback(listed);
        mManager.setSourceMute(1, true);
        mManager.unregisterCallback(all);
        mManager.unregisterCallback(single);
        mManager.setSourceRoute(5);

        // Route and current volume events carry area 0; the mute event below carries area 1, the
        // first argument passed to setSourceMute.
        List<String> expected = List.of(ID_AUDIO_SOURCE_ROUTE + "@0=2", ID_AUDIO_CURRENT_VOLUME + "@0=9");
        assertEquals(expected, listed.got);
        List<String> more = List.of(expected.get(0), expected.get(1), ID_AUDIO_SOURCE_MUTE + "@1=true");
        assertEquals(more, all.got);
        // Neither list contains the final route 5 event, because every callback had been
        // unregistered by then.
        assertEquals(more, single.got);
    }
}
