package unnamed

import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData

/** A person's month-to-date GF, YF and retail, achieved / target, as the booking screens show them. */
fun bookingFigures(person: DetailData): String =
    "GF ${person.gf_achieved} / ${person.gf_target}   YF ${person.yf_achieved} / ${person.yf_target}   Retail ${person.retail_achieved} / ${person.retail_target}"
