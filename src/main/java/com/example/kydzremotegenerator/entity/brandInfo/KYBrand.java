/*
 * Holds a Brand together with its list of PkeRemote entries; both are set once in the constructor
 * but stay public fields, so callers can reassign them.
 */
package com.example.kydzremotegenerator.entity.brandInfo;

import com.example.kydzremotegenerator.entity.Brand;
import com.example.kydzremotegenerator.entity.PkeRemote;

import java.util.List;

public class KYBrand {
    public Brand brand;
    public List<PkeRemote> remoteList;
    public KYBrand(Brand brand, List<PkeRemote> remoteList) {
        this.brand = brand;
        this.remoteList = remoteList;
    }

    public Brand getBrand() {
        return brand;
    }

    public List<PkeRemote> getRemoteList() {
        return remoteList;
    }

    /**
     * Shows only the remote count; throws NullPointerException when brand or remoteList is null.
     */
    @Override
    public String toString() {
        return "KYBrand{" +
                "brand=" + brand.toString() +
                ", remoteList.size=" + remoteList.size() +
                '}';
    }
}
