/*
 * Connects a web payment page to a ResultListener, which adds result and message events to the
 * transaction events. The constructor registers two URL interceptors, a ResultUrlHandler built
 * with the test-mode flag and a RedirectUrlHandler, with a PaymentWebController that calls back
 * into this object. Terminal events (response, result, error, cancel, dismiss) stop and release
 * the controller before being forwarded. Plain messages are forwarded while the page keeps
 * running.
 */
package ch.datatrans.payment;

import java.util.ArrayList;
import java.util.Collection;

class CompositeCallback implements ResultListener, PaymentTask, ErrorCallback, TransactionListener  {

    @Override
    public void onResponse(ResponseData response) {

        this.flow.stopAndRelease();
        this.listener.onResponse(response);
    }

    @Override
    public void onError(Exception exception, String code) {
        this.flow.stopAndRelease();
        this.listener.onError(exception, code);
    }

    @Override
    public void onResult(PaymentFlag code) {
        this.flow.stopAndRelease();
        this.listener.onResult(code);
    }

    @Override
    public void onError(Exception exception) {

       this.flow.stopAndRelease();
       this.listener.onError(exception, null);
   }

    @Override
    public void onCancel() {
        this.flow.stopAndRelease();
        this.listener.onCancel();
    }

    @Override
    public void onDismiss() {
        this.flow.stopAndRelease();
    }

    /**
     * No stopAndRelease here: a message does not end the flow, unlike every other callback in this
     * class.
     */
    @Override
    public void deliverMessage(String msg) {
        this.listener.deliverMessage(msg);
    }

    private final PaymentWebController flow;
    private final ResultListener listener;

    /**
     * The list holds the result handler first and the redirect handler second; both receive this
     * object as their callback.
     */
    private Collection<UrlInterceptor>
    createFragments(boolean testMode, PaymentOptions securitySettings) {

        ArrayList<UrlInterceptor> result = new ArrayList<>();

        result.add(new ResultUrlHandler(testMode, this));
        result.add(new RedirectUrlHandler(securitySettings, this));

        return result;
    }

    void handleItem(HttpBody request)
    {
        flow.loadPage(request);
    }

    CompositeCallback(DataSource model, PaymentOptions securitySettings,
                      boolean testMode,
                      ProgressHelper progress, ResultListener listener) {

        // Called before flow and listener are set, so the interceptors hold a reference to this
        // object while those fields are still null.
        Collection<UrlInterceptor> fragments =
                createFragments(testMode, securitySettings);

        // The controller takes this object as its callback, which is how its events reach the
        // handlers above.
        this.flow = new PaymentWebController(model, progress, fragments, this);
        this.listener = listener;
    }
}
