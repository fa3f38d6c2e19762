/*
 * Routes plugin calls for a unit to one adapter per vendor, chosen from the unit's type. init must
 * run first for a unit's vendor, and each adapter is created once and reused by every later unit
 * of that vendor. Each per-unit call looks up the adapter, delegates to it, and passes the
 * returned promise through enrich. On failure, enrich stamps the unit and the adapter name onto
 * the ShortloopException, so the error JSON can name the unit. runOnAll fans one InitData out to
 * several units and joins the results.
 */
package ch.zalvofen.cordova.shortloop.obu;

import android.content.Context;
import android.util.Log;

import ch.zalvofen.cordova.shortloop.ShortloopApplication;
import ch.zalvofen.cordova.shortloop.obu.exception.InvalidArgumentsException;
import ch.zalvofen.cordova.shortloop.obu.exception.InvalidObuTypeException;
import ch.zalvofen.cordova.shortloop.obu.exception.ShortloopException;
import ch.zalvofen.cordova.shortloop.api.request.InitData;
import ch.zalvofen.cordova.shortloop.api.request.KeyConfig;
import ch.zalvofen.cordova.shortloop.api.request.KeyList;
import ch.zalvofen.cordova.shortloop.api.request.Subscription;
import ch.zalvofen.cordova.shortloop.api.request.VehicleRequest;
import ch.zalvofen.cordova.shortloop.api.model.ReservationInfo;
import ch.zalvofen.cordova.shortloop.api.model.VehicleStatus;
import ch.zalvofen.cordova.shortloop.api.model.VehicleSummary;
import ch.zalvofen.cordova.shortloop.landerel.CarKeyManager;
import ch.zalvofen.cordova.shortloop.ota.OtaKeyController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdeferred.DonePipe;
import org.jdeferred.FailPipe;
import org.jdeferred.Promise;
import org.jdeferred.android.AndroidDeferredManager;
import org.jdeferred.impl.DeferredObject;
import org.jdeferred.multiple.MasterProgress;
import org.jdeferred.multiple.MultipleResults;
import org.jdeferred.multiple.OneReject;

/**
 * Represents an adapter to allow the Plugin to interact in a generic manner with SDKs of different
 * vendors.
 */
public class ObuManager {
    private static final String TAG = "ch.zalvofen.cordova.shortloop.obu.ObuManager";

    /**
     * Filled only by init and never cleared here. Every other method fails with
     * InvalidObuTypeException when a unit's vendor has no entry.
     */
    private Map<Vendor, ObuAdapter> adapters = new HashMap<Vendor, ObuAdapter>();

    /**
     * Initializes the adapters/vendors according to the given list of {@link Obu}s; for already
     * initialized vendors no action is performed
     *
     * @param obus        obus to consider
     * @param application Shortloop application context
     * @param context     Cordova activity context
     * @throws InvalidObuTypeException {@link Obu} type is not supported
     */
    public void init(List<Obu> obus, ShortloopApplication application, Context context)
            throws InvalidObuTypeException {
        // toVendor throws for test or unknown types before any adapter is built. Adapters stored
        // for earlier units in the list stay in the map when a later unit fails.
        for (Obu unit : obus) {
            Vendor vendor = toVendor(unit);
            // Units that share a vendor reuse the first adapter, so two Landerel units yield one
            // CarKeyManager.
            if (adapters.get(vendor) == null) {
                ObuAdapter adapter = createAdapter(vendor, application, context);
                if (adapter == null) {
                    throw new InvalidObuTypeException(unit.toString());

                }
                adapters.put(vendor, adapter);
            }
        }
    }

    /**
     * Sends the init data to the adapters of all given {@link Obu}s
     *
     * @param obus     obus to consider
     * @param initData data to send
     * @return promise combining the results of all adapters
     * @throws InvalidObuTypeException   {@link Obu} type is not valid or was not initialized
     * @throws InvalidArgumentsException init data is invalid
     */
    public Promise<MultipleResults, OneReject, MasterProgress> runOnAll(List<Obu> obus, InitData initData)
            throws InvalidObuTypeException, InvalidArgumentsException {
        // build set of promises
        Promise[] promises = new Promise[obus.size()];
        // Adapter lookup and init run in list order. If a later unit throws, the init calls
        // already made for earlier units are not undone. Two units of one vendor call init twice
        // on the same adapter.
        for (int index = 0; index < obus.size(); index++) {
            Obu unit = obus.get(index);
            ObuAdapter adapter = getAdapter(unit);
            // Each promise is enriched on its own, so a rejection found in the OneReject already
            // carries its unit.
            promises[index] = enrich(adapter.init(initData), unit);
        }

        // The joined promise resolves with all results once every adapter promise resolves, and
        // rejects with the first rejection. Both pipes pass the value through unchanged and only
        // fix the promise's generic types.
        return new AndroidDeferredManager()
                .when(promises)
                .then(
                        new DonePipe<MultipleResults, MultipleResults, OneReject, MasterProgress>() {
                            @Override
                            public Promise<MultipleResults, OneReject, MasterProgress> pipeDone(MultipleResults result) {
                                DeferredObject<MultipleResults, OneReject, MasterProgress> deferred = new DeferredObject<>();
                                return deferred.resolve(result).promise();
                            }
                        },
                        new FailPipe<OneReject, MultipleResults, OneReject, MasterProgress>() {
                            @Override
                            public Promise<MultipleResults, OneReject, MasterProgress> pipeFail(OneReject error) {
                                DeferredObject<MultipleResults, OneReject, MasterProgress> deferred =
                                        new DeferredObject<>();
                                return deferred.reject(error).promise();
                            }
                        }
                );
    }

    /**
     * The per-unit methods below throw InvalidObuTypeException synchronously when the vendor was
     * not initialized. Adapter failures arrive later as enriched promise rejections.
     */
    public Promise<Void, ShortloopException, Void> disconnect(Obu unit) throws InvalidObuTypeException {
        return enrich(getAdapter(unit).disconnect(), unit);
    }

    public Promise<Void, ShortloopException, Void> connect(Obu unit, KeyConfig keyConfig)
            throws InvalidObuTypeException {
        return enrich(getAdapter(unit).connect(keyConfig), unit);
    }

    public Promise<Void, ShortloopException, Void> enableKeys(Obu unit, KeyList keyList)
            throws InvalidObuTypeException {
        return enrich(getAdapter(unit).enableKeys(keyList), unit);
    }

    /**
     * Subscription errors reach the callback's onError directly and are not enriched, so they
     * carry no unit or SDK name.
     */
    public void subscribe(Obu unit, Subscription request, ObuAdapter.Callback<VehicleState> callback)
            throws InvalidObuTypeException {
        getAdapter(unit).subscribe(request, callback);
    }

    public void unsubscribe(Obu unit, Subscription request) throws InvalidObuTypeException {
        getAdapter(unit).unsubscribe(request);
    }

    public Promise<Void, ShortloopException, Void> unlock(Obu unit, VehicleRequest request)
            throws InvalidObuTypeException {
        return enrich(getAdapter(unit).unlock(request), unit);
    }

    public Promise<Void, ShortloopException, Void> lock(Obu unit, VehicleRequest request)
            throws InvalidObuTypeException {
        return enrich(getAdapter(unit).lock(request), unit);
    }

    public Promise<List<ReservationInfo>, ShortloopException, Void> getReservations(Obu unit)
            throws InvalidObuTypeException {
        return enrich(getAdapter(unit).getReservations(), unit);
    }

    public Promise<List<VehicleSummary>, ShortloopException, Void> preload(Obu unit)
            throws InvalidObuTypeException {
        return enrich(getAdapter(unit).preload(), unit);
    }

    public Promise<VehicleStatus, ShortloopException, Void> getVehicleStatus(Obu unit, VehicleRequest request)
            throws InvalidObuTypeException {
        return enrich(getAdapter(unit).getVehicleStatus(request), unit);
    }

    /**
     * Resolved values pass through untouched. Only the failure path changes, by mutating the same
     * exception instance and rejecting with it.
     */
    private <D, P> Promise<D, ShortloopException, P> enrich(
            Promise<D, ShortloopException, P> promise,
            final Obu unit) {
        return promise.then(
                new DonePipe<D, D, ShortloopException, P>() {
                    @Override
                    public Promise<D, ShortloopException, P> pipeDone(D result) {
                        DeferredObject<D, ShortloopException, P> deferred = new DeferredObject<>();
                        deferred.resolve(result);
                        return deferred.promise();
                    }
                },
                new FailPipe<ShortloopException, D, ShortloopException, P>() {
                    @Override
                    public Promise<D, ShortloopException, P> pipeFail(ShortloopException error) {
                        DeferredObject<D, ShortloopException, P> deferred = new DeferredObject<>();
                        // Needed for toJson to add the unit's type code as "id" in the vendor
                        // details.
                        error.setUnit(unit);
                        try {
                            // The adapter's getName is what gets reported as the SDK version. This
                            // lookup repeats one the caller already completed for the same unit.
                            error.setSdkVersion(ObuManager.this.getAdapter(unit).getName());
                        } catch (InvalidObuTypeException e) {
                            // A lookup failure only logs, and the error is still rejected with its
                            // unit set but no SDK version.
                            Log.e(TAG, "Error enriching error" + e.getMessage());
                        }
                        deferred.reject(error);
                        return deferred.promise();
                    }
                }
        );
    }

    /**
     * Combines both checks: unsupported types throw from toVendor, and supported but uninitialized
     * vendors throw here.
     */
    private ObuAdapter getAdapter(Obu unit)
            throws InvalidObuTypeException {
        Vendor vendor = toVendor(unit);
        ObuAdapter adapter = adapters.get(vendor);
        if (adapter == null) {
            throw new InvalidObuTypeException(unit.toString());
        }
        return adapter;
    }

    /**
     * The OTA keys adapter is built from the application, the Landerel one from the activity
     * context.
     */
    private ObuAdapter createAdapter(
            Vendor vendor,
            ShortloopApplication application,
            Context context
    )
            throws InvalidObuTypeException {
        ObuAdapter adapter;
        // CALLEBEX is served by OtaKeyController and LANDEREL by CarKeyManager.
        switch (vendor) {
            case CALLEBEX:
                adapter = new OtaKeyController(application);
                break;
            case LANDEREL:
                adapter = new CarKeyManager(context);
                break;
            default:
                adapter = null;
        }
        return adapter;
    }


    /**
     * Both Landerel types share one vendor. CALLEBEX_TEST_UNIT and UNKNOWN map to none and throw
     * with their code, e.g. "UNKNOWN".
     */
    private Vendor toVendor(Obu unit) throws InvalidObuTypeException {

        Vendor vendor;
        Obu.ObuType type = unit.getType();
        // For example, LANDEREL_CCOMPACT and LANDEREL_CBOX_MODULO both give LANDEREL.
        switch (type) {
            case CALLEBEX_CSM_G1:
                vendor = Vendor.CALLEBEX;
                break;
            case LANDEREL_CBOX_MODULO:
            case LANDEREL_CCOMPACT:
                vendor = Vendor.LANDEREL;
                break;
            default:
                throw new InvalidObuTypeException(type.getCode());
        }
        return vendor;
    }

    /**
     * Keys the adapter map, so each vendor has at most one adapter.
     */
    enum Vendor {
        CALLEBEX,
        LANDEREL,
    }
}
