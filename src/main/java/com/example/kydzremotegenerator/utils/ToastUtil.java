/*
 * Shows short or long toasts from any thread by posting the work to the UI thread of the given
 * context.
 */
package com.example.kydzremotegenerator.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * The context must be an Activity, since any other Context throws ClassCastException at the
     * cast.
     */
    public  static void show(final Context context,final String text){
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(),text,Toast.LENGTH_SHORT).show();
            }
        });
    }

    public  static void showLong(final Context context,final String text){
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(),text,Toast.LENGTH_LONG).show();
            }
        });

    }

}
