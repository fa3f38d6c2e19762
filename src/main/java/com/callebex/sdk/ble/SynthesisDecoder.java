/*
 * Reassembles vehicle synthesis data received in parts, pairs it with the vehicle GPS position
 * and, when enabled, a non-mocked phone location, then hands a VehicleSynthesis to the subclass.
 * The expected call order is begin, then decodeSynthesis for the first part, then
 * decodeGpsPosition. A second decodeSynthesis follows only when the first part's trailing flag
 * byte announced one. Each wait is guarded by an SdkTimers timer: ID 0 for the first part, 1 for
 * the GPS position, 2 for the second part. An expired timer, like invalid input, ends in onError.
 */
package com.callebex.sdk.ble;

import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.callebex.sdk.core.tool.OtaLogger;
import com.callebex.sdk.core.codec.HexCodec;
import com.callebex.sdk.core.synthesis.SynthesisFactory;
import com.callebex.sdk.csm.GpsPosition;
import com.callebex.sdk.csm.Synthesis;
import com.callebex.sdk.database.Key;
import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.service.CalleBexService;
import com.callebex.sdk.service.ble.enumerator.BleError;
import com.callebex.sdk.service.object.SyncState;

import java.util.Arrays;

abstract class SynthesisDecoder extends SdkTimers
{
    /**
     * Only read in decodeGpsPosition, where it must be non-null and connected for a phone location
     * to be fetched.
     */
    private final GoogleApiClient googleApiClient;
    private final Key key;
    private final boolean useGps;
    private final int timeoutMs;
    /**
     * Decoded from the GPS frame; its presence tells decodeSynthesis whether a completed second
     * part can be delivered at once.
     */
    private GpsPosition gpsPosition;
    /**
     * Null until the first part is parsed, which is how decodeSynthesis tells the first part from
     * the second.
     */
    private Synthesis synthesis;
    /**
     * Phone location, set only when a real fix was read; its fields are then copied into the final
     * synthesis.
     */
    private Location location;
    private boolean secondPartPending = false;
    /**
     * Bound to the main looper so timeout errors, raised on a Timer thread, reach onError on the
     * main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Phone GPS reading is disabled with this constructor, so only the vehicle-supplied position
     * is used.
     */
    public SynthesisDecoder(Key key)
    {
        super("Synthesis");
        this.key = key;
        // Each of the three waits gets 3000 ms.
        timeoutMs = 3000;
        googleApiClient = null;
        useGps = false;
    }

    public SynthesisDecoder(Key key, boolean useGps, GoogleApiClient googleApiClient)
    {
        super("Synthesis");
        this.key = key;
        timeoutMs = 3000;
        this.useGps = useGps;
        this.googleApiClient = googleApiClient;
    }

    /**
     * Starts the first timer.
     */
    public final void begin()
    {
        // Waits for the first synthesis part; if decodeSynthesis is not called within timeoutMs,
        // onTimeout reports TIME_OUT_VEHICLE_DATA.
        startTimer(0, timeoutMs);
    }

    /**
     * Decodes a synthesis part.
     * The first part starts waiting for the GPS position; a following part completes the synthesis,
     * which is delivered once the GPS position is known.
     */
    final void decodeSynthesis(byte[] data)
    {
        OtaLogger.log(Log.VERBOSE, "Synthesis", "decode Synthesis: " + HexCodec.toHex(data));
        // The timer stopped depends on which part is expected: ID 0 before any part was parsed, ID
        // 2 afterwards. It runs before the input checks, so a rejected frame is not also reported
        // later as a timeout.
        if (synthesis == null)
        {
            stopTimer(0);
        }
        else
        {
            stopTimer(2);
        }

        if (data == null)
        {
            onError(BleError.UNKNOWN);
            return;
        }


        if (data.length == 0)
        {
            onError(BleError.UNKNOWN);
            return;
        }


        if (key == null)
        {
            onError(BleError.UNKNOWN);
            return;
        }


        // Create synthesis
        if (synthesis == null)
        {
            // The last byte is a flag, not payload: for a 5-byte frame, bytes 0 to 3 are
            // hex-encoded and byte 4 decides secondPartPending.
            synthesis = new Synthesis(HexCodec.toHex(Arrays.copyOfRange(data, 0, data.length - 1)));
            if (synthesis.isSynthesisValid())
            {
                // A last byte of 1 means that another synthesis part follows
                secondPartPending = data[data.length - 1] == 0x01;
                // The GPS frame is expected next; an invalid first part reports an error and
                // starts no timer.
                startTimer(1, timeoutMs);
            }
            else
            {
                onError(BleError.UNKNOWN);
            }
        }
        else
        {
            // Add data to synthesis
            synthesis.setRawSynthesis(synthesis.getRawSynthesis() + HexCodec.toHex(Arrays.copyOfRange(data, 0, data.length - 1)));

            // Validity is judged on the joined string of both parts, each stripped of its flag
            // byte.
            if (synthesis.isSynthesisValid())
            {
                // The announced part is now received; delivery here happens only if the GPS
                // position was already decoded, otherwise decodeGpsPosition delivers.
                secondPartPending = false;
                if (gpsPosition != null)
                {
                    onSynthesisReady(buildFinalSynthesis());
                }
            }
            else
            {
                onError(BleError.UNKNOWN);
            }
        }
    }

    final void decodeGpsPosition(byte[] data)
    {
        OtaLogger.log(Log.VERBOSE, "Synthesis", "decode GPS position: " + HexCodec.toHex(data));
        // Stops the wait started after a valid first part.
        stopTimer(1);

        // Check if data is valid or null
        if (data == null || data.length == 0)
        {
            onError(BleError.UNKNOWN);
            return;
        }

        // The vehicle position is stored even when phone reading is off or unavailable; the
        // branches below only decide whether location gets set.
        gpsPosition = new GpsPosition(data);
        if (useGps)
        {
            // Mocked locations can only be detected from JELLY_BEAN_MR2
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
            {
                OtaLogger.log(Log.DEBUG, "Synthesis", "GPS Mock check not available previous JB_MR2");
            }
            else if (ActivityCompat.checkSelfPermission(CalleBexService.getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(CalleBexService.getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            {
                OtaLogger.log(Log.DEBUG, "Synthesis", "GPS Permission not granted");
            }
            else if (googleApiClient != null && googleApiClient.isConnected())
            {
                // Stays null if the fused location call throws, which then counts as not available
                // below.
                Location loc = null;
                try
                {
                    loc = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                }
                catch (Exception e)
                {
                    OtaLogger.log(Log.WARN, "Synthesis", "GPS permission is not present");
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                {
                    // Only a real (not mocked) phone position is kept
                    if (loc != null && !loc.isFromMockProvider())
                    {
                        OtaLogger.log(Log.VERBOSE, "Synthesis", "GPS captured from phone GPS");
                        location = loc;
                    }
                    else
                    {
                        OtaLogger.log(Log.DEBUG, "Synthesis", "GPS position from phone is " + (loc == null ? "not available" : "mocked"));
                    }
                }
            }
            else
            {
                OtaLogger.log(Log.DEBUG, "Synthesis", "GPS Google API Client is not connected");
            }
        }
        else
        {
            OtaLogger.log(Log.DEBUG, "Synthesis", "GPS Phone reading has been deactivated");
        }

        // With a second part announced, delivery waits for it under timer 2; otherwise synthesis
        // and GPS position are both in hand and are delivered now.
        if (secondPartPending)
        {
            startTimer(2, timeoutMs);
        }
        else
        {
            onSynthesisReady(buildFinalSynthesis());
        }
    }

    /**
     * Merges the parsed synthesis with the GPS position through SynthesisFactory, then fills in
     * key, vehicle and the NEW sync state, plus the phone fix if one was captured.
     */
    private VehicleSynthesis buildFinalSynthesis()
    {
        VehicleSynthesis finalSynthesis;

        if (key == null)
        {
            OtaLogger.log(Log.ERROR, "Synthesis", "build final synthesis aborted!");
            // This null is passed straight to onSynthesisReady by both callers.
            return null;
        }


        // At this stage, we have the GPS position
        finalSynthesis = SynthesisFactory.create(synthesis, gpsPosition);

        finalSynthesis.initialize();

        // Set default, overwrite if other data are set
        finalSynthesis.setKey(key);
        finalSynthesis.setSyncState(SyncState.NEW);
        finalSynthesis.setVehicle(key.getVehicle());

        // Location time is epoch milliseconds, converted through a Joda DateTime to a Date;
        // coordinates are narrowed from double to float.
        if (location != null)
        {
            finalSynthesis.setGpsAccuracy(location.getAccuracy());
            finalSynthesis.setGpsDate(new org.joda.time.DateTime(location.getTime()).toDate());
            finalSynthesis.setLatitude((float) location.getLatitude());
            finalSynthesis.setLongitude((float) location.getLongitude());
        }

        return finalSynthesis;
    }

    /**
     * Lets callers see whether a second synthesis part is still expected.
     */
    final boolean isSecondPartPending()
    {
        return secondPartPending;
    }

    /**
     * Runs on the Timer's thread; SdkTimers removes the timer entry after this returns. Every ID,
     * known or not, ends in the same TIME_OUT_VEHICLE_DATA error.
     */
    @Override
    public final void onTimeout(int timerId)
    {
        switch (timerId)
        {
            case 0:
            {
                OtaLogger.log(Log.ERROR, "Synthesis", "Time out when reading first synthesis part");
                break;
            }
            case 1:
            {
                OtaLogger.log(Log.ERROR, "Synthesis", "Time out when reading gps position");
                break;
            }
            case 2:
            {
                OtaLogger.log(Log.ERROR, "Synthesis", "Time out when reading second synthesis part");
                break;
            }
            default:
            {
                OtaLogger.log(Log.ERROR, "Synthesis", "onTimeOutReached ID#" + timerId);
            }
        }
        // Posting moves the error callback onto the main thread, off the timer thread.
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                onError(BleError.TIME_OUT_VEHICLE_DATA);
            }
        });
    }

    /**
     * Receives the merged result; it is null when the key is missing at build time.
     */
    public abstract void onSynthesisReady(VehicleSynthesis synthesis);

    /**
     * Reached for null or empty frames, a null key, an invalid synthesis, and every timeout.
     */
    public abstract void onError(BleError bleError);
}
