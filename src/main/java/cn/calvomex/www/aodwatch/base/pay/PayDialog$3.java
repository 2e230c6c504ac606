package cn.calvomex.www.aodwatch.base.pay;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Ends a payment's result listening with the screen that started it (the goods screen, the dial
 * shop's view): when it is destroyed the receiver is unregistered and the payment dialog closed.
 * (The name is the one GoodsObserver uses.)
 */
public final class PayDialog$3 implements LifecycleEventObserver {
    public final PayManager payManager;
    public final Context activity;
    public final PayResultReceiver receiver;

    public PayDialog$3(PayManager payManager, Context activity, PayResultReceiver receiver) {
        this.payManager = payManager;
        this.activity = activity;
        this.receiver = receiver;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Unregistering before closing keeps a late result from reaching the dialog while it
            // is dismissed.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
            payManager.close();
            // Removing itself leaves the screen's lifecycle holding neither the dialog nor the
            // receiver.
            source.getLifecycle().removeObserver(this);
        }
    }
}
