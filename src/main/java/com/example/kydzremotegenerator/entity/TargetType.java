/*
 * Byte codes 1, 2 and 3 naming the RKE, PKE and IMMO targets.
 */
package com.example.kydzremotegenerator.entity;

public class TargetType {
    public final static byte RKE = 1;

    public final static byte PKE = 2;

    public final static byte IMMO = 3;
}
