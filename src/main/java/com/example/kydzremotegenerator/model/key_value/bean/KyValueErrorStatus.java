/*
 * Failure reasons passed to didFail by the read and write key-value callbacks.
 */
package com.example.kydzremotegenerator.model.key_value.bean;

public enum KyValueErrorStatus {
    UNKNOWN,
    READ_NOT_FOUND_RAW_KEY_VALUE,
    READ_DB_KEY_VALUE_LENGTH_EXCEPTION,
    MUST_READ_KEY_VALUE_BEFORE_WRITE,
    KEY_VALUE_WRITE_FAIL
}
