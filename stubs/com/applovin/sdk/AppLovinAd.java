// Stand-in for the AppLovin ad handle passed to the listeners; it holds nothing.
package com.applovin.sdk;

public class AppLovinAd {
}
