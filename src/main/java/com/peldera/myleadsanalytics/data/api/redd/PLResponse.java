/*
 * Read-only wrapper for a string list; no code here assigns data.
 */
package com.peldera.myleadsanalytics.data.api.redd;

import java.util.List;

public final class PLResponse {

    private List<String> data;

    public final List<String> getData() {
        return this.data;
    }
}
