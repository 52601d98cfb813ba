// Stand-in for the ad SDK's AdRequest, which is an ad service and not rebuilt: it carries
// nothing, since no ad is fetched.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
