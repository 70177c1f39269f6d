/*
 * Checks the marshalling of IClusterHomeCallback. One test sends calls through the Proxy over a
 * forwarding Binder to a Stub and checks that arguments arrive intact and in order, including a
 * null state. The other checks the static default implementation, which receives calls the remote
 * side does not handle, and that it can be set only once.
 */
package android.car.cluster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IClusterHomeCallbackTest {

    /** Records the calls that reach it. */
    private static class Home extends IClusterHomeCallback.Default {
        /**
         * One flat record: each state call adds the state and then the change count, and each
         * navigation call adds its byte array.
         */
        final List<Object> got = new ArrayList<>();

        @Override
        public void onClusterStateChanged(ClusterState state, int changes) {
            got.add(state);
            got.add(changes);
        }

        @Override
        public void onNavigationStateChanged(byte[] navigationState) {
            got.add(navigationState);
        }
    }

    @Test
    public void theProxyDeliversStatesToTheOtherSide() throws Exception {
        Home home = new Home();
        // The stub only delegates, so the parcelled path ends in home.
        IClusterHomeCallback.Stub stub = new IClusterHomeCallback.Stub() {
            @Override
            public void onClusterStateChanged(ClusterState state, int changes) {
                home.onClusterStateChanged(state, changes);
            }

            @Override
            public void onNavigationStateChanged(byte[] navigationState) {
                home.onNavigationStateChanged(navigationState);
            }
        };
        // The other side's binder has no local interface, so asInterface marshals through a Proxy.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                    throws RemoteException {
                // Passes the parcels to the stub's transact, which dispatches to its overrides.
                return stub.transact(code, data, reply, flags);
            }
        };
        IClusterHomeCallback callback = IClusterHomeCallback.Stub.asInterface(remote);

        callback.onClusterStateChanged(new ClusterState(), 5);
        callback.onClusterStateChanged(null, 2);
        callback.onNavigationStateChanged(new byte[] {1, 2, 3});

        // Five entries: two per state call and one for the navigation call.
        assertEquals(5, home.got.size());
        assertNotNull(home.got.get(0));
        assertEquals(5, home.got.get(1));
        assertNull(home.got.get(2));
        assertEquals(2, home.got.get(3));
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) home.got.get(4));
    }

    @Test
    public void unhandledCallsGoToTheDefaultImplSetOnce() throws Exception {
        Home fallback = new Home();
        // null is refused with false and installs nothing, so the next call is still the first
        // real one.
        assertFalse(IClusterHomeCallback.Stub.setDefaultImpl(null));
        assertTrue(IClusterHomeCallback.Stub.setDefaultImpl(fallback));
        // A second non-null default is rejected with IllegalStateException.
        assertThrows(IllegalStateException.class,
                () -> IClusterHomeCallback.Stub.setDefaultImpl(new IClusterHomeCallback.Default()));

        // A plain Binder has no local interface and handles none of this interface's codes, so the
        // Proxy's transact reports failure and each call goes to the default implementation.
        IClusterHomeCallback callback = IClusterHomeCallback.Stub.asInterface(new Binder());
        callback.onClusterStateChanged(null, 7);
        callback.onNavigationStateChanged(new byte[] {9});

        // Three entries: the null state at index 0, then 7, then the array.
        assertEquals(3, fallback.got.size());
        assertEquals(7, fallback.got.get(1));
        assertArrayEquals(new byte[] {9}, (byte[]) fallback.got.get(2));
    }
}
