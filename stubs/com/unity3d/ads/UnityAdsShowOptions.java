// Stand-in for the Unity Ads SDK's options of a shown video.
package com.unity3d.ads;

/**
 * Unlike the SDK's class, this holds no options.
 */
public class UnityAdsShowOptions {
}
