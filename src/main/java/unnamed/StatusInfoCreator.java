/*
 * Implements Parcelable.Creator for RootTelemetryConfiguration. createFromParcel walks tagged
 * fields up to the end offset given by the object header and then builds the object; newArray
 * gives correctly typed arrays.
 */
package unnamed;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a RootTelemetryConfiguration from a field-tagged parcel. Ids 1 to 5 map in order to the constructor
 * arguments. A field that is absent keeps its default of 0 or false.
 */
public final class StatusInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intValue1 = 0;
        boolean boolValue2 = false;
        boolean boolValue3 = false;
        int intValue4 = 0;
        int intValue5 = 0;
        // Fields may come in any order, and if an id appears twice the later value wins. For
        // example, a parcel holding only ids 1 and 4 yields (v1, false, false, v4, 0).
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    intValue1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    boolValue2 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    boolValue3 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    intValue4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    intValue5 = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // An unknown id is skipped using the size in its header, so an extra field
                    // does not derail the reading of later ones.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at end before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RootTelemetryConfiguration(intValue1, boolValue2, boolValue3, intValue4, intValue5);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RootTelemetryConfiguration[size];
    }
}
