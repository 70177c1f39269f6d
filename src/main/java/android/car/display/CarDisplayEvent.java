/*
 * Groups int codes for panorama display events: open and close commands, panorama state values,
 * and the Avn request and response states.
 */
package android.car.display;

public class CarDisplayEvent {
  public static final int OPEN_PANORAMA = 0;
  public static final int CLOSE_PANORAMA = 1;
  public final class PanoramaState {
    public static final int PANORAMA_NOT_REQUEST = 0;
    public static final int PANORAMA_OPEN = 1;
    public static final int PANORAMA_EXCEED_SPEED = 2;
    public static final int PANORAMA_OTHER = 3;
  }
  public final class AvnReponseState {
    /**
     * Response codes start at 1, while the request codes use 0 for close, so the two sets cannot
     * be interchanged.
     */
    public static final int AVN_REPONSE_CLOSE = 1;
    public static final int AVN_REPONSE_OPEN = 2;
    public static final int AVN_REPONSE_ERROR = 3;
  }
  public final class AvnRequestState {
    public static final int AVN_REQUEST_CLOSE = 0;
    public static final int AVN_REQUEST_OPEN = 1;
  }
}
