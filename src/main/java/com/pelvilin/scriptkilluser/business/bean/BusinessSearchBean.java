/*
 * Carries a list of search keys. getKeys returns a new empty list rather than null when none was
 * set, so additions to that list are not kept.
 */
package com.pelvilin.scriptkilluser.business.bean;

import java.util.ArrayList;
import java.util.List;

public class BusinessSearchBean {
    private List<String> keys;

    public List<String> getKeys() {
        if (keys == null) {
            return new ArrayList<>();
        }
        return keys;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }
}
