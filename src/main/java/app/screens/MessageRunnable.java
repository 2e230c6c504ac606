/*
 * Holds a string and runs one of three actions on it, chosen by type. Type 0 shows the string as a
 * centred toast, type 1 passes it to CarKeySDK.loadRemoteList, and any other value passes it to
 * CarKeySDK.runSearchBrand.
 */
package app.screens;

import cn.calvomex.www.carkeygenerator.carkey.CarKeySDK;

import com.telravio.www.tview.app.toast.TToast;

public final class MessageRunnable implements Runnable {
    public final String message;

    public final int type;


    @Override
    public final void run() {

        switch (type) {
            case 0:
                TToast.showCenter(message);
                break;
            case 1:
                CarKeySDK.loadRemoteList(message);
                break;
            default:
                CarKeySDK.runSearchBrand(message);
        }
    }


    public MessageRunnable(String message, int type) {
        this.type = type;
        // The message is stored for every type, because case 1 falls through into default.
        switch (type) {
            case 1:
            default:
                this.message = message;

        }
    }
}
