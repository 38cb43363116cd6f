// Stand-in for the Facebook Audience Network SDK, an ad service: no ad is fetched.
package com.facebook.ads;

public interface Ad {
}
