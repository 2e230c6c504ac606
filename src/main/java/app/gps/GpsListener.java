/*
 * Turns a numeric GPS status into callbacks: 0 calls onNotifyGpsOpen, 1 calls onNotifyGpsClose,
 * and anything else calls nothing.
 */
package app.gps;

public abstract class GpsListener {


    abstract public void onNotifyGpsOpen();
    abstract public void onNotifyGpsClose();


    public void onGPSNotify(int status) {
        if(status == 0)
        {
            onNotifyGpsOpen();
        }
        else if(status == 1)
        {
            onNotifyGpsClose();
        }
    }


}
