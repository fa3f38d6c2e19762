package ch.datatrans.payment;

import java.util.Collections;
import java.util.List;

class ChargeCallback implements PaymentTask, ErrorCallback, TransactionListener {

    @Override
    public void onSuccess() {

        this.flow.stopAndRelease();
        this.listener.onSuccess();
    }

    @Override
    public void onFailure(PaymentFailure e) {
        this.flow.stopAndRelease();
        this.listener.onFailure(e);
    }

    @Override
    public void onError(Exception exception) {
        this.flow.stopAndRelease();
        this.listener.onErrorWithCode(exception, null);
    }

    @Override
    public void onErrorWithCode(Exception exception, String code) {
        this.flow.stopAndRelease();
        this.listener.onErrorWithCode(exception, code);
    }

    @Override
    public void onDismiss() {
        this.flow.stopAndRelease();
    }

    private final PaymentWebController flow;
    private final TransactionListener listener;

    ChargeCallback(DataSource model, DeviceInfo securitySettings, ProgressHelper errorHandler, TransactionListener listener)
    {
        List<UrlHandler> fragments = createFragments(securitySettings);

        this.flow = new PaymentWebController(model, errorHandler, fragments, this);
        this.listener = listener;
    }

    private List<UrlHandler> createFragments(DeviceInfo securitySettings) {

        List<UrlHandler> result = Collections.singletonList((UrlHandler) new RedirectUrlHandler(securitySettings, this));

        return result;
    }

    void handleItem(PaymentItem item, SignedRequest request)
    {
        final int errorCode;
        final String errorMessage;

        errorCode = item.getType().getCode();
        errorMessage = item.getType().getName();

        flow.loadPage(request, errorCode, errorMessage);
    }
}
