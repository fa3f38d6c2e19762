/*
 * Connects one payment attempt's web page to a transaction listener. The constructor builds a
 * PaymentWebController with a single RedirectUrlHandler and registers this object as the
 * controller's callback. handleItem then loads the page with the width and script of the item's
 * type. Every response, cancel, error or dismiss first stops and releases the controller, then
 * forwards the event; dismiss forwards nothing.
 */
package ch.datatrans.payment;

import java.util.Collections;
import java.util.List;

class ChargeCallback implements PaymentTask, ErrorCallback, TransactionListener {

    @Override
    public void onResponse(ResponseData response) {

        // Releasing before forwarding means the web flow is already shut down when the listener
        // reacts, for example by starting another attempt.
        this.flow.stopAndRelease();
        this.listener.onResponse(response);
    }

    @Override
    public void onCancel() {
        this.flow.stopAndRelease();
        this.listener.onCancel();
    }

    /**
     * Errors raised without a code reach the listener with a null code.
     */
    @Override
    public void onError(Exception exception) {
        this.flow.stopAndRelease();
        this.listener.onError(exception, null);
    }

    @Override
    public void onError(Exception exception, String code) {
        this.flow.stopAndRelease();
        this.listener.onError(exception, code);
    }

    /**
     * A dismiss only shuts down the web flow; the listener gets no event for it.
     */
    @Override
    public void onDismiss() {
        this.flow.stopAndRelease();
    }

    private final PaymentWebController flow;
    private final TransactionListener listener;

    ChargeCallback(DataSource model, PaymentOptions securitySettings, ProgressHelper progress, TransactionListener listener)
    {
        // createFragments runs before flow and listener are assigned, so the handler receives this
        // object while both fields are still null and must not call back during construction.
        List<UrlInterceptor> fragments = createFragments(securitySettings);

        this.flow = new PaymentWebController(model, progress, fragments, this);
        this.listener = listener;
    }

    private List<UrlInterceptor> createFragments(PaymentOptions securitySettings) {

        List<UrlInterceptor> result = Collections.singletonList((UrlInterceptor) new RedirectUrlHandler(securitySettings, this));

        return result;
    }

    void handleItem(PaymentAttempt item, HttpBody request)
    {
        final int width;
        final String script;

        // Both values come from the attempt's type, so all attempts of one type share a page width
        // and script.
        width = item.getType().getPageWidth();
        script = item.getType().getPageScript();

        flow.loadPage(request, width, script);
    }
}
