/*
 * Wraps the DealerInfo list given to the constructor, stored and returned without copying.
 */
package com.peldera.myleadsanalytics.data.api.redd;

import java.util.List;

public final class DealerCodeResponse {

    private final List<DealerInfo> data;


    public DealerCodeResponse(List<DealerInfo> data) {
        this.data = data;
    }

    public final List<DealerInfo> getData() {
        return this.data;
    }

}
