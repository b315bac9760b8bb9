/*
 * Parcelable creator that rebuilds an AppRecord from a safe-parcel stream. createFromParcel reads
 * the object header to learn where the record ends. It then loops over tagged fields and stores
 * each one in a local variable chosen by its field id. Ids without a case, such as 1, 17 and 20,
 * are skipped. Fields that are absent keep their defaults, and all the locals go to the AppRecord
 * constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class RecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // This is the end position of the record. The loop stops there rather than at the end of
        // the parcel, so any data after the record is left unread.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields 25 and 26 default to empty strings rather than null when they are absent.
        String field25 = "";
        String field26 = "";
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field8 = null;
        String field12 = null;
        String field19 = null;
        // Field 21 is a boxed Boolean, so when it is absent it stays null, which is distinct from
        // false.
        Boolean field21 = null;
        ArrayList<String> field23 = null;
        String field24 = null;
        String field27 = null;
        long field6 = 0L;
        long field7 = 0L;
        long field13 = 0L;
        long field14 = 0L;
        long field22 = 0L;
        // Field 11 defaults to Integer.MIN_VALUE, stored as a long.
        long field11 = -2147483648L;
        // Fields 9 and 16 default to true, fields 10 and 18 to false, and field 15 to 0.
        boolean field9 = true;
        boolean field10 = false;
        int field15 = 0;
        boolean field16 = true;
        boolean field18 = false;
        while (parcel.dataPosition() < end) {
            // Each header carries a field id and a size, and the matching reader consumes exactly
            // that one field.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    field2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    field9 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    field10 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    field11 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    field12 = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    field13 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 14:
                    field14 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 15:
                    field15 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    field16 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 18:
                    field18 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 19:
                    field19 = SafeParcelReader.createString(parcel, header);
                    break;
                case 21:
                    field21 = SafeParcelReader.readBooleanObject(parcel, header);
                    break;
                case 22:
                    field22 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 23:
                    field23 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 24:
                    field24 = SafeParcelReader.createString(parcel, header);
                    break;
                case 25:
                    field25 = SafeParcelReader.createString(parcel, header);
                    break;
                case 26:
                    field26 = SafeParcelReader.createString(parcel, header);
                    break;
                case 27:
                    field27 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // An unknown id is skipped using the size in its header, which keeps the
                    // position aligned for the next field.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless reading stopped exactly at the end position, so a partial record is never
        // returned.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field 18 follows field 16 directly because 17 has no case. The argument order must match
        // the AppRecord constructor.
        return new AppRecord(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25, field26, field27);
    }

    @Override
    public final Object[] newArray(int i) {
        // Creates a sized array for unmarshalling Parcelable arrays; every slot starts as null.
        return new AppRecord[i];
    }
}
