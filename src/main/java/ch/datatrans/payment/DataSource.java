/*
 * Gives the SDK the app's context, dialog texts and hosting activity, and attaches the payment
 * page view to that activity and later detaches it. It also keeps the processor handed in by
 * setProcessor.
 */
package ch.datatrans.payment;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * The app's side of a payment: its activity, where the payment page is shown, and its texts.
 */
public final class DataSource {
    private final DialogStrings texts;
    private final Context context;
    private PaymentProcessor processor;
    private PaymentController2 controller;

    public DataSource(DialogStrings texts, Context context) {
        this.texts = texts;
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    Activity getActivity() {
        // Assumes the context is an Activity; any other context throws ClassCastException here.
        return (Activity) context;
    }

    DialogStrings getTexts() {
        return texts;
    }

    void setProcessor(PaymentProcessor processor) {
        this.processor = processor;
    }

    /** The wallet flow the app returns to; nothing in the tree sets it. */
    PaymentController2 getController() {
        return controller;
    }

    /** Shows the payment page over the app. */
    void show(WebHost webView) {
        // The view is added on top of the existing content, filling the window in both directions.
        getActivity().addContentView(webView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Takes the payment page away again. */
    void release(WebHost webView) {
        // A null or detached view is left alone, so a second release of the same view does
        // nothing.
        if (webView != null && webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }
}
