package ch.datatrans.payment;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Google Pay sheet's activity (Google Pay is not served here): the user leaves
 * at once, so the payment is canceled.
 */
public class PaymentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentFlow.finishCanceled();
        finish();
    }
}
