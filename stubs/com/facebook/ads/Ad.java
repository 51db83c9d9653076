// Stand-in for Facebook Audience Network 4.x com.facebook.ads.Ad: the type the ad callbacks receive.
package com.facebook.ads;

public interface Ad {
}
