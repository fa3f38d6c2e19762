/*
 * Starts the app under Robolectric through Bridge, checks that its Application is a
 * ShortloopApplication, then sends a call to a service name no plugin has and expects status 2
 * within 2000 ms.
 */
package ch.zalvofen.cordova.shortloop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ch.zalvofen.host.Bridge;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsAndTheBridgeAnswers() throws Exception {
        Bridge bridge = new Bridge();
        // The class name is the failure message, so a wrong Application shows which class started
        // instead.
        assertTrue(bridge.activity.getApplication().getClass().getName(), bridge.activity.getApplication() instanceof ShortloopApplication);

        Bridge.Result result = bridge.call("NoSuchService", "anything", "[]", 2000);
        assertNotNull(result);
        assertEquals(2, result.status); // CLASS_NOT_FOUND_EXCEPTION
    }
}
