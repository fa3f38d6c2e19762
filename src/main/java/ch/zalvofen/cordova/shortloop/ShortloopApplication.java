/*
 * Empty subclass of CalleBexApplication that Shortloop.init casts the host Application to.
 */
package ch.zalvofen.cordova.shortloop;

import com.callebex.sdk.CalleBexApplication;

public class ShortloopApplication extends CalleBexApplication {

}
