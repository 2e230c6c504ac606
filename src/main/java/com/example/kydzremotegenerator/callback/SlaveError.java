/*
 * Slave error kinds. STATUS_EXCEPTION is the only value defined.
 */
package com.example.kydzremotegenerator.callback;

public enum SlaveError {
    STATUS_EXCEPTION;

    SlaveError() {
    }

}
