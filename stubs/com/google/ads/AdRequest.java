// Stand-in for the banner-ad SDK's AdRequest: an empty request.
package com.google.ads;

public class AdRequest {
}
