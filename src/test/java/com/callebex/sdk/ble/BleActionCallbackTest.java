/*
 * Feeds hand-made vehicle events into BleActionCallback through a subclass that records each
 * handle call as text, and compares the recorded sequences for several VehicleActions. event()
 * wraps an operation and a status in an EventValue and calls onEvent directly, so whatever an
 * event produces is recorded at once; outcomes that come from no event arrive later and are polled
 * for. The expected strings spell out the rules: a matching OK is acceptance, OPERATION_DONE is
 * acceptance and a true result, a refusal status becomes an error or a false acceptance, and
 * another operation goes to handleEvent.
 */
package com.callebex.sdk.ble;

import static org.junit.Assert.assertEquals;

import com.callebex.sdk.csm.EventByte;
import com.callebex.sdk.csm.EventByte.OperationExtended;
import com.callebex.sdk.csm.EventByte.StatusExtended;
import com.callebex.sdk.csm.EventValue;
import com.callebex.sdk.csm.VehicleAction;
import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.service.ble.enumerator.BleError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ch.zalvofen.host.CallebexKeyServer;

/** What an action's callback makes of the vehicle's events, of their absence and of refusals. */
@RunWith(RobolectricTestRunner.class)
public class BleActionCallbackTest {

    /** Writes down each outcome as "name:arguments". */
    static final class Outcomes extends BleActionCallback {
        final List<String> seen = new ArrayList<>();

        Outcomes(VehicleAction action) {
            super(false, action);
        }

        Outcomes event(OperationExtended operation, StatusExtended status) {
            onEvent(new EventValue(new EventByte(operation, status), 1));
            return this;
        }

        @Override
        public void handleVehicle(VehicleSynthesis vehicle, boolean hasOtherEvents) {
            seen.add("vehicle:" + hasOtherEvents);
        }

        @Override
        public void handleResult(boolean result, boolean hasOtherEvents) {
            seen.add("result:" + result + ":" + hasOtherEvents);
        }

        @Override
        public void handleEvent(EventValue eventValue) {
            // The event byte's text, such as LOCK/OK, is what the tests compare.
            seen.add("other:" + eventValue.getEventByte());
        }

        @Override
        public void handleError(BleError error, boolean hasOtherEvents) {
            seen.add("error:" + error + ":" + hasOtherEvents);
        }

        @Override
        public void handleConfirmation(boolean hasOtherEvents) {
            seen.add("accepted:" + hasOtherEvents);
        }
    }

    @Test
    public void anUnansweredActionTimesOutAndAnAcceptedDoorActionNotDoneFails() throws Exception {
        final Outcomes engine = new Outcomes(VehicleAction.ENABLE_ENGINE);
        // LOCK with OK for a LOCK_DOORS action records acceptance at once, before any timeout.
        final Outcomes lock = new Outcomes(VehicleAction.LOCK_DOORS).event(OperationExtended.LOCK, StatusExtended.OK);
        assertEquals("[accepted:true]", lock.seen.toString());

        // Neither action gets a further event: ENABLE_ENGINE, never answered, ends in a
        // TIME_OUT_ACTION error, and the accepted lock, never done, ends in a false result.
        CallebexKeyServer.await(() -> engine.seen.size() == 1 && lock.seen.size() == 2);
        assertEquals("[error:TIME_OUT_ACTION:false]", engine.seen.toString());
        assertEquals("[accepted:true, result:false:false]", lock.seen.toString());
    }

    @Test
    public void refusalsAreErrorsOtherOperationsPassAndDoneMeansAcceptedAndDone() {
        // A LOCK event during an UNLOCK_DOORS action is another operation and passes to
        // handleEvent; the UNLOCK with KEY_TOO_LATE then becomes an error.
        Outcomes unlock = new Outcomes(VehicleAction.UNLOCK_DOORS).event(OperationExtended.LOCK, StatusExtended.OK)
                .event(OperationExtended.UNLOCK, StatusExtended.KEY_TOO_LATE);
        assertEquals("[other:LOCK/OK, error:KEY_TOO_LATE:false]", unlock.seen.toString());

        Outcomes revoked = new Outcomes(VehicleAction.ENABLE_ENGINE).event(OperationExtended.ENGINE_ENABLE, StatusExtended.REVOKED);
        assertEquals("[accepted:false]", revoked.seen.toString());

        // DISABLE_ENGINE answered with the ENGINE_ENABLE operation and GRACE_PERIOD is also
        // recorded as a false acceptance, not as another operation.
        Outcomes disable = new Outcomes(VehicleAction.DISABLE_ENGINE).event(OperationExtended.ENGINE_ENABLE, StatusExtended.GRACE_PERIOD);
        assertEquals("[accepted:false]", disable.seen.toString());

        // Two OPERATION_DONE events produce one acceptance and one true result; the second records
        // nothing.
        Outcomes done = new Outcomes(VehicleAction.UNLOCK_DOORS).event(OperationExtended.UNLOCK, StatusExtended.OPERATION_DONE)
                .event(OperationExtended.UNLOCK, StatusExtended.OPERATION_DONE);
        assertEquals("[accepted:true, result:true:false]", done.seen.toString());
    }
}
