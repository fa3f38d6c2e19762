/*
 * Drives one payment from creation to a final state of finished, failed or canceled, and takes the
 * callbacks from the flows it launches. Calling start moves the state from CREATED to STARTED,
 * builds a signed client and chooses registration, an authorization request or a session over the
 * candidate attempts. Each start method creates a flow-specific task and either posts it to a
 * single-thread executor or hands a signed body to a callback object. Callbacks store the token
 * and result in volatile fields shared across threads, then post a state-change task or fail or
 * cancel. Each terminal transition is made under the instance lock and then dismisses progress,
 * notifies the listener hub and shuts the executor down.
 */
package ch.datatrans.payment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLException;

class PaymentProcessor implements LifecycleListener, TokenCallback, ResultListener, PaymentHandler,
    ResultCallbacks, ErrorWithDetailCallback, PaymentCallback2, PaymentCallback3, PaymentListener, ResponseListener {

    private static final String PREFS_NAME;
    private static final String PREFS_KEY;
    private static final String SKIPPED_TASK_MESSAGE;
    private static final String SPARE_MESSAGE;
    /**
     * Holds entries 4 to 31 of the decoded table; its entries serve as log and exception messages
     * and as device-info map keys.
     */
    private static final String[] strings;

    /**
     * Supplies the activity, context and dialog texts; initialize registers this processor back
     * with it.
     */
    private DataSource host;
    private String merchantRef;
    /**
     * Volatile because flow callbacks can set it from executor or main threads; reportError and
     * handleError keep an existing value, but most callbacks overwrite it.
     */
    private volatile String token;
    /**
     * Holds the last task built by a start method so that runPendingTask can run it again while
     * the state is STARTED.
     */
    private Runnable pendingTask;
    private boolean testMode;
    private Authorization authorization;
    /**
     * When non-null, start takes the registration path instead of opening a payment session.
     */
    private String secret;
    private PaymentClient requestBuilder;
    private PaymentOptions options;
    /**
     * Read without the lock in postAction and the getters, but every transition to a terminal
     * state is made inside synchronized (this).
     */
    private volatile ProcessState state;
    private EventListener callbackHub;
    private Payment payment;
    private PaymentMethod paymentMethod;
    private ProgressHelper progress;
    private Options storage;
    private ExecutorService executor;
    /**
     * Set only together with the move to FAILED, and readable only through getError in that state.
     */
    private volatile Exception error;
    /**
     * The flow currently in charge of the user interface; cancel calls onDismiss on it.
     */
    private PaymentTask activeTask;
    /**
     * The single chosen method; stays null when several candidates exist, which sends the flow
     * down the list-based browser path.
     */
    private PaymentAttempt attempt;
    /**
     * Run by runPendingTask instead of pendingTask when the state is RESUMED.
     */
    private Runnable retryAction;
    private boolean closed;
    private volatile BaseRequest result;
    /**
     * Every candidate method; CompletionTracker and the browser and signed-request paths read it.
     */
    private List<PaymentAttempt> attempts;

    static {
        String[] encoded = {
                "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", ""
        };
        String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            int index = 0;
            // an empty (blanked) string is left as it is
            while (index < chars.length) {
                int key;
                // Picks the XOR key from a cycle of five values by character position, so index 7
                // uses 7 % 5 = 2 and key 116, and index 10 starts the cycle again with 59.
                switch (index % 5) {
                    case 0:
                        key = 59;
                        break;
                    case 1:
                        key = 52;
                        break;
                    case 2:
                        key = 116;
                        break;
                    case 3:
                        key = 108;
                        break;
                    default:
                        key = 118;
                        break;
                }
                // XOR with the same key restores the input, so each character is transformed
                // independently of its neighbours.
                chars[index] = (char) (chars[index] ^ key);
                index++;
            }
            decoded[n] = new String(chars).intern();
        }
        SPARE_MESSAGE = decoded[0];
        SKIPPED_TASK_MESSAGE = decoded[1];
        PREFS_KEY = decoded[2];
        PREFS_NAME = decoded[3];
        strings = new String[28];
        // Copies the 28 entries after the first four, so strings[k] is decoded[k + 4].
        System.arraycopy(decoded, 4, strings, 0, 28);
    }


    /**
     * An authorization takes precedence; next comes a stored result of any type but Google Pay,
     * which is sent with the saved alias when the attempt is a saved method; a plain payment
     * request goes out only when no payment method is set, and otherwise nothing is sent.
     */
    private void requestTransaction() {

        PaymentService req = new PaymentService(requestBuilder, progress, storage, this);
        if (authorization != null) {
            req.sendRequest(authorization);

            return;
        }
        if (result != null && result.getType() != PaymentFlag.GOOGLE_PAY) {
            String alias = attempt instanceof PaymentMethodInfo ? ((PaymentMethodInfo) attempt).getAlias() : null;
            req.startPayment(host.getContext(), result, token, payment, alias);
            return;
        }
        if (paymentMethod == null) req.sendPaymentRequest(token, payment);
    }

    /**
     * Accepts only TransactionException, RuntimeException or SSLException and throws
     * IllegalArgumentException for anything else, such as a bare IOException.
     */
    private void handleError(Exception exception) throws IllegalArgumentException {
        Exception cause = exception;
        if (!(cause instanceof TransactionException) && !(cause instanceof RuntimeException) && !(cause instanceof SSLException)) {
            throw new IllegalArgumentException(strings[21]);
        }
        if (cause instanceof TransactionException) {
            TransactionException transactionException = (TransactionException) cause;
            // Fills a missing method type from the attempt first and from the result second,
            // leaving it null when both are null.
            if (transactionException.getPaymentMethodType() == null) {
                PaymentFlag type = null;
                if (attempt != null)
                    type = attempt.getType();
                else if (result != null) type = result.getType();
                transactionException.setPaymentMethodType(type);
            }
            if (token == null) token = transactionException.getToken();
            // A TransactionException with code 1020 becomes an SSLException with the same message;
            // an SSLException is not a RuntimeException, so the branch below stores it unwrapped.
            if (transactionException.getErrorCode() == 1020) cause = new SSLException(cause.getMessage());
        }
        boolean failed = false;
        synchronized (this) {
            // Only the first failure wins; a later error after finish, cancel or failure is logged
            // and then dropped.
            if (state != ProcessState.FAILED && state != ProcessState.CANCELED && state != ProcessState.FINISHED) {
                // A plain IllegalStateException, for example, is wrapped in UnexpectedException,
                // while an UnexpectedException is stored unchanged.
                if (cause instanceof RuntimeException && !(cause instanceof UnexpectedException)) error = new UnexpectedException(strings[20], cause);
                else error = cause;
                state = ProcessState.FAILED;
                failed = true;
            } else PaymentLogger.debug(strings[19] + state + strings[13], cause);
        }
        // The cleanup runs outside the lock and only for the thread that made the transition, so
        // the hub is notified once.
        if (failed) {
            ProgressUtils.dismiss(progress);
            notifyCallback();
            executor.shutdownNow();
        }
    }

    @Override
    public void onError(Exception exception, String token) {
        this.token = token;
        // A recoverable error shows a retry dialog that includes a cancel button; every other
        // error fails the process.
        if (exception instanceof RecoverableException)
            postCancel(true);
        else
            handleError(exception);
    }

    private void initialize(DataSource host, EventListener callbackHub, String merchantRef) {
        this.callbackHub = callbackHub;
        state = ProcessState.CREATED;
        storage = new Options();
        this.merchantRef = merchantRef;
        this.host = host;
        // Registers with the host before building ProgressHelper from the host's activity and
        // texts.
        this.host.setProcessor(this);
        progress = new ProgressHelper(this.host.getActivity(), progressMessage());
    }

    /**
     * Builds a processor for one known attempt; a saved method's state is reset before the copy,
     * and the copy is both the current attempt and the only list entry.
     */
    PaymentProcessor(DataSource host, EventListener callbackHub, Payment payment, PaymentAttempt paymentAttempt) {
        executor = Executors.newSingleThreadExecutor();
        initFromPayment(host, callbackHub, payment);
        if (paymentAttempt instanceof PaymentMethodInfo)
            ((PaymentMethodInfo) paymentAttempt).resetState();
        attempt = paymentAttempt.copy();
        attempts = new ArrayList<PaymentAttempt>();
        attempts.add(attempt);
    }

    /**
     * Copies every candidate, but sets a current attempt only when exactly one is given, and that
     * attempt is a copy separate from the list entry.
     */
    PaymentProcessor(DataSource host, EventListener callbackHub, Payment payment, Collection<PaymentAttempt> paymentAttempts) {

        executor = Executors.newSingleThreadExecutor();
        initFromPayment(host, callbackHub, payment);
        attempts = new ArrayList<PaymentAttempt>();

        for (PaymentAttempt paymentAttempt : paymentAttempts) {

            attempts.add(paymentAttempt.copy());
        }
        if (paymentAttempts.size() == 1)
            attempt = paymentAttempts.iterator().next().copy();
    }

    /**
     * Keeps an existing attempt, takes the single entry when the new list has one, stores the list
     * as given and launches another session with a ControllerTask.
     */
    private void setupAttempts(List<PaymentAttempt> paymentAttempts, PaymentOptions paymentOptions) {
        if (attempt == null && paymentAttempts.size() == 1) attempt = paymentAttempts.get(0);
        attempts = paymentAttempts;
        requestBuilder.setMerchantId(merchantRef);
        if (paymentOptions != null) {
            requestBuilder.setDeviceInfo(paymentOptions);
            options = paymentOptions;
        }
        launchSession(new ControllerTask(this));

    }

    /**
     * Returns true only when setupSecurity completes; each of the three security exceptions fails
     * the process through reportException.
     */
    private boolean setupClient(PaymentClient client) {
        boolean configured = false;

        try {
            client.setupSecurity(storage.getTrustConfig());
            configured = true;
        } catch (NoSuchAlgorithmException e) {
            reportException(e);
        } catch (KeyStoreException e) {
            reportException(e);
        } catch (KeyManagementException e) {
            reportException(e);
        }
        return configured;
    }

    /**
     * Tasks run one at a time in posting order on the single-thread executor; once the state is
     * terminal, new tasks are logged and skipped.
     */
    private void postAction(Runnable task) {

        if (state == ProcessState.CANCELED || state == ProcessState.FAILED || state == ProcessState.FINISHED)
            PaymentLogger.logWarning(SKIPPED_TASK_MESSAGE);
        else
            executor.execute(task);
    }

    private void notifyCallback() {
        callbackHub.onEvent(this);
    }

    private void launchSession(Runnable task) {
        // Runs CompletionTracker over all attempts, with the given task wrapped in an
        // ItemRemovalCallback.
        new CompletionTracker(host, getStorage(), testMode).start(attempts, new ItemRemovalCallback(this, task));
    }

    @Override
    public void onPaymentSuccess(Payment payment, List<PaymentAttempt> paymentAttempts, PaymentOptions paymentOptions) {
        // Takes the merchant id from the returned payment before setupAttempts passes it to the
        // client.
        merchantRef = payment.getMerchantId();
        this.payment = payment;
        setupAttempts(paymentAttempts, paymentOptions);
    }

    @Override
    public void onPaymentError(PaymentMethod method, PaymentOptions paymentOptions) {
        merchantRef = method.getMerchantId();
        paymentMethod = method;

        // Attaches the current saved method to the returned payment method so that resumePayment
        // can pick it up through getSavedMethod.
        if (attempt instanceof PaymentMethodInfo)
            paymentMethod.setSavedMethod((PaymentMethodInfo) attempt);
        setupAttempts(paymentMethod.getPayment(), paymentOptions);
    }

    /**
     * Unlike onError, keeps an existing token and opens the retry dialog only while the process is
     * still active.
     */
    private void reportError(Exception exception, String token) throws IllegalArgumentException {

        if (this.token == null) this.token = token;
        if (exception instanceof RecoverableException) {
            if (state != ProcessState.FAILED

                    && state != ProcessState.CANCELED && state != ProcessState.FINISHED) {
                postCancel(true);


            } else {
                PaymentLogger.debug(strings[12] + state + strings[13], exception);

            }
        } else
            handleError(exception);
    }

    private void initFromPayment(DataSource host, EventListener callbackHub, Payment payment) {

        initialize(host, callbackHub, payment.getMerchantId());
        // Stores a copy, so later changes the caller makes to its Payment do not reach this
        // processor.
        this.payment = payment.copy();
    }

    @Override
    public void onResponse(ResponseData response) {
        applyResponse(response);
    }

    private PaymentClient createRequestBuilder() {
        // Replaces any earlier options with ones built from storage and the current test mode, so
        // setTestMode must be called before start.
        options = new PaymentOptions(storage.getOptionsConfig(), testMode);
        PaymentClient client = new PaymentClient(buildDeviceInfo(),
                merchantRef, secret, testMode, options);

        // The session token comes from private shared preferences and is null when nothing was
        // saved.
        client.setSessionToken(loadSavedToken());
        boolean configured = setupClient(client);
        // The client is returned even when security setup failed; by then reportException has
        // already moved the state to FAILED.
        if (!configured) PaymentLogger.error(strings[27]);
        return client;
    }

    private void startAttempt() {
        // A card attempt becomes the result and runs the card flow; Google Pay starts its own
        // flow; any other attempt is cast to BaseRequest, stored as the result and followed by a
        // state-change task.
        boolean isCard = attempt instanceof MaskedCardInfo;
        if (isCard) {
            result = (MaskedCardInfo) attempt;

            startCardFlow(payment, (MaskedCardInfo) result);
        } else {
            if (attempt.getType() == PaymentFlag.GOOGLE_PAY)
                startGooglePay();
            else {
                result = (BaseRequest) attempt;
                notifyStateChanged();
            }
        }
    }

    private boolean dispatchFlag(PaymentFlag type) {
        // Maps the flag through FlowSwitchMap.cases by ordinal; cases 1 to 5 start Google Pay,
        // wallet, app redirect, Samsung Pay and controlled payment, and any other value returns
        // false so the caller can fall back.
        switch (FlowSwitchMap.cases[type.ordinal()]) {
            case 5:
                startControlledPayment();
                break;
            case 1:
                startGooglePay();
                break;
            case 3:
                startAppRedirect();
                break;
            case 2:
                startWallet();
                break;
            case 4:
                startSamsungPay();
                break;
            default:
                return false;
        }
        return true;
    }

    void cancel() throws IllegalStateException {
        synchronized (this) {
            // Cancelling before start is a usage error; after a terminal state, cancel does
            // nothing.
            if (state == ProcessState.CREATED) {
                throw new IllegalStateException(strings[22]);
            }
            if (state == ProcessState.CANCELED || state == ProcessState.FAILED)
                return;
            if (state == ProcessState.FINISHED) return;
            state = ProcessState.CANCELED;
        }
        // The state is already CANCELED at this point, so any task the dismissed flow tries to
        // post afterwards is skipped by postAction.
        if (activeTask != null) {
            activeTask.onDismiss();

        }
        ProgressUtils.dismiss(progress);
        notifyCallback();
        executor.shutdownNow();

    }

    private Dialog createDialog(boolean cancelable) {

        DialogStrings texts = host.getTexts();
        AlertDialog.Builder builder = new AlertDialog.Builder(host.getActivity());

        Context context = host.getContext();

        builder.setTitle(texts.getTitle(context));
        builder.setMessage(texts.getMessage(context));
        // The retry button is always added, and the cancel button only when cancelable is true.
        builder.setPositiveButton(texts.getPositiveButton(context),
                new RetryClickListener(this));

        if (cancelable)
            builder.setNegativeButton(texts.getNegativeButton(context),
                    new CancelClickListener(this));

        Dialog dialog = builder.create();
        dialog.setOnKeyListener(new DialogKeyListener(this, cancelable, dialog));

        // Touching outside does not close the dialog, so the user must use its buttons or keys.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void startGooglePay() {

        PaymentFlow processor = PaymentFlow.create(executor, host.getActivity(),
                requestBuilder, progress, getStorage().getGooglePayConfig(), testMode, this);

        // With a returned payment method, the Google Pay flow submits; otherwise it starts from
        // the stored payment.
        if (paymentMethod != null)
            pendingTask = processor.createSubmitTask();
        else pendingTask = processor.createStartTask(payment);
        postAction(pendingTask);
    }

    private void startDirect() {
        // Stored so that runPendingTask can post the same runnable again in the RESUMED state.
        retryAction = new StartRunnable(this);
        postAction(retryAction);
    }

    private void startControlledPayment() {

        PaymentController controller = new PaymentController(host.getActivity(),
                executor, requestBuilder, progress, getStorage(), this);
        // With a payment method present, the controller loads by merchant id; otherwise it charges
        // the stored payment.
        if (paymentMethod != null) {
            pendingTask = controller.createLoadTask(merchantRef);
        } else pendingTask = controller.createChargeTask(payment);
        postAction(pendingTask);
    }

    private void startCardFlow(Payment payment, MaskedCardInfo cardInfo) {

        PaymentFlow2 flow = new PaymentFlow2(requestBuilder, this, host, options, progress);
        pendingTask = flow.createResultTask(payment, cardInfo, storage.getProperties());
        // Recorded as the active task so that cancel can dismiss this flow's interface.
        activeTask = flow;
        postAction(pendingTask);
    }

    private void startWithAttempt(Payment payment, PaymentMethodInfo methodInfo) {
        PaymentFlow2 flow = new PaymentFlow2(requestBuilder, this, host, options, progress);
        pendingTask = flow.createSubmitTask(payment, methodInfo, storage.getProperties());
        activeTask = flow;
        postAction(pendingTask);
    }

    private void startChargeFor(PaymentAttempt paymentAttempt) {

        // Signs a request for this one attempt, and adds an app-redirect handler only for an
        // APP_REDIRECT attempt; ChargeCallback handles it directly instead of posting it to the
        // executor.
        List<PaymentAttempt> list = Collections.singletonList(paymentAttempt);
        AppRedirectHandler redirectHandler = null;
        if (paymentAttempt.getType() == PaymentFlag.APP_REDIRECT) {
            redirectHandler = new AppRedirectHandler(host, testMode);
        }
        HttpBody body = requestBuilder.createSignedRequest(payment, storage,
                list, token, redirectHandler);
        ChargeCallback callback = new ChargeCallback(host, options, progress, this);
        callback.handleItem(paymentAttempt, body);

        activeTask = callback;
    }


    private void startBrowserWithList() {

        AppRedirectHandler redirectHandler = null;

        // Adds the redirect handler when any candidate in the list is an app redirect.
        if (findAttempt(attempts, PaymentFlag.APP_REDIRECT) != null)
            redirectHandler = new AppRedirectHandler(host, testMode);

        HttpBody body = requestBuilder.createSignedRequest(payment, storage,
                attempts, token, redirectHandler);
        CompositeCallback callback = new CompositeCallback(host, options,
                testMode, progress, this);

        callback.handleItem(body);
        activeTask = callback;
    }

    private void startSamsungPay() {

        StartTask task = new StartTask(executor, host.getContext(),
                requestBuilder, progress, getStorage().getSamsungPayConfig(), testMode, this);
        pendingTask = task.createTask(payment);
        postAction(pendingTask);
    }

    private void startAppRedirect() {

        // Always builds a redirect handler, because this path is chosen only for the app-redirect
        // flag.
        List<PaymentAttempt> list = Collections.singletonList(attempt);
        AppRedirectHandler redirectHandler = new AppRedirectHandler(host, testMode);

        HttpBody body = requestBuilder.createSignedRequest(payment, storage,
                list, token, redirectHandler);
        CompositeCallback task = new CompositeCallback(host,
                options, testMode, progress, this);
        task.handleItem(body);
        activeTask = task;
    }

    private void startWallet() {

        PaymentController2 task = new PaymentController2(host, requestBuilder, progress, this);
        pendingTask = task.createPaymentTask(payment,
                storage, options);
        activeTask = task;
        postAction(pendingTask);
    }

    private void runPendingTask() throws IllegalStateException {
        // Clears the client session before rerunning; any state other than STARTED or RESUMED
        // throws with that state appended to the message.
        requestBuilder.clearSession();
        if (state == ProcessState.STARTED)
            executor.execute(pendingTask);
        else if (state == ProcessState.RESUMED) executor.execute(retryAction);
        else throw new IllegalStateException(strings[9] + state);
    }

    private void resumePayment() {
        // A controlled payment restarts its controller without building a new payment.
        if (attempt != null && attempt.getType() == PaymentFlag.CONTROLLED_PAYMENT) {
            startControlledPayment();
            return;
        }

        // Replaces the stored payment with one built from the returned method, with amount 0.
        payment = createPayment();
        PaymentMethodInfo method = paymentMethod.getSavedMethod();

        // A saved method comes first, then a single attempt by flag with the charge path as
        // fallback, and with no attempt the whole list goes to the browser.
        if (method != null) {
            startWithAttempt(payment, paymentMethod.getSavedMethod());
        } else if (attempt != null) {
            if (!dispatchFlag(attempt.getType())) {
                startChargeFor(attempt);
            }
        } else {
            startBrowserWithList();
        }
    }

    private void startRegistration() {

        PaymentProcessor2 task = new PaymentProcessor2(requestBuilder, progress, this);
        pendingTask = task.createTask(secret, storage);
        postAction(pendingTask);
    }


    private String deviceLabel() {
        // Joins table entries with the OS release and the target SDK, which is empty when the
        // package lookup fails.
        return strings[16] + Build.VERSION.RELEASE + strings[17] + targetSdkVersion();
    }

    private String tokenLabel() {
        return strings[2];
    }

    void start() throws IllegalStateException {
        synchronized (this) {
            // Start may run only once, from CREATED; the state change and the listener call both
            // happen under the lock.
            if (state != ProcessState.CREATED) {
                throw new IllegalStateException(strings[26]);
            }
            PaymentLogger.debug(strings[24] + tokenLabel() + strings[25] + deviceLabel() + "");
            state = ProcessState.STARTED;
            notifyCallback();
        }
        requestBuilder = createRequestBuilder();

        // Validation runs after the client is built and before any request path is chosen.
        PaymentValidator validator = new PaymentValidator(getStorage(), attempts);
        validator.validate();
        if (secret != null)
            startRegistration();
        else {

            if (authorization != null)
                continueFlow();
            else launchSession(new ControllerTask(this));
        }
    }

    private String loadSavedToken() {
        return host.getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREFS_KEY, null);
    }

    private void continueFlow() {

        // An authorization only triggers a state-change task; a returned payment method resumes
        // through resumePayment, and anything else through resumeAttempt.
        if (authorization != null)
            notifyStateChanged();
        else if (paymentMethod != null)
            resumePayment();
        else resumeAttempt();
    }

    @Override
    public void onResult(PaymentFlag type) {

        // Replaces the attempt with a bare one of the reported type; a type that dispatchFlag does
        // not handle throws IllegalArgumentException.
        attempt = new PaymentAttempt(type);
        boolean handled = dispatchFlag(type);
        if (!handled)
            throw new IllegalArgumentException(strings[15] + type);
    }

    @Override
    public void cancelWithToken(String token) {
        this.token = token;
        cancel();
    }

    private void postCancel(boolean cancelable) {
        DialogShower shower = new DialogShower(this, cancelable);
        // Posted to the main looper so that the dialog work runs on the UI thread, whichever
        // thread reported the error.
        new Handler(Looper.getMainLooper()).post(shower);
    }

    @Override
    public void setResult(String token, BaseRequest request) {
        this.token = token;
        // Each callback of this kind stores the token and result first, so the state-change task
        // posted next sees them.
        result = request;
        notifyStateChanged();
    }

    @Override
    public void setToken(String token) {
        this.token = token;
        notifyStateChanged();
    }

    Options getStorage() {
        return storage;
    }

    @Override
    public void onTransactionResult(String token, MaskedCardInfo cardInfo) {
        this.token = token;
        result = cardInfo;
        notifyStateChanged();
    }

    private String targetSdkVersion() {
        String version = "";
        try {
            Context context = host.getContext();
            // Reads the app's target SDK from its own package info; a NameNotFoundException leaves
            // the empty string.
            version = Integer.toString(context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), 0).targetSdkVersion);
        } catch (PackageManager.NameNotFoundException e) {
            // leave the version empty
        }

        return version;

    }

    @Override
    public void setTokenAndFinish(String token) {
        this.token = token;
        complete();
    }

    private void complete() {
        synchronized (this) {
            // Finishing after a cancel or failure does nothing, so the first terminal state holds.
            if (state == ProcessState.CANCELED || state == ProcessState.FAILED || state == ProcessState.FINISHED)
                return;
            state = ProcessState.FINISHED;
        }
        // Unless registration is enabled, the result is cleared, and getResult then returns null.
        if (!getStorage().isRegistrationEnabled()) {
            result = null;
        }
        ProgressUtils.dismiss(progress);
        notifyCallback();
        executor.shutdownNow();
    }

    Exception getError() throws IllegalStateException {
        // getError is valid only in FAILED and getResult only in FINISHED; any other state throws.
        if (state != ProcessState.FAILED) {
            throw new IllegalStateException(strings[23]);
        }
        return error;
    }

    @Override
    public void onCancel() {
        cancel();
    }

    BaseRequest getResult() throws IllegalStateException {
        if (state != ProcessState.FINISHED)
            throw new IllegalStateException(strings[11]);
        return result;
    }

    void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    private PaymentAttempt findAttempt(Collection<PaymentAttempt> paymentAttempts, PaymentFlag type) {

        // Returns the first attempt of the given type, or null for no match or an empty
        // collection.
        for (PaymentAttempt paymentAttempt : paymentAttempts) {
            if (paymentAttempt.getType() == type)
                return paymentAttempt;
        }
        return null;
    }

    private Map<String, String> buildDeviceInfo() {

        // Keys come from the string table, and the values are the manufacturer, model, OS release,
        // SDK level and target SDK; HashMap does not keep insertion order.
        Map<String, String> info = new HashMap<String, String>();
        info.put(strings[7], strings[6]);
        info.put(strings[4], strings[2]);
        info.put(strings[1],
                Build.MANUFACTURER);
        info.put(strings[3],
                Build.MODEL);
        info.put(strings[5],
                Build.VERSION.RELEASE);
        info.put(strings[8],
                Integer.toString(Build.VERSION.SDK_INT));
        info.put(strings[0],
                targetSdkVersion());
        return info;
    }

    private Payment createPayment() {

        Map<String, String> properties = storage.getProperties();
        String reference;
        // Uses the reference stored in properties when present; otherwise it draws a random value
        // from 0 to Integer.MAX_VALUE - 1.
        if (properties.containsKey(strings[14]))
            reference = properties.get(strings[14]);
        else
            // fall back to a random number
            reference = Integer.toString(new Random().nextInt(Integer.MAX_VALUE));

        return new Payment(merchantRef, reference, paymentMethod.getCurrency(), 0, null);
    }

    @Override
    public void reportFailure(Exception exception, String token) {
        reportError(exception, token);
    }

    private void reportException(Exception exception) {

        exception.printStackTrace();
        // Wrapping the error as an SSLException with its cause lets it pass handleError's type
        // check and be stored without an UnexpectedException wrapper.
        handleError(new SSLException(exception.getMessage(), exception));
    }

    @Override
    public void onAbort(Exception exception, String token) {
        this.token = token;
        // Same as onError, except that the retry dialog has no cancel button.
        if (exception instanceof RecoverableException)
            postCancel(false);
        else
            handleError(exception);
    }

    private String progressMessage() {

        return host.getTexts().getProgressMessage(host.getContext());
    }

    private void notifyStateChanged() {
        // State changes go through postAction, so after a terminal state they are skipped rather
        // than run.
        StateRunnable task = new StateRunnable(this);
        postAction(task);
    }

    @Override
    public void deliverResult(String token, BaseRequest request) {
        this.token = token;
        result = request;
        notifyStateChanged();
    }

    @Override
    public void deliverMessage(String message) {

        // Sets an APP_REDIRECT attempt before forwarding the message, so a later resume dispatches
        // as an app redirect.
        attempt = new PaymentAttempt(PaymentFlag.APP_REDIRECT);
        new MessageSender().send(new MessageForwarder(this), host.getActivity(), message);
    }

    private void resumeAttempt() {
        if (attempt != null) {
            // A saved method resubmits; a request-type attempt runs startAttempt; any other
            // attempt dispatches by flag with the charge path as fallback; no attempt sends the
            // whole list.
            if (attempt instanceof PaymentMethodInfo) {
                startWithAttempt(payment, (PaymentMethodInfo) attempt);
            } else if (attempt instanceof BaseRequest) {
                startAttempt();
            } else if (!dispatchFlag(attempt.getType())) {
                startChargeFor(attempt);
            }
        } else {
            startBrowserWithList();
        }
    }

    ProcessState getState() {
        return state;
    }

    private void applyResponse(ResponseData response) {

        // The token is always replaced; brand, attempt, result and recurring flag are applied only
        // when the brand maps to a known flag.
        token = response.getTransactionId();
        PaymentFlag type = PaymentFlag.fromCode(response.getBrand());

        if (type != null) {

            if (attempt == null) attempt = new PaymentAttempt(type);
            // A result is built only when none exists and the response carries an account number,
            // so an earlier result is never overwritten.
            if (result == null && response.getAccountNumber() != null) result = ResponseFactory.createResponse(response);
            if (response.getRecurring() != null) storage.setServerFlag(response.getRecurring().booleanValue());
        }
        // Posted even for an unknown brand, so the flow continues with its existing attempt.
        notifyStateChanged();
    }

    @Override
    public void onErrorWithDetail(Exception exception, String token) {
        this.token = token;
        // With no payment method and a known token, the payment is sent in the background before
        // the error is handled.
        if (paymentMethod == null && token != null)
            requestBuilder.sendInBackground(payment, this.token, storage.getProperties());
        if (exception instanceof RecoverableException) {

            postCancel(true);

            return;
        }
        if (exception != null) {

            handleError(exception);
            return;
        }

        // A null exception means cancellation, which throws IllegalStateException if the process
        // never started.
        cancel();
    }


    // Accessors for the tasks and listeners of a payment

    static void process(PaymentProcessor processor) {
        processor.continueFlow();
    }

    static void request(PaymentProcessor processor) {
        processor.requestTransaction();
    }

    static void retry(PaymentProcessor processor) {
        // Throws IllegalStateException unless the state is STARTED or RESUMED.
        processor.runPendingTask();
    }

    static Dialog buildDialog(PaymentProcessor processor, boolean cancelable) {
        return processor.createDialog(cancelable);
    }

    static List<PaymentAttempt> getItems(PaymentProcessor processor) {
        // Returns the live list rather than a copy, so changes made through it affect later signed
        // requests.
        return processor.attempts;
    }

    static void setItem(PaymentProcessor processor, PaymentAttempt attempt) {
        // Replaces the current attempt without any state check.
        processor.attempt = attempt;
    }

    static void fail(PaymentProcessor processor, Exception error) {
        // Goes through the same type check as handleError, so an unsupported exception type throws
        // IllegalArgumentException.
        processor.handleError(error);
    }
}
