package com.peldera.myleadsanalytics.data.api.hierarchy;

/**
 * One person's row in a hierarchy report (SM, TL or CA), bound to the CA detail card.
 */
public class DetailData {
}
