package ch.datatrans.payment;

import java.util.ArrayList;
import java.util.Collection;

class CompositeCallback implements ResultListener, PaymentTask, ErrorCallback, TransactionListener  {

    @Override
    public void onSuccess() {

        this.flow.stopAndRelease();
        this.listener.onSuccess();
    }

    @Override
    public void onErrorWithCode(Exception exception, String code) {
        this.flow.stopAndRelease();
        this.listener.onErrorWithCode(exception, code);
    }

    @Override
    public void onResult(PaymentFlag code) {
        this.flow.stopAndRelease();
        this.listener.onResult(code);
    }

    @Override
    public void onError(Exception exception) {

       this.flow.stopAndRelease();
       this.listener.onErrorWithCode(exception, null);
   }

    @Override
    public void onFailure(PaymentFailure e) {
        this.flow.stopAndRelease();
        this.listener.onFailure(e);
    }

    @Override
    public void onDismiss() {
        this.flow.stopAndRelease();
    }

    @Override
    public void deliverMessage(String msg) {
        this.listener.deliverMessage(msg);
    }

    private final PaymentWebController flow;
    private final ResultListener listener;

    private Collection<UrlHandler>
    createFragments(boolean use3DSecure, DeviceInfo securitySettings) {

        ArrayList<UrlHandler> result = new ArrayList<>();

        result.add(new ResultUrlHandler(use3DSecure, this));
        result.add(new RedirectUrlHandler(securitySettings, this));

        return result;
    }

    void handleItem(SignedRequest request)
    {
        flow.loadPage(request);
    }

    CompositeCallback(DataSource model, DeviceInfo securitySettings,
                      boolean use3DSecure,
                      ProgressHelper errorHandler, ResultListener listener) {

        Collection<UrlHandler> fragments =
                createFragments(use3DSecure, securitySettings);

        this.flow = new PaymentWebController(model, errorHandler, fragments, this);
        this.listener = listener;
    }
}
