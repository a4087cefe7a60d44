// Stand-in for the ad SDK's banner listener.
package d2;

public abstract class c_2 {

    /** The ad failed to load. */
    public void g(m_2 error) {
    }
}
