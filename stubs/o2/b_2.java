// Stand-in for the ad SDK's interstitial load callback.
package o2;

import d2.m_2;

public abstract class b_2 {

    /** The interstitial failed to load. */
    public abstract void a(m_2 error);

    /** The interstitial loaded. */
    public abstract void b(a_2 ad);
}
