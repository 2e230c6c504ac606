/*
 * Passes install events on to whichever listener the installer holds at call time, and keeps the
 * installer's installing flag in step: set on start, cleared on success or failure. A null header
 * info throws NullPointerException on every event except progress that has not reached the total.
 */
package taltanex;

import java.util.Objects;

public class TaltaNexForwarder implements TaltaNexListener {
    public TaltaNexForwarder(DialInstaller installer) {
        this.installer = installer;
    }

    public final DialInstaller installer;
    @Override
    public void onInstallDialStart(DialInstaller.DialFileHeader info, long total) {
        // The flag is set before the null check, so a null info still leaves installing true while
        // the exception propagates.
        installer.installing = true;
        Objects.requireNonNull(info);
        TaltaNexListener listener = installer.listener;
        if (listener != null) {
            listener.onInstallDialStart(info, total);
        }
    }
    @Override
    public void onInstallDialProgress(DialInstaller.DialFileHeader info, long sent, long total) {
        // The null check runs only on the final progress event, when sent equals total.
        if (sent == total) {
            Objects.requireNonNull(info);
        }
        TaltaNexListener listener = installer.listener;
        if (listener != null) {
            listener.onInstallDialProgress(info, sent, total);
        }
    }
    @Override
    public void onInstallDialSuccess(DialInstaller.DialFileHeader info) {
        installer.installing = false;
        Objects.requireNonNull(info);
        TaltaNexListener listener = installer.listener;
        if (listener != null) {
            listener.onInstallDialSuccess(info);
        }
    }
    @Override
    public void onInstallDialFail(DialInstaller.DialFileHeader info, int stage, Exception e) {
        // Failure clears installing before anything else, so a later install can start even if the
        // listener throws.
        installer.installing = false;
        Objects.requireNonNull(info);
        TaltaNexListener listener = installer.listener;
        if (listener != null) {
            listener.onInstallDialFail(info, stage, e);
        }
    }
}
