// Stand-in for the AppLovin MAX SDK (see AppLovinSdk): the configuration handed to the init listener.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
