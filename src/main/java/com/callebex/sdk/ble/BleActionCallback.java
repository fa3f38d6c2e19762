package com.callebex.sdk.ble;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.callebex.sdk.core.synthesis.SynthesisFactory;
import com.callebex.sdk.core.tool.OtaLogger;
import com.callebex.sdk.csm.EventByte;
import com.callebex.sdk.csm.EventValue;
import com.callebex.sdk.csm.Synthesis;
import com.callebex.sdk.csm.VehicleAction;
import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.service.ble.enumerator.BleError;
import com.callebex.sdk.service.object.response.OtaOperation;
import com.callebex.sdk.service.object.response.OtaState;

abstract class BleActionCallback extends SdkTimers {

	private VehicleSynthesis vehicle;

	private EventValue pendingEvent;

	private EventValue confirmationEvent;

	private final OtaOperation operation;

	private final boolean confirmRequired;

	/**
	 * Defaults constructor for inherited classes.
	 */
	public BleActionCallback() {

		// The default constructor starts no timer, so it never times out on its own.
		super("SdkBleActionCallback");
		operation = OtaOperation.UNKNOWN;
		confirmRequired = false;
	}

	/**
	 * Base constructor used by inherited class.
	 * 
	 * @param confirmRequired
	 *            Whether the vehicle synthesis is still awaited while none was
	 *            received.
	 * @param action
	 *            Vehicle action to be listen for.
	 */
	public BleActionCallback(final boolean confirmRequired, final VehicleAction action) {

		super("SdkBleActionCallback");
		this.confirmRequired = confirmRequired;

		int millis;

		// Timer 0 bounds the wait for the first event: 6000 ms by default, 12000 ms for the
		// unnamed actions.
		final int defaultTimeout = 6000;
		switch (action) {
		case LOCK_DOORS:
			operation = OtaOperation.LOCK_DOORS;
			millis = defaultTimeout;
			break;
		case UNLOCK_DOORS:
		case UNLOCK_DOORS_NO_AUTH_START:
			operation = OtaOperation.UNLOCK_DOORS;
			millis = defaultTimeout;
			break;
		case DISABLE_ENGINE:
			operation = OtaOperation.DISABLE_ENGINE;
			millis = defaultTimeout;
			break;
		case ENABLE_ENGINE:
			operation = OtaOperation.ENABLE_ENGINE;
			millis = defaultTimeout;
			break;
		case UNNAMED_ACTION_ONE:
			operation = OtaOperation.UNNAMED_ACTION_ONE;
			millis = 12000;
			break;
		case UNNAMED_ACTION_TWO:
			operation = OtaOperation.UNNAMED_ACTION_TWO;
			millis = 12000;
			break;
		case UNNAMED_ACTION_THREE:
			operation = OtaOperation.UNNAMED_ACTION_THREE;
			millis = 12000;
			break;
		case UNNAMED_ACTION_FOUR:
			operation = OtaOperation.UNNAMED_ACTION_FOUR;
			millis = 12000;
			break;
		case UNNAMED_ACTION_FIVE:
			operation = OtaOperation.UNNAMED_ACTION_FIVE;
			millis = 12000;
			break;
		case UNNAMED_ACTION_SIX:
			operation = OtaOperation.UNNAMED_ACTION_SIX;
			millis = 12000;
			break;
		default:
			operation = OtaOperation.UNKNOWN;
			millis = defaultTimeout;
			break;
		}
		OtaLogger.log(Log.DEBUG, "SdkBleActionCallback", "callback listening for action: " + operation);

		// Timer 0 is the action timeout. onEvent stops it when the first event arrives.
		startTimer(0, millis);
	}

	/**
	 * Processes invocation details when timer elapses.
	 * 
	 * @param timerId
	 *            the unique id of timer.
	 */
	@Override
	public final void onTimeout(final int timerId) {

		final BleActionCallback self = this;

		// Timer callbacks are posted to the main looper, so the handlers run on the main thread.
		final Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			@Override
			public void run() {

				switch (timerId) {
				case 0:
					OtaLogger.log(Log.ERROR, "Action", "Time out for action");
					self.handleError(BleError.TIME_OUT_ACTION, false);
					break;
				case 1:
					OtaLogger.log(Log.ERROR, "Action", "Time out for confirmation");
					// Timer 1 runs only while a door operation waits for its confirmation, so its
					// expiry reports a failed result.
					self.handleResult(false, false);
					break;
				default:
					OtaLogger.log(Log.ERROR, "Action", "onTimeOutReached ID#" + timerId);
					break;
				}
			}
		});
	}

	/**
	 * Handles result of processed event.
	 * 
	 * @param vehicle
	 *            the vehicle linked to event.
	 * @param hasOtherEvents
	 *            the state computed by {@link #hasOtherEvents()}.
	 */
	public abstract void handleVehicle(final VehicleSynthesis vehicle, final boolean hasOtherEvents);

	/**
	 * Handles result of processed event.
	 * 
	 * @param result
	 *            the result of operation.
	 * @param hasOtherEvents
	 *            the state computed by {@link #hasOtherEvents()}.
	 */
	public abstract void handleResult(final boolean result, final boolean hasOtherEvents);

	/**
	 * Handles an event that does not belong to the listened operation.
	 * 
	 * @param eventValue
	 *            the event detected.
	 */
	public abstract void handleEvent(final EventValue eventValue);

	/**
	 * Handles result of processed event.
	 * 
	 * @param error
	 *            the error encountered.
	 * @param hasOtherEvents
	 *            the state computed by {@link #hasOtherEvents()}.
	 */
	public abstract void handleError(final BleError error, final boolean hasOtherEvents);

	/**
	 * Handles result of confirmation.
	 * 
	 * @param hasOtherEvents
	 *            the state computed by {@link #hasOtherEvents()}.
	 */
	public abstract void handleConfirmation(final boolean hasOtherEvents);

	/**
	 * Stops the timers and reports the given error.
	 * 
	 * @param error
	 *            the error encountered.
	 */
	public final void onError(final BleError error) {

		// Timers are stopped first so a later timeout cannot report a second outcome.
		stopAllTimers();
		handleError(error, false);
	}

	/**
	 * Stores the vehicle synthesis and applies the received event to it.
	 * 
	 * @param vehicle
	 *            the vehicle synthesis.
	 */
	public final void onVehicle(final VehicleSynthesis vehicle) {

		// Passing null clears a vehicle stored earlier. When confirmRequired is set, hasOtherEvents
		// then treats the vehicle as still awaited.
		this.vehicle = vehicle;
		if (this.vehicle != null) {

			if (pendingEvent != null) {
				applyToVehicle();
				handleVehicle(this.vehicle, hasOtherEvents());
			}
		}
	}

	/**
	 * Process specific operation events.
	 * 
	 * @param event
	 *            the related event.
	 */
	public final void onEvent(final EventValue event) {

		/*
		 * Events of another operation are only forwarded, except an engine
		 * enabling received while disabling the engine.
		 */
		if ((operation != SynthesisFactory.getOperation(event.getEventByte()))) {

			// An engine enabling event received while disabling the engine falls through and is
			// handled as this operation's own event.
			if ((operation != OtaOperation.DISABLE_ENGINE)
					|| (SynthesisFactory.getOperation(event.getEventByte()) != OtaOperation.ENABLE_ENGINE)) {

				handleEvent(event);

				// Return to stop this method since everything has been done.
				return;
			}
		}

		// Check whether an operation has been received already
		if (pendingEvent == null) {

			// An operation done without previous event is first handled as
			// an accepted operation
			final EventByte eventByte = event.getEventByte();
			if (eventByte.getStatusExtended() == EventByte.StatusExtended.OPERATION_DONE) {

				// The rewritten OK event becomes pendingEvent, so the next block is skipped. The
				// same event is then checked below as a possible confirmation.
				stopTimer(0);

				// Generate event with new status to be able to parse
				// operation properly.
				pendingEvent = new EventValue(
						new EventByte(event.getEventByte().getOperationExtended(), EventByte.StatusExtended.OK),
						event.getActionId());

				if (vehicle != null) {
					applyToVehicle();
					handleVehicle(vehicle, hasOtherEvents());
				}

				handleConfirmation(hasOtherEvents());
			}
		}

		// This is deliberately not an else: it handles the first event when that event was not
		// OPERATION_DONE.
		if (pendingEvent == null) {

			final OtaState state = SynthesisFactory.getState(event.getEventByte());
			stopTimer(0);

			pendingEvent = event;

			if (vehicle != null) {
				applyToVehicle();
				handleVehicle(vehicle, hasOtherEvents());
			}

			// An engine enabling event in the REVOKED state is also reported as accepted.
			if ((state == OtaState.OK)
					|| ((SynthesisFactory.getOperation(event.getEventByte()) == OtaOperation.ENABLE_ENGINE) && (state == OtaState.REVOKED))) {

				handleConfirmation(hasOtherEvents());

				// Door operations wait for their confirmation
				if ((operation == OtaOperation.UNLOCK_DOORS) || (operation == OtaOperation.LOCK_DOORS)) {

					// Only door operations arm timer 1, which allows 3000 ms for the confirmation.
					startTimer(1, 3000);
				}
			} else {

				// The error is mapped from the state of the stored event.
				handleError(SynthesisFactory.getError(SynthesisFactory.getState(pendingEvent.getEventByte())), hasOtherEvents());
			}
		} else if ((confirmationEvent == null)
				&& (SynthesisFactory.getState(event.getEventByte()) == OtaState.COMPLETED)) {

			// Stopping timer 1 is also done for operations that never started it.
			stopTimer(1);

			confirmationEvent = event;
			handleResult(true, hasOtherEvents());
		} else {

			// Duplicated event, log and stop.
			OtaLogger.log(Log.WARN, "SdkBleActionCallback", "duplicated EventByte: " + event.getEventByte().toString());
		}
	}

	/**
	 * Tells whether further data is still awaited.
	 * 
	 * @return {@code true} if no event was received, if the vehicle synthesis
	 *         is still awaited, or if an accepted lock or unlock operation
	 *         still waits for its confirmation.
	 */
	private boolean hasOtherEvents() {

		// no event computed
		if ((pendingEvent == null)) {
			return true;
		} else if (confirmRequired && (vehicle == null)) {

			// Vehicle synthesis still pending
			return true;
		} else if ((pendingEvent.getEventByte().getStatusExtended() == EventByte.StatusExtended.OK)
				|| (pendingEvent.getEventByte().getStatusExtended() == EventByte.StatusExtended.GRACE_PERIOD)) {

			// Only lock and unlock wait for a confirmation. GRACE_PERIOD counts as accepted here,
			// like OK.
			if ((pendingEvent.getEventByte().getOperationExtended() == EventByte.OperationExtended.LOCK)
					|| (pendingEvent.getEventByte().getOperationExtended() == EventByte.OperationExtended.UNLOCK)) {

				// Door operation waiting for its confirmation
				if ((confirmationEvent == null)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Applies result of pendingEvent to {@link #vehicle}.
	 */
	private void applyToVehicle() {

		if ((pendingEvent != null) && (vehicle != null)) {

			vehicle.setActionId(pendingEvent.getActionId());

			Synthesis synthesis = null;
			if (vehicle != null) {

				if (vehicle.getRawSynthesis() != null) {

					// Without a raw synthesis, updateSynthesis starts from null instead of the
					// stored synthesis.
					synthesis = vehicle.getSynthesis();
				}
			}
			vehicle.setSynthesis(SynthesisFactory.updateSynthesis(synthesis, pendingEvent.getEventByte()));

			vehicle.setOperation(SynthesisFactory.getOperation(pendingEvent.getEventByte()));

			vehicle.setState(SynthesisFactory.getState(pendingEvent.getEventByte()));
		}
	}
}
