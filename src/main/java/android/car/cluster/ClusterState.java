/*
 * A parcelable with no data: writeToParcel writes nothing, and CREATOR builds a fresh instance
 * without reading from the parcel. Sending one and rebuilding it always yields an empty state.
 */
package android.car.cluster;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * State of the cluster home, passed to {@link IClusterHomeCallback#onClusterStateChanged}.
 */
public final class ClusterState implements Parcelable {

    public static final Creator<ClusterState> CREATOR = new Creator<ClusterState>() {
        @Override
        public ClusterState createFromParcel(Parcel in) {
            // Nothing is read here because writeToParcel wrote nothing; reading would consume
            // bytes that belong to the next argument.
            return new ClusterState();
        }

        @Override
        public ClusterState[] newArray(int size) {
            return new ClusterState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
